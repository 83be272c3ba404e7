/*
 * Lists the files in a folder next to the app's files directory, newest first, as absolute paths.
 * If that folder is not a directory it shows an alert, and if it is empty it shows a toast. In
 * both cases the returned list is empty, so callers always get a list and never a null.
 */
package stylish.text.generator.fancyfonts.fontchanger.fonts;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class ImageListLoader {

    private Context context;

    private String directory = "";

    public ImageListLoader(Context context, String directory) {
        this.context = context;
        this.directory = directory;
    }

    public ArrayList<String> listImages() {
        ArrayList<String> arrayList = new ArrayList<>();
        // The folder is resolved against the parent of getFilesDir(). For example, if
        // getFilesDir() is /data/data/app/files and directory is "imgs", the folder is
        // /data/data/app/imgs.
        File from = new File(this.context.getFilesDir().getParentFile() + File.separator + this.directory);
        if (from.isDirectory()) {
            File[] listFiles = from.listFiles();
            if (listFiles.length > 0) {
                // Sorting descending by modification time puts the most recently written file at
                // index 0. No filter is applied, so subfolders are listed too.
                Arrays.sort(listFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
                for (File file : listFiles) {
                    arrayList.add(file.getAbsolutePath());
                }
            } else {
                Toast.makeText(this.context, "Dir is empty. Please load some images in it !", Toast.LENGTH_LONG).show();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
            builder.setTitle("Error!");
            builder.setMessage("Images directory path is not valid! Please set the image directory name AppConstant.java class");
            builder.setPositiveButton("OK", null);
            builder.show();
        }
        return arrayList;
    }
}

/*
 * Lists the PNG images saved in a StylishFont folder beside the app's files directory, newest
 * first, in a one-column grid driven by CreationAdapter, with a banner ad below. The adapter holds
 * the same imagePaths list that this activity fills. It calls onShare, onOpen and onDelete with a
 * list position, and each callback reads the path at that position. Any change must therefore edit
 * imagePaths first and then notify the adapter.
 */
package stylish.text.generator.fancyfonts.fontchanger.fonts;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stylish.text.generator.fancyfonts.fontchanger.R;
import stylish.text.generator.fancyfonts.fontchanger.fonts.adapter.CreationAdapter;

public class Softtools_EditiMyCreationActivity extends AppCompatActivity implements CreationAdapter.OnItemActionListener {
    ImageView backButton;
    CreationAdapter creationAdapter;
    RecyclerView creationList;
    /**
     * Shared by reference with creationAdapter, so the positions the adapter reports index
     * straight into it.
     */
    public List<String> imagePaths = new ArrayList<>();
    LinearLayout bannerContainer;
    private AdView adView;


    /**
     * Rebuilds imagePaths from disk. When the folder is missing, listFiles returns null and the
     * list stays empty. Files are sorted newest-modified first, and any name containing ".png"
     * anywhere, such as "a.png.bak", is kept. The adapter is notified at the end, so
     * creationAdapter must already exist.
     */
    private void loadImages() {
        this.imagePaths.clear();
        String path = getFilesDir().getParentFile() + "/StylishFont";
        File[] files = new File(path).listFiles();
        if (files != null) {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            Log.d("Files", "Size: " + files.length);
            for (int i = 0; i < files.length; i++) {
                if (files[i].getName().contains(".png")) {
                    this.imagePaths.add(files[i].getAbsolutePath());
                }
            }
        }
        this.creationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onShare(int position) {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("image/*");
        shareIntent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
        // getUriForFile turns the private file path into a content URI that the receiving app can
        // read. It throws IllegalArgumentException if the authority is not a declared FileProvider
        // or the file lies outside that provider's configured paths.
        Uri bmpUri = FileProvider.getUriForFile(this, "com.toolssoftinc.fonttype.freefontstyle.flipfont.stylishfont.provider", new File(this.imagePaths.get(position)));
        shareIntent.putExtra("android.intent.extra.STREAM", bmpUri);
        startActivity(Intent.createChooser(shareIntent, "Share Image using"));
    }

    @Override
    public void onOpen(int position) {
        // Shows the chosen image in an untitled dialog sized to the full display width and height,
        // since the scale factor is 1.0.
        Dialog dialog = new Dialog(this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double height = displayMetrics.heightPixels;
        double width = displayMetrics.widthPixels;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));
        // The feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.cancel();
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.creationzoom);

        dialog.getWindow().setLayout((int) (width * 1.0d), (int) (height * 1.0d));
        ((ImageView) dialog.findViewById(R.id.iv_creationzoom)).setImageURI(Uri.parse(this.imagePaths.get(position)));
        dialog.show();
    }

    /**
     * Asks for confirmation. YES deletes the file if it exists, drops the path at the captured
     * position, refreshes the grid and shows a toast once nothing is left; NO only closes the
     * dialog.
     */
    @Override
    public void onDelete(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want delete this?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                File fdelete = new File(Softtools_EditiMyCreationActivity.this.imagePaths.get(position));
                if (fdelete.exists()) {
                    fdelete.delete();
                }
                // The entry is removed even when the file was already gone, so the grid stays in
                // step with imagePaths.
                Softtools_EditiMyCreationActivity.this.imagePaths.remove(position);
                Softtools_EditiMyCreationActivity.this.creationAdapter.notifyDataSetChanged();
                if (Softtools_EditiMyCreationActivity.this.imagePaths.size() == 0) {
                    Toast.makeText(Softtools_EditiMyCreationActivity.this, "No Image Found..", Toast.LENGTH_SHORT).show();
                }

            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        // Releases the banner, which would otherwise keep this finished screen alive.
        adView.destroy();
        super.onDestroy();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        this.backButton = findViewById(R.id.iv_back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Softtools_EditiMyCreationActivity.this.finish();

            }
        });
        this.imagePaths.clear();
        this.creationList = findViewById(R.id.rv_mycreation);
        this.creationList.setHasFixedSize(true);
        this.creationList.setLayoutManager(new GridLayoutManager(this, 1));
        // The adapter is built on imagePaths before loadImages runs, because loadImages calls
        // notifyDataSetChanged on it.
        this.creationAdapter = new CreationAdapter(this, this, this.imagePaths);


        this.creationList.setAdapter(this.creationAdapter);
        loadImages();



        // The banner is created in code and added to banner_container. Load errors are only
        // logged, which leaves the container with no ad.
        adView = new AdView(this, getString(R.string.banner_fb1), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        bannerContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        bannerContainer.addView(adView);

        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("banner",""+adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

        };
        adView.setAdListener(adListener);

        // Request an ad
        adView.loadAd();



    }
}

package stylish.text.generator.fancyfonts.fontchanger.fonts;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stylish.text.generator.fancyfonts.fontchanger.R;

/**
 * Shows the "text" extra in the "font" extra's font file. Saving renders it into outputBitmap,
 * writes it as a PNG into the app data dir's StylishFont folder and opens the save screen.
 */
public class Softtools_ImageMakerActivity extends AppCompatActivity {
    public static Bitmap outputBitmap;
    TextView imageText;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_maker);
        imageText = findViewById(R.id.imagetext);
        imageText.setText(getIntent().getStringExtra("text"));
        imageText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + getIntent().getStringExtra("font")));
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                saveImage();
            }
        });
    }

    void saveImage() {
        outputBitmap = Bitmap.createBitmap(imageText.getWidth(), imageText.getHeight(), Bitmap.Config.ARGB_8888);
        imageText.draw(new Canvas(outputBitmap));
        // The same folder My creations lists.
        File folder = new File(getFilesDir().getParentFile() + "/StylishFont");
        folder.mkdirs();
        try {
            FileOutputStream outputStream = new FileOutputStream(new File(folder, "StylishFont_" + System.currentTimeMillis() + ".png"));
            outputBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(this, Softtools_EditiSaveActivity.class));
    }
}

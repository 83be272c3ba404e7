/*
 * Opens a full-screen image pager. onCreate reads the folder and start index from the intent,
 * lists the images once through ImageListLoader, and gives that fixed list to
 * FullScreenImageAdapter.
 */
package stylish.text.generator.fancyfonts.fontchanger.fonts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import stylish.text.generator.fancyfonts.fontchanger.R;

/**
 * Full-screen pager over every image path that ImageListLoader reports for the EXTRA_DIR folder,
 * opening at EXTRA_POSITION.
 */
public class Softtools_FullScreenViewActivity extends Activity {
    public static String EXTRA_DIR = "dir";
    public static String EXTRA_POSITION = "position";
    private FullScreenImageAdapter pagerAdapter;
    private ImageListLoader imageDirectory;
    private ViewPager viewPager;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fullscreen_view);
        viewPager = findViewById(R.id.pager);

        Intent intent = getIntent();
        // A missing position extra defaults to 0. setCurrentItem runs after setAdapter so the
        // index applies to the loaded list, and ViewPager clamps an out-of-range index to the
        // list's bounds.
        int position = intent.getIntExtra(EXTRA_POSITION, 0);
        imageDirectory = new ImageListLoader(this, intent.getStringExtra(EXTRA_DIR));
        pagerAdapter = new FullScreenImageAdapter(this, imageDirectory.listImages());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
    }
}

package stylish.text.generator.fancyfonts.fontchanger.fonts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import blur.image.util.BlurUtils;
import stylish.text.generator.fancyfonts.fontchanger.R;

public class Softtools_EditiSaveActivity extends AppCompatActivity implements View.OnClickListener {

    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * backgroundColor, titleColor and title are filled in by initStyleFromResources and read by
     * setupToolbar, so they must be set before the toolbar is built.
     */
    private int backgroundColor;
    private int titleColor;
    private String title;

    /**
     * Writes the bitmap as a PNG into the app's own Pictures folder, named with the current
     * millisecond time so each call makes a new file. Returns null if the file cannot be opened; a
     * failed close is only logged and the file's content URI under the provider authority is still
     * returned.
     */
    private android.net.Uri saveBitmapToFile(Bitmap bitmap, String provider) {
        // This is the app-specific external Pictures folder; the FileProvider must declare a path
        // covering it, or getUriForFile at the end throws IllegalArgumentException.
        File picturesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Two calls within the same millisecond would get the same name, and the second write
        // replaces the first.
        File file = new File(picturesDir, "share_image_" + System.currentTimeMillis() + ".png");

        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            // PNG is lossless, so Bitmap.compress ignores the quality value 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException fileNotFoundException) {
            fileNotFoundException.printStackTrace();
            return null;
        }

        // A content URI lets the receiving app read the file through this app's provider without
        // direct file access; the authority must match the one declared for the provider.
        return FileProvider.getUriForFile(this, provider, file);
    }

    /**
     * Only creates the ad and its listener; nothing is fetched until reloadInterstitialAd calls
     * loadAd, so the two must run in that order.
     */
    private void loadInterstitialAd(Context context) {
        interstitialAd = new InterstitialAd(this, context.getResources().getString(R.string.interstitial_fb4));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Once the user closes an ad, a new one is requested so that a later
                // showInterstitialAd has something ready.
                reloadInterstitialAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Creation", "" + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("Creation", "ad load");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    private void setupToolbar() {
        // The toolbar view must already be inflated, so this runs only after setContentView.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(backgroundColor);
        toolbar.setTitleTextColor(titleColor);

        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        textView.setTextColor(titleColor);
        textView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale));
        textView.setText(title);
        Typeface font = Typeface.createFromAsset(getAssets(), "Sansation-Bold.ttf");
        textView.setTypeface(font);

        // Making the toolbar the action bar routes its home item to onOptionsItemSelected.
        setSupportActionBar(toolbar);
    }

    @SuppressLint("PrivateResource")
    private void initStyleFromResources(Intent intent) {
        backgroundColor = ContextCompat.getColor(this, R.color.colorPrimary);
        titleColor = ContextCompat.getColor(this, R.color.toolbar_widget);
        // title is assigned only on this line, so it is still null here and the savephoto string
        // is always used.
        title = !TextUtils.isEmpty(title) ? title : getResources().getString(R.string.savephoto);
        setupToolbar();
    }

    public void reloadInterstitialAd() {
        // Loads only when no ad is ready, so an ad that is already loaded is kept rather than
        // fetched again.
        if (interstitialAd != null && !interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
        }
    }

    public void showInterstitialAd() {
        // When no ad is loaded, nothing is shown and the request is not remembered for later.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {

        // Back starts the main screen as a new activity and finishes this one, rather than
        // returning to the previous screen on the stack.
        startActivity(new Intent(Softtools_EditiSaveActivity.this, Softtools_MainActivity.class));
        finish();

    }

    @Override
    protected void onDestroy() {
        // Releases both ads, so the interstitial's listener no longer reloads for a finished screen.
        interstitialAd.destroy();
        adView.destroy();
        super.onDestroy();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        String provider = getPackageName() + ".provider";
        // Each click writes a new PNG file, whichever button was pressed.
        Uri uri = saveBitmapToFile(Softtools_ImageMakerActivity.outputBitmap, provider);
        // The three fixed-target branches and the chooser all send this one intent.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Create By : " + "https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        int id = view.getId();
        // Home leaves at once; the three fixed targets go through the switch; ivsharemore falls to
        // the final else and opens the chooser.
        if (id == R.id.ivHome) {
            startActivity(new Intent(this, Softtools_MainActivity.class));
            finish();
        } else if (id != R.id.ivsharemore) {
            switch (id) {
                case R.id.ivshare1:
                    try {

                        // setPackage limits the intent to one installed app; when that app is
                        // missing, startActivity throws ActivityNotFoundException, which becomes
                        // the toast below.
                        intent.setPackage("com.facebook.katana");
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                    }
                    break;

                case R.id.ivshare2:
                    try {
                        intent.setPackage("com.whatsapp");
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                    }
                    break;

                case R.id.ivshare3:
                    try {

                        intent.setPackage("com.instagram.android");
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                    }
                    break;
            }

        } else {

            startActivity(Intent.createChooser(intent, "Share Image using"));
        }

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_save);
        // Must follow setContentView because setupToolbar looks up the toolbar view.
        initStyleFromResources(getIntent());
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Sansation-Bold.ttf");
        ((ImageView) findViewById(R.id.ivsharephoto)).setImageBitmap(Softtools_ImageMakerActivity.outputBitmap);
        ((ImageView) findViewById(R.id.ivshareblurphoto)).setImageBitmap(BlurUtils.blur(Softtools_ImageMakerActivity.outputBitmap, 50));
        ((TextView) findViewById(R.id.tvshare)).setTypeface(Typeface.createFromAsset(getAssets(), "Sansation-Bold.ttf"));
        // All five buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.ivHome).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvshare1)).setTypeface(typeface);
        findViewById(R.id.ivshare1).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvshare2)).setTypeface(typeface);
        findViewById(R.id.ivshare2).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvshare3)).setTypeface(typeface);
        findViewById(R.id.ivshare3).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvsharemore)).setTypeface(typeface);
        findViewById(R.id.ivsharemore).setOnClickListener(this);
        // The ad is created, then a load is started, then shown only if it is already loaded at
        // that moment.
        loadInterstitialAd(this);
        reloadInterstitialAd();
        showInterstitialAd();
        adView = findViewById(R.id.adView);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up button is handled the same way as Back.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

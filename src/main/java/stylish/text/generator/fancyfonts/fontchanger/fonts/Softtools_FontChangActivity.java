/*
 * Renders the user's text in every font named in the FontList array, one row per font through
 * FontStyleAdapter. onCreate builds the font list once and then rebuilds the adapter whenever the
 * EditText changes, falling back to "Stylish Text" when it is empty. For the first 5 seconds a
 * progress overlay covers the screen and Back is ignored; after that the overlay is hidden and the
 * interstitial is shown if it has loaded. The starting text comes from the "quotes1" extra and is
 * replaced by a "message" extra, read both in onCreate and in onNewIntent. A quotes button opens a
 * dialog listing the Quotes array.
 */
package stylish.text.generator.fancyfonts.fontchanger.fonts;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import stylish.text.generator.fancyfonts.fontchanger.R;

public class Softtools_FontChangActivity extends AppCompatActivity {
    /**
     * The number of FontList entries used; set once in onCreate according to the API level.
     */
    int fontCount;
    /**
     * Never empty after onCreate: each path that could leave it null or empty sets "Stylish Text"
     * instead.
     */
    public String previewText;
    ImageButton quotesButton;
    public static ClipboardManager clipboardManager;
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Created with the activity on the main thread, so the delayed overlay runnable runs on the UI
     * thread.
     */
    private Handler handler = new Handler();
    private RelativeLayout progressLayout;
    FontStyleAdapter adapter;
    /**
     * Holds only the last item made by the loop in onCreate.
     */
    FontItem lastFont;
    public List<FontItem> fontList = new ArrayList<>();
    public RecyclerView fontRecycler;
    private String[] fontNames;
    public EditText inputEditText;

    private void loadInterstitialAd(Context context) {
        interstitialAd = new InterstitialAd(this, context.getResources().getString(R.string.interstitial_fb1));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                reloadInterstitialAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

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
        });
    }


    private void reloadInterstitialAd() {
        // Loads only when no ad is ready, so a ready ad is not fetched again.
        if (interstitialAd != null && !interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
        }
    }

    public void showInterstitialAd() {
        // When nothing has loaded, nothing is shown and no retry is queued.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // While the overlay is visible, during the first 5000 ms, Back is swallowed; afterwards it
        // behaves normally.
        if (progressLayout.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending overlay runnable and releases both ads, which would otherwise keep
        // this finished screen alive.
        handler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_chang);
        adView = findViewById(R.id.adView);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);

        progressLayout = findViewById(R.id.ll_ad_Progress);
        progressLayout.setVisibility(View.VISIBLE);
        loadInterstitialAd(this);
        reloadInterstitialAd();
        // After 5000 ms the overlay is hidden and the interstitial is shown only if its load has
        // finished by then.
        handler.postDelayed(new Runnable() {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {
                progressLayout.setVisibility(View.GONE);
                showInterstitialAd();
            }
        }, 5000);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Softtools_FontChangActivity.this.finish();
            }
        });
        Softtools_FontChangActivity.clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        inputEditText = findViewById(R.id.tvEditText);
        fontRecycler = findViewById(R.id.rvTextList);
        fontRecycler.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows bound, so scrolling back to them does not rebind them.
        fontRecycler.setItemViewCacheSize(20);
        fontRecycler.setDrawingCacheEnabled(true);
        fontRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        fontRecycler.setLayoutManager(new LinearLayoutManager(this));
        fontNames = getResources().getStringArray(R.array.FontList);
        quotesButton = findViewById(R.id.quotes);
        quotesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null root is used because the dialog supplies the window that holds this
                // view.
                View inflate = LayoutInflater.from(Softtools_FontChangActivity.this).inflate(R.layout.activity_quotes, null);

                RecyclerView recyclerView = inflate.findViewById(R.id.recycler_quotes);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(Softtools_FontChangActivity.this));
                recyclerView.setAdapter(new QuotesAdapter(Softtools_FontChangActivity.this.getResources().getStringArray(R.array.Quotes), Softtools_FontChangActivity.this, 1));
                AlertDialog.Builder builder = new AlertDialog.Builder(Softtools_FontChangActivity.this, R.style.DialogTheme);
                builder.setView(inflate);
                Dialog dialog = builder.create();
                // The window is transparent, so only the inflated layout's own background
                // shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                builder.create();
                dialog.show();
            }
        });
        Intent intent = getIntent();
        // From API 26 every name is used; below it the last 14 names are left out, so an array of
        // 60 names would give 46 rows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fontCount = fontNames.length;
        } else {
            fontCount = fontNames.length - 14;
        }
        for (int i = 0; i < fontCount; i++) {
            // Each FontItem gets the font name and its position in the array.
            lastFont = new FontItem(fontNames[i], i);
            fontList.add(lastFont);
        }
        // Without a "quotes1" extra the preview falls back to the default text.
        previewText = intent.getStringExtra("quotes1");
        if (previewText==null) {
            previewText = "Stylish Text";
        }
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Reads the whole field rather than the changed range, so the preview always
                // matches the full text.
                Softtools_FontChangActivity.this.previewText = Softtools_FontChangActivity.this.inputEditText.getText().toString();
                if (Softtools_FontChangActivity.this.previewText.isEmpty()) {
                    Softtools_FontChangActivity.this.previewText = "Stylish Text";
                }
                // A new adapter is built on every keystroke over the same fontList, so every row
                // is drawn again with the new text.
                Softtools_FontChangActivity.this.adapter = new FontStyleAdapter(Softtools_FontChangActivity.this, Softtools_FontChangActivity.this.fontList, Softtools_FontChangActivity.this.previewText);
                Softtools_FontChangActivity.this.adapter.notifyDataSetChanged();
                Softtools_FontChangActivity.this.fontRecycler.setAdapter(Softtools_FontChangActivity.this.adapter);
            }
        });
        // When the extra is non-empty, this runs the watcher above, which sets previewText and an
        // adapter from it.
        inputEditText.setText(intent.getStringExtra("quotes1"));
        adapter = new FontStyleAdapter(this, fontList, previewText);
        adapter.notifyDataSetChanged();
        fontRecycler.setAdapter(adapter);
        // Applied after "quotes1", so a "message" extra replaces that text when both are present.
        if (getIntent().getStringExtra("message") != null) {
            inputEditText.setText(getIntent().getStringExtra("message"));

        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only "message" is read here; a "quotes1" extra on a new intent is ignored.
        super.onNewIntent(intent);
        // getIntent() still returns the original intent here, so read the new one
        if (intent.getStringExtra("message") != null) {
            inputEditText.setText(intent.getStringExtra("message"));

        }
    }


}

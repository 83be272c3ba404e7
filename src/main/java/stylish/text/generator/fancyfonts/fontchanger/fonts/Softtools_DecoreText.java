/*
 * Lets the user decorate typed text. The bottom navigation picks a grid of symbols, wrapper styles
 * or fonts, and previewText shows the result. Each keystroke rebuilds the preview from the whole
 * input: the text is converted with DecorTextAdapter.currentFontName, then either gets
 * DecorTextAdapter.symbol appended through decorate or is wrapped in the adapter's style marks, as
 * the static mode field selects. Share, copy and the package-restricted send button all read
 * previewText, and the repeat button multiplies it. On start, a progress overlay covers the screen
 * for five seconds while a banner and an interstitial load; the interstitial is shown after the
 * overlay goes and after each copy, if it has loaded.
 */
package stylish.text.generator.fancyfonts.fontchanger.fonts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

import stylish.text.generator.fancyfonts.fontchanger.R;

public class Softtools_DecoreText extends AppCompatActivity {
    public static String[] fontStyles;
    public static String[] leftStyles;
    /**
     * Static, so every instance shares the selected mode and it survives between visits in the
     * same process. The navigation listener only ever sets "sym" or "style", and the text watcher
     * and the reset button read it.
     */
    public static String mode = "sym";
    /**
     * Holds one preview per entry of fontStyles, in the same order, and is rebuilt each time the
     * fonts tab is chosen.
     */
    public static String[] decoratedFonts;
    RecyclerView recyclerView;
    TextView previewText;
    int fontCount;
    EditText inputEditText;
    ArrayList<String> selectedSymbol = new ArrayList<>();
    ImageButton shareButton;
    ImageButton copyButton;
    ImageButton whatsappButton;
    Button repeatButton;
    Button resetButton;
    /**
     * Number of copies the next repeat press appends, starting at 1. Repeats stop once it passes
     * 5, and only reset brings it back to 1.
     */
    int repeatCount = 1;
    /**
     * Accumulates across repeat presses and is cleared only by reset.
     */
    String repeatedText = "";
    private InterstitialAd interstitialAd;
    private RelativeLayout adProgressLayout;
    private AdView bannerAdView;
    /**
     * Runs the overlay-dismiss runnable on the main thread; onDestroy clears its pending work.
     */
    private Handler handler = new Handler();


    private BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        // Swaps the grid's column count and adapter for the chosen tab and hides the keyboard so
        // the grid can be seen. It returns true for the four known tabs.
        @Override
        @SuppressLint("WrongConstant")
        public boolean onNavigationItemSelected(MenuItem menuItem) {

            if (menuItem.getItemId() == R.id.emoji) {
                Softtools_DecoreText.mode = "sym";
                Softtools_DecoreText.this.recyclerView.setVisibility(View.VISIBLE);
                Softtools_DecoreText.hideKeyboard(Softtools_DecoreText.this);
                Softtools_DecoreText.this.recyclerView.setLayoutManager(new GridLayoutManager(Softtools_DecoreText.this, 7));
                String[] symbols = Softtools_DecoreText.this.getResources().getStringArray(R.array.emoji);
                Softtools_DecoreText.this.recyclerView.setAdapter(new DecorTextAdapter(symbols, Softtools_DecoreText.this, Softtools_DecoreText.this.previewText, Softtools_DecoreText.this.inputEditText, "sym"));
                return true;
            } else if (menuItem.getItemId() == R.id.symboll) {
                Softtools_DecoreText.mode = "sym";
                Softtools_DecoreText.this.recyclerView.setVisibility(View.VISIBLE);
                Softtools_DecoreText.hideKeyboard(Softtools_DecoreText.this);
                Softtools_DecoreText.this.recyclerView = Softtools_DecoreText.this.findViewById(R.id.recycler_decore);
                Softtools_DecoreText.this.recyclerView.setHasFixedSize(true);
                Softtools_DecoreText.this.recyclerView.setLayoutManager(new GridLayoutManager(Softtools_DecoreText.this, 7));
                String[] symbols = Softtools_DecoreText.this.getResources().getStringArray(R.array.Symboll);
                Softtools_DecoreText.this.recyclerView.setAdapter(new DecorTextAdapter(symbols, Softtools_DecoreText.this, Softtools_DecoreText.this.previewText, Softtools_DecoreText.this.inputEditText, "sym"));
                return true;
            } else if (menuItem.getItemId() == R.id.style) {
                Softtools_DecoreText.mode = "style";
                Softtools_DecoreText.this.recyclerView.setVisibility(View.VISIBLE);
                Softtools_DecoreText.hideKeyboard(Softtools_DecoreText.this);
                // The style tab uses three columns. Only the right-side marks go to the adapter,
                // while the left-side array is kept in the static leftStyles.
                Softtools_DecoreText.this.recyclerView.setLayoutManager(new GridLayoutManager(Softtools_DecoreText.this, 3));
                String[] rightStyles = Softtools_DecoreText.this.getResources().getStringArray(R.array.Style_decore_right);
                Softtools_DecoreText.leftStyles = Softtools_DecoreText.this.getResources().getStringArray(R.array.Style_decore_left);
                Softtools_DecoreText.this.recyclerView.setAdapter(new DecorTextAdapter(rightStyles, Softtools_DecoreText.this, Softtools_DecoreText.this.previewText, Softtools_DecoreText.this.inputEditText, "style"));
                return true;
            } else if (menuItem.getItemId() != R.id.fonts) {
                return false;
            } else {
                // The fonts branch leaves mode unchanged, so typing afterwards still decorates the
                // way the last symbol or style tab did.
                Softtools_DecoreText.this.recyclerView.setVisibility(View.VISIBLE);
                Softtools_DecoreText.hideKeyboard(Softtools_DecoreText.this);
                Softtools_DecoreText.this.recyclerView.setLayoutManager(new GridLayoutManager(Softtools_DecoreText.this, 7));
                Softtools_DecoreText.fontStyles = Softtools_DecoreText.this.getResources().getStringArray(R.array.fontstyle_decore);
                Softtools_DecoreText.decoratedFonts = new String[Softtools_DecoreText.fontStyles.length];
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Softtools_DecoreText.this.fontCount = Softtools_DecoreText.fontStyles.length;
                } else {
                    Softtools_DecoreText.this.fontCount = Softtools_DecoreText.fontStyles.length;
                }
                // Each grid cell previews a font by converting the sample "ABC" in that style.
                // With three styles, decoratedFonts gets three converted samples, and the adapter
                // is told "text" for this kind of grid.
                for (int i = 0; i < Softtools_DecoreText.this.fontCount; i++) {
                    Softtools_DecoreText.decoratedFonts[i] = new FontConverter("ABC", Softtools_DecoreText.fontStyles[i], Softtools_DecoreText.this).convert();
                }
                Softtools_DecoreText.this.recyclerView.setAdapter(new DecorTextAdapter(Softtools_DecoreText.decoratedFonts, Softtools_DecoreText.this, Softtools_DecoreText.this.previewText, Softtools_DecoreText.this.inputEditText, "text"));
                return true;
            }
        }
    };

    /**
     * Hides the soft keyboard for whatever view has focus. With no focused view it falls back to a
     * new unattached View, so getWindowToken is still called on a non-null object.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Creates the interstitial with the placement id from resources and attaches the listener, but
     * requests no ad. loadInterstitialIfNeeded must follow, since it does nothing while
     * interstitialAd is null.
     */
    private void loadInterstitial(Context context) {

        interstitialAd = new InterstitialAd(this, context.getResources().getString(R.string.interstitial_fb2));

// Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial ad dismissed callback
                loadInterstitialIfNeeded();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        interstitialAd.setAdListener(interstitialAdListener);

    }


    /**
     * Requests an ad only when the object exists and nothing is loaded yet, so an ad that is
     * already ready is not loaded twice.
     */
    private void loadInterstitialIfNeeded() {

        if (interstitialAd != null && !interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
        }

    }




    /**
     * Appends the symbol after every code point except spaces. For example, "ab c" with "*" gives
     * "a*b* c*", and "" gives "". The first unit of a surrogate pair takes no symbol, so a
     * character stored as two UTF-16 units gets the symbol once, after both.
     */
    public String decorate(String string, String symbol) {
        int length = string.length();
        // One slot per UTF-16 unit; joining the slots in order rebuilds the text with the symbols
        // inserted.
        String[] symList = new String[length];
        for (int i = 0; i < string.length(); i++) {
            // On a high surrogate, codePointAt returns the whole supplementary code point, so that
            // unit is left bare. On the following low surrogate it returns the unit alone, which
            // then takes the symbol.
            if (string.charAt(i) == ' ' || Character.isSupplementaryCodePoint(string.codePointAt(i))) {
                symList[i] = Character.toString(string.charAt(i));
            } else {
                symList[i] = Character.toString(string.charAt(i)) + symbol;
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int i2 = 0; i2 < length; i2++) {
            sb.append(symList[i2]);
        }
        return sb.toString();
    }

    /**
     * Does nothing until an ad has loaded, so a copy pressed early shows no ad.
     */
    public void showInterstitial() {

        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }

    }

    /**
     * Back is ignored while the progress overlay is visible, which covers the first five seconds
     * after onCreate.
     */
    public void onBackPressed() {

        if (adProgressLayout.getVisibility() != View.VISIBLE)
            super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        // Drops the pending overlay runnable and releases both ads, which would otherwise keep
        // this finished screen alive.
        handler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
        bannerAdView.destroy();
        super.onDestroy();
    }



    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decore_text);


        ImageView back_button = findViewById(R.id.back);


        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Softtools_DecoreText.this.finish();

            }
        });


        adProgressLayout = findViewById(R.id.ll_ad_Progress);
        // The overlay starts out visible, and back presses are swallowed until the delayed
        // runnable below hides it.
        adProgressLayout.setVisibility(View.VISIBLE);

        bannerAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);

        // Order matters here: the ad object must exist before loadInterstitialIfNeeded can request
        // it.
        loadInterstitial(Softtools_DecoreText.this);
        loadInterstitialIfNeeded();

        // After 5000 ms, hides the overlay and shows the interstitial if it has loaded by then; if
        // not, the user just sees the screen. onDestroy removes this runnable if the screen closes
        // first.
        handler.postDelayed(new Runnable() {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {
                adProgressLayout.setVisibility(View.GONE);
                showInterstitial();
            }
        }, 5000);



        hideKeyboard(this);
        this.inputEditText = findViewById(R.id.etPreview);
        this.previewText = findViewById(R.id.previewtext);
        this.previewText.setMovementMethod(new ScrollingMovementMethod());
        this.shareButton = findViewById(R.id.share);
        this.copyButton = findViewById(R.id.copy);
        this.whatsappButton = findViewById(R.id.whatsapp);
        this.repeatButton = findViewById(R.id.repeater);
        this.resetButton = findViewById(R.id.reset);
        this.recyclerView = findViewById(R.id.recycler_decore);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 7));

        // Opens on the seven-column symbol grid with the "sym" kind.
        DecorTextAdapter adapter = new DecorTextAdapter(getResources().getStringArray(R.array.Symboll), this, this.previewText, this.inputEditText, "sym");
        this.recyclerView.setAdapter(adapter);
        ((BottomNavigationView) findViewById(R.id.nav_view)).setOnNavigationItemSelectedListener(this.navListener);
        this.inputEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // Rebuilds the preview from the full input on every change. In "sym" mode, if
            // conversion returns "ab" and the symbol is "*", the preview is "a*b*". In "style"
            // mode the converted text sits between styleEndMark and styleStartMark, and any other
            // mode shows the raw input. repeatCount and repeatedText are left as they were.
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                FontConverter fontConverter = new FontConverter(Softtools_DecoreText.this.inputEditText.getText().toString(), DecorTextAdapter.currentFontName, Softtools_DecoreText.this);
                if (Softtools_DecoreText.mode == "sym") {
                    Softtools_DecoreText.this.previewText.setText(Softtools_DecoreText.this.decorate(fontConverter.convert(), DecorTextAdapter.symbol));
                } else if (Softtools_DecoreText.mode == "style") {
                    Softtools_DecoreText.this.previewText.setText(DecorTextAdapter.styleEndMark + fontConverter.convert() + DecorTextAdapter.styleStartMark);
                } else {
                    Softtools_DecoreText.this.previewText.setText(Softtools_DecoreText.this.inputEditText.getText().toString());
                }
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Sends the preview as plain text through the system chooser.
                // FLAG_ACTIVITY_NEW_DOCUMENT lets the chosen target open as its own entry in
                // recents.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                shareIntent.putExtra("android.intent.extra.SUBJECT", "Enjoy text");
                shareIntent.putExtra("android.intent.extra.TEXT", Softtools_DecoreText.this.previewText.getText().toString());
                Softtools_DecoreText.this.startActivity(Intent.createChooser(shareIntent, "Share link!"));
            }
        });
        this.copyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((ClipboardManager) Softtools_DecoreText.this.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", Softtools_DecoreText.this.previewText.getText().toString()));
                Toast.makeText(Softtools_DecoreText.this, "Text Copied", Toast.LENGTH_SHORT).show();
                showInterstitial();

            }
        });
        this.whatsappButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("text/plain");
                whatsappIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // The same send as the share button, but setPackage limits the chooser to that
                // single package's targets.
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.putExtra("android.intent.extra.SUBJECT", "Enjoy text");
                whatsappIntent.putExtra("android.intent.extra.TEXT", Softtools_DecoreText.this.previewText.getText().toString());
                Softtools_DecoreText.this.startActivity(Intent.createChooser(whatsappIntent, "Share link!"));
            }
        });
        this.repeatButton.setOnClickListener(new View.OnClickListener() {
            // Each press appends the current preview repeatCount times to repeatedText and shows
            // the result, so the text grows multiplicatively. With preview P: press 1 gives P and
            // the label "1x"; press 2 appends P twice, giving 3P and "2x"; press 3 appends 3P
            // three times, giving 12P. Presses 4 and 5 give 60P and 360P, after which repeatCount
            // is 6 and presses do nothing until reset.
            public void onClick(View view) {
                if (Softtools_DecoreText.this.repeatCount <= 5) {
                    for (int i = 1; i <= Softtools_DecoreText.this.repeatCount; i++) {
                        Softtools_DecoreText.this.repeatedText = Softtools_DecoreText.this.repeatedText + Softtools_DecoreText.this.previewText.getText().toString();
                    }
                    Softtools_DecoreText.this.previewText.setText(Softtools_DecoreText.this.repeatedText);
                    Softtools_DecoreText.this.repeatButton.setText(String.valueOf(Softtools_DecoreText.this.repeatCount) + "x");
                    Softtools_DecoreText.this.repeatCount++;
                }
            }
        });
        this.resetButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Restores the counters so repeats start again from the input, decorated as the
                // current mode decorates it.
                Softtools_DecoreText.this.repeatButton.setText("1x");
                repeatCount = 1;
                repeatedText = "";
                FontConverter fontConverter = new FontConverter(Softtools_DecoreText.this.inputEditText.getText().toString(), DecorTextAdapter.currentFontName, Softtools_DecoreText.this);
                // Unlike the text watcher, every mode other than "style" goes through decorate
                // here.
                if (Softtools_DecoreText.mode == "style") {
                    Softtools_DecoreText.this.previewText.setText(DecorTextAdapter.styleEndMark + fontConverter.convert() + DecorTextAdapter.styleStartMark);
                } else {
                    Softtools_DecoreText.this.previewText.setText(Softtools_DecoreText.this.decorate(fontConverter.convert(), DecorTextAdapter.symbol));
                }
            }
        });

    }
}

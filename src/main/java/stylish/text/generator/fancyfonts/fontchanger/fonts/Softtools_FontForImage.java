/*
 * Previews one piece of text in each of a fixed list of bundled font files, with ads around the
 * list. onCreate wires the back arrow, a quotes dialog and a RecyclerView whose FontStyleAdapter
 * is rebuilt from scratch whenever the EditText changes. A fallback sample text is used when there
 * is no input. The starting sample comes from the "quotes2" intent extra when the launching intent
 * has one. A banner is loaded into banner_container and an interstitial is requested and
 * re-requested after each close, while onDestroy releases the banner.
 */
package stylish.text.generator.fancyfonts.fontchanger.fonts;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import stylish.text.generator.fancyfonts.fontchanger.R;

public class Softtools_FontForImage extends AppCompatActivity {
    /**
     * Shared static list passed unchanged to every FontStyleAdapter created in this class, so the
     * initial list and each rebuild on text change use the same fonts in the same order.
     */
    static final String[] fontFiles = {"aerolite_bold.otf", "albas.TTF", "castro.ttf", "metro.otf", "amitaregular.ttf", "antipastoprbold.ttf", "avenuex_regular.otf", "baveuse.ttf", "bodygrost.ttf", "bombardment.ttf", "swis.otf", "brockscript.ttf",  "burnstowndam.ttf", "calligraphy.ttf", "cartamalingaline.ttf", "cocogoosenarrow.ttf", "codeccold_bold.ttf", "coloryourworld.ttf", "coventygarden.ttf", "dlet.ttf", "actionj.ttf", "adlery_blockletter.ttf", "drsomantiques.ttf", "fancypants.ttf", "floral.ttf", "font.TTF", "freeakshow.ttf", "gunplay.ttf", "headlinefont.ttf", "headlinrwideblack.ttf", "letseat.ttf", "mexalet.ttf", "mistv.TTF", "negativespace.ttf", "neurochrome.ttf", "paisleycaps.ttf", "parklane.ttf", "perfograma.otf", "pgproofbold.ttf", "precious.ttf", "rhumbascript.ttf", "romanlandbold.ttf", "screamreal.ttf", "shocard.ttf", "sketchgothik.ttf", "skt.ttf", "trisian.ttf", "xtrusion.ttf"};
    EditText ed;
    ImageButton quotes;
    RecyclerView rv;
    private InterstitialAd interstitialAd;
    LinearLayout bannerContainer;
    private AdView adView;


    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_font_for_image);
        ImageView backimg = findViewById(R.id.back);
        backimg .setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

        this.rv = findViewById(R.id.fontstyleList);
        this.rv.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size lets RecyclerView skip re-measuring its own bounds when adapter content
        // changes, which matters here because the adapter is replaced on every keystroke.
        this.rv.setHasFixedSize(true);
        this.ed = findViewById(R.id.etsticker);
        this.quotes = findViewById(R.id.quotes);
        this.quotes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Inflated with a null parent, so the root's layout params are not applied until
                // the dialog hosts the view; a new view and adapter are built on every tap.
                View inflate = LayoutInflater.from(Softtools_FontForImage.this).inflate(R.layout.activity_quotes, null);
                RecyclerView recyclerView = inflate.findViewById(R.id.recycler_quotes);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(Softtools_FontForImage.this));
                // Each open builds a fresh QuotesAdapter over the Quotes string-array resource,
                // with this activity as its context.
                recyclerView.setAdapter(new QuotesAdapter(Softtools_FontForImage.this.getResources().getStringArray(R.array.Quotes), Softtools_FontForImage.this, 2));
                AlertDialog.Builder builder = new AlertDialog.Builder(Softtools_FontForImage.this, R.style.DialogTheme);
                builder.setView(inflate);
                Dialog dialog = builder.create();
                // The window is transparent, so only the inflated layout's own background
                // shows and the default window frame does not.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                builder.create();
                dialog.show();
            }
        });
        Intent intent = getIntent();
        // A "quotes2" string extra becomes the preview text; without it the list starts with the
        // fixed sample "Stylish Fonts".
        if (intent.getStringExtra("quotes2") == null) {
            this.rv.setAdapter(new FontStyleAdapter("Stylish Fonts", fontFiles, getResources(), this));
        } else {
            this.rv.setAdapter(new FontStyleAdapter(intent.getStringExtra("quotes2"), fontFiles, getResources(), this));
        }
        this.ed.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // Runs after every edit and swaps in a whole new adapter rather than updating the old
            // one. For example, typing "Hi" creates two adapters, previewing "H" and then "Hi",
            // and deleting back to empty restores the "Stylish Font" sample.
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (Softtools_FontForImage.this.ed.getText().length() == 0) {
                    Softtools_FontForImage.this.rv.setAdapter(new FontStyleAdapter("Stylish Font", Softtools_FontForImage.fontFiles, Softtools_FontForImage.this.getResources(), Softtools_FontForImage.this));
                } else {
                    Softtools_FontForImage.this.rv.setAdapter(new FontStyleAdapter(Softtools_FontForImage.this.ed.getText().toString(), Softtools_FontForImage.fontFiles, Softtools_FontForImage.this.getResources(), Softtools_FontForImage.this));
                }
                if (Softtools_FontForImage.this.ed.getText().toString() == null) {
                    Softtools_FontForImage.this.rv.setAdapter(new FontStyleAdapter("Stylish Font", Softtools_FontForImage.fontFiles, Softtools_FontForImage.this.getResources(), Softtools_FontForImage.this));
                }
            }
        });
        // The banner is created in code at 50 dp height and added to banner_container before
        // loading, so that container must exist in activity_font_for_image.
        adView = new AdView(this, getString(R.string.banner_fb3), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                // Load failures are only logged under the "banner" tag, and no retry is made.
                Log.d("banner",""+adError.getErrorMessage());
            }
            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
            }
            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }
            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
            }
        });
        adView.loadAd();

        // The interstitial's ad unit id comes from a string resource, and the first request is
        // made immediately in onCreate.
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(""+getResources().getString(R.string.admob_interstial2));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // requests a fresh interstitial
                Softtools_FontForImage.this.interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdImpression() {
            }
        });
        interstitialAd.show();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner, which would otherwise keep this finished screen alive.
        adView.destroy();
        super.onDestroy();
    }
}

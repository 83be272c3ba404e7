/*
 * Home screen that routes button taps through onClick to the app's other screens and offers a
 * popup menu for store, rating, sharing and two more in-app screens. It also shows an Audience
 * Network native ad. onCreate initializes the SDK before loadNativeAd, so setup precedes the first
 * request. The ad's views are inflated and filled only when onAdLoaded fires. onDestroy destroys
 * the ad, and back finishes the whole affinity stack.
 */
package stylish.text.generator.fancyfonts.fontchanger.fonts;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

import app.shared.store.links.config.constants.StoreLinks;
import stylish.text.generator.fancyfonts.fontchanger.R;

public class Softtools_MainActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView menuButton;
    private LinearLayout nativeAdContainer;
    private LinearLayout nativeAdView;
    NativeAd nativeAd;

    /**
     * The listener is attached before loadAd because load results reach only that listener;
     * nativeAd is set here and must be non-null by onDestroy, which destroys it without a check.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(this, getString(R.string.native_fb1));
        NativeAdListener listener = new NativeAdListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onAdLoaded(Ad ad) {
                Toast.makeText(Softtools_MainActivity.this, "test", Toast.LENGTH_SHORT).show();
                Log.e("Tag", "Load");
                LayoutInflater layoutInflater = LayoutInflater.from(Softtools_MainActivity.this);
                // The ad layout is looked up and added only inside onAdLoaded, so a failed load
                // leaves native_ad_container untouched.
                nativeAdContainer = findViewById(R.id.native_ad_container);
                // Inflated with attachToRoot false so the container's layout params are applied,
                // then added explicitly on the next line.
                nativeAdView = (LinearLayout) layoutInflater.inflate(R.layout.native_fbad, nativeAdContainer, false);
                nativeAdContainer.addView(nativeAdView);
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);

                // The AdChoices view goes in at index 0 of ad_choices_container, which is found on
                // the activity rather than inside the inflated ad layout.
                AdChoicesView adChoicesView = new AdChoicesView(Softtools_MainActivity.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView, 0);

                MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
                AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
                TextView sponsoredLabel = nativeAdView.findViewById(R.id.sponsored_label);
                TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Only the title and the call-to-action button are passed as clickable views; the
                // body and social-context text are left out of the list.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Taeg", adError.getErrorMessage());
                Toast.makeText(Softtools_MainActivity.this, "test1", Toast.LENGTH_SHORT).show();


            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {


            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        };
        nativeAd.setAdListener(listener);
        nativeAd.loadAd();
    }

    @SuppressLint("WrongConstant")
    public void openUrl(String url) {
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also closes every activity below this one with the same affinity, so back
        // from here leaves the app instead of returning to an earlier screen.
        finishAffinity();
    }

    @Override
    protected void onDestroy() {
        // Releases the native ad, which would otherwise keep this finished screen alive.
        nativeAd.destroy();
        super.onDestroy();
    }

    /**
     * Maps each known button id to the screen it starts with a plain intent, with no extras; any
     * other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btMessagemaker:
                startActivity(new Intent(this, Softtools_FontChangActivity.class));
                return;
            case R.id.btEmotiontext:
                startActivity(new Intent(this, Softtools_EmotionArttext.class));
                return;
            case R.id.btStylishfontimage:
                startActivity(new Intent(this, Softtools_FontForImage.class));
                return;
            case R.id.btsetting:
                startActivity(new Intent(this, Softtools_DecoreText.class));
                return;
            default:
                return;
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        AudienceNetworkAds.initialize(this);
        loadNativeAd();

        menuButton = findViewById(R.id.menu);

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu(v);
            }
        });

    }
    /**
     * A new popup anchored to the tapped view is built on every call; the listener returns true
     * for every item, so the click counts as handled even for ids outside the switch.
     */
    public void showMenu(View view) {
        androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(this,view);
        popup.getMenuInflater().inflate(R.menu.popup,popup.getMenu());
        popup.setOnMenuItemClickListener(new androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener() {
            @SuppressLint("WrongConstant")
            public boolean onMenuItemClick(MenuItem item) {


                switch (item.getItemId()) {
                    case R.id.more:
                        // Caught here because the store VIEW intent may have no handler; the toast
                        // matches the one in openUrl.
                        try {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StoreLinks.MORE_APPS_URL)));
                            break;
                        } catch (ActivityNotFoundException unused) {
                            Toast.makeText(Softtools_MainActivity.this, "You don't have Google Play installed",  Toast.LENGTH_LONG).show();
                            break;
                        }

                    case R.id.rate:
                        openUrl("market://details?id=" + getPackageName());
                        break;
                    case R.id.pp:

                        startActivity(new Intent(Softtools_MainActivity.this,Softtools_EditiWebActivity.class));

                        break;
                        case R.id.creation:

                        startActivity(new Intent(Softtools_MainActivity.this,Softtools_EditiMyCreationActivity.class));
                        break;


                          case R.id.share:

                    // Shares this app's store page as plain text; createChooser makes the user
                    // pick a target each time, and any exception from starting it is swallowed.
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", "Stylish Font");
                        intent.putExtra("android.intent.extra.TEXT", "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                        startActivity(Intent.createChooser(intent, "choose one"));

                    } catch (Exception e) {
                    }
                    break;
                }

                    return true;
            }
        });
        popup.show();
    }
}

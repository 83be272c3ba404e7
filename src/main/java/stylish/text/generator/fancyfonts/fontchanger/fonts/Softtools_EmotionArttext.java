/*
 * Shows three tabs of emotion text art, each a three-column grid filled from a string array by
 * EmotionAdapter. A ViewPager driven by SectionsPagerAdapter hosts the tabs, and a TabLayout is
 * linked to it with a listener in each direction so swiping and tab taps stay in step. Each page
 * is a PlaceholderFragment whose section number (1 to 3), stored in its arguments, picks the
 * array. onCreate also stores the system clipboard in a public static field, adds a banner ad in
 * code, and loads an interstitial that requests a new ad each time one is closed.
 */
package stylish.text.generator.fancyfonts.fontchanger.fonts;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import stylish.text.generator.fancyfonts.fontchanger.R;

public class Softtools_EmotionArttext extends AppCompatActivity {
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * Reassigned on every onCreate; being public static, it can be reached without a reference to
     * this activity.
     */
    public static ClipboardManager clipboardManager;
    LinearLayout bannerContainer;
    private AdView adView;
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emotion_arttext);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Finishes only this screen, returning to whatever activity started it.
                Softtools_EmotionArttext.this.finish();
            }
        });
        getActionBar();
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // Swiping the pager moves the tab indicator; the next line makes tapping a tab move the
        // pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {

                // The action listener is null, so the snackbar only shows the hint and its action
                // button does nothing.
                Snackbar.make(view, "Long Tap emoji for share", Snackbar.LENGTH_LONG).setAction("Action", null).show();
            }
        });

        // The banner is built in code and put into banner_container, and onDestroy releases it.
        adView = new AdView(this, getString(R.string.banner_fb2), AdSize.BANNER_HEIGHT_50);
        bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(adView);
// Request an ad
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("banner", "" + adError.getErrorMessage());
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
        adView.loadAd();
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(""+getResources().getString(R.string.admob_interstial1));
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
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
            public void onAdClosed() {
                // A fresh request after each close keeps a new ad loading for a later show.
                com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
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

    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager mViewPager;
    /**
     * Supplies the pager with one PlaceholderFragment per tab.
     */
    public class SectionsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Pager positions start at 0 and section numbers at 1, so position 0 becomes section 1 and
         * position 2 becomes section 3.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            // Return a PlaceholderFragment (defined as a static inner class below).
            return PlaceholderFragment.newInstance(position + 1);
        }

        /**
         * Must agree with the sections onCreateView handles; a fourth page would get section 4 and
         * show an empty grid with no adapter.
         */
        @Override
        public int getCount() {
            // Show 3 total pages.
            return 3;
        }
    }

    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            // The section number goes into the arguments bundle, which the fragment framework
            // restores when it recreates the fragment, unlike a constructor field.
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // attachToRoot is false because the pager adds the returned view itself.
            View rootView = inflater.inflate(R.layout.fragment_emotion_arttext, container, false);
            RecyclerView recyclerView = rootView.findViewById(R.id.rvHappyemotion);
            String[] emotiondata = getResources().getStringArray(R.array.Emotion);
            String[] emotionsaddata = getResources().getStringArray(R.array.Sad);
            String[] emotionlovedata = getResources().getStringArray(R.array.Emotionlove);

            recyclerView.setHasFixedSize(true);
            // Three columns, so for example an array of 10 entries fills three full rows and one
            // cell of a fourth.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // Arguments exist only when the fragment was made through newInstance; otherwise
            // getArguments returns null and this line throws.
            int sectionNumber = getArguments().getInt(ARG_SECTION_NUMBER);
            // The second tab shows Emotionlove and the third shows Sad, so the order differs from
            // the order in which the arrays are loaded above.
            if (sectionNumber == 1) {
                EmotionAdapter adapter = new EmotionAdapter(emotiondata, getContext());
                recyclerView.setAdapter(adapter);
            } else if (sectionNumber == 2) {
                EmotionAdapter adapter = new EmotionAdapter(emotionlovedata, getContext());
                recyclerView.setAdapter(adapter);
            } else if (sectionNumber == 3) {
                EmotionAdapter adapter = new EmotionAdapter(emotionsaddata, getContext());
                recyclerView.setAdapter(adapter);
            }

            return rootView;
        }
    }
}

/*
 * Each test starts a new Softtools_MainActivity and works it through its buttons, its popup menu
 * and Back. It reads the outcome from Robolectric's record of started activities and shown toasts.
 * chooseMenuItem takes the newest window root as the popup, so the menu must be opened first, and
 * findList then searches that window for the list.
 */
package stylish.text.generator.fancyfonts.fontchanger.fonts;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.shared.store.links.config.constants.StoreLinks;
import stylish.text.generator.fancyfonts.fontchanger.R;

/**
 * The home screen, its menu and Back.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Rebuilt before each test, so started-activity records and screen state from one test do not
     * carry into the next.
     */
    private Softtools_MainActivity home;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(Softtools_MainActivity.class).setup().get();
    }

    @Test
    public void buttonsOpenTheirScreensAndTheFailedNativeAdRunsItsErrorCallback() {
        // The two arrays line up by index: each button must start the screen at the same index.
        // getNextStartedActivity consumes the record, so each check sees only its own tap.
        int[] buttons = {R.id.btMessagemaker, R.id.btEmotiontext, R.id.btStylishfontimage, R.id.btsetting};
        Class<?>[] screens = {Softtools_FontChangActivity.class, Softtools_EmotionArttext.class, Softtools_FontForImage.class, Softtools_DecoreText.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // One second of looper time lets the native ad request fail here; the error callback then
        // shows the "test1" toast and leaves the ad container empty.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("test1", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.native_ad_container)).getChildCount());
    }

    @Test
    public void menuItemsOpenStoreLinksPagesAndTheShareChooser() {
        // More apps opens the fixed StoreLinks address, while Rate us builds a market URI from
        // this app's own package name.
        assertEquals(StoreLinks.MORE_APPS_URL, chooseMenuItem("More apps").getDataString());
        assertEquals("market://details?id=" + home.getPackageName(), chooseMenuItem("Rate us").getDataString());
        assertEquals(Softtools_EditiWebActivity.class.getName(), chooseMenuItem("Privacy policy").getComponent().getClassName());
        assertEquals(Softtools_EditiMyCreationActivity.class.getName(), chooseMenuItem("My creations").getComponent().getClassName());
        // Share app starts a chooser with the real share intent inside it as EXTRA_INTENT; that
        // intent's text must contain the store details link for this package.
        Intent share = chooseMenuItem("Share app").getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + home.getPackageName()));
    }

    @Test
    public void storeLinksWithoutAStoreAppShowTheToast() {
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, as
        // on a device without a store app. The screen handles this by showing the toast, so no
        // start is recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Running the start-up second first lets its toast fire before ShadowToast.reset, so that
        // toast cannot be mistaken for the store one.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (String item : new String[]{"More apps", "Rate us"}) {
            ShadowToast.reset();
            // null means no activity was recorded as started for this item.
            assertEquals(null, chooseMenuItem(item));
            assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void privacyScreenLoadsThePolicyAddress() {
        Softtools_EditiWebActivity page = Robolectric.buildActivity(Softtools_EditiWebActivity.class).setup().get();
        WebView webView = page.findViewById(R.id.webview);
        // The shadow records the last URL passed to loadUrl, which must equal the
        // privacy_policy_url resource.
        assertEquals(page.getString(R.string.privacy_policy_url), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backFromHomeFinishesTheTask() {
        // On the home screen the first Back finishes the activity at once.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /**
     * Opens the menu from its button, taps the item with that title in the popup's list and
     * returns the activity that it started.
     */
    private Intent chooseMenuItem(String title) {
        // The menu button opens a popup in a window of its own; idling lets that window be
        // attached.
        home.findViewById(R.id.menu).performClick();
        shadowOf(getMainLooper()).idle();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        // The last root name is taken as the newest window, which is the popup that was just
        // opened.
        ListView list = findList(windows.getRootView(names[names.length - 1]));
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are matched by their title text and every matching row is clicked; if none
            // matches, nothing new starts.
            if (((TextView) list.getChildAt(i).findViewById(androidx.appcompat.R.id.title)).getText().toString().equals(title)) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
            }
        }
        shadowOf(getMainLooper()).idle();
        // Returns and removes the most recently started intent, or null if nothing was started.
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Searches depth-first and returns the first ListView met, or null if the tree has none; the
     * instanceof test ends the loop at once for a view that is not a group.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}

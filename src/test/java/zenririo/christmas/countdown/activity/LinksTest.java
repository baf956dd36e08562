/*
 * Tests every outside link and navigation step: privacy links, share messages, more-apps and rate
 * links under the network and ads conditions, buttons between screens, and the exit screen's yes
 * and no; each check taps a view and reads the intent it started.
 */
package zenririo.christmas.countdown.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import zenririo.christmas.countdown.MitUtils.AdsGridServiceUtils.AdsGridChecker;
import zenririo.christmas.countdown.R;

public class LinksTest extends AppTestBase {

    /**
     * This app's own store page, with no referrer appended.
     */
    static final String STORE_PAGE = "market://details?id=zenririo.christmas.countdown";

    static String privacyUrl() {
        return RuntimeEnvironment.getApplication().getString(R.string.privacy_url);
    }

    /** A tap on an item of the exit screen's popup menu, which MoreAppsPopupListener builds. */
    static void tapMenuItem(ExitActivity exit, int itemId) {
        PopupMenu menu = new PopupMenu(exit, exit.findViewById(R.id.option_menu));
        menu.inflate(R.menu.main_page_menu);
        new ExitMenuItemListener(new MoreAppsPopupListener(exit)).onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    /**
     * A null url asserts that the click started nothing, because nextStarted() then returns null.
     */
    static void assertOpens(String url, View... views) {
        for (View view : views) {
            view.performClick();
            Intent started = nextStarted();
            assertEquals(url, started == null ? null : started.getDataString());
        }
    }

    @Test
    public void privacyLinksOpenPrivacyUrl() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        ExitActivity exit = launch(ExitActivity.class);
        View exitMenu = exit.findViewById(R.id.option_menu);
        // Opening the exit screen's menu must start no activity, since assertOpens reads the next
        // started intent right after.
        exitMenu.performClick();
        TextView underlined = splash.findViewById(R.id.privacy);
        // The splash privacy text must be an underlined text view.
        assertTrue((underlined.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        assertOpens(privacyUrl(), splash.findViewById(R.id.btn_privacypolicy), underlined,
                launch(SecondActivity.class).findViewById(R.id.privacy),
                launch(SettingsActivity.class).findViewById(R.id.privacy), exit.findViewById(R.id.privacy));
        tapMenuItem(exit, R.id.menu_privacy_policy);
        assertEquals(privacyUrl(), nextStarted().getDataString());
    }

    @Test
    public void settingsPrivacyButtonWaitsForAds() throws Exception {
        // With no service the ads never become ready, so the button starts nothing.
        assertOpens(null, launch(SettingsActivity.class).findViewById(R.id.btn_privacyST));
        serve(false, APPS);
        SettingsActivity settings = launch(SettingsActivity.class);
        // adsReady is process-wide, so the answer to any screen's request enables the button.
        waitFor(AdsGridChecker::isAdsReady);
        assertOpens(privacyUrl(), settings.findViewById(R.id.btn_privacyST));
    }

    @Test
    public void navigationOpensEachScreen() throws Exception {
        launch(SplashActivity.class).findViewById(R.id.btn_start).performClick();
        Activity second = open(nextStarted());
        assertTrue(second instanceof SecondActivity);
        second.findViewById(R.id.btn_countdown).performClick();
        Activity main = open(nextStarted());
        assertTrue(main instanceof MainActivity);
        main.findViewById(R.id.btn_setting).performClick();
        assertTrue(open(nextStarted()) instanceof settting);
        // Second's settings button opens SettingsActivity, while MainActivity's opens settting.
        second.findViewById(R.id.btn_settingsCS).performClick();
        Activity settings = open(nextStarted());
        ViewGroup toolbar = settings.findViewById(R.id.setting_toolbar);
        // Taps the toolbar's navigation button, found as its ImageButton child, which must finish
        // the screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(settings.isFinishing());
    }

    @Test
    public void shareSendsTheAppsMessage() throws Exception {
        View[] shareButtons = {launch(SecondActivity.class).findViewById(R.id.btn_Shareapp),
                launch(SettingsActivity.class).findViewById(R.id.btn_shareST)};
        for (View share : shareButtons) {
            share.performClick();
            // Second and Settings wrap the send intent in a chooser; MainActivity's share button
            // starts ACTION_SEND directly with its own text.
            Intent chooser = nextStarted();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(AppConstants.shareMessage, sent.getStringExtra(Intent.EXTRA_TEXT));
        }
        launch(MainActivity.class).findViewById(R.id.btn_share).performClick();
        Intent sent = nextStarted();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("Check out \"Christmas Countdown\" - " + AppConstants.playStoreUrl + "zenririo.christmas.countdown",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsAndRateFollowNetworkOrAds() throws Exception {
        SecondActivity second = launch(SecondActivity.class);
        SettingsActivity settings = launch(SettingsActivity.class);
        ExitActivity exit = launch(ExitActivity.class);
        // online, no ads answer yet: Second and Settings open their pages, the exit menu nothing
        assertOpens(AppConstants.developerUrl, second.findViewById(R.id.btn_moreApp), settings.findViewById(R.id.btn_moreappsST));
        assertOpens(STORE_PAGE, settings.findViewById(R.id.btn_ratenowST));
        tapMenuItem(exit, R.id.menu_moreapp);
        tapMenuItem(exit, R.id.menu_rateus);
        assertNull(nextStarted());
        // once the ads have answered, the exit menu opens them too
        serve(false, APPS);
        launch(SplashActivity.class);
        waitFor(AdsGridChecker::isAdsReady);
        tapMenuItem(exit, R.id.menu_moreapp);
        assertEquals(AppConstants.developerUrl, nextStarted().getDataString());
        tapMenuItem(exit, R.id.menu_rateus);
        assertEquals(STORE_PAGE, nextStarted().getDataString());
        // offline: Second and Settings open nothing
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes AdsGridChecker.isAdsEnabled() false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertOpens(null, second.findViewById(R.id.btn_moreApp), settings.findViewById(R.id.btn_moreappsST),
                settings.findViewById(R.id.btn_ratenowST));
    }

    @Test
    public void exitYesClosesSplashTooAndNoOnlyItself() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        // Back on the splash opens the exit screen instead of closing the app.
        splash.onBackPressed();
        Intent exitIntent = nextStarted();
        Activity stay = open(exitIntent);
        stay.findViewById(R.id.txt_no).performClick();
        assertTrue(stay.isFinishing());
        // A second of looper time shows that the No click does not reach the splash later.
        settle();
        assertFalse(splash.isFinishing());
        // The same intent opens a fresh exit screen for the Yes path.
        Activity leave = open(exitIntent);
        leave.findViewById(R.id.txt_yes).performClick();
        assertTrue(leave.isFinishing());
        // The splash finishes some time after Yes, so the test waits rather than asserting at
        // once.
        waitFor(splash::isFinishing);
    }
}

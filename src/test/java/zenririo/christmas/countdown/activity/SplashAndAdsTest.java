/*
 * Tests the splash entry, the update dialog driven by the service's flag and the stored
 * remind-me-later state, and the ads grids on each screen for full, empty and broken answers,
 * checking the store links that taps open.
 */
package zenririo.christmas.countdown.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zenririo.christmas.countdown.AdsInitializer;
import zenririo.christmas.countdown.MitUtils.AdsGridServiceUtils.AdsGridChecker;
import zenririo.christmas.countdown.MitUtils.AdsGridServiceUtils.TrendingAppActivity;
import zenririo.christmas.countdown.R;

public class SplashAndAdsTest extends AppTestBase {

    /**
     * Appended to store links opened from the ads grids, not to the trending screen's or the rate
     * links.
     */
    static final String REFERRER = "&&referrer=zenririo.christmas.countdown";

    @Test
    public void launcherOpensSplashWithItsButtons() throws Exception {
        // Resolves the launcher intent from the manifest as the home screen would.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("zenririo.christmas.countdown");
        Activity splash = open(launcher);
        assertTrue(splash instanceof SplashActivity);
        for (int id : new int[]{R.id.btn_start, R.id.btn_trendingapp, R.id.btn_privacypolicy, R.id.privacy}) {
            assertTrue(splash.findViewById(id).isShown());
        }
    }

    /**
     * The latest dialog only while it is showing, else null, so waitFor can poll for it.
     */
    static AlertDialog updateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    @Test
    public void updateFlagShowsDialogWhoseUpdateOpensStorePage() throws Exception {
        serve(true, APPS);
        // Even with remind-me-later already set, the dialog appears here, and its update button
        // must clear the flag.
        AdsInitializer.getInstance().putBoolean("is_remind_me_later", true);
        launch(SplashActivity.class);
        waitFor(() -> updateDialog() != null);
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !AdsInitializer.getInstance().getBoolean("is_remind_me_later"));
        // The update button opens this app's store page with no referrer.
        assertEquals("market://details?id=zenririo.christmas.countdown", nextStarted().getDataString());
    }

    @Test
    public void remindMeLaterKeepsDialogAwayForSevenDays() throws Exception {
        serve(true, APPS);
        launch(SplashActivity.class);
        waitFor(() -> updateDialog() != null);
        AlertDialog first = updateDialog();
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button is remind me later and stores the flag.
        waitFor(() -> AdsInitializer.getInstance().getBoolean("is_remind_me_later"));

        launch(SplashActivity.class);
        settle();
        // Within seven days no new dialog is created, so the latest one is still the dismissed
        // first.
        assertSame(first, ShadowDialog.getLatestDialog());
        assertFalse(first.isShowing());

        long firstLaunch = AdsInitializer.getInstance().getLong("date_first_launch", 0);
        // Moves the stored first launch 8 days back, 8 * 24 * 60 * 60 * 1000 = 691,200,000 ms,
        // past the seven-day window, so the dialog returns.
        AdsInitializer.getInstance().putLong("date_first_launch", firstLaunch - 8 * 24 * 60 * 60 * 1000L);
        launch(SplashActivity.class);
        waitFor(() -> updateDialog() != null);
    }

    @Test
    public void noDialogForFalseFlagBodyNotJsonOrNoService() throws Exception {
        // No service is running, so the request fails and no dialog shows.
        SplashActivity splash = launch(SplashActivity.class);
        settle();
        serve(false, APPS);
        launch(SplashActivity.class);
        settle();
        // An HTML body goes straight to the listener and must be ignored rather than shown.
        new RemoteFlagResponseListener(splash).onResponse("<html>update</html>");
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Each grid's answer arrives on the looper, so the test waits until the grid is shown; then it
     * checks two items, the name at position 1 and the store link with referrer that its tap
     * opens.
     */
    static void checkGrid(Activity screen, int captionId, String tappedPackage, String tappedName) throws Exception {
        GridView grid = screen.findViewById(R.id.ads_gridview);
        waitFor(grid::isShown);
        assertTrue(screen.findViewById(captionId).isShown());
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(tappedName, ((TextView) grid.getAdapter().getView(1, null, grid)).getText().toString());
        grid.performItemClick(null, 1, 1);
        assertEquals("market://details?id=" + tappedPackage + REFERRER, nextStarted().getDataString());
    }

    @Test
    public void eachGridShowsItsListAndOpensTappedApp() throws Exception {
        serve(false, APPS);
        // Splash and Second show the same list, Exit and Settings each a different one, and
        // Settings uses its own caption.
        checkGrid(launch(SplashActivity.class), R.id.layout_adstext, "com.example.giftlist", "Gift List");
        checkGrid(launch(SecondActivity.class), R.id.layout_adstext, "com.example.giftlist", "Gift List");
        checkGrid(launch(ExitActivity.class), R.id.layout_adstext, "com.example.santatracker", "Santa Tracker");
        checkGrid(launch(SettingsActivity.class), R.id.layout_adsview_setting, "com.example.cardmaker", "Card Maker");
    }

    @Test
    public void emptyOrBrokenListsLeaveGridsHidden() throws Exception {
        for (String answer : new String[]{"<html>down</html>", "{\"top\":[],\"side\":[],\"bottom\":[]}"}) {
            // A non-JSON body and three empty lists must both leave every grid GONE.
            serveApps(answer);
            Activity[] screens = {launch(SplashActivity.class), launch(SecondActivity.class),
                    launch(ExitActivity.class), launch(SettingsActivity.class)};
            settle();
            for (Activity screen : screens) {
                assertEquals(View.GONE, screen.findViewById(R.id.ads_gridview).getVisibility());
            }
            // a broken answer is none, an empty list is one
            assertEquals(answer.startsWith("{"), AdsGridChecker.isAdsReady());
        }
    }

    @Test
    public void trendingScreenListsAppsAndOpensTappedOne() throws Exception {
        serve(false, APPS);
        launch(SplashActivity.class).findViewById(R.id.btn_trendingapp).performClick();
        Activity trending = open(nextStarted());
        assertTrue(trending instanceof TrendingAppActivity);
        GridView grid = trending.findViewById(R.id.trending_gridview);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals("Snow Globe", ((TextView) grid.getAdapter().getView(0, null, grid)).getText().toString());
        grid.performItemClick(null, 0, 0);
        // The trending screen's link carries no referrer, unlike the grids' links.
        assertEquals("market://details?id=com.example.snowglobe", nextStarted().getDataString());
    }
}

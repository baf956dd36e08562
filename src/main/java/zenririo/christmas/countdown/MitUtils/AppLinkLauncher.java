/*
 * Every link becomes an ACTION_VIEW intent on the parsed URI, started from the given activity; the
 * app that handles the URI's scheme opens it.
 */
package zenririo.christmas.countdown.MitUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import zenririo.christmas.countdown.R;
import zenririo.christmas.countdown.activity.AppConstants;

/**
 * Opens the pages outside the app: the privacy policy, the maker's other apps and store pages.
 */
public class AppLinkLauncher {

    public static void openPrivacyPolicy(Activity activity) {
        open(activity, activity.getString(R.string.privacy_url));
    }

    public static void openMoreApps(Activity activity) {
        open(activity, AppConstants.developerUrl);
    }

    public static void openMarket(Activity activity, String packageName) {
        open(activity, "market://details?id=" + packageName);
    }

    /**
     * This app's own store page, where it can be rated or updated.
     */
    public static void openRateApp(Activity activity) {
        openMarket(activity, activity.getPackageName());
    }

    /**
     * startActivity throws ActivityNotFoundException when no installed app handles the URI;
     * nothing here catches it.
     */
    private static void open(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

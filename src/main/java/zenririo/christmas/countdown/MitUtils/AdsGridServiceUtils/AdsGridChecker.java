/*
 * Two process-wide checks that screens consult before showing ads or opening links: whether an ads
 * answer was parsed, and whether a network connection is up.
 */
package zenririo.christmas.countdown.MitUtils.AdsGridServiceUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the ads service has answered and whether the device is online.
 */
public class AdsGridChecker {

    /**
     * Set by AdsLoader once an ads answer has arrived in this process.
     */
    static boolean adsReady = false;

    public static boolean isAdsReady() {
        return adsReady;
    }

    public static boolean isAdsEnabled() {
        ConnectivityManager manager = (ConnectivityManager) AppController.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the device has no active network, which counts as offline here.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}

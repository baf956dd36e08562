/*
 * Handles the rate button: it clears is_remind_me_later, opens the store page for this app's own
 * package and dismisses the dialog. With the flag cleared, RemoteFlagResponseListener no longer
 * waits out the seven-day window.
 */
package zenririo.christmas.countdown.activity;

import android.app.Activity;
import android.content.DialogInterface;

import zenririo.christmas.countdown.AdsInitializer;
import zenririo.christmas.countdown.MitUtils.AppLinkLauncher;

final class RateDialogListener implements DialogInterface.OnClickListener {
    final Activity activity;

    RateDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdsInitializer.getInstance().putBoolean("is_remind_me_later", false);
        AppLinkLauncher.openMarket(activity, activity.getPackageName());
        dialog.dismiss();
    }
}

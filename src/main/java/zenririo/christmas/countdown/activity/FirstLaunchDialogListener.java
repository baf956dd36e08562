/*
 * Records the first-launch time when the dialog button is pressed, then dismisses the dialog.
 */
package zenririo.christmas.countdown.activity;

import android.content.DialogInterface;

import zenririo.christmas.countdown.AdsInitializer;

final class FirstLaunchDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A startTime of zero means no launch time has been recorded yet. Only in that case is the
        // time stored along with is_remind_me_later = true, which RemoteFlagResponseListener reads
        // to hold back the update dialog for seven days. Later clicks only dismiss.
        if (SplashActivity.startTime == 0) {
            SplashActivity.startTime = System.currentTimeMillis();
            AdsInitializer.getInstance().putLong("date_first_launch",
                SplashActivity.startTime);
            AdsInitializer.getInstance().putBoolean("is_remind_me_later", true);
        }
        dialog.dismiss();
    }
}

/*
 * Opens the privacy policy through AppLinkLauncher, passing the second screen's activity field.
 */
package zenririo.christmas.countdown.activity;

import android.view.View;

import zenririo.christmas.countdown.MitUtils.AppLinkLauncher;

class SecondPrivacyListener implements View.OnClickListener {

    final SecondActivity activity;

    SecondPrivacyListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppLinkLauncher.openPrivacyPolicy(activity.activity);
    }
}

/*
 * Opens the privacy policy through AppLinkLauncher, passing the settings screen's activity field.
 */
package zenririo.christmas.countdown.activity;

import android.view.View;

import zenririo.christmas.countdown.MitUtils.AppLinkLauncher;

class SettingsPrivacyListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsPrivacyListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppLinkLauncher.openPrivacyPolicy(activity.activity);
    }
}

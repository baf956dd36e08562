package zenririo.christmas.countdown.activity;

import android.view.View;

import zenririo.christmas.countdown.MitUtils.AppLinkLauncher;

/**
 * Opens the privacy policy from SplashActivity through its activity field.
 */
class SplashPrivacyListener implements View.OnClickListener {

    final SplashActivity activity;

    SplashPrivacyListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppLinkLauncher.openPrivacyPolicy(activity.activity);
    }
}

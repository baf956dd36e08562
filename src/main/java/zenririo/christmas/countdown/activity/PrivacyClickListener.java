/*
 * Click handler for ExitActivity's privacy text. It opens the privacy policy through
 * AppLinkLauncher, using the activity field of the screen it was given.
 */
package zenririo.christmas.countdown.activity;

import android.view.View;

import zenririo.christmas.countdown.MitUtils.AppLinkLauncher;

class PrivacyClickListener implements View.OnClickListener {

    final ExitActivity exitActivity;

    PrivacyClickListener(ExitActivity activity){
        exitActivity = activity;
    }

    @Override
    public void onClick(View v) {

        AppLinkLauncher.openPrivacyPolicy(exitActivity.activity);
    }
}

/*
 * Opens the privacy_url string resource with ACTION_VIEW. This happens only when
 * AdsGridChecker.isAdsReady() is true; otherwise the click does nothing.
 */
package zenririo.christmas.countdown.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import zenririo.christmas.countdown.R;
import zenririo.christmas.countdown.MitUtils.AdsGridServiceUtils.AdsGridChecker;

class SettingsPrivacyUrlListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsPrivacyUrlListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AdsGridChecker.isAdsReady()) {
            String url = activity.getString(R.string.privacy_url);
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(i);
        }
    }
}

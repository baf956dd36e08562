package zenririo.christmas.countdown.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the Play Store listing of the tapped app. Position i indexes bottomAds, the very list that
 * the grid's adapter shows.
 */
class SettingsAppClickListener implements AdapterView.OnItemClickListener {

    final SettingsActivity activity;

    SettingsAppClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        String pkgName = activity.adsLoader.bottomAds.get(i).getPackageName();
        activity.startActivity(new Intent(

                Intent.ACTION_VIEW,

                Uri.parse("market://details?id=" + pkgName + "&&referrer=zenririo.christmas.countdown")));

    }
}

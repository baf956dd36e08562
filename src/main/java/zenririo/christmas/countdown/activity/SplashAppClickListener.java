package zenririo.christmas.countdown.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the Play Store listing of the tapped app. The position indexes topAds, the very list
 * that the grid's adapter shows.
 */
class SplashAppClickListener implements AdapterView.OnItemClickListener {

    final SplashActivity activity;

    SplashAppClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String pkgName = activity.adsLoader.topAds.get(position).getPackageName();
        activity.startActivity(new Intent(

                Intent.ACTION_VIEW,

                Uri.parse("market://details?id=" + pkgName + "&&referrer=zenririo.christmas.countdown")));

    }
}

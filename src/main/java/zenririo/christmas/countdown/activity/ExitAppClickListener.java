package zenririo.christmas.countdown.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the Play Store page of the app tapped in the exit list.
 */
class ExitAppClickListener implements AdapterView.OnItemClickListener {

    final ExitActivity activity;

    ExitAppClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position is looked up in sideAds, the very list that the grid's adapter shows.
        String pkgName = activity.adsLoader.sideAds.get(position).getPackageName();
        activity.startActivity(new Intent(

                Intent.ACTION_VIEW,

                Uri.parse("market://details?id=" + pkgName + "&&referrer=zenririo.christmas.countdown")));

    }
}

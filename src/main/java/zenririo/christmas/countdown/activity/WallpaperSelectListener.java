/*
 * Stores the tapped grid position as the wallpaper choice and closes the grid. The saved value is
 * only an index, so its meaning depends on the order of the grid's items.
 */
package zenririo.christmas.countdown.activity;

import android.view.View;
import android.widget.AdapterView;

class WallpaperSelectListener implements AdapterView.OnItemClickListener {

    final GridWallpapers activity;

    WallpaperSelectListener(GridWallpapers activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long viewId) {
        SharedPrefs.setIntPref(activity.getApplicationContext(), SharedPrefs.wallPref, position);
        activity.finish();
    }
}

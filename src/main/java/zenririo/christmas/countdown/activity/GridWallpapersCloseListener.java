/*
 * Closes the wallpaper grid screen by finishing the activity when the view is clicked.
 */
package zenririo.christmas.countdown.activity;

import android.view.View;

class GridWallpapersCloseListener implements View.OnClickListener {

    final GridWallpapers activity;

    GridWallpapersCloseListener(GridWallpapers activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

/*
 * Closes the settings screen by finishing the activity when the view is clicked.
 */
package zenririo.christmas.countdown.activity;

import android.view.View;

class SettingsCloseListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsCloseListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

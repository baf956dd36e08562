/*
 * Saves the date picked in the dialog to shared preferences and shows it in the settings screen's
 * label.
 */
package zenririo.christmas.countdown.activity;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;

class SettingsDateSetListener implements DatePickerDialog.OnDateSetListener {

    final settting settingsScreen;

    SettingsDateSetListener(settting settingsScreen) {
        this.settingsScreen = settingsScreen;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so 1 is added. No field is padded, so month index 0 and day 7
        // end in "-1-7".
        String date=year+"-"+(monthOfYear+1)+"-"+dayOfMonth;
        // Setting isDatePref is what makes settting.onCreate read datePref instead of the coming
        // Christmas date.
        SharedPrefs.setBooleanPref(settingsScreen.activity,SharedPrefs.isDatePref,true);
        SharedPrefs.setStringPref(settingsScreen.activity,SharedPrefs.datePref,date);
        Log.e("TAG", "onDateSet: "+date);
        settingsScreen.dateLabel.setText(date);
    }
}

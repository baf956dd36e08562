/*
 * Settings screen for snow, sound, wallpaper and countdown date. Each switch change is written to
 * SharedPrefs at once. The wallpaper button opens GridWallpapers. The date row opens a picker
 * whose result SettingsDateSetListener saves and shows in dateLabel. On create it loads the switch
 * states and the stored or default date.
 */
package zenririo.christmas.countdown.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

import zenririo.christmas.countdown.R;

public class settting extends AppCompatActivity implements View.OnClickListener {
  /**
   * The date shown in dateLabel when the screen opens; later picks update the label but not this
   * field.
   */
  String selectedDate;
  /**
   * Set to this in onCreate and used by the listeners as their Context.
   */
  Activity activity;
  RelativeLayout datePickLayout;
  ImageButton backButton;
  TextView wallButton;
  TextView headerLabel;
  TextView snowLabel;
  TextView soundLabel;
  Switch snowSwitch;
  Switch soundSwitch;
  TextView dateLabel;

  /**
   * Must run after setContentView, since findViewById needs the inflated layout. Both switches
   * start checked when their preference has never been saved.
   */
  private void initViews() {
    wallButton = findViewById(R.id.btnWall);
    headerLabel = findViewById(R.id.txt_header);
    snowLabel = findViewById(R.id.txt_Snow);
    soundLabel = findViewById(R.id.txt_Sound);
    snowSwitch = findViewById(R.id.snow);
    soundSwitch = findViewById(R.id.sound);
    backButton = findViewById(R.id.btn_back);
    wallButton.setOnClickListener(this);
    snowSwitch.setOnClickListener(this);
    soundSwitch.setOnClickListener(this);
    backButton.setOnClickListener(this);

    datePickLayout = findViewById(R.id.lay_datepick);
    datePickLayout.setOnClickListener(this);
    dateLabel = findViewById(R.id.in_date);

    if (SharedPrefs.getBooleanPref(getApplicationContext(), SharedPrefs.snowTypePref, true)) {
      snowSwitch.setChecked(true);
    } else {
      snowSwitch.setChecked(false);
    }
    if (SharedPrefs.getBooleanPref(getApplicationContext(), SharedPrefs.soundPref, true)) {
      soundSwitch.setChecked(true);
    } else {
      soundSwitch.setChecked(false);
    }
  }

  @Override
  public void onBackPressed() {
    finish();
  }

  @Override
  public void onClick(View view) {
    // A Switch toggles itself before its click listener runs, so isChecked already reflects the
    // new state that gets saved.
    switch (view.getId()) {
      case R.id.btnWall:
          startActivity(new Intent(this, GridWallpapers.class));
          break;
      case  R.id.btn_back :
          finish();
          break;

        case R.id.snow:
          if (snowSwitch.isChecked()) {
            SharedPrefs.setBooleanPref(getApplicationContext(), SharedPrefs.snowTypePref, true);
          } else {
            SharedPrefs.setBooleanPref(getApplicationContext(), SharedPrefs.snowTypePref, false);
          }
        break;

        case R.id.sound:
          if (soundSwitch.isChecked()) {
            SharedPrefs.setBooleanPref(getApplicationContext(), SharedPrefs.soundPref, true);
          } else {
            SharedPrefs.setBooleanPref(getApplicationContext(), SharedPrefs.soundPref, false);
          }
          break;

        case R.id.lay_datepick:

          // Get Current Date
          final Calendar c = Calendar.getInstance();
          int mYear = c.get(Calendar.YEAR);
          int mMonth = c.get(Calendar.MONTH);
          int mDay = c.get(Calendar.DAY_OF_MONTH);

          DatePickerDialog datePickerDialog = new DatePickerDialog(this,new SettingsDateSetListener(this), mYear, mMonth, mDay);
          datePickerDialog.show();

          break;
    }
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // FLAG_FULLSCREEN hides the status bar for this screen.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_settting);
    this.activity = this;
    // initViews has to come before the date lookup because it assigns dateLabel, which the last
    // line writes to.
    initViews();
    // The saved date is used only once isDatePref has been set. Otherwise the coming Christmas
    // is shown. Dates saved by the picker are not zero-padded.
    if(SharedPrefs.getBooleanPref(this,SharedPrefs.isDatePref,false))
    selectedDate= SharedPrefs.getStringPref(this,SharedPrefs.datePref,MainActivity.comingChristmasDate());
   else
     selectedDate= MainActivity.comingChristmasDate();
    dateLabel.setText(selectedDate);
  }
}

/*
 * Christmas countdown screen. On create, and on resume when the setting has changed, it picks one
 * of four layouts from the wallPref setting. For each layout it binds the same view IDs, starts a
 * CountdownTickTask ticker on a Handler and applies that theme's font. The target date comes from
 * the saved date preference or, by default, the coming 25 December, and it is re-read on every
 * resume. Snowfall and looping music follow their preferences. Music stops on pause unless this
 * screen itself started the share or settings screen.
 */
package zenririo.christmas.countdown.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jetradarmobile.snowfall.SnowfallView;

import java.util.Calendar;

import zenririo.christmas.countdown.R;

@SuppressWarnings({"FieldCanBeLocal", "BooleanMethodIsAlwaysInverted"})
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    TextView dayText, hourText, minuteText, secondText, extraText;
    private TextView dayLabel, separatorLabel1, separatorLabel2;
    ImageButton shareButton, settingButton;
    Handler handler;
    Runnable tickRunnable;
    LinearLayout footerLayout, headerLayout;
    SnowfallView snowfallView;
    MediaPlayer musicPlayer;
    // The wallpaper preference applied last. onResume compares it with the stored value to decide
    // whether to rebuild the layout.
    int themeIndex;
    Activity activity;
    Typeface fontTheme1, fontTheme2, fontTheme3, fontTheme4;
    // Comes from datePref when isDatePref is set, otherwise it is the coming Christmas.
    String christmasDate;
    // Set just before launching share or settings, so that the onPause which follows keeps the
    // music playing. onPause clears it again.
    boolean launchedExternal = false;

    /**
     * Initialize the common views in each theme.
     */
    private void initCommonViews() {

        // Every theme layout must contain all these IDs. findViewById returns null for a missing
        // one, and the setOnClickListener calls below would then throw.
        activity = this;
        shareButton = findViewById(R.id.btn_share);
        dayText = findViewById(R.id.txtTimerDay);
        dayLabel = findViewById(R.id.txt_TimerDay);
        separatorLabel1 = findViewById(R.id.txt_s1);
        separatorLabel2 = findViewById(R.id.txt_s2);
        hourText = findViewById(R.id.txtTimerHour);
        minuteText = findViewById(R.id.txtTimerMinute);
        secondText = findViewById(R.id.txtTimerSecond);
        snowfallView = findViewById(R.id.snowfall);
        headerLayout = findViewById(R.id.layout_header);
        footerLayout = findViewById(R.id.layout_footer);
        extraText = findViewById(R.id.txt_extra);
        settingButton = findViewById(R.id.btn_setting);
        settingButton.setOnClickListener(MainActivity.this);
        shareButton.setOnClickListener(MainActivity.this);


        // Snow is shown when the preference has never been set. INVISIBLE keeps the view's space
        // in the layout.
        if (SharedPrefs.getBooleanPref(getApplicationContext(), SharedPrefs.snowTypePref, true))
            snowfallView.setVisibility(View.VISIBLE);
        else
            snowfallView.setVisibility(View.INVISIBLE);
    }

    /**
     * Applies themes according to current theme setting
     */
    private void applyTheme() {

        // Indexes 0 to 3 select theme1 to theme4. Any other stored value only logs an error and
        // leaves the current content and ticker as they are.
        themeIndex = SharedPrefs.getIntPref(getApplicationContext(), SharedPrefs.wallPref, 0);
        Log.e("Pos", "=========>" + themeIndex);
        if (themeIndex == 0) {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.theme1);
            initCommonViews();
            // Views are rebound before the ticker starts and the fonts are set, because
            // setContentView replaced the view tree and the old references point at discarded
            // views.
            startTicker();
            applyFontTheme1();
        } else if (themeIndex == 1) {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.theme2);
            initCommonViews();
            startTicker();
            applyFontTheme2();

        } else if (themeIndex == 2) {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.theme3);
            initCommonViews();
            startTicker();
            applyFontTheme3();
        } else if (themeIndex == 3) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.theme4);
            initCommonViews();
            startTicker();
            applyFontTheme4();
        } else
            Log.e("XML", "==========================>ERROR");
    }

    /**
     * Start playing chirstmas music.
     */
    private void startMusic() {

        if (musicPlayer == null) {

            // A player is created only when none exists, so repeated onResume calls never start
            // overlapping players. The track loops until stopMusic.
            musicPlayer = MediaPlayer.create(this, R.raw.jinglebells);
            musicPlayer.setVolume(8.0f, 8.0f);
            musicPlayer.setLooping(true);
            musicPlayer.start();
        }
    }

    /**
     * Release the resources allocated for media player.
     */
    private void stopMusic() {

        if (musicPlayer != null) {

            // A released player cannot be reused, so the field is cleared and startMusic creates a
            // new one next time.
            musicPlayer.stop();
            musicPlayer.release();
            musicPlayer = null;
        }
    }

    /**
     * Applies font to texts in theme 1.
     */
    private void applyFontTheme1() {

        // The four font methods differ only in the asset path. Each sets the same seven text views
        // and leaves extraText unchanged.
        fontTheme1 = Typeface.createFromAsset(getAssets(), "font/BerkshireSwash-Regular_t1.ttf");
        dayText.setTypeface(fontTheme1);
        hourText.setTypeface(fontTheme1);
        minuteText.setTypeface(fontTheme1);
        secondText.setTypeface(fontTheme1);
        separatorLabel1.setTypeface(fontTheme1);
        separatorLabel2.setTypeface(fontTheme1);
        dayLabel.setTypeface(fontTheme1);

    }

    /**
     * Applies font to texts in theme 2.
     */
    private void applyFontTheme2() {

        fontTheme2 = Typeface.createFromAsset(getAssets(), "font/CroissantOne-Regular_t2.ttf");
        dayText.setTypeface(fontTheme2);
        hourText.setTypeface(fontTheme2);
        minuteText.setTypeface(fontTheme2);
        secondText.setTypeface(fontTheme2);
        separatorLabel1.setTypeface(fontTheme2);
        separatorLabel2.setTypeface(fontTheme2);
        dayLabel.setTypeface(fontTheme2);

    }

    /**
     * Applies font to texts in theme 3.
     */
    private void applyFontTheme3() {

        fontTheme3 = Typeface.createFromAsset(getAssets(), "font/Cipthayasa_t3.ttf");
        dayText.setTypeface(fontTheme3);
        hourText.setTypeface(fontTheme3);
        minuteText.setTypeface(fontTheme3);
        secondText.setTypeface(fontTheme3);
        separatorLabel1.setTypeface(fontTheme3);
        separatorLabel2.setTypeface(fontTheme3);
        dayLabel.setTypeface(fontTheme3);

    }

    /**
     * Applies font to texts in theme 4.
     */
    private void applyFontTheme4() {

        fontTheme4 = Typeface.createFromAsset(getAssets(), "font/ARLRDBD_0_t4.TTF");
        dayText.setTypeface(fontTheme4);
        hourText.setTypeface(fontTheme4);
        minuteText.setTypeface(fontTheme4);
        secondText.setTypeface(fontTheme4);
        separatorLabel1.setTypeface(fontTheme4);
        separatorLabel2.setTypeface(fontTheme4);
        dayLabel.setTypeface(fontTheme4);

    }

    /**
     * Start the ticker. CountdownTickTask does the repeated work, once a second.
     */
    public void startTicker() {

        // Each call replaces handler with a new one on the calling thread's looper. The zero delay
        // queues the first tick for the next pass of the message loop instead of running it here.
        handler = new Handler();
        tickRunnable = new CountdownTickTask(this);
        handler.postDelayed(tickRunnable, 0);
    }

    /**
     * The coming Christmas as yyyy-MM-dd: this year's until the day has passed, then next year's.
     */
    static String comingChristmasDate() {
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        // Only 26 to 31 December move to next year; on 25 December itself this year's date is
        // returned. Example: on 27 December of year Y the result is (Y+1)-12-25, while on 10
        // December it is Y-12-25.
        if (today.get(Calendar.MONTH) == Calendar.DECEMBER && today.get(Calendar.DAY_OF_MONTH) > 25)
            year++;
        return year + "-12-25";
    }

    @Override
    public void onBackPressed() {

        finish();
    }

    @Override
    public void onClick(View view) {

        // The package name completes the store URL prefix in the share text, so the link points to
        // whatever package this build is installed as.
        final String appPackageName = activity.getPackageName();

        switch (view.getId()) {

            case R.id.btn_share:

                String shareBody = "Check out " + '"' + getResources().getString(R.string.app_name) + '"' + " - " + AppConstants.playStoreUrl + appPackageName;
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
                break;

            case R.id.btn_setting:
                Intent intent = new Intent(MainActivity.this, settting.class);
                startActivity(intent);
                break;
            default:
                // Other views return here, so launchedExternal is set only when the share or
                // settings screen was actually started.
                return;
        }

        launchedExternal = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);

        // christmas date
        if (SharedPrefs.getBooleanPref(this, SharedPrefs.isDatePref, false)) {
            // When isDatePref is set but no date has been saved, the coming Christmas is used as
            // the default.
            christmasDate = SharedPrefs.getStringPref(this, SharedPrefs.datePref, comingChristmasDate());
        } else {
            christmasDate = comingChristmasDate();
        }

        Log.e("TAG", "onCreate: " + christmasDate);

        initCommonViews();
        startTicker();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tick tasks re-post themselves on the current handler, so removing its messages stops
        // them.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // A pause caused by this screen's own launch consumes the flag and keeps the music
        // playing. Any other pause stops and releases the player.
        if (launchedExternal)
            launchedExternal = false;
        else
            stopMusic();
    }

    @Override
    protected void onResume() {

        super.onResume();

        // The layout is rebuilt only on a change, so the view tree and ticker are not reset on
        // every resume. applyTheme reloads the preference into themeIndex.
        if (themeIndex != SharedPrefs.getIntPref(getApplicationContext(), SharedPrefs.wallPref, 0))
            applyTheme();

        // Rechecked on every resume, so a change made while this screen was in the background
        // shows on return. snowfallView is the one in the current layout, after any rebuild above.
        if (SharedPrefs.getBooleanPref(getApplicationContext(), SharedPrefs.snowTypePref, true))
            snowfallView.setVisibility(View.VISIBLE);
        else
            snowfallView.setVisibility(View.INVISIBLE);

        // Sound defaults to on. startMusic does nothing while a player exists, so returning from
        // share or settings does not restart the track.
        if (SharedPrefs.getBooleanPref(getApplicationContext(), SharedPrefs.soundPref, true))
            startMusic();
        else
            stopMusic();


        // christmas date
        if (SharedPrefs.getBooleanPref(this, SharedPrefs.isDatePref, false)) {
            // Re-read so that a date chosen while this screen was paused is used on return.
            christmasDate = SharedPrefs.getStringPref(this, SharedPrefs.datePref, comingChristmasDate());
        } else {
            christmasDate = comingChristmasDate();
        }
    }
}

/*
 * Tests the countdown screen and its settings: the count is read back from the four text views and
 * compared with the seconds left to a date stored in SharedPrefs, and further tests cover the
 * passed-date header, the wallpaper choice, the snow and sound switches and the date picker.
 */
package zenririo.christmas.countdown.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;

import zenririo.christmas.countdown.R;

public class CountdownTest extends AppTestBase {

    /**
     * Turns the shown days, hours, minutes and seconds into one number, e.g. 2, 3, 4, 5 gives
     * 2*86400 + 3*3600 + 4*60 + 5 = 183845.
     */
    static long secondsShown(MainActivity main) {
        return Long.parseLong(main.dayText.getText().toString()) * 86400
                + Long.parseLong(main.hourText.getText().toString()) * 3600
                + Long.parseLong(main.minuteText.getText().toString()) * 60
                + Long.parseLong(main.secondText.getText().toString());
    }

    /**
     * Seconds from now until midnight at the start of the date; negative for a past date.
     */
    static long secondsUntil(LocalDate date) {
        return Duration.between(LocalDateTime.now(), date.atStartOfDay()).getSeconds();
    }

    /**
     * Sets both preferences the screens read: the flag that a date was chosen and the date as ISO
     * text.
     */
    static void storeDate(LocalDate date) {
        SharedPrefs.setBooleanPref(RuntimeEnvironment.getApplication(), SharedPrefs.isDatePref, true);
        SharedPrefs.setStringPref(RuntimeEnvironment.getApplication(), SharedPrefs.datePref, date.toString());
    }

    static void nextSecond() throws InterruptedException {
        // Real time passes so the next clock reading differs, and the looper's clock moves one
        // second so a tick posted with a delay runs.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void countsDownToDateAheadEachSecondUntilDestroyed() throws Exception {
        LocalDate ahead = LocalDate.now().plusDays(3);
        storeDate(ahead);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        long shown = secondsShown(main);
        // Two seconds of slack cover the time between the activity's clock reading and the test's.
        assertEquals(secondsUntil(ahead), shown, 2);
        assertTrue(main.footerLayout.isShown());
        assertFalse(main.headerLayout.isShown());
        nextSecond();
        assertTrue(secondsShown(main) < shown);
        // After destroy no tick may update the views any more, so the shown count must stay the
        // same across another second.
        controller.pause().stop().destroy();
        shown = secondsShown(main);
        nextSecond();
        assertEquals(shown, secondsShown(main));
    }

    @Test
    public void withoutStoredDateTheComingChristmasIsUsedAndShown() {
        LocalDate today = LocalDate.now();
        LocalDate christmas = LocalDate.of(today.getYear(), 12, 25);
        // On the day itself this year's date is still used; only after it does the next year
        // count.
        if (today.isAfter(christmas)) christmas = christmas.plusYears(1);
        assertEquals(christmas.toString(), launch(MainActivity.class).christmasDate);
        assertEquals(christmas.toString(), launch(settting.class).dateLabel.getText().toString());
    }

    @Test
    public void passedDateShowsEventHeaderInsteadOfCount() {
        storeDate(LocalDate.now().minusDays(1));
        MainActivity main = launch(MainActivity.class);
        assertTrue(main.headerLayout.isShown());
        assertEquals("Android Event Start", main.extraText.getText().toString());
        assertEquals(View.GONE, main.footerLayout.getVisibility());
    }

    @Test
    public void chosenWallpaperSwitchesThemeOnResume() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.btn_setting).performClick();
        open(nextStarted()).findViewById(R.id.btnWall).performClick();
        GridWallpapers wallpapers = (GridWallpapers) open(nextStarted());
        GridView grid = wallpapers.findViewById(R.id.gridview);
        assertEquals(4, grid.getAdapter().getCount());
        // Position 2 is the third wallpaper, which must bring bg3 and the t3 font once
        // MainActivity resumes.
        grid.performItemClick(null, 2, 2);
        assertTrue(wallpapers.isFinishing());
        // The theme is applied on resume, not when the wallpaper screen finishes.
        controller.pause().resume();
        View theme = ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.bg3, shadowOf(theme.getBackground()).getCreatedFromResId());
        assertEquals("font/Cipthayasa_t3.ttf", shadowOf(main.dayText.getTypeface()).getFontDescription().getFamilyName());
        // Either the count or the passed-date header must stay visible after re-theming.
        assertTrue(main.footerLayout.isShown() || main.headerLayout.isShown());
    }

    @Test
    public void snowAndSoundSwitchesShowSnowAndPlayMusic() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.btn_setting).performClick();
        settting settings = (settting) open(nextStarted());
        // Both switches start on, so these first clicks turn snow and sound off and the later
        // clicks turn them back on.
        settings.snowSwitch.performClick();
        settings.soundSwitch.performClick();
        controller.pause().resume();
        assertEquals(View.INVISIBLE, main.snowfallView.getVisibility());
        // Turning sound off leaves no player at all rather than a paused one.
        assertNull(main.musicPlayer);
        settings.snowSwitch.performClick();
        settings.soundSwitch.performClick();
        controller.pause().resume();
        assertEquals(View.VISIBLE, main.snowfallView.getVisibility());
        assertTrue(main.musicPlayer.isPlaying() && main.musicPlayer.isLooping());
        assertEquals(R.raw.jinglebells, shadowOf(main.musicPlayer).getSourceResId());
    }

    @Test
    public void pickedDateIsStoredShownAndCountedDownTo() throws Exception {
        settting settings = launch(settting.class);
        settings.findViewById(R.id.lay_datepick).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate ahead = LocalDate.now().plusDays(40);
        // DatePicker months are zero-based, hence the minus one.
        picker.updateDate(ahead.getYear(), ahead.getMonthValue() - 1, ahead.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The label is unpadded, e.g. month 3 and day 7 end in -3-7 rather than ISO's -03-07.
        String stored = ahead.getYear() + "-" + ahead.getMonthValue() + "-" + ahead.getDayOfMonth();
        // The label changes through the looper after the dialog's click, so the test waits for it.
        waitFor(() -> stored.equals(settings.dateLabel.getText().toString()));
        // A new settings screen and a new countdown screen must both read the picked date back
        // from storage.
        assertEquals(stored, launch(settting.class).dateLabel.getText().toString());
        assertEquals(secondsUntil(ahead), secondsShown(launch(MainActivity.class)), 2);
    }
}

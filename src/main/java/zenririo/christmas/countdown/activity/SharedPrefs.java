/*
 * Static helpers that read and write typed values in the app's default SharedPreferences, plus the
 * key names that the settings and wallpaper screens share. Values read back come from the same
 * store the setters write to.
 */
package zenririo.christmas.countdown.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPrefs {
  /**
   * wallPref holds the wallpaper grid position as an int, soundPref and snowTypePref hold
   * booleans, datePref holds a date string, and isDatePref records whether datePref should be
   * used.
   */
  public static String wallPref = "Wall_pref";
  public static String soundPref = "Sound_pref";
  public static String snowTypePref = "Snowtype_pref";
  public static String datePref = "Date_pref";
  public static String isDatePref = "Is_Date_pref";

  /**
   * Each getter returns defaultValue when the key is absent. A value stored under a different type
   * makes SharedPreferences throw ClassCastException.
   */
  public static int getIntPref(Context context, String key, int defaultValue) {
    return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
  }

  public static String getStringPref(Context context, String key, String defaultValue) {
    return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
  }

  public static boolean getBooleanPref(Context context, String key, boolean defaultValue) {
    return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
  }

  public static void setIntPref(Context context, String key, int value) {
    // Each setter opens its own editor and calls commit, which writes synchronously. Its boolean
    // success result is ignored.
    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
    edit.putInt(key, value);
    edit.commit();
  }

  public static void setStringPref(Context context, String key, String value) {
    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
    edit.putString(key, value);
    edit.commit();
  }

  public static void setBooleanPref(Context context, String key, boolean value) {
    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
    edit.putBoolean(key, value);
    edit.commit();
  }
}

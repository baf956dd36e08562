package zenririo.christmas.countdown.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Static helpers over the default SharedPreferences. The key constants name settings that several
 * screens share.
 */
public class SharedPrefs {
  public static String wallPref = "Wall_pref";
  public static String soundPref = "Sound_pref";
  public static String snowTypePref = "Snowtype_pref";
  public static String datePref = "Date_pref";
  public static String isDatePref = "Is_Date_pref";

  /**
   * The getters return the given default when the key is absent. A key stored with a different
   * type throws ClassCastException.
   */
  public static int getIntPref(Context context, String str, int i) {
    return PreferenceManager.getDefaultSharedPreferences(context).getInt(str, i);
  }

  public static String getStringPref(Context context, String str, String str2) {
    return PreferenceManager.getDefaultSharedPreferences(context).getString(str, str2);
  }

  public static boolean getBooleanPref(Context context, String str, boolean z) {
    return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(str, z);
  }

  /**
   * commit() writes synchronously on the calling thread, so a read right after it sees the new
   * value.
   */
  public static void setIntPref(Context context, String str, int i) {
    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
    edit.putInt(str, i);
    edit.commit();
  }

  public static void setStringPref(Context context, String str, String str2) {
    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
    edit.putString(str, str2);
    edit.commit();
  }

  public static void setBooleanPref(Context context, String str, boolean z) {
    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
    edit.putBoolean(str, z);
    edit.commit();
  }
}

/*
 * Stores single preference values for the update dialog through one shared instance; every put and
 * get reopens the app's default SharedPreferences from the application object, so it works only
 * after AppController.onCreate has run.
 */
package zenririo.christmas.countdown;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import zenririo.christmas.countdown.MitUtils.AdsGridServiceUtils.AppController;

/**
 * Keeps the update dialog's state (is_remind_me_later, date_first_launch) in the app's default
 * SharedPreferences.
 */
public class AdsInitializer {

    private static final AdsInitializer instance = new AdsInitializer();

    public static AdsInitializer getInstance() {
        return instance;
    }

    /**
     * Looked up on each call instead of cached; it needs AppController's instance, which stays
     * null until the application's onCreate sets it.
     */
    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(AppController.getInstance());
    }

    /**
     * apply() writes to disk in the background, and later reads in this process already see the
     * new value.
     */
    public void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    /**
     * False when the key was never stored.
     */
    public boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    public long getLong(String key, long defaultValue) {
        return preferences().getLong(key, defaultValue);
    }
}

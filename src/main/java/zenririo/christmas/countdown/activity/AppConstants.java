/*
 * Static values shared by the activities: the share message, a store URL prefix that MainActivity
 * completes with the package name, a developer page URL, and the wallpaper drawables that
 * GridWallpapers lists by position.
 */
package zenririo.christmas.countdown.activity;

import zenririo.christmas.countdown.R;

public class AppConstants {

    public static String shareMessage = "Created via - " + "https://play.google.com/store/apps/details?id=com.example.countdown";
    static Integer[] wallpaperIds = {
            R.drawable.bg1,
            R.drawable.bg2,
            R.drawable.bg3,
            R.drawable.bg4,
    };
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=";
    public static String developerUrl = "https://play.google.com/store/apps/developer?id=Example+Studio";
}

/*
 * Parses the server response, copies its "flag" and the stored remind-me-later flag onto the
 * splash screen, and decides whether to show the update dialog.
 */
package zenririo.christmas.countdown.activity;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import zenririo.christmas.countdown.AdsInitializer;

class RemoteFlagResponseListener implements Response.Listener<String> {

    final SplashActivity activity;

    RemoteFlagResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e("TAG", "onResponse: " + response);
        try {
            // If "flag" is missing or is not a boolean, getBoolean throws JSONException. The catch
            // below prints it, and no dialog is shown.
            JSONObject jsonObject = new JSONObject(response);
            activity.updateAvailable = jsonObject.getBoolean("flag");
            activity.remindMeLater = AdsInitializer.getInstance()
                .getBoolean("is_remind_me_later");
            long startTime = AdsInitializer.getInstance()
                .getLong("date_first_launch", 0);
            // When the flag is true, the dialog shows unless remind-me-later is set and fewer than
            // seven days (604,800,000 ms, which fits in an int) have passed since
            // date_first_launch. A stored start time of 0 puts the window long past, so the dialog
            // shows.
            if (activity.updateAvailable) {
                if (activity.remindMeLater) {
                    if (System.currentTimeMillis() < startTime + 7 * 24 * 60 * 60 * 1000) {
                        return;
                    }
                }
                SplashActivity.showUpdateDialog(activity.activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}

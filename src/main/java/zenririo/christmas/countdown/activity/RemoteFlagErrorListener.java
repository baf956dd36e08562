/*
 * Handles a failed remote flag request by logging the Volley message only. The splash screen's
 * state is not changed and no dialog appears.
 */
package zenririo.christmas.countdown.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RemoteFlagErrorListener implements Response.ErrorListener {

    final SplashActivity activity;

    RemoteFlagErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("Error Grid Ads", "==>" + volleyError.getMessage());
    }
}

/*
 * Starts the request as soon as it is constructed; Volley calls back on the main thread, where
 * onResponse replaces the three lists, sets AdsGridChecker.adsReady and notifies the activity, so
 * the lists should be read from onAdsLoaded onward.
 */
package zenririo.christmas.countdown.MitUtils.AdsGridServiceUtils;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zenririo.christmas.countdown.MitUtils.LoadMakSekure;

/**
 * Asks the ads service for the maker's other apps (POST package_name to its app_list), fills the
 * top, side and bottom lists, marks the ads ready and calls the activity's onAdsLoaded(). An error
 * is only logged and the lists stay empty.
 */
public class AdsLoader implements Response.Listener<String>, Response.ErrorListener {

    /**
     * Must be implemented by the activity handed to AdsLoader, which casts it to this type without
     * a check once an answer has been parsed.
     */
    public interface OnAdsLoadedListener {
        void onAdsLoaded();
    }

    /**
     * One app of the service's lists; the grids show its name.
     */
    public static class AdApp {

        final String name;
        final String packageName;

        AdApp(String name, String packageName) {
            this.name = name;
            this.packageName = packageName;
        }

        public String getPackageName() {
            return packageName;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Public and replaced as whole lists on each parsed answer, so an adapter built before the
     * answer keeps the old empty list.
     */
    public List<AdApp> topAds = new ArrayList<>();
    public List<AdApp> sideAds = new ArrayList<>();
    public List<AdApp> bottomAds = new ArrayList<>();
    private final Activity activity;

    /**
     * Sends the request at once; the activity is kept for the callback in onResponse.
     */
    public AdsLoader(final Activity activity) {
        this.activity = activity;
        // app_list is appended with no separator, so the base URL must already end in one.
        String url = new LoadMakSekure(activity).MitAdsService() + "app_list";
        AppController.getInstance().addToRequestQueue(new StringRequest(Request.Method.POST, url, this, this) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("package_name", activity.getPackageName());
                return params;
            }
        });
    }

    /**
     * A missing or non-array key yields an empty list, while an entry lacking name or package_name
     * throws and drops the whole answer. For example, a top array holding one object with name A
     * and package_name a gives one top app and empty side and bottom lists.
     */
    private static List<AdApp> readApps(JSONObject answer, String key) throws JSONException {
        List<AdApp> apps = new ArrayList<>();
        JSONArray array = answer.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject app = array.getJSONObject(i);
            apps.add(new AdApp(app.getString("name"), app.getString("package_name")));
        }
        return apps;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject answer = new JSONObject(response);
            // read all three before keeping any, so that a bad answer leaves every list empty
            List<AdApp> top = readApps(answer, "top"), side = readApps(answer, "side"), bottom = readApps(answer, "bottom");
            topAds = top;
            sideAds = side;
            bottomAds = bottom;
        } catch (JSONException e) {
            Log.e("Error Grid Ads", "==>" + e.getMessage());
            return;
        }
        // Reached only after a successful parse, so an answer with three empty lists still marks
        // ads ready and notifies the activity.
        AdsGridChecker.adsReady = true;
        ((OnAdsLoadedListener) activity).onAdsLoaded();
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("Error Grid Ads", "==>" + volleyError.getMessage());
    }
}

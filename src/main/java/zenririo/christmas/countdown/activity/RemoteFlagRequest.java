/*
 * Volley string request that sends this app's package name and a fixed version code as form
 * fields.
 */
package zenririo.christmas.countdown.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class RemoteFlagRequest extends StringRequest {

    final SplashActivity activity;

    RemoteFlagRequest(SplashActivity activity, int method, String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener) {
        super(method, url, stringListener, errorListener);
        this.activity = activity;
    }

    /**
     * This content type matches how Volley encodes the map from getParams into the request body.
     */
    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // activity.activity must already be set when Volley builds the body, or this call throws.
        params.put("package_name", activity.activity.getPackageName());
        // The version code sent is always "1", whatever the installed build is.
        params.put("version_code", String.valueOf(1));
        return params;
    }
}

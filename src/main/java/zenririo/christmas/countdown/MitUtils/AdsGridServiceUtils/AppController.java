/*
 * Gives static access to the running Application and a single request queue; both exist only after
 * the system has created the application.
 */
package zenririo.christmas.countdown.MitUtils.AdsGridServiceUtils;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application, named in the manifest. It holds the one Volley queue that the version check
 * and the ads requests share.
 */
public class AppController extends Application {

    private static AppController instance;
    private RequestQueue requestQueue;

    /**
     * Null until onCreate runs.
     */
    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        // The queue is created on the first request and reused for every request after that.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);
    }
}

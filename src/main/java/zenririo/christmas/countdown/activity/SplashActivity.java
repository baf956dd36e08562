/*
 * Entry screen. Start opens SecondActivity, another button opens TrendingAppActivity, and the
 * privacy controls open the policy. The back key does not close it; it opens ExitActivity, whose
 * confirmation broadcasts ACTION_CLOSE. CloseReceiver, registered in onCreate and unregistered in
 * onDestroy, finishes this screen on that broadcast. onCreate also obtains the service base URL
 * and at once posts a version check. Top ads fill the grid when onAdsLoaded finds any.
 */
package zenririo.christmas.countdown.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;

import zenririo.christmas.countdown.MitUtils.AdsGridServiceUtils.AdGridAdapter;
import zenririo.christmas.countdown.MitUtils.AdsGridServiceUtils.AdsLoader;
import zenririo.christmas.countdown.MitUtils.AdsGridServiceUtils.AppController;
import zenririo.christmas.countdown.MitUtils.AdsGridServiceUtils.TrendingAppActivity;
import zenririo.christmas.countdown.MitUtils.AppLinkLauncher;
import zenririo.christmas.countdown.MitUtils.LoadMakSekure;
import zenririo.christmas.countdown.MitUtils.UnderlineTextView;
import zenririo.christmas.countdown.R;

public class SplashActivity extends AppCompatActivity implements View.OnClickListener, AdsLoader.OnAdsLoadedListener {

    /**
     * Static, so one reference is shared across instances; each call to showUpdateDialog replaces
     * it, and onDestroy clears it so that it holds no ended screen.
     */
    private static AlertDialog updateDialog;
    static long startTime = 0;
    Activity activity;
    UnderlineTextView privacyText;
    ImageView startButton, privacyButton, trendingButton;
    GridView adsGridView;
    LinearLayout adsTextLayout;
    AdsLoader adsLoader;
    CloseReceiver closeReceiver;
    boolean updateAvailable = false;
    boolean remindMeLater;
    //Service
    private LoadMakSekure adsServiceLoader;
    /**
     * Empty until onCreate fills it from adsServiceLoader.
     */
    private String baseUrl = "";

    /**
     * Builds a cancelable dialog on the given activity and keeps it in updateDialog. Update is
     * handled by RateDialogListener and Remind Me Later by FirstLaunchDialogListener. The activity
     * must still be showing, because show attaches a window to it.
     */
    public static void showUpdateDialog(final Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        builder.setTitle("New update available!");
        builder.setMessage("New Update Availble to download. \n" +
                "Please Update This app to enjoy latest features." +
                "We have removed some minor bugs for you. \n" +
                "Thanks you.");
        builder.setPositiveButton("Update", new RateDialogListener(activity));
        builder.setNegativeButton("Remind Me Later", new FirstLaunchDialogListener());
        updateDialog = builder.create();
        updateDialog.setCancelable(true);
        updateDialog.show();
    }

    /**
     * Initialize the views.
     */
    private void bindViews() {

        adsGridView = findViewById(R.id.ads_gridview);
        adsTextLayout = findViewById(R.id.layout_adstext);
        startButton = findViewById(R.id.btn_start);
        privacyButton = findViewById(R.id.btn_privacypolicy);
        trendingButton = findViewById(R.id.btn_trendingapp);

        startButton.setOnClickListener(SplashActivity.this);
        privacyButton.setOnClickListener(SplashActivity.this);
        trendingButton.setOnClickListener(SplashActivity.this);
    }

    @Override
    public void onAdsLoaded() {

        // Top ads only. With an empty list, the grid and caption keep the visibility the layout
        // gives them.
        if (adsLoader.topAds.size() != 0) {
            adsGridView.setVisibility(View.VISIBLE);
            adsTextLayout.setVisibility(View.VISIBLE);
            AdGridAdapter adGridAdapter = new AdGridAdapter(SplashActivity.this, R.layout.ads_griditem, adsLoader.topAds);
            adsGridView.setAdapter(adGridAdapter);
            adsGridView.setOnItemClickListener(new SplashAppClickListener(this));
        }
    }

    @Override
    public void onBackPressed() {

        // Back starts ExitActivity and leaves this screen running underneath, so this screen
        // closes only after the exit screen's confirmation.
        startActivity(new Intent(SplashActivity.this, ExitActivity.class));
    }

    @Override
    public void onClick(View view) {

        Intent intent;

        switch (view.getId()) {
            case R.id.btn_start:
                intent = new Intent(getApplicationContext(), SecondActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_trendingapp:

                intent = new Intent(getApplicationContext(), TrendingAppActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_privacypolicy:

                AppLinkLauncher.openPrivacyPolicy(activity);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        //broadcast while exit app
        IntentFilter filter = new IntentFilter("ACTION_CLOSE");
        // Each create registers a fresh receiver and onDestroy unregisters it. Without that
        // unregister, the ended activity would leak the registration.
        closeReceiver = new CloseReceiver();
        registerReceiver(closeReceiver, filter);

        activity = this;
        bindViews();

        adsLoader = new AdsLoader(activity);

        privacyText = findViewById(R.id.privacy);
        privacyText.setOnClickListener(new SplashPrivacyListener(this));

        //Service
        adsServiceLoader = new LoadMakSekure(SplashActivity.this);
        // baseUrl must be set before checkVersion, which appends the endpoint name to it.
        baseUrl = adsServiceLoader.MitAdsService();
        checkVersion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(closeReceiver);
        updateDialog = null;
    }

    public void checkVersion() {
        // The request is a POST built by RemoteFlagRequest and handed to the shared AppController
        // queue, so it runs asynchronously, and both listeners get this activity. Only exceptions
        // thrown while building or queueing are caught here. Volley reports request failures to
        // RemoteFlagErrorListener instead.
        try {
            String url = baseUrl + "check_version_code";
            RemoteFlagRequest request = new RemoteFlagRequest(this, Request.Method.POST, url,
                    new RemoteFlagResponseListener(this), new RemoteFlagErrorListener(this));
            AppController.getInstance().addToRequestQueue(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class CloseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            Log.e("FirstReceiver", "FirstReceiver");
            // finish ends the enclosing splash instance, which is how the exit screen's yes button
            // closes the entry screen.
            if (intent.getAction().equals("ACTION_CLOSE"))
                finish();
        }
    }
}

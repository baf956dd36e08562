/*
 * Menu screen opened by the splash start button. It opens the countdown (MainActivity) or
 * SettingsActivity, and it shares AppConstants.shareMessage through a chooser. It opens more apps
 * only when AdsGridChecker reports ads enabled. It also fills a grid from the loader's top ads
 * when onAdsLoaded finds any, and it hooks up the privacy text.
 */
package zenririo.christmas.countdown.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import zenririo.christmas.countdown.MitUtils.AdsGridServiceUtils.AdGridAdapter;
import zenririo.christmas.countdown.MitUtils.AdsGridServiceUtils.AdsGridChecker;
import zenririo.christmas.countdown.MitUtils.AdsGridServiceUtils.AdsLoader;
import zenririo.christmas.countdown.MitUtils.AppLinkLauncher;
import zenririo.christmas.countdown.MitUtils.UnderlineTextView;
import zenririo.christmas.countdown.R;

@SuppressWarnings({"FieldCanBeLocal", "CanBeFinal"})
public class SecondActivity extends AppCompatActivity implements View.OnClickListener, AdsLoader.OnAdsLoadedListener {

    UnderlineTextView privacyText;
    Activity activity;
    ImageView countdownButton, settingsButton, moreAppsButton, shareButton;
    GridView adsGridView;
    LinearLayout adsTextLayout;
    AdsLoader adsLoader;

    /**
     * Initialize the views.
     */
    private void bindViews() {

        // Every button uses this activity's onClick, which dispatches on the view ID.
        // setContentView must already have run for these lookups to resolve.
        adsGridView = findViewById(R.id.ads_gridview);
        adsTextLayout = findViewById(R.id.layout_adstext);
        countdownButton = findViewById(R.id.btn_countdown);
        shareButton = findViewById(R.id.btn_Shareapp);
        moreAppsButton = findViewById(R.id.btn_moreApp);
        settingsButton = findViewById(R.id.btn_settingsCS);
        countdownButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        moreAppsButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
    }

    @Override
    public void onAdsLoaded() {

        // With no top ads, the grid and caption keep the visibility the layout gives them.
        // Otherwise a new adapter over topAds is attached on each call.
        if (adsLoader.topAds.size() != 0) {
            adsGridView.setVisibility(View.VISIBLE);
            adsTextLayout.setVisibility(View.VISIBLE);
            AdGridAdapter adGridAdapter = new AdGridAdapter(SecondActivity.this, R.layout.ads_griditem, adsLoader.topAds);
            adsGridView.setAdapter(adGridAdapter);
            adsGridView.setOnItemClickListener(new SecondAppClickListener(this));
        }
    }

    @Override
    public void onClick(View view) {

        Intent intent;
        switch (view.getId()) {

            case R.id.btn_Shareapp:

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The chooser lets the user pick any app that accepts text. A failure to start it
                // is only printed, and the screen stays as it is.
                shareIntent.setType("text/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareMessage);

                try {

                    startActivity(Intent.createChooser(shareIntent, "Share App"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.btn_countdown:

                // The application context only supplies the package for the explicit intent. The
                // launch itself goes through this activity's startActivity, so the new screen
                // joins the current task.
                intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_moreApp:

                // When ads are disabled, the tap is ignored with no message.
                if (AdsGridChecker.isAdsEnabled()) {
                    AppLinkLauncher.openMoreApps(activity);
                }
                break;

            case R.id.btn_settingsCS:

                intent = new Intent(getApplicationContext(), SettingsActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_second);
        activity = this;
        bindViews();

        // onAdsLoaded reads adsLoader and the grid views, so both must be set before it can be
        // called.
        adsLoader = new AdsLoader(activity);

        privacyText = findViewById(R.id.privacy);
        privacyText.setOnClickListener(new SecondPrivacyListener(this));
    }
}

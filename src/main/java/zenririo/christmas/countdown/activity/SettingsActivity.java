/*
 * Settings screen with rate, more apps, share and privacy entries, plus a toolbar whose back icon
 * closes it through SettingsCloseListener. Rate and more apps act only while AdsGridChecker
 * reports ads enabled. Share sends AppConstants.shareMessage through a chooser. The ads section
 * shows the loader's bottom ads once onAdsLoaded finds any.
 */
package zenririo.christmas.countdown.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import zenririo.christmas.countdown.MitUtils.AdsGridServiceUtils.AdGridAdapter;
import zenririo.christmas.countdown.MitUtils.AdsGridServiceUtils.AdsGridChecker;
import zenririo.christmas.countdown.MitUtils.AdsGridServiceUtils.AdsLoader;
import zenririo.christmas.countdown.MitUtils.AppLinkLauncher;
import zenririo.christmas.countdown.MitUtils.UnderlineTextView;
import zenririo.christmas.countdown.R;

@SuppressWarnings("FieldCanBeLocal")
public class SettingsActivity extends AppCompatActivity implements View.OnClickListener, AdsLoader.OnAdsLoadedListener {

    UnderlineTextView privacyText;
    Toolbar toolbar;
    TextView rateButton, privacyButton, shareButton;
    LinearLayout moreAppsButton, adsLayout;
    GridView adsGridView;
    AdsLoader adsLoader;
    Activity activity;

    /**
     * Initialize the views.
     */
    private void bindViews() {

        // setContentView must run first. The privacy entry gets its own listener rather than
        // onClick, which has no case for its ID.
        toolbar = findViewById(R.id.setting_toolbar);
        rateButton = findViewById(R.id.btn_ratenowST);
        moreAppsButton = findViewById(R.id.btn_moreappsST);
        privacyButton = findViewById(R.id.btn_privacyST);
        shareButton = findViewById(R.id.btn_shareST);
        adsLayout = findViewById(R.id.layout_adsview_setting);
        adsGridView = findViewById(R.id.ads_gridview);

        rateButton.setOnClickListener(this);
        moreAppsButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        privacyButton.setOnClickListener(new SettingsPrivacyUrlListener(this));
    }

    @Override
    public void onAdsLoaded() {

        // This screen uses bottomAds, while the splash and menu screens show topAds. An empty list
        // leaves the section as the layout set it.
        if (adsLoader.bottomAds.size() != 0) {
            adsLayout.setVisibility(View.VISIBLE);
            adsGridView.setVisibility(View.VISIBLE);
            AdGridAdapter adGridAdapter = new AdGridAdapter(SettingsActivity.this, R.layout.ads_griditem, adsLoader.bottomAds);
            adsGridView.setAdapter(adGridAdapter);
            adsGridView.setOnItemClickListener(new SettingsAppClickListener(this));
        }
    }

    @Override
    public void onBackPressed() {

        finish();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_ratenowST:

                // With ads disabled, openRateApp is not called and the tap is ignored.
                if (AdsGridChecker.isAdsEnabled()) {
                    AppLinkLauncher.openRateApp(activity);
                }

                break;

            case R.id.btn_moreappsST:

                if (AdsGridChecker.isAdsEnabled()) {
                    AppLinkLauncher.openMoreApps(activity);
                }
                break;

            case R.id.btn_shareST:

                // Same share as SecondActivity: any app that handles text is offered, and a
                // failure to start the chooser is printed rather than shown.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/*");
                intent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareMessage);
                try {
                    startActivity(Intent.createChooser(intent, "Share App"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        bindViews();
        // activity is assigned after bindViews, which works because onClick reads it only on a
        // tap. It is assigned before the AdsLoader, which receives it.
        activity = this;

        adsLoader = new AdsLoader(activity);

        // The toolbar becomes the action bar before the title and up arrow are set. The null check
        // skips that setup when no support action bar is available. The custom navigation icon
        // replaces the default up arrow.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Settings");
            toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back));
            toolbar.setNavigationOnClickListener(new SettingsCloseListener(this));
        }

        privacyText = findViewById(R.id.privacy);
        privacyText.setOnClickListener(new SettingsPrivacyListener(this));
    }
}

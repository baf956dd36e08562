/*
 * Exit confirmation screen. "No" or the back key closes only this screen. "Yes" broadcasts
 * ACTION_CLOSE, which SplashActivity's CloseReceiver answers by finishing itself, and then this
 * screen finishes too. It also offers a privacy link and a more-apps menu. A grid of side ads
 * appears only when onAdsLoaded finds at least one.
 */
package zenririo.christmas.countdown.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import zenririo.christmas.countdown.MitUtils.AdsGridServiceUtils.AdGridAdapter;
import zenririo.christmas.countdown.MitUtils.AdsGridServiceUtils.AdsLoader;
import zenririo.christmas.countdown.MitUtils.UnderlineTextView;
import zenririo.christmas.countdown.R;

@SuppressWarnings("FieldCanBeLocal")
public class ExitActivity extends AppCompatActivity implements View.OnClickListener, AdsLoader.OnAdsLoadedListener {

    UnderlineTextView privacyText;
    ImageView optionMenuButton;
    TextView noButton, yesButton;
    GridView adsGridView;
    LinearLayout adsTextLayout;
    AdsLoader adsLoader;
    Activity activity;

    /**
     * Initialize the views.
     */
    private void bindViews() {

        // Must run after setContentView, because findViewById searches the layout set there. Until
        // ads arrive, the ad grid and its caption keep the visibility the layout gives them.
        adsGridView = findViewById(R.id.ads_gridview);
        adsTextLayout = findViewById(R.id.layout_adstext);
        noButton = findViewById(R.id.txt_no);
        yesButton = findViewById(R.id.txt_yes);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
    }

    @Override
    public void onAdsLoaded() {

        // An empty sideAds list leaves the grid and caption exactly as the layout set them.
        // Otherwise a new adapter over sideAds is attached.
        if (adsLoader.sideAds.size() != 0) {
            adsGridView.setVisibility(View.VISIBLE);
            adsTextLayout.setVisibility(View.VISIBLE);
            AdGridAdapter adGridAdapter = new AdGridAdapter(ExitActivity.this, R.layout.ads_griditem, adsLoader.sideAds);
            adsGridView.setAdapter(adGridAdapter);
            adsGridView.setOnItemClickListener(new ExitAppClickListener(this));
        }
    }

    @Override
    public void onBackPressed() {

        finish();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.txt_no:
                finish();
                break;

            case R.id.txt_yes:
                // The broadcast is sent before finishing so that SplashActivity, still registered
                // for it, closes as well. activity is this screen, assigned in onCreate.
                sendBroadcast(new Intent("ACTION_CLOSE"));
                activity.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exit);
        activity = this;
        bindViews();

        adsLoader = new AdsLoader(activity);

        privacyText = findViewById(R.id.privacy);
        privacyText.setOnClickListener(new PrivacyClickListener(this));

        optionMenuButton = findViewById(R.id.option_menu);
        optionMenuButton.setOnClickListener(new MoreAppsPopupListener(this));
    }
}

/*
 * Builds the AdsLoader in onCreate, so the grid stays empty until the answer arrives; onAdsLoaded
 * then binds the top list and enables taps, and a tap maps its position back into that same list.
 */
package zenririo.christmas.countdown.MitUtils.AdsGridServiceUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import zenririo.christmas.countdown.MitUtils.AppLinkLauncher;
import zenririo.christmas.countdown.R;

/**
 * Grid of the ads service's top apps, opened from the splash screen. A tap opens the tapped app's
 * store page.
 */
public class TrendingAppActivity extends AppCompatActivity implements AdsLoader.OnAdsLoadedListener, AdapterView.OnItemClickListener {

    GridView appsGridView;
    AdsLoader adsLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending_app);
        appsGridView = findViewById(R.id.trending_gridview);
        adsLoader = new AdsLoader(this);
    }

    @Override
    public void onAdsLoaded() {
        // Bound to topAds as it stands at this moment, which is the list onItemClick indexes into.
        appsGridView.setAdapter(new AdGridAdapter(this, R.layout.ads_griditem, adsLoader.topAds));
        appsGridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AppLinkLauncher.openMarket(this, adsLoader.topAds.get(position).getPackageName());
    }
}

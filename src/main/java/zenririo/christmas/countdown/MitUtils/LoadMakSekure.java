/*
 * Reads the base URL from resources on every call through the held context; callers append the
 * endpoint name directly to it.
 */
package zenririo.christmas.countdown.MitUtils;

import android.content.Context;

import zenririo.christmas.countdown.R;

/**
 * Gives the ads service's base URL, the string setting ads_service_url.
 */
public class LoadMakSekure {

    private final Context context;

    public LoadMakSekure(Context context) {
        this.context = context;
    }

    public String MitAdsService() {
        return context.getString(R.string.ads_service_url);
    }
}

/*
 * Adapter for the ads grids: ArrayAdapter writes each AdApp's toString(), which is its name, into
 * the item TextView, in list order.
 */
package zenririo.christmas.countdown.MitUtils.AdsGridServiceUtils;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Shows each app's name in the given item layout, a TextView.
 */
public class AdGridAdapter extends ArrayAdapter<AdsLoader.AdApp> {

    public AdGridAdapter(Context context, int layout, List<AdsLoader.AdApp> apps) {
        super(context, layout, apps);
    }
}

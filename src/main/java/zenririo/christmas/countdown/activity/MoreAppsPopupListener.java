/*
 * Shows a popup menu anchored to the clicked view. The menu is inflated from main_page_menu, and
 * its item clicks go to ExitMenuItemListener.
 */
package zenririo.christmas.countdown.activity;

import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import zenririo.christmas.countdown.R;

class MoreAppsPopupListener implements View.OnClickListener {

    final ExitActivity activity;

    MoreAppsPopupListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(activity, view);
        popupMenu.getMenuInflater().inflate(R.menu.main_page_menu, popupMenu.getMenu());

        // Html.fromHtml renders the font tag, so "(Ads)" shows in red after two non-breaking
        // spaces from the &nbsp; entities.
        String adsLabel = "<font color='#EE0000'>(Ads)</font>";
        String extraLabel = "&nbsp;&nbsp;";
        popupMenu.getMenu().findItem(R.id.menu_moreapp).setTitle(Html.fromHtml("More Apps" + extraLabel + adsLabel));

        popupMenu.setOnMenuItemClickListener(new ExitMenuItemListener(this));
        popupMenu.show();
    }
}

/*
 * Handles clicks on the popup menu that MoreAppsPopupListener builds, reaching the exit screen
 * through owner.activity and handing each choice to AppLinkLauncher.
 */
package zenririo.christmas.countdown.activity;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import zenririo.christmas.countdown.R;
import zenririo.christmas.countdown.MitUtils.AppLinkLauncher;
import zenririo.christmas.countdown.MitUtils.AdsGridServiceUtils.AdsGridChecker;

class ExitMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    final MoreAppsPopupListener owner;

    ExitMenuItemListener(MoreAppsPopupListener popupListener) {
        owner = popupListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // More Apps and Rate Us do something only when AdsGridChecker.isAdsReady() is true, while
        // the privacy policy always opens. Every branch, including unknown ids, returns true, so
        // the click counts as handled.
        switch (menuItem.getItemId()) {
            case R.id.menu_moreapp:
                if (AdsGridChecker.isAdsReady()) {
                    AppLinkLauncher.openMoreApps(owner.activity.activity);
                }
                return true;
            case R.id.menu_privacy_policy:
                AppLinkLauncher.openPrivacyPolicy(owner.activity);
                return true;
            case R.id.menu_rateus:
                if (AdsGridChecker.isAdsReady()) {
                    AppLinkLauncher.openRateApp(owner.activity.activity);
                }
                return true;
            default:
                return true;
        }
    }
}

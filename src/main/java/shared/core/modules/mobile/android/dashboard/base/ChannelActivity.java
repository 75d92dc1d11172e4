package shared.core.modules.mobile.android.dashboard.base;

import java.util.List;

import app.dashboard.channels.DefaultDashboardView;
import app.dashboard.profile.code.ScreenAction;

/**
 * Base of the dashboard's channel screens (such as the coupon actions screen): hosts a dashboard tab
 * fragment on its own, outside the dashboard, so it takes the panel and navigation callbacks those
 * fragments call. The screen has no tabs, backdrop, collapsing bar, menu or drawer: the callbacks for
 * those do nothing.
 */
public abstract class ChannelActivity extends DefaultDashboardView {

    @Override
    public abstract List<ScreenAction> getShownItems();

    @Override
    public void removeFragmentToRefresh(String tag) {
    }

    @Override
    public void setBackButtonVisible(boolean visible) {
    }

    @Override
    public void setProgress(int requestCode, int resultCode) {
    }

    @Override
    public void setSubtitle(String tag) {
    }

    @Override
    public void showWarning(String message) {
    }

    @Override
    public void showInfo(String message) {
    }

    @Override
    public void setBackdropUrl(String imageUrl) {
    }

    @Override
    public void setToolbarScrollable(boolean scrollable) {
    }

    @Override
    public void setCollapsingEnabled(boolean enabled) {
    }

    @Override
    public void setElevationEnabled(boolean enabled) {
    }

    @Override
    public void setMenuVisible(boolean visible) {
    }

    @Override
    public void setSwipeEnabled(boolean enabled) {
    }
}

package shared.core.modules.mobile.android.dashboard.base;

import java.util.ArrayList;
import java.util.List;

import app.dashboard.channels.AbstractDashboardActivity;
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

    /**
     * Drops the tag from the launching intent's tags to refresh, which the hosted tab reads, so it
     * refreshes once.
     */
    @Override
    public void removeFragmentToRefresh(String tag) {
        ArrayList<String> tags = getIntent().getStringArrayListExtra(AbstractDashboardActivity.FRAGMENTS_TO_REFRESH);
        if (tags != null && tags.remove(tag)) {
            getIntent().putStringArrayListExtra(AbstractDashboardActivity.FRAGMENTS_TO_REFRESH, tags);
        }
    }

    @Override
    public void setBackButtonVisible(boolean visible) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(visible);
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

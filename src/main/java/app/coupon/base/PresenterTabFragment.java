/*
 * Tab fragment that resumes its presenter on start only if it was not already loading, and reports
 * the screen to analytics when a subclass supplies an id.
 */
package app.coupon.base;

import app.analytics.screen.ActivityAnalyticsId;
import app.analytics.screen.ScreenAnalytics;
import app.dashboard.mvp.BasePresenterApi;

public abstract class PresenterTabFragment<P extends BasePresenterApi> extends TabFragment<P> {

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        // Read before super.onStart, because that call initializes the presenter and loads data.
        boolean wasLoading = presenter != null && presenter.isLoading();

        super.onStart();

        if (presenter != null && !wasLoading){
            presenter.onResume();
            presenter.onVisibilityChanged(shouldRefresh());
            refreshTab();

        }

        if (getActivity() instanceof ActivityAnalyticsId && provideAnalyticsId() > -1) {
            ScreenAnalytics.INSTANCE.trackFragment(this, (ActivityAnalyticsId) getActivity());
        }
    }

    @Override
    public int provideAnalyticsId() {
        // -1 turns off the tracking in onStart until a subclass returns an id of 0 or more.
        return -1;
    }

    @Override
    public void loadData() {
    }
}

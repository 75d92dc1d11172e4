/*
 * Sends the fragment on the current page to AppConfig tracking from three triggers that all lead
 * to trackCurrentFragment: a page-change listener added at construction, a first-page callback set
 * on an AnalyticsPagerAdapter when it becomes the adapter, and an explicit onStart call from the
 * owner. The list stored by setAdditionalParams goes along with every report.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.analytics.applicationflow.views.analyticspager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.analytics.pager.AnalyticsPageListener;
import app.analytics.pager.AnalyticsPagerAdapter;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;

/**
 * Reports the fragment on the current page to AppConfig tracking. This happens on every page
 * change, when an AnalyticsPagerAdapter shows its first page, and when onStart is called.
 */
public class AnalyticsViewPager extends ViewPager {

    /**
     * Passed unchanged to every track call. It stays null until setAdditionalParams is called, and
     * a later call replaces it for all following reports.
     */
    private List<Pair> additionalParams;

    public AnalyticsViewPager(Context context) {
        super(context);
        // Both constructors must register the page listener, so selected pages are reported
        // whichever constructor created the view.
        initialize();
    }

    public AnalyticsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // The callback is set before super.setAdapter, so it is in place before the pager takes
        // the adapter. Other adapter types get no callback, and trackCurrentFragment ignores them
        // anyway.
        if (adapter instanceof AnalyticsPagerAdapter) {
            ((AnalyticsPagerAdapter) adapter).setPageListener(new AnalyticsPageListener() {
                @Override
                public void onFirstPageShown() {
                    trackCurrentFragment();
                }
            });
        }
        super.setAdapter(adapter);
    }
    public void setAdditionalParams(List<Pair> params) {
        additionalParams = params;
    }
    /**
     * ViewPager never calls this itself, so the owner must call it, for example from its own
     * onStart, to report the current page again.
     */
    public void onStart(){
        trackCurrentFragment();
    }
    /**
     * Returns null both when no adapter is set and when the adapter is another PagerAdapter type,
     * and trackCurrentFragment uses that null to report nothing.
     */
    private AnalyticsPagerAdapter getAnalyticsAdapter() {
        PagerAdapter adapter = getAdapter();
        if (adapter != null && adapter instanceof AnalyticsPagerAdapter)
            return (AnalyticsPagerAdapter) adapter;
        return null;
    }

    private void initialize() {
        addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                trackCurrentFragment();
            }
        });
    }

    private void trackCurrentFragment() {
        // Reports only when the adapter is an AnalyticsPagerAdapter and the context is an
        // AbstractActivity, because track takes that activity. A null fragment at the current
        // index is skipped without a report.
        if (getAnalyticsAdapter() != null && getContext() instanceof AbstractActivity) {
            Fragment fragment = getAnalyticsAdapter().getFragment(getCurrentItem());
            if (fragment != null) {
                AppConfig.getInstance().track(fragment, (AbstractActivity) getContext(),additionalParams);
            }
        }
    }
}

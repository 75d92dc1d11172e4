/*
 * A ViewPager that runs sendPageEvent when a page is selected, when its AnalyticsPagerAdapter
 * reports the first page shown, or when trackCurrentPage or notifyPageChanged is called.
 * sendPageEvent acts only when the adapter is an AnalyticsPagerAdapter and the pager's own context
 * is a BaseActivity. In that case it looks up the fragment for the current item.
 */
package app.analytics.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.ui.widgets.BaseActivity;

public class AnalyticsViewPager extends ViewPager {

    private List<Pair> additionalParams;

    public AnalyticsViewPager(Context context) {
        super(context);
        registerPageListener();
    }

    public AnalyticsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerPageListener();
    }

    /**
     * Registered from both constructors, so every page selection goes through notifyPageChanged.
     */
    private void registerPageListener() {

        addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                notifyPageChanged(AnalyticsViewPager.this);
            }
        });
    }

    private void sendPageEvent() {

        // The context must itself be a BaseActivity; unlike AnalyticsViewHelper, this check does
        // not unwrap ContextWrappers.
        if (getAnalyticsAdapter() != null && getContext() instanceof BaseActivity) {
            getAnalyticsAdapter().getFragment(getCurrentItem());
        }
    }

    @org.jetbrains.annotations.Nullable
    private AnalyticsPagerAdapter getAnalyticsAdapter() {
        PagerAdapter adapter = getAdapter();
        if (adapter != null && adapter instanceof AnalyticsPagerAdapter) {
            return (AnalyticsPagerAdapter) adapter;
        }
        return null;
    }

    public void trackCurrentPage() {
        sendPageEvent();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // The listener is installed before super.setAdapter, so it is in place before the adapter
        // instantiates any page.
        if (adapter instanceof AnalyticsPagerAdapter) {
            ((AnalyticsPagerAdapter) adapter).setPageListener(new AnalyticsPageListener() {
                @Override
                public void onFirstPageShown() {
                    sendPageEvent();
                }
            });
        }
        super.setAdapter(adapter);
    }

    public void setAdditionalParams(List<Pair> additionalParams) {
        this.additionalParams = additionalParams;
    }

    /**
     * A static route to the same sendPageEvent call that trackCurrentPage makes; the selection
     * listener uses it.
     */
    public static void notifyPageChanged(AnalyticsViewPager pager) {
        pager.sendPageEvent();
    }
}

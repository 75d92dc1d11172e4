package pl.lorletix.pelnodex.mobi.android.common.services.analytics.applicationflow.views;

import android.content.Context;
import android.util.AttributeSet;

import pl.lorletix.pelnodex.mobi.android.common.services.analytics.applicationflow.AdditionalParamsListener;
import pl.lorletix.pelnodex.mobi.android.common.services.analytics.applicationflow.AnalyticsViewDelegate;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.buttons.Button;

/**
 * Reports clicks on this Button subclass through an AnalyticsViewDelegate. Only the constructors
 * given attributes call initAnalytics, so one built from a context alone never initialises the
 * delegate.
 */
public class AnalyticsRelativeLayoutButton extends Button implements AnalyticsView {

    private final AnalyticsViewDelegate analyticsDelegate = new AnalyticsViewDelegate(this);

    public AnalyticsRelativeLayoutButton(Context context) {
        super(context);
    }

    public AnalyticsRelativeLayoutButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnalytics(context, attrs);
    }

    public AnalyticsRelativeLayoutButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnalytics(context, attrs);
    }

    @Override
    public boolean performClick() {
        // The event is sent before super.performClick, so it comes before any click listener and
        // also fires for clicks triggered from code.
        sendClickEvent();
        return super.performClick();
    }

    @Override
    public void initAnalytics(Context context, AttributeSet attrs) {
        analyticsDelegate.init(context, attrs);
    }

    @Override
    public void sendClickEvent() {
        analyticsDelegate.sendClickEvent();
    }

    @Override
    public void setAnalyticsAdditionalParamsListener(AdditionalParamsListener additionalParamsListener) {
        analyticsDelegate.setAnalyticsAdditionalParamsListener(additionalParamsListener);
    }
}

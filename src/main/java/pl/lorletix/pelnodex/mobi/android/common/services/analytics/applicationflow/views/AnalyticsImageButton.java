package pl.lorletix.pelnodex.mobi.android.common.services.analytics.applicationflow.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import pl.lorletix.pelnodex.mobi.android.common.services.analytics.applicationflow.AdditionalParamsListener;
import pl.lorletix.pelnodex.mobi.android.common.services.analytics.applicationflow.AnalyticsViewDelegate;

/**
 * Reports clicks through an AnalyticsViewDelegate. Only the constructors given attributes call
 * initAnalytics, so an instance built from a context alone never initialises the delegate.
 */
public class AnalyticsImageButton extends AppCompatImageButton implements AnalyticsView {

    private final AnalyticsViewDelegate analyticsDelegate = new AnalyticsViewDelegate(this);

    public AnalyticsImageButton(Context context) {
        super(context);
    }

    public AnalyticsImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnalytics(context, attrs);
    }

    public AnalyticsImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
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

package pl.lorletix.pelnodex.mobi.android.common.services.analytics.applicationflow.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import pl.lorletix.pelnodex.mobi.android.common.services.analytics.applicationflow.AdditionalParamsListener;
import pl.lorletix.pelnodex.mobi.android.common.services.analytics.applicationflow.AnalyticsViewDelegate;

/**
 * Reports clicks through an AnalyticsViewDelegate. Only the constructors given attributes call
 * initAnalytics, so a checkbox built from a context alone never initialises the delegate.
 */
public class AnalyticsCheckBox extends AppCompatCheckBox implements AnalyticsView {

    private final AnalyticsViewDelegate analyticsDelegate = new AnalyticsViewDelegate(this);

    public AnalyticsCheckBox(Context context) {
        super(context);
    }

    public AnalyticsCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnalytics(context, attrs);
    }

    public AnalyticsCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnalytics(context, attrs);
    }

    @Override
    public boolean performClick() {
        // The event is sent before super.performClick toggles the state, so it comes before any
        // listener and also fires for clicks from code.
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

/*
 * AppCompat checkbox that passes its XML attributes, clicks and an extra-params provider to a
 * single AnalyticsViewHelper owned by this view.
 */
package pl.lorletix.libraries.uicomponents.analytics.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.analytics.AnalyticsViewHelper;
import app.analytics.PairListProvider;
import app.analytics.aware.AnalyticsAware;

/**
 * AppCompatCheckBox whose attributes, clicks and additional params listener are passed to an {@link AnalyticsViewHelper}.
 */
public class AnalyticsCheckBox extends AppCompatCheckBox implements AnalyticsAware {

    /**
     * There is one helper per view, created right after super(...) returns, so it is ready when
     * the constructors call readAttributes.
     */
    private final AnalyticsViewHelper analyticsHelper = new AnalyticsViewHelper(this);

    /**
     * Checkboxes created in code skip readAttributes, since there is no AttributeSet to pass.
     */
    public AnalyticsCheckBox(Context context) {
        super(context);
    }

    public AnalyticsCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AnalyticsCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @Override
    public void readAttributes(Context context, AttributeSet attrs) {
        analyticsHelper.readAttributes(context, attrs);
    }

    @Override
    public void reset() {
        analyticsHelper.collectParams();
    }

    @Override
    public boolean performClick() {
        // This runs before super.performClick toggles the checked state, so the helper collects
        // params while the box still shows its old state.
        reset();
        return super.performClick();
    }

    @Override
    public void setAnalyticsAdditionalParamsListener(PairListProvider pairListProvider) {
        analyticsHelper.setListener(pairListProvider);
    }
}

/*
 * Material card that forwards its XML attributes, clicks and an extra-params provider to an
 * AnalyticsViewHelper. Every helper call is skipped while isInEditMode() is true, as in a layout
 * preview.
 */
package pl.lorletix.libraries.uicomponents.analytics.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;

import app.analytics.AnalyticsViewHelper;
import app.analytics.PairListProvider;
import app.analytics.aware.AnalyticsAware;

/**
 * MaterialCardView whose attributes, clicks and additional params listener are passed to an {@link AnalyticsViewHelper},
 * except in edit mode.
 */
public class AnalyticsCardView extends MaterialCardView implements AnalyticsAware {

    /**
     * The helper is created even in edit mode; only the calls below are skipped there.
     */
    private final AnalyticsViewHelper analyticsHelper = new AnalyticsViewHelper(this);

    public AnalyticsCardView(Context context) {
        super(context);
    }

    public AnalyticsCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AnalyticsCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @Override
    public void readAttributes(Context context, AttributeSet attrs) {
        // In edit mode the attributes are not read at all.
        if(!isInEditMode()) {
            analyticsHelper.readAttributes(context, attrs);
        }
    }

    @Override
    public void reset() {
        if(!isInEditMode()) {
            analyticsHelper.collectParams();
        }
    }

    @Override
    public boolean performClick() {
        // In edit mode the click still reaches super.performClick; only the param collection
        // inside reset is skipped.
        reset();
        return super.performClick();
    }

    @Override
    public void setAnalyticsAdditionalParamsListener(PairListProvider pairListProvider) {
        // A provider set while in edit mode is dropped, not kept for later.
        if(!isInEditMode()) {
            analyticsHelper.setListener(pairListProvider);
        }
    }
}

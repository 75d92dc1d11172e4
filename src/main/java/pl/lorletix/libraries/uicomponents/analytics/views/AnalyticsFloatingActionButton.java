/*
 * Floating action button that routes its XML attributes, clicks and an extra-params provider into
 * one AnalyticsViewHelper. Callers reach the private helper only through the AnalyticsAware
 * methods.
 */
package pl.lorletix.libraries.uicomponents.analytics.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.analytics.AnalyticsViewHelper;
import app.analytics.PairListProvider;
import app.analytics.aware.AnalyticsAware;

/**
 * FloatingActionButton whose attributes, clicks and additional params listener are passed to an {@link AnalyticsViewHelper}.
 */
public class AnalyticsFloatingActionButton extends FloatingActionButton implements AnalyticsAware {

    /**
     * The helper is assigned after super(...) returns and before the rest of each constructor
     * runs, so readAttributes in the constructors never sees a null helper.
     */
    private final AnalyticsViewHelper analyticsHelper = new AnalyticsViewHelper(this);

    public AnalyticsFloatingActionButton(Context context) {
        super(context);
    }

    public AnalyticsFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * defStyleAttr goes only to the superclass; the helper gets just the raw AttributeSet.
     */
    public AnalyticsFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Collecting first means the params reflect the state before any OnClickListener reacts to
        // the click.
        reset();
        return super.performClick();
    }

    @Override
    public void setAnalyticsAdditionalParamsListener(PairListProvider pairListProvider) {
        analyticsHelper.setListener(pairListProvider);
    }
}

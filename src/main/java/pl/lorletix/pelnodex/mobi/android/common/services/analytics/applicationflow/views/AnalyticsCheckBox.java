/*
 * Pairs an AppCompatCheckBox with an AnalyticsViewHelper that receives the XML attributes, an
 * optional PairListProvider, and a collectParams call, made through reset, on every performClick.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.analytics.applicationflow.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.analytics.PairListProvider;
import app.analytics.AnalyticsViewHelper;
import app.analytics.aware.AnalyticsAware;

/**
 * Reports clicks through an AnalyticsViewHelper. Only the constructors given attributes call
 * readAttributes, so a checkbox built from a context alone never initialises the delegate.
 */
public class AnalyticsCheckBox extends AppCompatCheckBox implements AnalyticsAware {

    /**
     * Initialised right after the superclass constructor, before the constructor bodies that call
     * readAttributes.
     */
    private final AnalyticsViewHelper analyticsDelegate = new AnalyticsViewHelper(this);

    public AnalyticsCheckBox(Context context) {
        super(context);
    }

    public AnalyticsCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AnalyticsCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper is given attrs but not defStyleAttr.
        readAttributes(context, attrs);
    }

    @Override
    public boolean performClick() {
        // Called before super.performClick, which toggles the checked state, so collection happens
        // while the box still has its state from before the click.
        reset();
        return super.performClick();
    }

    @Override
    public void readAttributes(Context context, AttributeSet attrs) {
        analyticsDelegate.readAttributes(context, attrs);
    }

    @Override
    public void reset() {
        analyticsDelegate.collectParams();
    }

    @Override
    public void setAnalyticsAdditionalParamsListener(PairListProvider additionalParamsListener) {
        analyticsDelegate.setListener(additionalParamsListener);
    }
}

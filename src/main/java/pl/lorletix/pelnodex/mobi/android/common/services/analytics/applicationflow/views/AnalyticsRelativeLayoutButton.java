/*
 * Attaches an AnalyticsViewHelper to a subclass of the Button from common.ui.views.buttons:
 * attribute constructors give it the XML attributes, setAnalyticsAdditionalParamsListener gives it
 * an optional PairListProvider, and each performClick asks it to collect parameters before handing
 * over to the superclass.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.analytics.applicationflow.views;

import android.content.Context;
import android.util.AttributeSet;

import app.analytics.PairListProvider;
import app.analytics.AnalyticsViewHelper;
import app.analytics.aware.AnalyticsAware;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.buttons.Button;

/**
 * Reports clicks on this Button subclass through an AnalyticsViewHelper. Only the constructors
 * given attributes call readAttributes, so one built from a context alone never initialises the
 * delegate.
 */
public class AnalyticsRelativeLayoutButton extends Button implements AnalyticsAware {

    /**
     * Created once the superclass constructor returns and before the constructor bodies, so
     * readAttributes can use it there.
     */
    private final AnalyticsViewHelper analyticsDelegate = new AnalyticsViewHelper(this);

    public AnalyticsRelativeLayoutButton(Context context) {
        super(context);
    }

    public AnalyticsRelativeLayoutButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AnalyticsRelativeLayoutButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only attrs is handed to the helper; defStyleAttr goes to the superclass.
        readAttributes(context, attrs);
    }

    @Override
    public boolean performClick() {
        // reset runs before the superclass's performClick, and that call's result is returned
        // unchanged.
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

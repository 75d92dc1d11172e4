/*
 * Connects a CardView to an AnalyticsViewHelper: the attribute constructors pass XML attributes to
 * it, setAnalyticsAdditionalParamsListener passes it an optional PairListProvider, and each
 * performClick has it collect parameters first.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.analytics.applicationflow.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import app.analytics.PairListProvider;
import app.analytics.AnalyticsViewHelper;
import app.analytics.aware.AnalyticsAware;

/**
 * Reports clicks through an AnalyticsViewHelper. Only the constructors given attributes call
 * readAttributes, so a card built from a context alone never initialises the delegate.
 */
public class AnalyticsCardView extends CardView implements AnalyticsAware {

    /**
     * Exists before the constructor bodies run, since field initialisers follow the superclass
     * constructor, so readAttributes can use it there.
     */
    private final AnalyticsViewHelper analyticsDelegate = new AnalyticsViewHelper(this);

    public AnalyticsCardView(Context context) {
        super(context);
    }

    public AnalyticsCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AnalyticsCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr goes only to CardView; the helper gets attrs alone.
        readAttributes(context, attrs);
    }

    @Override
    public boolean performClick() {
        // Touch input reaches performClick only while the card is clickable, which setting an
        // OnClickListener turns on; collection happens before that listener runs.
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

/*
 * Holds the analytics data for one view. readAttributes fills two integer ids from the
 * AnalyticsButton styleable in XML, and collectParams replaces the parameter list with pairs from
 * a PairListProvider. Both ids stay at -1 when their attribute is absent. findAnalyticsActivity
 * unwraps the view's context to reach the hosting BaseActivity.
 */
package app.analytics;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.lorletix.libraries.uicomponents.R;

import app.ui.widgets.BaseActivity;

public class AnalyticsViewHelper {

    private final View view;

    private int analyticsId = -1;

    private int analyticsAdditionalId = -1;

    private final List<Pair> analyticsParams = new ArrayList<>();

    private PairListProvider listener;

    public AnalyticsViewHelper(View analyticsView) {
        this.view = analyticsView;
    }

    /**
     * Follows getBaseContext through nested ContextWrappers until it reaches a BaseActivity. For a
     * view inflated with a ContextThemeWrapper around the activity, this unwraps once. It returns
     * null when the chain ends at a context that is not a wrapper.
     */
    private BaseActivity findAnalyticsActivity() {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof BaseActivity) {
                return (BaseActivity) context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    /**
     * Obtains and recycles a separate TypedArray for each attribute; when an attribute is missing,
     * the field keeps its earlier value.
     */
    public void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AnalyticsButton);
        if (a.hasValue(R.styleable.AnalyticsButton_analyticsId)) {
            analyticsId = a.getInt(R.styleable.AnalyticsButton_analyticsId, -1);
        }

        a.recycle();
        a = context.obtainStyledAttributes(attrs, R.styleable.AnalyticsButton);
        if (a.hasValue(R.styleable.AnalyticsButton_analyticsAdditionalId)) {
            analyticsAdditionalId = a.getInt(R.styleable.AnalyticsButton_analyticsAdditionalId, -1);
        }

        a.recycle();
    }

    public void collectParams() {

        // Clearing first means repeated calls replace the pairs rather than accumulate them; the
        // list stays empty when there is no listener or the provider returns null.
        analyticsParams.clear();

        if (this.listener != null) {
            Collection<? extends Pair> pairs = listener.getPairs();
            if (pairs != null) {
                analyticsParams.addAll(pairs);
            }
        }
    }


    public void setListener(PairListProvider listener) {
        this.listener = listener;
    }
}

/*
 * Contract for views that read analytics attributes from XML, accept a provider of extra
 * parameters and can be reset.
 */
package app.analytics.aware;

import android.content.Context;
import android.util.AttributeSet;

import app.analytics.PairListProvider;

public interface AnalyticsAware {

    void readAttributes(Context context, AttributeSet attrs);
    void setAnalyticsAdditionalParamsListener(PairListProvider listener);
    void reset();
}

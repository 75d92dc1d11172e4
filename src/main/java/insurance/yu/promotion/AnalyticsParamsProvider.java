/*
 * Wraps a list of analytics parameter pairs and returns it unchanged from getPairs via
 * PromotionJoinFragment.requireList.
 */
package insurance.yu.promotion;

import java.util.List;

import app.analytics.PairListProvider;

public final class AnalyticsParamsProvider implements PairListProvider {
    public final List params;

    public AnalyticsParamsProvider(List list) {
        this.params = list;
    }

    @Override
    public final List getPairs() {
        return PromotionJoinFragment.requireList(this.params);
    }
}

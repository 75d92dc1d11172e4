/*
 * Holds a list of analytics pairs and returns it on request through
 * InsuranceDiscountDialog.asOfferParams, which hands back the same list unchanged.
 */
package insurance.yu.dialog;

import java.util.List;

import app.analytics.PairListProvider;

public final class DiscountOfferParamsProvider implements PairListProvider {
    public final List params;

    public DiscountOfferParamsProvider(List params) {
        this.params = params;
    }

    @Override
    public final List getPairs() {
        List pairs = this.params;
        return InsuranceDiscountDialog.asOfferParams(pairs);
    }
}

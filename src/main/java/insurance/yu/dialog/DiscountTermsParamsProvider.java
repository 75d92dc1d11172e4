/*
 * Holds a list of analytics pairs and returns it through InsuranceDiscountDialog.asTermsParams,
 * unchanged. The discount dialog attaches it to its cancel button, while the offer provider serves
 * the confirm button.
 */
package insurance.yu.dialog;

import java.util.List;

import app.analytics.PairListProvider;

public final class DiscountTermsParamsProvider implements PairListProvider {
    public final List params;

    public DiscountTermsParamsProvider(List params) {
        this.params = params;
    }

    @Override
    public final List getPairs() {
        List pairs = this.params;
        return InsuranceDiscountDialog.asTermsParams(pairs);
    }
}

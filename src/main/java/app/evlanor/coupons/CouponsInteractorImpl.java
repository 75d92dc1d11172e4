/*
 * Data source for coupons whose createModel returns a new CouponViewRequest on every call.
 */
package app.evlanor.coupons;

import app.network.dashboard.CouponViewRequest;
import app.dashboard.mvp.BaseDataSource;

public class CouponsInteractorImpl extends BaseDataSource<CouponViewRequest> implements CouponsInteractor<CouponViewRequest> {
    @Override
    public CouponViewRequest createModel() {
        return new CouponViewRequest();
    }
}

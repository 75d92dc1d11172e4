/*
 * Data source for the coupon list that builds a fresh GeneralCouponViewRequestMessage as its
 * request model each time one is asked for.
 */
package app.dashboard.coupons.list;

import app.dashboard.mvp.BaseDataSource;
import app.network.dashboard.GeneralCouponViewRequestMessage;

public class CouponListModelImpl extends BaseDataSource<GeneralCouponViewRequestMessage> implements CouponListModel<GeneralCouponViewRequestMessage> {

    @Override
    public GeneralCouponViewRequestMessage createModel() {
        return new GeneralCouponViewRequestMessage();
    }
}

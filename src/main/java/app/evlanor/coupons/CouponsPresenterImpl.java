/*
 * Receives loaded coupon list messages through BasePresenter, drops coupons that are used or
 * already expired by the server clock, and passes the rest to the view's showCoupons.
 */
package app.evlanor.coupons;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.network.model.dashboard.EvlanorCoupon;

import app.device.Clock2;
import app.dashboard.mvp.BasePresenter;
import app.network.dashboard.CouponListMessage;
import app.network.dashboard.CouponViewRequest;

public class CouponsPresenterImpl extends BasePresenter<CouponsInteractor<CouponViewRequest>, CouponsView, CouponListMessage> implements CouponsPresenter {
    @Override
    public CouponsInteractor<CouponViewRequest> createInteractor() {
        return new CouponsInteractorImpl();
    }

    public CouponsPresenterImpl(CouponsView mView) {
        super(mView);
    }

    // Keeps only coupons that are unused and still valid.
    private List<EvlanorCoupon> filterCoupons(List<EvlanorCoupon> evlanorCoupons) {
        List<EvlanorCoupon> result = new ArrayList<>();
        for (EvlanorCoupon evlanorCoupon : evlanorCoupons) {
            // The comparison is strict, so a coupon whose valid time equals the current server
            // time is dropped. Server time is used, not device time.
            if (!evlanorCoupon.isUsed() && evlanorCoupon.getValidTime() > Clock2.getServerTime()) {
                result.add(evlanorCoupon);
            }
        }
        return result;
    }

    @Override
    public void onDataLoaded(CouponListMessage dataModel, boolean fromCache) {
        // Cached and fresh data are filtered and shown the same way.
        List<EvlanorCoupon> coupons = filterCoupons(dataModel.getCoupons());
        view.showCoupons(coupons);
    }
}

/*
 * Presenter for the coupon list. It wires a CouponListModelImpl as its interactor and hands each
 * loaded CouponListMessage straight to the view. The payload is passed as a GeneralCouponsHolder,
 * so CouponListMessage must be assignable to that type.
 */
package app.dashboard.coupons.list;

import app.dashboard.mvp.BasePresenter;
import app.network.dashboard.CouponListMessage;
import app.network.dashboard.GeneralCouponViewRequestMessage;

public class CouponListPresenterImpl extends BasePresenter<CouponListModel<GeneralCouponViewRequestMessage>, CouponListView, CouponListMessage> implements CouponListPresenter {

    public CouponListPresenterImpl(CouponListView view) {
        super(view);
    }

    @Override
    public void onDataLoaded(CouponListMessage payload, boolean isOldData) {
        this.view.showCouponList(payload);
    }

    @Override
    public CouponListModel<GeneralCouponViewRequestMessage> createInteractor() {
        return new CouponListModelImpl();
    }
}

/*
 * Sits between DeleteCouponView and a DeleteCouponPresenterImpl it creates itself. It registers
 * itself as the presenter's callback in the constructor. Delete requests and the lifecycle calls
 * are forwarded to the presenter. Failure becomes showDeleteError on the view, and success becomes
 * closeDialog on the view.
 */
package x.c.h.b.a.g.j.coupondelete;

import app.dashboard.profile.code.CampaignType;
import app.dashboard.profile.code.ServiceLevel;

public class DeleteCouponController implements DeleteCouponActions, DeleteCouponPresenter.DeleteCallback {

    private DeleteCouponView view;
    private DeleteCouponPresenter presenter;

    public DeleteCouponController(DeleteCouponView view) {
        this.view = view;
        this.presenter = new DeleteCouponPresenterImpl();
        // It must register before any deleteCoupon call, because the presenter dereferences its
        // listener on every result.
        presenter.setListener(this);
    }

    @Override
    public void deleteCoupon(String couponCode, ServiceLevel serviceType, CampaignType evlanorEventType) {
        presenter.deleteCoupon(couponCode, serviceType, evlanorEventType);
    }

    @Override
    public void onDeleteFailed() {
        view.showDeleteError();
    }

    @Override
    public void onDeleteSucceeded() {
        view.closeDialog();
    }

    @Override
    public void initialize() {
        presenter.initialize();
    }

    @Override
    public void uninitialize() {
        presenter.release();
    }
}

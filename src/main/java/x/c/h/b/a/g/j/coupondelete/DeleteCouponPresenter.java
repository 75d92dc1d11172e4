/*
 * Sends a coupon delete request and reports the outcome through a DeleteCallback set beforehand
 * with setListener.
 */
package x.c.h.b.a.g.j.coupondelete;

import app.dashboard.profile.code.CampaignType;
import app.dashboard.profile.code.ServiceLevel;

public interface DeleteCouponPresenter {

    void initialize();

    void deleteCoupon(String code, ServiceLevel serviceType, CampaignType evlanorEventType);

    void release();

    interface DeleteCallback {
        void onDeleteFailed();

        void onDeleteSucceeded();
    }

    void setListener(DeleteCallback listener);
}

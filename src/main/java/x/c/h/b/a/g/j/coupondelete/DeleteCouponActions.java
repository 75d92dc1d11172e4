/*
 * Operations the delete dialog drives: lifecycle setup, teardown and the delete request.
 */
package x.c.h.b.a.g.j.coupondelete;

import app.dashboard.profile.code.CampaignType;
import app.dashboard.profile.code.ServiceLevel;

public interface DeleteCouponActions {

    void initialize();

    void uninitialize();

    void deleteCoupon(String code, ServiceLevel serviceType, CampaignType evlanorEventType);
}

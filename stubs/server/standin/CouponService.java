/*
 * Stand-in for the coupon list of the MAIN server: the general (partner) coupons the coupons grid
 * asks for (app.network.dashboard.GeneralCouponViewRequestMessage), answered with the coupons the
 * stand-in offers, in the order they were added, each as
 * app.dashboard.profile.DashboardMapper.toGeneralCoupon reads it.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages3;

final class CouponService {

    private CouponService() {
    }

    /** A barcode coupon valid for a week: its id in count, its name in url, its code in checksum. */
    static Messages3.DetailItem couponOf(long couponId, String name) {
        Messages3.DetailItem coupon = new Messages3.DetailItem();
        coupon.title = "";
        coupon.subtitle = "";
        coupon.url = name;
        coupon.size = System.currentTimeMillis() + 7L * 24 * 60 * 60 * 1000;
        coupon.checksum = "C" + couponId;
        coupon.mimeType = name;
        coupon.extension = name;
        coupon.author = "";
        coupon.count = (int) couponId;
        return coupon;
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.GENERAL_COUPON_VIEW_REQUEST_MESSAGE, body -> {
            Messages3.SegmentList response = new Messages3.SegmentList();
            response.items = state.generalCoupons().toArray(new Messages3.DetailItem[0]);
            return StandInServer.Reply.of(MessageType.COUPON_LIST_MESSAGE, response);
        });
    }
}

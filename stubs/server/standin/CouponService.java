/*
 * Stand-in for the coupon list of the MAIN server: the general (partner) coupons the coupons grid
 * asks for (app.network.dashboard.GeneralCouponViewRequestMessage), answered with the coupons the
 * stand-in offers, in the order they were added, each as
 * app.dashboard.profile.DashboardMapper.toGeneralCoupon reads it; and the adult (18+) coupons
 * (app.network.dashboard.AdultCouponViewRequest), listed only to a user of the header who accepted the
 * adult coupons' statements (StatementType ADULTS_COUPON_1 to 4), else answered as not accepted.
 * A coupon used at the till (app.network.dashboard.UseCouponRequest, on the Kafka server, by its code)
 * leaves the offer; a code no coupon has is refused.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages3;
import com.google.protobuf.nano.MessageNano;
import java.util.Arrays;

final class CouponService {

    private static final Integer[] ADULTS_COUPON_STATEMENTS = {57, 58, 59, 60};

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

        server.handle(MessageType.USE_COUPON_REQUEST, body -> {
            app.proto.messages2.Records.Named request = MessageNano.mergeFrom(new app.proto.messages2.Records.Named(), body);
            return StandInServer.Reply.status(request.name != null && state.useGeneralCoupon(request.name));
        });

        server.handle(MessageType.ADULT_COUPON_VIEW_REQUEST, body -> {
            Messages3.ItemWrapper request = MessageNano.mergeFrom(new Messages3.ItemWrapper(), body);
            long userId = DashboardService.userOf(request.item);
            Messages3.Options response = new Messages3.Options();
            response.enabled = state.acceptedStatements(userId).containsAll(Arrays.asList(ADULTS_COUPON_STATEMENTS));
            response.flags = response.enabled
                    ? state.adultCoupons().toArray(new Messages3.DetailItem[0]) : new Messages3.DetailItem[0];
            return StandInServer.Reply.of(MessageType.COUPON_LIST_RESPONSE_MESSAGE, response);
        });
    }
}

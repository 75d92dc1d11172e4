/*
 * Decodes a body into the general coupons exposed through GeneralCouponsHolder, mapping every
 * decoded item in body order with no filtering.
 */
package app.network.dashboard;

import app.dashboard.profile.DashboardMapper;
import app.dashboard.profile.GeneralCouponsHolder;
import app.net.message.PassthroughMessage;
import app.proto.messages2.Messages3;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.network.model.dashboard.GeneralCoupon;

public class CouponListMessage extends PassthroughMessage implements GeneralCouponsHolder {

    private static final long serialVersionUID = -2317175954304334162L;

    private List<GeneralCoupon> coupons = new ArrayList<>();

    @Override
    public List<GeneralCoupon> getGeneralCoupons() {
        return coupons;
    }

    @Override
    public void parseFrom4(final byte[] body)
            throws InvalidProtocolBufferNanoException {
        // The list is cleared before decoding, so a repeated parse replaces it rather than
        // appending. If decoding throws, the list is left empty.
        coupons.clear();
        for (final Messages3.DetailItem item : Messages3.SegmentList.parseFrom(body).items) {
            coupons.add(DashboardMapper.toGeneralCoupon(item));
        }
    }
}

/*
 * Decodes a body into the coupons exposed through EvlanorCouponsHolder, converting each kept block
 * with the mapper's station-coupon conversion. The list is cleared before decoding, so it holds
 * only the latest body's coupons.
 */
package app.network.dashboard;

import app.dashboard.profile.DashboardMapper;
import app.dashboard.profile.EvlanorCouponsHolder;
import app.net.message.PassthroughMessage;
import app.proto.messages2.Messages3;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.network.model.dashboard.EvlanorCoupon;

public class EvlanorCouponListMessage extends PassthroughMessage implements EvlanorCouponsHolder {
	private static final long serialVersionUID = -8118214683413013281L;

	private List<EvlanorCoupon> coupons = new ArrayList<>();

	@Override
	public List<EvlanorCoupon> getEvlanorCoupons() {
		return coupons;
	}

	@Override
	public void parseFrom4(final byte[] body) throws InvalidProtocolBufferNanoException {
		this.coupons.clear();
		for (final Messages3.Block item : Messages3.ItemList2.parseFrom(body).items) {
			// Blocks whose kind is 0 are left out. Any nonzero kind is kept, including negative
			// ones.
			if (item.getKind() != 0) {
				this.coupons.add(DashboardMapper.toStationCoupon(item));
			}
		}
	}
}

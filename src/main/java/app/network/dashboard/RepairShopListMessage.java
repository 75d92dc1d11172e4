/*
 * Decodes a body into the repair shops exposed through CarRepairShopListSource, mapping every item
 * through DashboardMapper in body order with no filtering.
 */
package app.network.dashboard;

import app.dashboard.profile.CarRepairShopListSource;
import app.dashboard.profile.DashboardMapper;
import app.net.message.PassthroughMessage;
import app.proto.messages2.Messages3;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.network.model.dashboard.CarRepairShopModel;

public class RepairShopListMessage extends PassthroughMessage implements CarRepairShopListSource {
	private static final long serialVersionUID = 1865004746570108575L;

	private List<CarRepairShopModel> repairShops = new ArrayList<>();

	@Override
	public List<CarRepairShopModel> getCarRepairShops() {
		return repairShops;
	}

	@Override
	public void parseFrom4(byte[] body) throws InvalidProtocolBufferNanoException {
		// Clearing first makes a repeated parse replace the list. If decoding throws, the list
		// stays empty.
		this.repairShops.clear();
		for (Messages3.PageInfo item : Messages3.ItemList4.parseFromBytes(body).items) {
			this.repairShops.add(DashboardMapper.toCarRepairShop(item));
		}
	}
}

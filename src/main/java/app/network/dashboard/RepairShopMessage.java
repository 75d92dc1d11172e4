/*
 * Decodes a body that wraps one repair shop and exposes that shop through CarRepairShopSource.
 */
package app.network.dashboard;

import app.dashboard.profile.CarRepairShopSource;
import app.dashboard.profile.DashboardMapper;
import app.net.message.ProtobufMessage;
import app.proto.messages2.Messages3;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import pl.lorletix.libraries.network.model.dashboard.CarRepairShopModel;

public class RepairShopMessage extends ProtobufMessage implements CarRepairShopSource {
	private static final long serialVersionUID = 4195975776040417204L;

	/**
	 * Null until parseFrom4 succeeds.
	 */
	private CarRepairShopModel repairShop;

	@Override
	public CarRepairShopModel getCarRepairShop() {
		return repairShop;
	}

	@Override
	public void parseFrom4(byte[] body) throws InvalidProtocolBufferNanoException {
		// The wrapper's single item is unwrapped and mapped. If decoding throws, the previous
		// value remains, which is null before the first success.
		repairShop = DashboardMapper.toCarRepairShop(Messages3.ItemWrapper2.parseFromBytes(body).item);
	}
}

/*
 * Decodes a marker body into an owned flag and an optional vehicle, both exposed through
 * VehicleState.
 */
package app.network.dashboard;

import app.dashboard.profile.DashboardMapper;
import app.dashboard.profile.VehicleState;
import app.net.message.PassthroughMessage;
import app.proto.messages2.Messages3;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel;

public class VehicleMessage extends PassthroughMessage implements VehicleState {
	private static final long serialVersionUID = -6483324153781033789L;

	private boolean active = false;
	private boolean hasVehicle;

	private VehicleModel vehicle;

	@Override
	public boolean isOwned() {
		return active;
	}

	@Override
	public boolean isReadOnly() {
		// True once any parse has decoded a vehicle, because a later parse without an attachment
		// does not reset the field.
		return vehicle != null;
	}

	@Override
	public VehicleModel getVehicle() {
		return vehicle;
	}

	@Override
	public void parseFrom4(final byte[] body) throws InvalidProtocolBufferNanoException {
		final Messages3.Marker3 marker = Messages3.Marker3.parseFrom(body);
		// The owned flag is overwritten on every parse. The vehicle is replaced only when an
		// attachment is present.
		this.active = marker.flag;
		final Messages3.Header attachment = marker.attachment;
		this.hasVehicle = attachment != null;
		if (this.hasVehicle) {
			this.vehicle = DashboardMapper.toVehicle(attachment);
		}
	}
}

/*
 * Decodes a body holding a single mode number into a VehicleParseResult, which callers read
 * through getParseStatus.
 */
package app.network.dashboard;

import app.net.message.ProtobufMessage;
import app.proto.messages2.Messages3;
import app.roadservice.model.VehicleParseResult;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class ParseStatusMessage extends ProtobufMessage {
	private static final long serialVersionUID = -5451149745597535244L;

	/**
	 * Stays NOT_PARSED until parseFrom4 succeeds; a body that fails to parse leaves it
	 * unchanged.
	 */
	private VehicleParseResult parseStatus = VehicleParseResult.NOT_PARSED;

	@Override
	public void parseFrom4(byte[] body) throws InvalidProtocolBufferNanoException {
		final Messages3.ModeMessage response = Messages3.ModeMessage.parseFromBytes(body);
		// VehicleParseResult.valueOf converts the raw mode. The status changes only after both
		// decoding and that conversion have returned.
		this.parseStatus = VehicleParseResult.valueOf(response.mode);
	}

	public VehicleParseResult getParseStatus() {
		return parseStatus;
	}
}

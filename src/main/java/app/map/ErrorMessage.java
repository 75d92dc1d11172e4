/*
 * Decodes an error payload into an ErrorCode; getErrorCode returns null until parseFrom4 has run.
 */
package app.map;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.net.message.ProtobufMessage;
import app.proto.messages2.MessageTypes;

public class ErrorMessage extends ProtobufMessage {

	private ErrorCode errorCode;
	
	@Override
	public void parseFrom4(byte[] buf) throws InvalidProtocolBufferNanoException {
		MessageTypes.Code code = MessageTypes.Code.parseFrom(buf);
		// Codes outside the enum map to UNKNOWN rather than failing.
		errorCode = ErrorCode.valueOf(code.code);
	}

	public ErrorCode getErrorCode() {
		return errorCode;
	}
}

/*
 * Decodes an error response payload into an ErrorCode, mapping unrecognised numbers to UNKNOWN.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.map;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import pl.lorletix.proto.map.messages.MapProtos;
import pl.lorletix.pelnodex.mobi.android.common.services.network.InboundMessage;

public class ErrorResponseMessage extends InboundMessage {

    /**
     * Null until parseFrom succeeds; a parse failure throws and leaves the previous value in
     * place.
     */
    private ErrorCode errorCode;

    @Override
    public void parseFrom(byte[] payload) throws InvalidProtocolBufferNanoException {
        MapProtos.ErrorResponseProto message = MapProtos.ErrorResponseProto.parseFrom(payload);
        errorCode = ErrorCode.valueOf(message.errorCode);
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}

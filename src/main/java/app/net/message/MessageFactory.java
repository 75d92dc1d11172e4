/*
 * Builds protobuf message objects by message type. newMessageInstance reflectively creates an
 * instance of the class the type reports, and parseMessage takes that instance to fill a
 * ParsableMessage from raw bytes.
 */
package app.net.message;

import app.log2.AppLogger;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class MessageFactory {
    public static ParsableMessage parseMessage(MessageType type, byte[] payload) throws InvalidProtocolBufferNanoException {
        ParsableMessage result = null;

        // An UNKNOWN type or a null payload yields null without creating anything.
        if (type != MessageType.UNKNOWN && payload != null) {
            ProtobufRequest request = newMessageInstance(type);

            // This is also false when instantiation failed and returned null, so result stays
            // null.
            if (request instanceof ParsableMessage) {
                result = (ParsableMessage) request;

                // An empty payload returns a fresh, unparsed instance.
                if (payload.length > 0) {
                    result.parseFrom(payload);
                }
            }
        }

        return result;
    }

    public static ProtobufRequest newMessageInstance(MessageType type) {
        ProtobufRequest request = null;

        try {
            request = (ProtobufRequest) type.getCls().newInstance();
        } catch (InstantiationException e) {
            AppLogger.logException(e);
        } catch (IllegalAccessException e) {
            AppLogger.logException(e);
        }

        return request;
    }
}

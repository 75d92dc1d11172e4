/*
 * Turns a message type and raw reply bytes into a reply object by reflection on the type's reply
 * class. parseResponse builds an empty instance and fills it from the bytes; the other two methods
 * only instantiate.
 */
package app.network.proto;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import me.ixnobex.sdk.util.Log;

public class ResponseFactory {

    public static Response2 createResponse(MessageType messageType) {
        try {
            Class<?> classType = messageType.getResponseClass();
            // Reply constants and UNKNOWN have no reply class, so they yield null here instead of
            // an instance.
            if (classType == null) {
                return null;
            } else {
                return (Response2) classType.newInstance();
            }
        } catch (InstantiationException e) {
            Log.e(e);
            return null;
        } catch (IllegalAccessException e) {
            Log.e(e);
            return null;
        }
    }

    public static Response2 parseResponse(MessageType messageType, byte[] buffer)
            throws InvalidProtocolBufferNanoException {
        // UNKNOWN or a null buffer gives null, which the socket transport treats as a failed
        // exchange.
        if (messageType == MessageType.UNKNOWN || buffer == null) {
            return null;
        }
        Response2 response = createEmptyResponse(messageType);
        if (response != null) {
            // A zero-length buffer returns the default-valued instance without parsing.
            if (buffer.length > 0) {
                response.parseFrom(buffer);
            }
        }
        return response;
    }

    public static Response2 createEmptyResponse(MessageType messageType) {
        try {
            Class<?> classType = messageType.getResponseClass();
            return (Response2) classType.newInstance();
        } catch (InstantiationException e) {
            Log.e(e);
            return null;
        } catch (IllegalAccessException e) {
            Log.e(e);
            return null;
        }
    }

}

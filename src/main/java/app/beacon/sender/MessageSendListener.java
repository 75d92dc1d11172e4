package app.beacon.sender;

import app.config.AppConfig;
import app.error.MessageProcessingException;
import app.network.proto.MessageType;
import app.network.proto.Request2;
import app.network.proto.Response2;

public interface MessageSendListener {

    void onMessageResult(MessageType messageType, Response2 response, Request2 request);

    void onSendFailed(MessageType messageType);

    /**
     * Throws in debug or beta builds, so a message type that reaches this without an override
     * shows up at once; in other builds it does nothing.
     */
    default void onSendSuccess(MessageType messageType) {
        if (AppConfig.isDebugMode() || AppConfig.isBeta()) {
            throw new MessageProcessingException("Check onSendSuccess method processing for message type -> " + messageType);
        }
    }
}

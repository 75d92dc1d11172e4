package app.error;

/**
 * A message type that reached a handler which does not process it.
 */
public class MessageProcessingException extends RuntimeException {

    public MessageProcessingException(String message) {
        super(message);
    }
}

package core.network.error;

/**
 * A failed exchange with the server; unchecked, so the communication layer can pass it on as is.
 */
public class CommunicationException extends RuntimeException {
}

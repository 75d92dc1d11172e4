/*
 * Builds the socket-based transport that carries one request and reports back to a listener.
 */
package app.network.proto;

public class CommunicationFactory {

    public static ProtoCommunication create(NetworkListener listener, Request2 request) {
        return new SocketCommunication(listener, request);
    }
}

/*
 * Lifecycle contract for handlers that subscribe on initialize and unsubscribe on uninitialize.
 */
package obd.presenter;

public interface ConnectionHandler {
    void initialize();
    void uninitialize();
}

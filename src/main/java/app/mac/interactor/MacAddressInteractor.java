/*
 * Contract for checking a MAC address, with setup and teardown calls.
 */
package app.mac.interactor;

public interface MacAddressInteractor {
    void init();

    void release();

    void checkMac(String mac);
}

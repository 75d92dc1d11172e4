/*
 * Contract for a location source that is connected before use and disconnected afterwards.
 */
package me.ixnobex.sdk.location.types;

public interface ILocationInterface {
    void connect();

    void disconnect();
}

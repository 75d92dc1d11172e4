package me.ixnobex.sdk.service.location.types;

import androidx.annotation.NonNull;

/**
 * Location interface for all obtain location
 */
public interface ILocationInterface<T> {
    /**
     * Set to api location callback.
     */
    void setCallback(@NonNull T s);

    /**
     * Method to initialize connection.
     */
    void connect();

    /**
     * Disconnect method.
     */
    void disconnect();
}

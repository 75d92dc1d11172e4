package app.gatt.operation;

/**
 *  Enum used to define priority of a gatt operation
 */
public enum GattPriority {
    /**
     * Every queued HIGH operation is sent before any LOW one, and HIGH operations never expire.
     */
    HIGH,
    /**
     * LOW operations are dropped if older than 5000 ms when reached, and LOW characteristic writes
     * are skipped when their buffers already match.
     */
    LOW
}

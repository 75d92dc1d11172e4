/*
 * Actions paired with the single byte written for them. NONE, STOP_SOUND, BUTTON_PRESSED and
 * BEACON_COUNTER_CHANGED all share the value 0, so a byte alone cannot identify the action.
 */
package me.ixnobex.sdk.gatt.enums;

import java.io.Serializable;

public enum GattReadWriteAction implements Serializable
{
    NONE((byte) 0),
    PLAY_SOUND((byte) 1),
    STOP_SOUND((byte) 0),
    DISCONNECT_WITH_DEVICE((byte) 124),
    BUTTON_PRESSED((byte) 0),
    BEACON_COUNTER_CHANGED((byte) 0);

    public byte value;
    public byte[] valueToWrite;

    GattReadWriteAction(byte value) {
        this.value = value;

        // Each constant holds its own one-byte array; for example, DISCONNECT_WITH_DEVICE holds
        // {124}.
        this.valueToWrite = new byte[1];
        valueToWrite[0] = this.value;
    }

    public int getValue() {
        return value;
    }

    public byte[] getValueToWrite() {
        return valueToWrite;
    }
}

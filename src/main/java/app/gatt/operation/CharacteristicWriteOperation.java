/*
 * Marks a characteristic operation as a write; GattOperationQueue drops a LOW one whose buffers
 * already match, otherwise sends it via BluetoothGatt.writeCharacteristic.
 */
package app.gatt.operation;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.Date;

/**
 * Characteristic write operation
 */
public class CharacteristicWriteOperation extends CharacteristicOperation {
    public CharacteristicWriteOperation(BluetoothGattCharacteristic characteristic, GattPriority gattOperationPriorityLevel, Date date) {
        super(characteristic, gattOperationPriorityLevel, date);
    }
}

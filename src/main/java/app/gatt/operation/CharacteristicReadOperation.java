/*
 * Marks a characteristic operation as a read; GattOperationQueue dispatches it to
 * BluetoothGatt.readCharacteristic and removes it when the read callback arrives.
 */
package app.gatt.operation;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.Date;

/**
 * Characteristic read operation
 */
public class CharacteristicReadOperation extends CharacteristicOperation {
    public CharacteristicReadOperation(BluetoothGattCharacteristic characteristic, GattPriority gattOperationPriorityLevel, Date date) {
        super(characteristic, gattOperationPriorityLevel, date);
    }
}

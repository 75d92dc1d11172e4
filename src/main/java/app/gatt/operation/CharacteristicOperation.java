package app.gatt.operation;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.Date;

/**
 *  Gatt operation concerning a specific characteristic
 */
public class CharacteristicOperation  extends GattOperation {

    /**
     * The operation only holds the characteristic; the value to write is whatever the
     * characteristic holds when it is dispatched.
     */
    private BluetoothGattCharacteristic characteristic;

    /**
     * Constructor
     *
     * @param characteristic - the characteristic on which the operation will be done
     * @param gattOperationPriorityLevel - the priority of the operation
     * @param date date the operation was created
     */
    public CharacteristicOperation(BluetoothGattCharacteristic characteristic, GattPriority gattOperationPriorityLevel, Date date) {
        super(gattOperationPriorityLevel, date);
        this.characteristic = characteristic;
    }

    /**
     * Returns the characteristic on which the operation will be done
     *
     * @return characteristic
     */
    public BluetoothGattCharacteristic getCharacteristic() {
        return this.characteristic;
    }

}

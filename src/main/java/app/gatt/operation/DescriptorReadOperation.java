/*
 * Marks a descriptor operation as a read, which GattOperationQueue dispatches to
 * BluetoothGatt.readDescriptor.
 */
package app.gatt.operation;

import android.bluetooth.BluetoothGattDescriptor;

import java.util.Date;

/**
 * Descriptor read operation
 */
public class DescriptorReadOperation extends DescriptorOperation {

    public DescriptorReadOperation(BluetoothGattDescriptor descriptor, GattPriority gattOperationPriorityLevel, Date date) {
        super(descriptor, gattOperationPriorityLevel, date);
    }
}

/*
 * Marks a descriptor operation as a write; GattOperationQueue sends it via
 * BluetoothGatt.writeDescriptor and removes it only after a successful onDescriptorWrite.
 */
package app.gatt.operation;

import android.bluetooth.BluetoothGattDescriptor;

import java.util.Date;

/**
 * Descriptor write operation
 */
public class DescriptorWriteOperation extends DescriptorOperation {
    public DescriptorWriteOperation(BluetoothGattDescriptor descriptor, GattPriority gattOperationPriorityLevel, Date date) {
        super(descriptor, gattOperationPriorityLevel, date);
    }
}

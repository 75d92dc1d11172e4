package app.gatt.operation;

import android.bluetooth.BluetoothGattDescriptor;

import java.util.Date;

/**
 * Gatt operation concerning a specific descriptor.
 */
public class DescriptorOperation extends GattOperation {
    /**
     * For a write, the value sent is whatever the descriptor holds when the operation is
     * dispatched.
     */
    private BluetoothGattDescriptor descriptor;

    /**
     * Constructor
     * @param descriptor - the descriptor on which the operation will be done
     * @param gattOperationPriorityLevel - the priority of the operation
     * @param date date the operation was created
     */
    public DescriptorOperation(BluetoothGattDescriptor descriptor, GattPriority gattOperationPriorityLevel, Date date) {
        super(gattOperationPriorityLevel, date);
        this.descriptor = descriptor;
    }

    /**
     * Returns the descriptor on which the operation will be done
     * @return descriptor
     */
    public BluetoothGattDescriptor getDescriptor() {
        return this.descriptor;
    }
}

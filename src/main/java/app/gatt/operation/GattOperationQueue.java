package app.gatt.operation;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import app.alert.solnoria.SolnoriaGattHandler;
import app.preferences.HexUtils;
import app.preferences.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Gatt operations queue. Used for managing and tracking gatt operations defined by every connected device.
 * Every gatt operation is kind of an asynchronous tasks that can be successful of fail.
 *
 * Operations with high priority shall always be executed before every other low priority operation in queue.
 * This queue is used as flow control for gatt operations: only one request is sent at a time.
 */
public class GattOperationQueue {
    /**
     * Prepended to every message; the Logger adds its own fixed tag as well.
     */
    private final String logTag = "AcmeLink" + this.getClass().getSimpleName();

    /**
     * The operation last dispatched. It stays at the head of its queue until its callback polls
     * it.
     */
    private GattOperation currentOperation;

    //GATT client
    private BluetoothGatt gatt;

    //queue is currently busy
    private boolean busy;

    //list of all characteristics
    private List<SolnoriaGattHandler> characteristics;

    /**
     * Queue for HIGH priority gatt operations
     */
    private Queue<GattOperation> highQueue;

    /**
     * Queue for LOW priority gatt operations
     */
    private Queue<GattOperation> lowQueue;

    /**
     * Variable determining if buffer compare or write operation is executed
     */
    private boolean repeatable;

    /**
     * Gatt operation queue constructor.
     *
     * @param bluetoothGatt - GATT client
     * @param repeatable - do the gatt operations requests need to match the local write buffer or not.
     */
    public GattOperationQueue(BluetoothGatt bluetoothGatt, boolean repeatable) {
        // All operations are sent through this single client.
        this.gatt = bluetoothGatt;
        this.repeatable = repeatable;

        // When true, a request is in flight or being chosen, and enqueue must not start another.
        busy = false;

        characteristics = new ArrayList<>();

        // Two separate queues let HIGH operations overtake LOW ones that were queued earlier.
        lowQueue = new LinkedBlockingQueue<>();
        highQueue = new LinkedBlockingQueue<>();
    }

    /**
     * Queue new gatt operation for later asynchronous execution.
     *
     * @param gattOperation - gatt operation to be added to the queue
     */
    private synchronized void enqueue(GattOperation gattOperation) {
        // A null operation is ignored instead of being queued.
        if (gattOperation == null) return;
        addOperation(gattOperation);
        // This does nothing while busy; the next completion callback picks the new operation up.
        startProcessing();
    }

    /**
     * This removes the head of the queue for that priority, not the given object, so the operation
     * must be that head. currentOperation always is, because it comes from peek.
     */
    private void pollOperation(GattOperation gattOperation) {
        switch (gattOperation.getPriority()) {
            case HIGH:
                highQueue.poll();
                break;
            case LOW:
                lowQueue.poll();
                break;
            default:
                throw new IllegalArgumentException("Priority level is not supported");
        }
    }

    private void addOperation(GattOperation gattOperation) {
        switch (gattOperation.getPriority()) {
            case HIGH:
                highQueue.add(gattOperation);
                break;
            case LOW:
                lowQueue.add(gattOperation);
                break;
            default:
                throw new IllegalArgumentException("Priority level is not supported");
        }
    }

    /**
     * Dispatch the gatt operation to the defined read/write method.
     * @param gattOperation - gatt operation to execute
     */
    private void dispatch(GattOperation gattOperation) {
        //call platform-dependent method
        if (gattOperation instanceof CharacteristicWriteOperation) {
            // LOW writes are checked against the local buffers first; HIGH writes are always sent.
            CharacteristicOperation writeOperation = (CharacteristicWriteOperation) gattOperation;

            //skip executing current gatt operation
            if (gattOperation.getPriority() == GattPriority.LOW && shouldSkipWrite((CharacteristicWriteOperation) gattOperation) ) {
                // A skipped write is removed without being sent, so no callback will arrive; move
                // on to the next operation directly.
                pollOperation(gattOperation);
                executeNext();
                return;
            }
            Logger.trace(logTag + String.format("Trying to write to characteristic: %s - priority: %s - value: %s", writeOperation.getCharacteristic().getUuid().toString(), gattOperation.getPriority(), HexUtils.converter.toHex(writeOperation.getCharacteristic().getValue())));

            if (!gatt.writeCharacteristic(writeOperation.getCharacteristic())) {
                busy = false;
            }
        }
        else if (gattOperation instanceof CharacteristicReadOperation) {
            CharacteristicOperation readOperation = (CharacteristicReadOperation) gattOperation;

            Logger.trace(logTag + String.format("Trying to read from characteristic: %s - priority: %s", readOperation.getCharacteristic().getUuid().toString(), gattOperation.getPriority()));
            if (!gatt.readCharacteristic(((CharacteristicReadOperation) gattOperation).getCharacteristic())) {
                busy = false;
            }
        }
        else if (gattOperation instanceof DescriptorWriteOperation) {
            DescriptorOperation writeOperation = (DescriptorOperation) gattOperation;

            Logger.trace(logTag + String.format("Trying to write to descriptor: %s - priority: %s - value: %s", writeOperation.getDescriptor().getUuid().toString(), gattOperation.getPriority(), HexUtils.converter.toHex(writeOperation.getDescriptor().getValue())));

            if (!gatt.writeDescriptor(((DescriptorWriteOperation) gattOperation).getDescriptor())) {
                busy = false;
            }
        }
        else if (gattOperation instanceof DescriptorReadOperation) {
            DescriptorOperation readOperation = (DescriptorReadOperation) gattOperation;

            Logger.trace(logTag + String.format("Trying to read from descriptor: %s - priority: %s", readOperation.getDescriptor().getUuid().toString(), gattOperation.getPriority() ));
            if (!gatt.readDescriptor(((DescriptorReadOperation) gattOperation).getDescriptor())) {
                busy = false;
            }
        }
        else {
            // Only the four concrete operation types can be dispatched.
            throw new IllegalArgumentException("Gatt operation not supported");
        }
    }

    /**
     * Check if asynchronous write to characteristic should be skipped. This method exists ensuring that a write
     * would not be done if data in characteristic is up to date.
     *
     * @param gattOperationWriteCharacteristic - write characteristic operation
     * @return if asynchronous write should be skipped
     */
    private boolean shouldSkipWrite(CharacteristicWriteOperation gattOperationWriteCharacteristic) {
        // In repeatable mode every write is sent even if the device already holds the value.
        if(repeatable) {
            return false;
        }
        // The handler is matched by characteristic UUID, and the first match decides.
        for (SolnoriaGattHandler deviceCharacteristic : characteristics) {
            if (gattOperationWriteCharacteristic.getCharacteristic().getUuid().equals(deviceCharacteristic.getCharacteristic().getUuid())) {
                return deviceCharacteristic.buffersMatch();
            }
        }
        // A characteristic with no registered handler is always written.
        return false;
    }

    /**
     * Try executing next gatt operation available. All operations with higher priority should be executed first.
     */
    private synchronized void executeNext() {
        // The queue is idle, so clear busy and let the next enqueue restart processing.
        if (highQueue.isEmpty() && lowQueue.isEmpty()) {
            busy = false;
            return;
        }

        // peek, not poll: the operation stays queued until its success callback removes it, so a
        // failed one is retried.
        GattOperation gattOperation = highQueue.peek();
        if (gattOperation == null) {
            gattOperation = lowQueue.peek();
            if (gattOperation == null) {
                busy = false;
                return;
            }
        }

        currentOperation = gattOperation;

        switch (gattOperation.getPriority()) {
            case HIGH:
                // HIGH operations are sent regardless of age.
                dispatch(gattOperation);
                break;
            case LOW:
                //every gatt operation that has been added to this queue more than 5 seconds ago, ought to be removed now.
                if (System.currentTimeMillis() - gattOperation.getDate().getTime() > 5000) {
                    // For example, an operation created at t is dropped if reached at t + 6000 ms.
                    // It is never sent, so the next one is tried immediately.
                    pollOperation(currentOperation);
                    executeNext();
                    break;
                }
                dispatch(gattOperation);
                break;
            default:
                throw new IllegalArgumentException("No priority level specified for gatt operation");
        }
    }

    private synchronized void startProcessing() {
        // Only one request may be outstanding at a time.
        if (busy) return;

        busy = true;
        executeNext();
    }

    /**
     * Read characteristic.
     *
     * @param solnoriaCharacteristic - {@link SolnoriaGattHandler} whose characteristic is asynchronously read from
     * @param gattOperationPriorityLevel - {@link GattPriority} - priority of the gatt operation defined by the caller
     */
    public void readCharacteristic(final SolnoriaGattHandler solnoriaCharacteristic, GattPriority gattOperationPriorityLevel) {
        enqueue(new CharacteristicReadOperation(solnoriaCharacteristic.getCharacteristic(), gattOperationPriorityLevel, new Date()));
    }

    /**
     * Write characteristic.
     *
     * @param solnoriaCharacteristic - {@link SolnoriaGattHandler} - characteristic wrapper with local buffers defined in it
     * @param gattOperationPriorityLevel - {@link GattPriority} - priority of the gatt operation defined by the caller
     */
    public void writeCharacteristic(final SolnoriaGattHandler solnoriaCharacteristic, GattPriority gattOperationPriorityLevel) {
        // The read buffer is copied onto the characteristic here. A later call for the same
        // characteristic overwrites it before this operation is sent.
        solnoriaCharacteristic.getCharacteristic().setValue(solnoriaCharacteristic.getReadBuffer());
        enqueue(new CharacteristicWriteOperation(solnoriaCharacteristic.getCharacteristic(), gattOperationPriorityLevel, new Date()));
    }

    /**
     * Write descriptor.
     *
     * @param bluetoothGattDescriptor - {@link BluetoothGattDescriptor} to asynchronously write to
     * @param gattOperationPriorityLevel - {@link GattPriority} - priority of the gatt operation defined by the caller
     */
    public void writeDescriptor(final BluetoothGattDescriptor bluetoothGattDescriptor, GattPriority gattOperationPriorityLevel) {
        enqueue(new DescriptorWriteOperation(bluetoothGattDescriptor, gattOperationPriorityLevel, new Date()));
    }

    /**
     * Get list with characteristics connected with GATT queue
     *
     * @return characteristic list
     */
    public List<SolnoriaGattHandler> getCharacteristics() {
        // Returns the live list, not a copy. Handlers added to it are what shouldSkipWrite and
        // onCharacteristicWrite search by UUID.
        return characteristics;
    }

    /**
     * Called when read was successful
     *
     * @param characteristic - characteristic which was read
     */
    public synchronized void onCharacteristicRead(BluetoothGattCharacteristic characteristic) {
        Logger.trace(logTag + "Successful read for Characteristic");
        // A read is always removed from the queue on callback; no status is checked.
        pollOperation(currentOperation);
        executeNext();

    }

    /**
     * Called when write was done
     *
     * @param characteristic - characteristic to which write was performed
     * @param status - status of the operation
     */
    public synchronized void onCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status) {
        // Only a successful write removes the operation. On failure it stays at the head, and
        // executeNext sends it again.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            for (SolnoriaGattHandler deviceCharacteristic : characteristics) {
                if (characteristic.getUuid().equals(deviceCharacteristic.getCharacteristic().getUuid())) {
                    // The written value is recorded as the handler's write buffer, so later LOW
                    // writes with an equal buffer can be skipped.
                    deviceCharacteristic.setWriteBuffer(characteristic.getValue());
                    Logger.trace(logTag + String.format(Locale.ENGLISH, "Successful write to Characteristic: %s - value: %s", characteristic.getUuid().toString(), HexUtils.converter.toHex(characteristic.getValue())));
                    break;
                }
            }
            pollOperation(currentOperation);
        } else {
            Logger.trace(logTag + String.format(Locale.ENGLISH, "Failed write (%02X) to Characteristic: %s - value: %s", status, characteristic.getUuid().toString(), HexUtils.converter.toHex(characteristic.getValue())));
        }
        // This runs in both cases: after success it sends the next operation, after failure it
        // repeats the same one.
        executeNext();

    }

    /**
     * Called when write was done. Not concerning the actual data but the status of the operation.
     *
     * @param successful - weather the operation was successful or not
     */
    public synchronized void onDescriptorWrite(boolean successful) {
        Logger.trace(logTag + String.format(Locale.ENGLISH, "Successful write to Descriptor %s", successful ? "Successful" : "Failed"));

        // A failed descriptor write stays at the head and is sent again by executeNext.
        if (successful) {
            pollOperation(currentOperation);
        }
        executeNext();
    }
}

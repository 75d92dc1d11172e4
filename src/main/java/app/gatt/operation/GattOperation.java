package app.gatt.operation;

import java.util.Date;

/**
 * Base gatt operation class
 */
public abstract class GattOperation {
    //priority - HIGH or LOW
    private GattPriority priority;

    /**
     * Creation time; the queue drops LOW operations older than 5000 ms instead of sending them.
     */
    private Date date;
    /**
     * Constructor
     *
     * @param gattOperationPriorityLevel - priority level of the gatt operation
     * @param date date the operation was created
     */
    public GattOperation(GattPriority gattOperationPriorityLevel, Date date) {
        // Priority chooses which of the queue's two lists holds this operation.
        this.priority = gattOperationPriorityLevel;
        this.date = date;
    }


    public Date getDate() {
        return date;
    }

    /**
     * Returns the priority level of the operation
     *
     * @return priority
     */
    public GattPriority getPriority() {
        return priority;
    }

}

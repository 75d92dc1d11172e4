/*
 * Value object for one recorded event: a timestamp, a name, a label and a long value, all set in
 * the constructor and read only through getters.
 */
package app.stats;

public class EventRecord {
    private long timestamp;
    private String name;
    private String label;
    private long value;




    public EventRecord(long timestamp, String name, String label, long value) {
        this.timestamp = timestamp;
        this.name = name;
        this.label = label;
        this.value = value;
    }


    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getValue() {
        return value;
    }


}

/*
 * One stored track sample: a parameter value and its offset, taken either from arguments or from
 * the current row of a database cursor.
 */
package app.obd.model;

import android.database.Cursor;

public class TrackSample {
    private int value;
    private int offset;

    public TrackSample(int value, int offset) {
        this.value = value;
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public int getValue() {
        return value;
    }

    /**
     * Reads only the row the cursor is already positioned on. getColumnIndex returns -1 for a
     * column absent from the result, such as the empty name some types carry.
     */
    public TrackSample(Cursor cursor, ObdParamType type) {
        offset = cursor.getInt(cursor.getColumnIndex("TRACK_DATA_OFFSET"));
        value = cursor.getInt(cursor.getColumnIndex(type.getColumnName()));
    }
}

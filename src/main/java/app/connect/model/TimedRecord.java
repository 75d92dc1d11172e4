/*
 * Wraps one Date given at construction and exposes it through a getter.
 */
package app.connect.model;

import java.util.Date;

public class TimedRecord {

    private Date date;

    public TimedRecord(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}

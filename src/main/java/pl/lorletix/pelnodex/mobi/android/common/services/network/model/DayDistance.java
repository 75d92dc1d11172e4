/*
 * Carries a distance for one day, keyed by a time in seconds, and is copied from and back into a
 * DayDistanceMessage field by field.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import android.text.format.DateFormat;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

import pl.lorletix.protocol.proto.nano.ProtocolMessages;

public class DayDistance implements Serializable {

    private static final long serialVersionUID = 6792030403736418007L;

    private long time;
    private int distance;

    public DayDistance() {

    }

    public DayDistance(ProtocolMessages.DayDistanceMessage distance) {
        // A null message leaves time and distance at zero.
        if (distance == null) {
            return;
        }

        this.time = distance.time;
        this.distance = distance.distance;
    }

    /**
     * @return the time
     */
    public long getTime() {
        return time;
    }

    /**
     * @param time the time to set
     */
    public void setTime(long time) {
        this.time = time;
    }

    /**
     * @return the distance
     */
    public int getDistance() {
        return distance;
    }

    /**
     * @param distance the distance to set
     */
    public void setDistance(int distance) {
        this.distance = distance;
    }

    private String getDate(long milliSeconds) {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.setTimeInMillis(milliSeconds);
        // Formats in the default time zone, so the day shown for the same time can differ between
        // devices.
        return DateFormat.format("dd-MM-yyyy", cal).toString();
    }

    public MessageNano createProtobufObject() {
        ProtocolMessages.DayDistanceMessage message = new ProtocolMessages.DayDistanceMessage();

        message.time = this.time;
        message.distance = this.distance;

        return message;
    }

    @Override
    public String toString() {
        // time is in seconds, so it is scaled to milliseconds first; time 86400 becomes 86,400,000
        // ms, shown as 02-01-1970 in a UTC zone.
        return "DayDistance [time=" + getDate(time * 1000) + ", distance=" + distance + "]";
    }
}

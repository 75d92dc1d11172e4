/*
 * Holds one process-wide tracking id, built from the user's nick, a random number and the current
 * time.
 */
package tracking;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Random;

import app.config.build.UserAccountStore;

public class TrackingId {
    /**
     * Created eagerly; trackId stays null until it is generated or set.
     */
    private static TrackingId trackingId = new TrackingId();
    private String trackId;


    private TrackingId() {
    }

    public static TrackingId getInstance() {
        return trackingId;
    }

    public String getTrackId() {
        return trackId;
    }

    public boolean isTrackIdEmpty() {
        // True only for a non-null empty id; a null id gives false.
        return trackId != null && trackId.isEmpty();
    }

    public String generateTrackId() {
        Random r = new Random();
        GregorianCalendar calendar = new GregorianCalendar();
        // The random part ranges from 0 to 9998.
        int randomInt = r.nextInt(9999);

        // Parts are appended without padding or separators, and Calendar.MONTH counts from 0. For
        // example, random 12 followed by minute 3 reads "123".
        trackId = UserAccountStore.INSTANCE.getNick().toLowerCase() + ":" + randomInt + String.valueOf(calendar.get(Calendar.MINUTE))
                + String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)) + String.valueOf(calendar.get(Calendar.MONTH)) + String.valueOf(calendar.get(Calendar.YEAR));
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }
}

package pl.lorletix.pelnodex.mobi.android.common.services.messages;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;

/**
 * How often MessagesAlarmReceiver may start TextMessagesService. Throttling is on from the first
 * answer of the server until the next request is sent; meanwhile the delay grows with the number
 * of NORMAL messages of the last answer, so a user with messages to read is asked less often.
 */
public final class MessagesThrottle {
    static final long BASE_DELAY = 15 * 60 * 1000L;

    static volatile boolean enabled;
    private static volatile int normalCount;

    private MessagesThrottle() {
    }

    /**
     * Wakes MessagesAlarmReceiver every BASE_DELAY from now on; the receiver decides by the
     * throttle whether the service starts.
     */
    public static void start() {
        Context context = AppContext.getContext();
        PendingIntent alarm = PendingIntent.getBroadcast(context, 0, new Intent(context, MessagesAlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setInexactRepeating(
                AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), BASE_DELAY, alarm);
    }

    /**
     * The delay since the last start after which the receiver may start the service again.
     */
    static long getDelay(long currentTime) {
        return BASE_DELAY * (1 + normalCount);
    }

    static void setNormalCount(int count) {
        normalCount = count;
    }

    /**
     * A request went out: the next alarm starts the service again unless an answer comes first.
     */
    static void reset() {
        enabled = false;
    }

    static void clear() {
        normalCount = 0;
    }
}

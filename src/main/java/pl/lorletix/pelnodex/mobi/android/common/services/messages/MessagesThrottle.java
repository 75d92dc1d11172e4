package pl.lorletix.pelnodex.mobi.android.common.services.messages;

/**
 * How often MessagesAlarmReceiver may start TextMessagesService. Throttling is on from the first
 * answer of the server until the next request is sent; meanwhile the delay grows with the number
 * of NORMAL messages of the last answer, so a user with messages to read is asked less often.
 */
final class MessagesThrottle {
    static final long BASE_DELAY = 15 * 60 * 1000L;

    static volatile boolean enabled;
    private static volatile int normalCount;

    private MessagesThrottle() {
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

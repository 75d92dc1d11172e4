package app.jobs;

/**
 * Implementations use tag.hashCode() as the id of repeating jobs and the hash of tag plus data as
 * the id of one-time jobs.
 */
public interface Scheduler {
    /** Schedule a one-time job with optional [data] payload. */
    void scheduleOnce(String tag, long delayMillis, String data);

    /** Schedule a repeating job; no-op if already scheduled. */
    void scheduleIfAbsent(String tag, long intervalMillis);

    /** Schedule a repeating job; replaces any existing schedule for [tag]. */
    void schedulePeriodic(String tag, long intervalMillis);

    /** Cancel the scheduled job identified by [requestCode]. */
    void cancel(int requestCode);
}

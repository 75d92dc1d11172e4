package cloud.priravo.sdk.internal.interfaces;

/**
 * Time source of the SDK: now is the wall clock, elapsedRealtime the monotonic one for intervals.
 */
public interface Clock {

    long now();

    long elapsedRealtime();
}

package app.poi.cutoffs;

/**
 * Fixed points in time, as epoch milliseconds.
 */
public final class PoiCutoffTimes {
    // 2019-09-01 22:00 UTC
    public static final long FIRST_CUTOFF_MS = 1567375200000L;

    // 2019-10-23 22:00 UTC
    public static final long SECOND_CUTOFF_MS = 1571868000000L;

    // 2019-10-26 22:00 UTC
    public static final long THIRD_CUTOFF_MS = 1572127200000L;
}

/*
 * Wraps a nanosecond count and precomputes coarser units by truncating division, so 1_999_999 ns
 * gives milliseconds 1.
 */
package app.time

public data class TimeValue(
    public val ns: Long
) {

    public val nanoseconds: Long = ns
    public val milliseconds: Long = nanoseconds / 1_000_000
    public val microseconds: Long = nanoseconds / 1000
    public val seconds: Long = milliseconds / 1000
    public val minutes: Long = seconds / 60
    public val hours: Long = minutes / 60
    public val days: Long = hours / 24

}

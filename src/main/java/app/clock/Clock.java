/*
 * Abstracts reading the current time as a single long value, so callers can swap time sources.
 */
package app.clock;

public interface Clock {

	public long getTime();

}

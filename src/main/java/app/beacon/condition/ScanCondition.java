package app.beacon.condition;

/**
 *
 * A condition that is checked before something may start
 *
 */
public interface ScanCondition
{
	/**
	 * Polled for the current answer. True means this condition does not block a start.
	 */
	boolean canStart();
}

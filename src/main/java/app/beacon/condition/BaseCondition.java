/*
 * Base for scan conditions whose answer can change over time. A subclass updates its own state
 * when events arrive, then calls notifyConditionChanged. That call forwards to the single listener
 * given at construction, so the owner can poll canStart again.
 */
package app.beacon.condition;

public abstract class BaseCondition implements ScanCondition
{
	// ---------------------------------------------------------------------------------------------
	//	TYPES
	// ---------------------------------------------------------------------------------------------

	public interface ConditionListener
	{
		void onConditionChanged();
	}

	// ---------------------------------------------------------------------------------------------
	//	FIELDS
	// ---------------------------------------------------------------------------------------------

	private final ConditionListener listener;

	// ---------------------------------------------------------------------------------------------
	//	METHODS
	// ---------------------------------------------------------------------------------------------

	public abstract void start();
	public abstract void stop();

	// ---------------------------------------------------------------------------------------------

	public BaseCondition (ConditionListener onConditionChangedListener)
	{
		listener = onConditionChangedListener;
	}

	// ---------------------------------------------------------------------------------------------

	public void notifyConditionChanged()
	{
		// Neither this method nor the constructor checks for null, so a null listener makes every
		// notification throw NullPointerException.
		listener.onConditionChanged();
	}
}

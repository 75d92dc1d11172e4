package app.gateway.callbacks.state;

/**
 * Told each time a component switches its button between enabled and disabled.
 */
public interface StateCallback {

	/**
	 * State when component has changed button status
	 * @param enable new status of button
	 */
	void onToggle(boolean enable);
}

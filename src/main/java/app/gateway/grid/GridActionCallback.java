package app.gateway.grid;

/**
 * Grid action callback
 */
public interface GridActionCallback {
	/**
	 * Method fired when Grid has been changed
	 */
	void run();
}

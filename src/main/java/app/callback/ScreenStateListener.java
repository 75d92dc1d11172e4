/*
 * Listener interface with two no-argument hooks for window shown and window hidden events.
 */
package app.callback;

public interface ScreenStateListener {
	void onWindowShown();
	void onWindowHidden();
}

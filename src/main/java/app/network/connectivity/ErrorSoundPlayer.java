/*
 * Single-method hook that plays an error sound when called.
 */
package app.network.connectivity;

public interface ErrorSoundPlayer {

	void play();

}

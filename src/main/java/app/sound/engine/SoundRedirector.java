/*
 * Switches the audio route with redirect and restore, and reports the stream to use.
 */
package app.sound.engine;

public interface SoundRedirector {

    int getRedirectState();

    void redirect();

    void restore();
}

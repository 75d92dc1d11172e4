/*
 * Controls a long position, reports playing state, dismisses, and toggles progress display.
 */
package app.highway.progress;

public interface ProgressController {
    long getPosition();
    void setPosition(long position);
    boolean isPlaying();
    void dismiss();
    void showProgress(boolean showProgress);

}

package app.timer;

/**
 * Notified by the inactivity timer when the timeout occurs.
 */
public interface InactivityListener {

  /**
   * Called on the Timer's background thread, not on the caller's thread.
   */
  void onInactive();

}

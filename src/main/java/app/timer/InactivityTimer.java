package app.timer;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Manages the background task which notifies the listener about the timeout.
 */
public class InactivityTimer {

  private static final short TIMEOUT_SECONDS = 7;
  private static final short DELAY_SECONDS = 1;
  private InactivityListener listener;
  private Timer timer;
  private volatile long lastTouchTime;

  public InactivityTimer(InactivityListener listener) {
    this.listener = listener;

    // lastTouchTime is set to 0 at the moment, but it will be updated when the timeout occurs.
    lastTouchTime = 0;
  }

  public void cancelTimer() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }

  /**
   * Performs a kind of "debounce" algorithm by checking when an event occurs how much time elapsed
   * since the previous one. If this time exceeded TIMEOUT_SECONDS value then true is returned.
   *
   * @return information whether the inactivity timeout has occurred (true)
   * or any event happened before its elapsing (false)
   */
  public boolean isTimedOut() {
    boolean isTimedOut = false;
    long currentTime = System.currentTimeMillis();

    // The timeout is 7 s, i.e. 7000 ms. While lastTouchTime is still 0, the difference is the
    // whole epoch time, so the first call returns true.
    if (currentTime - lastTouchTime >= TIMEOUT_SECONDS * 1000) {
      isTimedOut = true;
    }

    // Seeds the reference time only once. After that it moves only when the scheduled task fires.
    if (lastTouchTime == 0) {
      lastTouchTime = System.currentTimeMillis();
    }

    return isTimedOut;
  }

  public void startTimer() {
    // Drops any pending task so one countdown runs at a time. The new task fires once, after 1000
    // ms.
    cancelTimer();
    timer = new Timer();
    TimerTask task = new TimerTask() {
      @Override
      public void run() {
        if (listener != null) {
          lastTouchTime = System.currentTimeMillis();
          listener.onInactive();
          cancel();
        }
      }
    };

    timer.schedule(task, DELAY_SECONDS * 1000);
  }

}

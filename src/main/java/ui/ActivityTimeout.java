/*
 * Finishes an activity once a timeout elapses with no restart; each constructor arms the timer at
 * once, and restartTimer pushes the deadline back by the full timeout.
 */
package ui;

import android.app.Activity;

import java.util.Timer;
import java.util.TimerTask;

public class ActivityTimeout {

	private static final int DEFAULT_TIMEOUT = 60;
	private Timer timer;
	private Activity activity;
	private int timeoutMillis;

	
	public ActivityTimeout(Activity activity, int timeoutInSeconds) {
		this.activity = activity;
		// Seconds become milliseconds, e.g. 60 gives 60000; a negative result makes schedule throw
		// IllegalArgumentException.
		this.timeoutMillis = timeoutInSeconds * 1000;
		
		restartTimer();
	}
	
	
	public ActivityTimeout(Activity activity) {
		this.activity = activity;
		this.timeoutMillis = DEFAULT_TIMEOUT * 1000;
		
		restartTimer();
	}
	
	
	public void cancelTimer() {
		if (timer != null)
			timer.cancel();
	}
	
	
	public void restartTimer() {
		cancelTimer();
		
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (activity != null)
					activity.finish();
			}
		}, timeoutMillis);
	}
}

/*
 * Runs one connectivity check per start: on creation a worker thread runs the system ping binary
 * for two packets, collects its whole output and judges reachability from the summary. A reply
 * cancels any pending retry alarm and sets NetworkStatus to CONNECTED. No reply, or a failure to
 * run ping, sets DISCONNECTED and schedules an alarm that starts the service again 10 seconds
 * later. The worker then stops the service, so each alarm start gives a fresh check.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.status;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.net.message.ConnectionState;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

/**
 * Ping service checks the network connection by pinging a public host
 * and reports the connection state; if there is no reply a retry is scheduled
 *
 */
public class PingService extends Service
{
	/*
	 * (non-Javadoc)
	 * @see android.app.Service#onBind(android.content.Intent)
	 */
	@Override
	public IBinder onBind(Intent i)
	{
		// Returning null means clients cannot bind; the service runs through start requests such
		// as the retry alarm.
		return null;
	}
	/*
	 * (non-Javadoc)
	 * @see android.app.Service#onCreate()
	 */
	@Override
	public void onCreate()
	{
		super.onCreate();
		AppLog.log("PingService - onCreate");
		startPingThread();
	}
	/*
	 * (non-Javadoc)
	 * @see android.app.Service#onDestroy()
	 */
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		AppLog.log("PingService - onDestroy");
		if (workerThread != null)
		{
			workerThread.interrupt();
		}
	}
	private Thread workerThread;
	private void startPingThread()
	{
		workerThread = new Thread(new Runnable()
		{
			/*
			 * (non-Javadoc)
			 * @see java.lang.Runnable#run()
			 */
			public void run()
			{
				try
				{
					// The packet count 2 must match the count in the phrase isReachable looks for.
					final String PING_CMD = String.format("/system/bin/ping -c %d %s", 2, "8.8.8.8");
					final Process process = Runtime.getRuntime().exec(PING_CMD);
					BufferedReader mReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
					String s = "";
					String line;
					// readLine returns null only when ping closes its output, so this loop lasts
					// for the whole ping run.
					while ((line = mReader.readLine()) != null)
					{
						s = s + line + "\n";
					}
					process.destroy();
					AppLog.log("PingService - ping output: " + s);
					if (isReachable(s))
					{
						cancelRetry();
						NetworkStatus.setState(ConnectionState.CONNECTED);
					}
					else
					{
						scheduleRetry();
						NetworkStatus.setState(ConnectionState.DISCONNECTED);
					}
				}
				catch (IOException e)
				{
					scheduleRetry();
					NetworkStatus.setState(ConnectionState.DISCONNECTED);
					AppLog.log("PingService - exception: "+ e);
					AppLog.log(e);
				}
				catch (Exception e)
				{
					// Any other exception is only logged: no retry is scheduled and the connection
					// state is left as it was.
					AppLog.log("PingService - exception: "+ e);
					AppLog.log(e);
				}
				AppLog.log("PingService - stopSelf");
				// Reached after every outcome, so the service ends after each single check.
				stopSelf();
			}
		});
		workerThread.start();
	}
	/**
	 * Checks if ping output is correct
	 * @param s ping output
	 * @return true if the output is not empty and at least one reply was received
	 */
	private static boolean isReachable(String s)
	{
		boolean ok = false;
		if (s != null)
		{
			s = s.trim();
			if (s.length() == 0)
			{
				return ok;
			}
			else
			{
				// Example: output containing "2 packets transmitted, 0 received" gives false, "2
				// packets transmitted, 2 received" gives true, and any other non-empty text also
				// counts as reachable.
				ok = s.contains(String.format("%d packets transmitted, 0 received", 2))?false:true;
			}
		}
		return ok;
	}
	
	public static void scheduleRetry() {
		// No retry is scheduled while the app is closing, which ends the restart chain.
		if (!AppContext.getAppState().isClosing()) {
			final Context ctx = AppContext.getContext();
			AlarmManager alarmMgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
			// Both retry methods build this PendingIntent from the same request code and target,
			// so cancelRetry removes the alarm set here, and a new set replaces an earlier one.
			PendingIntent alarmIntent = PendingIntent.getService(ctx, 77451, new Intent(ctx,
					PingService.class), 0);
			alarmMgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 10 * 1000L,
					alarmIntent);
		}
	}

	public static void cancelRetry() {
		final Context ctx = AppContext.getContext();
		PendingIntent alarmIntent = PendingIntent.getService(ctx, 77451, new Intent(ctx,
				PingService.class), 0);
		AlarmManager alarmMgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
		alarmMgr.cancel(alarmIntent);
	}
}

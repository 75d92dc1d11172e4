/*
 * Deletes stored files in two passes on a single background worker and shows progress in one
 * notification. onStartCommand posts the notification, chooses the start path (a saved resume path
 * or the default), creates a CleanTask in counting mode and runs it. The local broadcast receiver
 * reacts to the task's actions: START gives the file count and reruns the same task in deleting
 * mode, PROGRESS updates the bar, and FINISH or CANCEL posts a final notice and stops the service.
 * onDestroy unregisters the receiver, stops the worker and removes the notification unless a final
 * notice was posted.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.map.changes.clean;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.StorageUtils;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;
import app.prefs.PreferenceStore;

public class CleanService extends Service {
	/**
	 * One worker thread, so the counting pass and the deleting pass run one after the other.
	 */
	private ExecutorService executor;
	/**
	 * Replaced on each start command; the receiver switches this same object to deleting mode.
	 */
	private CleanTask task;

	private LocalBroadcastManager broadcastManager;
	private NotificationCompat.Builder notificationBuilder;
	private NotificationManager notificationManager;

	/**
	 * Set from the START broadcast and used as the progress bar maximum.
	 */
	private int filesCount;
	/**
	 * Once a finish or cancel notice is shown, onDestroy must not cancel it.
	 */
	private boolean finalNoticePosted;

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		// Kept in the receiver, so the count carries over from one progress broadcast to the next.
		private int updateCounter = 0;

		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();

			if (CleanTask.ACTION_CANCEL.equals(action)) {
				// Clears the progress bar before showing the final cancel text.
				notificationBuilder.setProgress(0, 0, false);
				notificationBuilder.setContentText(context.getString(R.string.notification_memory_deleting_cancel));
				notificationBuilder.setContentIntent(createBroadcastIntent());

				// Set so that onDestroy keeps this notification.
				finalNoticePosted = true;
				stopSelf();
				notificationManager.notify(-1091583778, notificationBuilder.build());
			} else if (CleanTask.ACTION_FINISH.equals(action)) {
				notificationBuilder.setProgress(0, 0, false);
				notificationBuilder.setContentText(context.getString(R.string.notification_memory_deleting_finish));
				notificationBuilder.setContentIntent(createBroadcastIntent());

				finalNoticePosted = true;
				stopSelf();
				notificationManager.notify(-1091583778, notificationBuilder.build());
			} else if (CleanTask.ACTION_START.equals(action)) {
				// Assumes the START broadcast carries extras with the file count.
				filesCount = intent.getExtras().getInt("extra-clean-files-count");

				// With zero files the service stops without deleting; finalNoticePosted stays
				// false, so onDestroy removes the notification.
				if (filesCount > 0) {
					notificationBuilder.setContentText(context.getString(R.string.notification_memory_deleting_text));
					notificationBuilder.setProgress(filesCount, 0, false);

					notificationManager.notify(-1091583778, notificationBuilder.build());

					// The task that just counted is queued again, now deleting, behind the
					// finished counting run.
					task.setDeletingMode();
					executor.execute(task);
				} else {
					stopSelf();
				}
			} else if (CleanTask.ACTION_PROGRESS.equals(action)) {
				// With 120 progress broadcasts the bar is redrawn at the 50th and 100th only; the
				// last 20 are not shown before the finish notice replaces it.
				updateCounter++;

				// Refresh the notification only on every 50th progress update
				if (updateCounter >= 50) {
					updateCounter = 0;

					int progress = intent.getExtras().getInt("extra-clean-progress-update");
					notificationBuilder.setProgress(filesCount, progress, false);
					notificationManager.notify(-1091583778, notificationBuilder.build());
				}
			}
		}
	};

	/**
	 * Starts the service from the application context, so the caller needs no Context of its own.
	 */
	public static void start() {
		Context ct = AppContext.getContext();
		ct.startService(new Intent(ct, CleanService.class));
	}

	@Override
	public void onCreate() {
		super.onCreate();
		AppLog.log("CleanService - onCreate");
		executor = Executors.newFixedThreadPool(1);

		IntentFilter filter = new IntentFilter();
		filter.addAction(CleanTask.ACTION_STOP);
		filter.addAction(CleanTask.ACTION_FINISH);
		filter.addAction(CleanTask.ACTION_PROGRESS);
		filter.addAction(CleanTask.ACTION_START);
		filter.addAction(CleanTask.ACTION_CANCEL);

		broadcastManager = LocalBroadcastManager.getInstance(this);
		broadcastManager.registerReceiver(receiver, filter);

		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Starts with an indeterminate bar while files are still being counted.
		notificationBuilder = new NotificationCompat.Builder(this);
		notificationBuilder.setContentTitle(getString(R.string.notification_memory_title));
		notificationBuilder.setContentText(getString(R.string.notification_memory_progress_text));
		notificationBuilder.setSmallIcon(R.drawable.ic_menu_delete);
		notificationBuilder.setProgress(0, 0, true);
		notificationBuilder.setContentIntent(createContentIntent());

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Default root: the storage path with "pl" appended.
		String path = StorageUtils.getStoragePath() + "pl";

		notificationManager.notify(-1091583778, notificationBuilder.build());

		// The resume flag is cleared before the saved path is read, so a later start uses the
		// default path unless the flag is set again.
		if (AppPreferences.getBoolean(PreferenceKey2.MAP_DELETE_DATA_FILES_RESUME)) {
			AppPreferences.setBoolean(PreferenceKey2.MAP_DELETE_DATA_FILES_RESUME, false);

			// If no path was saved, this falls back to the same default path.
			path = PreferenceStore.getInstance(AppContext.getContext()).getDefaultPrefs()
					.getString("preference-clean-resume-filename", StorageUtils.getStoragePath() + "pl");

			AppLog.log(String.format("-> CleanService: Resume deleting old files: %1$s", path));
		}

		// Every start counts first; deleting starts only after the START broadcast.
		task = new CleanTask(this.getApplicationContext(), path);
		task.setCountingMode();
		executor.execute(task);

		// Not sticky, so the system does not restart the service after killing it.
		return Service.START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		AppLog.log("CleanService - onDestroy");
		if (broadcastManager != null) broadcastManager.unregisterReceiver(receiver);
		// shutdownNow interrupts a task that is still running.
		if (executor != null) executor.shutdownNow();

		if (!finalNoticePosted) notificationManager.cancel(-1091583778);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private PendingIntent createContentIntent() {
		Intent intent = new Intent(this, LauncherActivity.class);
		// Opens LauncherActivity in a fresh task, clearing any existing task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

		// FLAG_IMMUTABLE lets the notification open the launcher without letting other apps change
		// the intent.
		return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * Used as the tap action once deletion has finished or been cancelled.
	 */
	private PendingIntent createBroadcastIntent() {
		Intent intent = new Intent(this, BroadcastReceiver.class);
		return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
	}
}

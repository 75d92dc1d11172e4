package pl.lorletix.pelnodex.mobi.android.common.services.map.changes.clean;

import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;

import app.prefs.PreferenceKey2;
import app.prefs.PreferenceStore;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;

/**
 * One clean of the files under a folder, run twice by CleanService: in counting mode it counts the
 * files and sends ACTION_START with the count, in deleting mode it deletes them, sending
 * ACTION_PROGRESS on the way and ACTION_FINISH at the end. Interrupted while deleting, it keeps the
 * folder for a resumed clean and sends ACTION_CANCEL.
 */
public class CleanTask implements Runnable {

	public static final String ACTION_START = CleanServiceActions.ACTION_FILES_COUNTED;
	public static final String ACTION_FINISH = CleanServiceActions.ACTION_CLEAN_FINISHED;
	public static final String ACTION_CANCEL = CleanServiceActions.ACTION_CLEAN_CANCELLED;
	public static final String ACTION_PROGRESS = "pl.lorletix.pelnodex.clean.PROGRESS";
	public static final String ACTION_STOP = "pl.lorletix.pelnodex.clean.STOP";

	private final Context context;
	private final String path;
	private boolean deleting;
	private int deleted;

	public CleanTask(Context context, String path) {
		this.context = context;
		this.path = path;
	}

	public void setCountingMode() {
		deleting = false;
	}

	public void setDeletingMode() {
		deleting = true;
	}

	@Override
	public void run() {
		File root = new File(path);
		if (!deleting) {
			send(new Intent(ACTION_START).putExtra("extra-clean-files-count", count(root)));
			return;
		}
		deleted = 0;
		if (delete(root)) {
			send(new Intent(ACTION_FINISH));
		} else {
			PreferenceStore.getInstance(context).getDefaultPrefs().edit()
					.putString("preference-clean-resume-filename", path).apply();
			AppPreferences.setBoolean(PreferenceKey2.MAP_DELETE_DATA_FILES_RESUME, true);
			send(new Intent(ACTION_CANCEL));
		}
	}

	private int count(File dir) {
		int count = 0;
		File[] files = dir.listFiles();
		if (files == null) return 0;
		for (File file : files) {
			count += file.isDirectory() ? count(file) : 1;
		}
		return count;
	}

	/**
	 * Deletes the files under dir and the folders they leave empty; false when interrupted.
	 */
	private boolean delete(File dir) {
		File[] files = dir.listFiles();
		if (files == null) return true;
		for (File file : files) {
			if (Thread.currentThread().isInterrupted()) return false;
			if (file.isDirectory()) {
				if (!delete(file)) return false;
				file.delete();
			} else if (file.delete()) {
				deleted++;
				send(new Intent(ACTION_PROGRESS).putExtra("extra-clean-progress-update", deleted));
			}
		}
		return true;
	}

	private void send(Intent intent) {
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}
}

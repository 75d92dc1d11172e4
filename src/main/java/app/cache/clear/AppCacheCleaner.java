package app.cache.clear;

import java.io.File;

import app.device.AppEnvironment;

/**
 * Empties the app's cache folder. ClearAppCacheTask calls it once per app version while the
 * CLEAR_APP_CACHE feature is disabled.
 */
final class AppCacheCleaner {

	private AppCacheCleaner() {
	}

	static void clear() {
		File[] files = AppEnvironment.getContext().getCacheDir().listFiles();
		if (files != null) {
			for (File file : files) {
				delete(file);
			}
		}
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}

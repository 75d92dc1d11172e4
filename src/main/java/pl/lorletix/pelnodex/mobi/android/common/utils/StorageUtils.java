package pl.lorletix.pelnodex.mobi.android.common.utils;

import android.os.Environment;

import app.checksum.FileLogger;
import app.travel.util.StoragePaths;
import pl.lorletix.pelnodex.mobi.android.common.App;

/**
 * The app's folder on the device's storage, as the older screens ask for it.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    /**
     * True when the shared storage is mounted for reading and writing.
     */
    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The app's storage folder (StoragePaths.getFullSdPath), ending with '/'.
     */
    public static String getStoragePath() {
        return StoragePaths.INSTANCE.getFullSdPath(App.getContext()) + "/";
    }

    /**
     * Marks a folder of the app's own files with .nomedia, as the app's other folders are, so the
     * media scanner leaves it out of the gallery.
     */
    public static void registerDirectory(String path) {
        FileLogger.createNoMediaFile(App.getContext(), path);
    }
}

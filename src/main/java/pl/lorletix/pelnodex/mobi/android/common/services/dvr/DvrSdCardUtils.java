package pl.lorletix.pelnodex.mobi.android.common.services.dvr;

import dvr.recorder.RecordStorageManager;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;

/**
 * The DVR settings' view of the storage, read anew on refresh(): whether a writable SD card is
 * there, and the total space of the storage the records go to (what the size limits may use).
 */
public final class DvrSdCardUtils {

    private static boolean sdCardAvailable;
    private static long availableSpace;

    private DvrSdCardUtils() {
    }

    public static void refresh() {
        RecordStorageManager storage = new RecordStorageManager(AppContext.getContext());
        sdCardAvailable = storage.isExternalWritable();
        availableSpace = storage.getTotalSpace3();
    }

    public static boolean isSdCardAvailable() {
        return sdCardAvailable;
    }

    public static long getAvailableSpace() {
        return availableSpace;
    }
}

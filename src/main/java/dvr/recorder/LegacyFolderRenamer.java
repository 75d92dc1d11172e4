/*
 * Moves record subfolders that still have legacy names to the names RecordStorageManager now uses.
 * Both public entry points build a RecordStorageManager to find record roots and pass each root to
 * renameLegacyFolders. That method checks the legacy temporary folder and the legacy saved folder
 * separately and logs how each rename ends. Any Exception, including one thrown while the storage
 * manager builds its folders, is caught and logged instead of rethrown.
 */
package dvr.recorder;

import android.content.Context;

import java.io.File;

import app.log2.CompositeLogger;

public class LegacyFolderRenamer {

    public static final String LEGACY_TEMP_FOLDER = "tymczasowe";
    public static final String LEGACY_SAVED_FOLDER = "zachowane";

    /**
     * renameTo reports failure by returning false rather than throwing, so each outcome is only
     * logged. The saved folder is still tried after a failed temporary rename, and a missing
     * legacy folder is skipped without logging.
     */
    private static void renameLegacyFolders(File mainFolder, CompositeLogger logger) throws SecurityException {
        File oldTemporaryDir;
        File oldSavedDir;
        oldTemporaryDir = new File(mainFolder, LEGACY_TEMP_FOLDER);
        String mainFolderPath = mainFolder.getAbsolutePath();
        if(oldTemporaryDir.exists()) {
            logger.write("Rename folders in: " + mainFolderPath);
            File newTemporaryDir = new File(mainFolder, RecordStorageManager.TEMPORARY_FOLDER);
            if(oldTemporaryDir.renameTo(newTemporaryDir)) {
                logger.write("Polish temporary records folder renamed success");
            }else {
                logger.write("Polish temporary records folder renamed failed");
            }
        }
        oldSavedDir = new File(mainFolder, LEGACY_SAVED_FOLDER);
        if(oldSavedDir.exists()) {
            File newSavedDir = new File(mainFolder, RecordStorageManager.SAVED_FOLDER);
            if(oldSavedDir.renameTo(newSavedDir)) {
                logger.write("Polish saved records folder renamed success");
            }else {
                logger.write("Polish saved records folder renamed failed");
            }
        }
    }

    /**
     * Only the records root picked by the current SD card setting is checked. Building
     * RecordStorageManager runs its folder setup before the rename is tried.
     */
    public static void renameFoldersInRecordsRoot(Context context, CompositeLogger logger) {
        try {
            RecordStorageManager recordStorageManager = new RecordStorageManager(context);
            File recordsFolder = recordStorageManager.getRecordsRootDir();
            renameLegacyFolders(recordsFolder, logger);
        } catch (Exception e) {
            logger.write("Rename polish records folders could not been finished: " + e.getMessage());
        }
    }

    /**
     * The internal records root is always tried, and the external one only when isExternalWritable
     * reports a writable card that differs from internal storage. RECORD_FOLDER_NAME has slashes
     * at both ends, and File joins it with the parent as one path.
     */
    public static void renameFoldersInAllLocations(Context context, CompositeLogger logger) {
        try {
            RecordStorageManager recordStorageManager = new RecordStorageManager(context);
            File internalRecordsFolder = new File(recordStorageManager.getInternalDir(), RecordStorageManager.RECORD_FOLDER_NAME);
            renameLegacyFolders(internalRecordsFolder, logger);
            if(recordStorageManager.isExternalWritable()) {
                File externalRecordsFolder = new File(recordStorageManager.getPreferredStorageDir(), RecordStorageManager.RECORD_FOLDER_NAME);
                renameLegacyFolders(externalRecordsFolder, logger);
            }
        }catch (Exception e) {
            logger.write("Rename polish records folders could not been finished: " + e.getMessage());
        }
    }

}

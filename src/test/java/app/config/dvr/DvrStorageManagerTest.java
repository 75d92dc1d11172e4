package app.config.dvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import app.crashlog.feature.EmptyTagLogger;

/** Dashcam: saving an ACR record makes room in the ACR folder only as far as that folder needs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DvrStorageManagerTest {

    private static final long MEGABYTE = 1024L * 1024L;

    @Test
    public void acrRecordsStayWhileTheAcrFolderHasRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new DvrSettings(app).setSavedSize(400);
        DvrStorageManager storage = new DvrStorageManager(app, new EmptyTagLogger());
        File root = storage.getRecordDirectory();
        // The saved folder has 150 MB left of its 400 MB; the ACR folder holds 100 MB.
        record(new File(root, DvrStorageManager.SAVED_FOLDER_NAME), "saved.mp4", 250, 1000L);
        File acr = new File(root, DvrStorageManager.ACR_FOLDER_NAME);
        record(acr, "acr1.mp4", 50, 2000L);
        record(acr, "acr2.mp4", 50, 3000L);

        try {
            // No track was recorded, so the merge after the trim finds nothing.
            storage.saveRecords(true, false);
            fail("nothing to merge");
        } catch (FileNotFoundException expected) {
        }

        assertEquals(2, acr.listFiles().length);
    }

    private static void record(File folder, String name, long megabytes, long modified) throws IOException {
        File file = new File(folder, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(megabytes * MEGABYTE);
        }
        file.setLastModified(modified);
    }
}

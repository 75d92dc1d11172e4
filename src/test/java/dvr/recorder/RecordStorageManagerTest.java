package dvr.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileNotFoundException;

/** Dashcam: where recordings go, and saving a recording when no track was recorded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordStorageManagerTest {

    @Test
    public void aNewTrackIsATimestampedFileInTheTemporaryFolder() {
        RecordStorageManager storage = new RecordStorageManager(RuntimeEnvironment.getApplication());

        storage.prepareNewRecordFile();

        File track = new File(storage.getRecordFilePath());
        assertEquals(new File(storage.getRecordsRootDir(), RecordStorageManager.TEMPORARY_FOLDER), track.getParentFile());
        assertTrue(track.getName().matches("roadcam_\\d{4}-\\d{2}-\\d{2} \\d{2}_\\d{2}_\\d{2}\\.mp4"));
        assertTrue(storage.isTemporaryFile(track));
    }

    @Test
    public void savingWithoutRecordedTracksFails() throws Exception {
        RecordStorageManager storage = new RecordStorageManager(RuntimeEnvironment.getApplication());
        try {
            storage.mergeRecordsFor(false, false);
            fail("nothing to merge");
        } catch (FileNotFoundException expected) {
            assertEquals("No valid video files have found", expected.getMessage());
        }
    }
}

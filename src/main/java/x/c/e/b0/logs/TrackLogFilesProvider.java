/*
 * Turns recent stored location samples into encrypted JSON track files each time log URIs are
 * requested, and returns the URIs of the files written by that call. A request deletes earlier
 * track files, picks a performance level from total memory, drops expired samples, trims the store
 * and then writes one file per page of samples. Each file also gets an entry in the
 * savedTracks.json index, and the track id kept in preferences goes down by one per file. Samples
 * from the latest onSamplesEvent are kept in memory and added to a page shorter than the page
 * size.
 */
package x.c.e.b0.logs;

import android.content.Context;
import android.net.Uri;

import app.log2.AppLogger;
import app.log2.CrashReporter;
import app.crashlog.crypto.LogFileManager;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.report2.MemoryChecker;
import app.location2.LocationFix;
import app.location2.LocationSampleDatabase;
import app.location2.SampleHolder;
import app.location2.SamplingPerformance;
import app.device.AppEnvironment;
import app.device.Clock2;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.lorletix.libraries.events.model.ILocation;

import kotlin.collections.CollectionsKt;

public class TrackLogFilesProvider implements LogProvider {

    public static final String TRACK_LOG_FILES_PROVIDER_KEY = "TrackLogFilesProvider";
    public static final String JSON_EXTENSION = ".json";
    /**
     * 3600 * 1000 = 3,600,000 ms, so the maximum age of 72 hours is 259,200,000 ms.
     */
    private static final long MILLIS_IN_HOUR = 3600 * 1000;
    private static final long maxAgeMillis = 72 * MILLIS_IN_HOUR;
    private static final String savedTracksFileName = "savedTracks.json";
    private static final String trackFilePrefix = "_saved-track_";
    /**
     * Resolved once, from the context held by AppEnvironment, not from the constructor argument.
     */
    private String storageDir = AppEnvironment.getContext().getFilesDir().getPath();
    private Context context;
    /**
     * Null until listLogUris creates it, so saveTrack only works inside a listing call.
     */
    private List<String> savedFileNames;
    /**
     * Replaced, not extended, by each onSamplesEvent.
     */
    private LinkedList<LocationFix> pendingSamples = new LinkedList<>();
    /**
     * Set by saveSamplesToJson before getSampleCount reads its limit.
     */
    private SamplingPerformance performanceLevel;

    public TrackLogFilesProvider(Context context) {
        this.context = context;
    }

    /**
     * Values below 1000 give low, 1000 to 1499 give medium, and anything else gives high; for
     * example, 1200 gives medium.
     */
    private SamplingPerformance detectPerformanceLevel() {

        long totalMemory = MemoryChecker.getTotalMemory(context);

        if(totalMemory < 1000) {
            return SamplingPerformance.LOW_PERFORMANCE;
        } else if (totalMemory < 1500){
            return SamplingPerformance.MEDIUM_PERFORMANCE;
        } else {
            return SamplingPerformance.HIGH_PERFORMANCE;
        }

    }

    /**
     * Reads the current id from preferences, loads the index or starts an empty array, and appends
     * an entry with that id, a prefixed name, the time in seconds and a distance of 0. The whole
     * index is rewritten and the id read at the start is returned.
     */
    private int createTrackFile() throws IOException, JSONException {
        int currentTrackId = AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.JSON_TRACK_ID);

        JSONArray jsonContent;
        File file = new File(storageDir, savedTracksFileName);
        file.getParentFile().mkdirs();

        if (file.exists()) {
            String fileContent = readFileText(savedTracksFileName);
            jsonContent = new JSONArray(fileContent);

            for (int i = 0; i < jsonContent.length(); i++) {
                JSONObject savedTrack = jsonContent.getJSONObject(i);
                int track_id = savedTrack.getInt("track_id");
                // A matching entry stores the id minus one in preferences; the entry built below
                // and the returned value still use the id read above.
                if (currentTrackId == track_id) {
                    AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.JSON_TRACK_ID, currentTrackId - 1);
                }
            }
        } else {
            jsonContent = new JSONArray();
        }

        JSONObject newTrackObject = new JSONObject();
        newTrackObject
                .put("name", trackFilePrefix + currentTrackId)
                .put("track_id", currentTrackId)
                .put("date_added", System.currentTimeMillis() / 1000)
                .put("distance", 0);
        jsonContent.put(newTrackObject);

        // FileOutputStream truncates the file, so the rewritten array replaces the old content
        // completely.
        BufferedOutputStream dst = new BufferedOutputStream(new FileOutputStream(file));
        dst.write(jsonContent.toString().getBytes());
        dst.flush();
        dst.close();
        return currentTrackId;
    }

    /**
     * Expired samples are deleted before the store is trimmed to the level's limit, and only then
     * counted, so the count matches what the pages will read.
     */
    private int getSampleCount()  {
        deleteExpiredSamples();

        LocationSampleDatabase.getInstance(context).trimSamples(performanceLevel.getSamplesLimit());
        return LocationSampleDatabase.getInstance(context).getSampleCount();
    }

    /**
     * Lines are joined without separators, which is harmless for JSON; a missing file gives an
     * empty string.
     */
    private String readFileText(String fileName) throws IOException {
        StringBuilder builder = new StringBuilder();
        File trackFile = new File(storageDir, fileName);

        if (trackFile.exists()) {
            BufferedReader reader = new BufferedReader(new FileReader(trackFile));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();
        }

        return builder.toString();
    }

    /**
     * Pages run from offset 0 in steps of the interval. With 250 samples and an interval of 100,
     * pages start at 0, 100 and 200, and the last page, holding 50, gets the pending samples
     * added. A count of 0 writes nothing. An exception ends the loop, but names already recorded
     * stay in the list.
     */
    private void saveSamplesToJson() {
        try {
            performanceLevel = detectPerformanceLevel();
            CrashReporter.logMessage("LocationToJsonSamplesLimit: " + performanceLevel.toString());
            int count = getSampleCount();
            List<LocationFix> samplesPage;

            for (int i = 0; i < count; i += performanceLevel.getSamplesInterval()) {
                samplesPage = LocationSampleDatabase.getInstance(context).getSamplesPage(i, performanceLevel.getSamplesInterval());

                if (samplesPage.size() < performanceLevel.getSamplesInterval()) {
                    samplesPage.addAll(pendingSamples);
                }
                saveTrack(samplesPage);
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
    }

    private void deleteOldTrackFiles() {
        File storageDirFile = new File(storageDir);
        // Matches names containing the track prefix; the index file savedTracks.json does not
        // contain it, so the index survives.
        for (File file : storageDirFile.listFiles()) {
            if (file.getName().contains(trackFilePrefix)) {
                AppLogger.logDebug("TrackLogFilesProvider" + file.getName() + " deleted");
                file.delete();
            }
        }
    }

    private void deleteExpiredSamples() {
        // Server time minus 72 hours; samples older than this are removed.
        final long expiredSamplesThreshold = Clock2.getServerTime() - maxAgeMillis;
        LocationSampleDatabase.getInstance(context).deleteSamplesBefore(expiredSamplesThreshold);
    }

    /**
     * The file name is recorded before writing, and writeJsonFile catches its own errors, so a
     * name can be listed even if its file was not written. For example, id 5 gives
     * _saved-track_5.json and leaves 4 in preferences.
     */
    private void saveTrack(List<LocationFix> samples) throws JSONException, IOException {
        int trackId = createTrackFile();
        String fileName = trackFilePrefix + trackId;
        savedFileNames.add(fileName + JSON_EXTENSION);

        JSONArray jsonSamples = new JSONArray();
        for (int i = 0; i < samples.size(); i++) {
            SampleJson nextSample = new SampleJson(samples.get(i));
            jsonSamples.put(nextSample.toJson());
        }

        writeJsonFile(jsonSamples, fileName + JSON_EXTENSION);
        // the next track file takes the previous id
        trackId--;
        AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.JSON_TRACK_ID, trackId);
    }

    /**
     * Encrypts the JSON text through LogFileManager and writes the result as bytes; IO and null
     * pointer errors are printed, not thrown, and the stream is closed in finally.
     */
    private void writeJsonFile(final JSONArray rootObject, final String path) {
        File file = new File(this.storageDir, path);
        file.getParentFile().mkdirs();

        BufferedOutputStream dst = null;
        try {
            dst = new BufferedOutputStream(new FileOutputStream(file));
            dst.write(LogFileManager.encryption.encryptOrEmpty(rootObject.toString()).getBytes());
            dst.flush();
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
        } finally {
            if (dst != null) {
                try {
                    dst.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public List<Uri> listLogUris() {

        List<Uri> result = new ArrayList<>();
        // A fresh list per call, so only files written by this call are returned.
        savedFileNames = new ArrayList<>();
        // Old files must go before new ones are written; in the reverse order the new files would
        // match the prefix and be deleted.
        deleteOldTrackFiles();
        saveSamplesToJson();

        if (savedFileNames.size() > 0) {

            for (String fileName : savedFileNames) {
                result.add(Uri.parse("file://" + storageDir + "/" + fileName));
            }
        }
        return result;
    }

    /**
     * Each ILocation's time, position, bearing, speed and accuracy are copied into a LocationFix;
     * the previous pending samples are dropped.
     */
    public void onSamplesEvent(SampleHolder locationEvent) {
        List<LocationFix> names = CollectionsKt.map(locationEvent.getSamples(),
                (ILocation location) -> new LocationFix(location.getTime(), location.getLatitude(), location.getLongitude(),
                        location.getBearing(), location.getSpeed(), location.getAccuracy()));
        pendingSamples = new LinkedList<>(names);
    }

    @Override
    public void initialize() {

    }

    @Override
    public void uninitialize() {

    }

    /**
     * Wraps one fix and renders it as a JSON object with keys lat, lon, speed, bearing, time and
     * accuracy.
     */
    public static class SampleJson {

        private LocationFix sample;

        public SampleJson(LocationFix sample) {
            this.sample = sample;
        }

        public JSONObject toJson() throws JSONException {
            JSONObject object = new JSONObject();
            object.put("lat", sample.getLatitude())
                    .put("lon", sample.getLongitude())
                    .put("speed", sample.getSpeed())
                    .put("bearing", sample.getBearing())
                    .put("time", sample.getTime())
                    .put("accuracy", sample.getAccuracy());

            return object;
        }
    }
}

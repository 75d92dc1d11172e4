/*
 * Packs location samples into a byte stream of 16-byte main rows with absolute values and 6-byte
 * diff rows holding small changes from the preceding sample, in ByteBuffer's default big-endian
 * order. Callers pick which indices become main rows, and encodeSamples writes each main row with
 * the count of diff rows after it. isDifferentEnough and isOutOfDeltaRange test pairs of samples
 * at the 1e-5 degree scale both row types use, and the remaining helpers read or dump samples as
 * JSON text for tests.
 */
package app.gps.samples;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;

import app.log2.AppLogger;

public class GpsSamplesUtils {
    private static final String TAG = "GPSSamplesUtils";

    /**
     * Row sizes match the bytes written: six single bytes for a diff row, three ints plus four
     * bytes for a main row.
     */
    public static final int DIFF_ROW_SIZE = 6;
    public static final int MAIN_ROW_SIZE = 16;

    // Diff row (6 bytes): latitude delta (E-5), longitude delta (E-5), seconds since previous sample,
    // bearing / 2, speed, accuracy
    private static void writeDiffSample(ILocation prevSample, ILocation currentSample, ByteBuffer buffer) {
        // Each time is truncated to whole seconds before subtracting, so 1999 ms and 2001 ms give
        // 1; the signed byte shows values over 127 as negative, so 200 seconds is stored as -56.
        byte timeDiff = (byte) ((currentSample.getTime() / 1000) - (prevSample.getTime() / 1000));
        int prevLatitude = (int) (prevSample.getLatitude() * 100000);
        int currLatitude = (int) (currentSample.getLatitude() * 100000);
        // Previous minus current, so a rise of 3 units of 1e-5 degrees gives -3; the byte cast
        // below keeps only -128..127, the range isOutOfDeltaRange checks.
        int latDiff = prevLatitude - currLatitude;
        int prevLongitude = (int) (prevSample.getLongitude() * 100000);
        int currLongitude = (int) (currentSample.getLongitude() * 100000);
        int longDiff = prevLongitude - currLongitude;
        byte latitude = (byte) latDiff;
        byte longitude = (byte) longDiff;
        // Bearing is halved to fit a byte: 358 degrees becomes 179, stored as -77.
        byte course = (byte) (currentSample.getBearing() / 2.0f);
        // Accuracy above 255 is written as -1 and exactly 255 gives the same byte; speed is
        // rounded rather than truncated, so 254.6 also becomes -1.
        byte accuracy = (currentSample.getAccuracy() > 255) ? -1 : ((byte) currentSample.getAccuracy());
        byte speed = (currentSample.getSpeed() > 255) ? -1 : ((byte) Math.round(currentSample.getSpeed()));
        AppLogger.logDebug("GPSSamplesUtils Diff:  " + timeDiff + " lat: " + latitude + " lon: " + longitude + ";" + course + ";" + accuracy + ";" + speed + ";");
        // The put order, not the log order, defines the row layout.
        buffer.put(latitude);
        buffer.put(longitude);
        buffer.put(timeDiff);
        buffer.put(course);
        buffer.put(speed);
        buffer.put(accuracy);
    }

    // Main row (16 bytes): latitude (E-5, 4 bytes), longitude (E-5, 4 bytes), time in seconds (4 bytes),
    // bearing / 2, speed, accuracy, number of diff rows following this main row
    private static void writeMainSample(ILocation sample, ByteBuffer buffer, byte followingSize) {
        int time = (int) (sample.getTime() / 1000);
        int latitude = (int) (sample.getLatitude() * 100000);
        int longitude = (int) (sample.getLongitude() * 100000);
        byte course = (byte) (sample.getBearing() / 2.0f);
        byte accuracy = (sample.getAccuracy() > 255) ? -1 : ((byte) sample.getAccuracy());
        byte speed = (sample.getSpeed() > 255) ? -1 : ((byte) Math.round(sample.getSpeed()));
        AppLogger.logDebug("GPSSamplesUtils addMainSample: " + time + ";" + latitude + ";" + longitude + ";" + course + ";" + accuracy + ";" + speed + ";" + followingSize + ";");
        buffer.putInt(latitude);
        buffer.putInt(longitude);
        buffer.putInt(time);
        buffer.put(course);
        buffer.put(speed);
        buffer.put(accuracy);
        // The last byte tells the reader how many diff rows follow this main row.
        buffer.put(followingSize);
    }

    /**
     * Diff rows after a main row run to the next main position or to the end: with 10 samples and
     * mains at 0 and 4, the counts are 4-0-1 = 3 and 10-4-1 = 5.
     */
    private static int countFollowingSamples(int currentMainPositionIndex, List<Integer> mainSamplesPositions, List<ILocation> samples) {
        int indexOfNextRequiredSample;
        int currentPosition;

        if (currentMainPositionIndex == mainSamplesPositions.size() - 1) {
            indexOfNextRequiredSample = samples.size();
            currentPosition = mainSamplesPositions.get(currentMainPositionIndex);
        } else {
            indexOfNextRequiredSample = mainSamplesPositions.get(currentMainPositionIndex + 1);
            currentPosition = mainSamplesPositions.get(currentMainPositionIndex);
        }

        return indexOfNextRequiredSample - currentPosition - 1;
    }

    /**
     * Expects positions in ascending order starting at 0, since row 0 always consumes the first
     * entry; with 10 samples and 2 mains the buffer is 8*6 + 2*16 = 80 bytes.
     */
    public static byte[] encodeSamples(List<ILocation> locationSamples, List<Integer> mainSamplesPositions) {
        ByteBuffer buffer = ByteBuffer.allocate((locationSamples.size() - mainSamplesPositions.size()) * DIFF_ROW_SIZE + mainSamplesPositions.size() * MAIN_ROW_SIZE);
        int nextMainSamplePosition = 0;

        for (int i = 0; i < locationSamples.size(); ++i) {
            if (isMainSamplePosition(i, mainSamplesPositions) || i == 0) {
                writeMainSample(locationSamples.get(mainSamplesPositions.get(nextMainSamplePosition)), buffer, (byte) countFollowingSamples(nextMainSamplePosition, mainSamplesPositions, locationSamples));
                ++nextMainSamplePosition;
            } else {
                // Each diff is taken from the sample just before it, main or diff, so decoding
                // must add the deltas in order.
                ILocation prevSample = locationSamples.get(i - 1);
                ILocation currentSample = locationSamples.get(i);
                writeDiffSample(prevSample, currentSample, buffer);
            }
        }

        // The caller's position list is emptied as a side effect.
        mainSamplesPositions.clear();

        return buffer.array();
    }

    private static boolean isMainSamplePosition(int i, List<Integer> mainSamplesPositions) {
        for (Integer mainSamplesPosition : mainSamplesPositions) {
            if (mainSamplesPosition == i) {
                return true;
            }
        }

        return false;
    }

    /**
     * The coordinate difference is scaled, then truncated toward zero, so a move under 1e-5
     * degrees in both axes counts as no change.
     */
    public static boolean isDifferentEnough(ILocation prevSample, ILocation currentSample) {
        int latitudeDelta = (int) ((prevSample.getLatitude() - currentSample.getLatitude()) * 100000);
        int longitudeDelta = (int) ((prevSample.getLongitude() - currentSample.getLongitude()) * 100000);

        return latitudeDelta != 0 || longitudeDelta != 0;
    }

    public static List<ILocation> loadTestSamples() {
        List<ILocation> samples = new ArrayList<>();

        // A read failure leaves the list empty; a parse error keeps the samples read before it.
        try {
            String jsonSamples = SampleFiles.readSamplesFile("paczka.json");
            JSONArray jsonArray = new JSONArray(jsonSamples);

            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject sample = jsonArray.getJSONObject(i);
                ILocation location = new PelnodexLocation("");
                location.setTime(sample.getLong("time"));
                location.setAccuracy((float) sample.getDouble("accuracy"));
                location.setBearing((float) sample.getDouble("bearing"));
                location.setLatitude(sample.getDouble("latitude"));
                location.setLongitude(sample.getDouble("longitude"));
                location.setSpeed((float) sample.getDouble("speed"));
                samples.add(location);
            }
        } catch (IOException e) {

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return samples;
    }

    /**
     * True when a diff row cannot hold the step: more than 127 units of 1e-5 degrees in either
     * axis, or more than 255 seconds; 255 seconds exactly still fits.
     */
    public static boolean isOutOfDeltaRange(ILocation prevSample, ILocation currentSample) {
        int latitudeDiff = (int) (Math.abs(prevSample.getLatitude() - currentSample.getLatitude()) * 100000);
        int longitudeDiff = (int) (Math.abs(prevSample.getLongitude() - currentSample.getLongitude()) * 100000);
        int timeDiff = (int) (Math.abs(prevSample.getTime() - currentSample.getTime()) / 1000);

        return latitudeDiff > 127 || longitudeDiff > 127 || timeDiff > 255;
    }

    /**
     * Writes one JSON object per stored sample with the keys loadTestSamples reads; values come
     * back already scaled and truncated by the database.
     */
    public static void logSamples(SamplesDatabase testDatabase) {
        for (ILocation sample : testDatabase.loadSamples()) {
            SampleFiles.saveLocations("{\"latitude\":" + sample.getLatitude()
                    + ", \"longitude\":" + sample.getLongitude()
                    + ", \"speed\":" + sample.getSpeed()
                    + ", \"time\":" + sample.getTime()
                    + ", \"bearing\":" + sample.getBearing()
                    + ", \"accuracy\":" + sample.getAccuracy()
                    + "},"
            );
        }
    }
}

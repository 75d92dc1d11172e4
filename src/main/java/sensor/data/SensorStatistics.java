/*
 * Accumulates running sums and maxima of three-axis acceleration in static state shared by the
 * whole process, with Z taken relative to standard gravity. addSample feeds the accumulators, and
 * three Runnable factories read them. One appends the raw vectors to a CSV file. One appends
 * per-axis averages and maxima to a second CSV and then clears everything. One turns the Z
 * statistics into a sample that is queued and sent in batches. Each factory copies the given
 * location when the Runnable is built, so a row records the position at creation time, not at run
 * time.
 */
package sensor.data;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.log2.AppLogger;
import app.network.downloader.RequestSender2;
import app.permissions2.StorageDirectory;
import app.telemetry.trip.AccelerometerReport;
import app.telemetry.trip.AccelerometerSample;
import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;

public class SensorStatistics {
    /**
     * Running sums of signed and absolute values per axis. They are only zeroed by reset, so an
     * average covers every sample since the last reset.
     */
    private static float totalSumX;
    private static float sumY;
    private static float sumZ;
    private static float sumAbsX;
    private static float sumAbsY;
    private static float sumAbsZ;
    private static float maxX;
    private static float maxY;
    private static float maxZ;
    private static float maxAbsX;
    private static float maxAbsY;
    private static float maxAbsZ;
    /**
     * Sample counter kept as a float. count++ adds exactly 1 only up to 16,777,216.
     */
    private static float count;
    /**
     * Millisecond time of the last raw CSV row. It starts at 0, so the first row's time_diff
     * equals its full timestamp.
     */
    private static long lastSaveTime;
    /**
     * Queue of averaged samples built by the average sender. It is emptied by reset, including the
     * reset done by the analysis saver.
     */
    private static List<AccelerometerSample> samples = new ArrayList<>();

    public static float getTotalSumX() {
        return totalSumX;
    }

    public static float getCount() {
        return count;
    }
    public static float getMaxAbsY() {
        return maxAbsY;
    }
    public static float getMaxZ() {
        return maxZ;
    }

    public static float getMaxAbsZ() {
        return maxAbsZ;
    }
    public static void reset() {
        clearAll();
    }
    /**
     * Returns the live shared list, not a copy, so adding to it changes the queue that is sent.
     */
    public static List getSamples(){
        return samples;
    }
    public static long getLastSaveTime() {
        return lastSaveTime;
    }

    /**
     * Stores the time and returns the same value it was given.
     */
    public static long setLastSaveTime(long lastSaveTime) {
        SensorStatistics.lastSaveTime = lastSaveTime;
        return lastSaveTime;
    }
    public static float getSumY() {
        return sumY;
    }

    public static float getSumZ() {
        return sumZ;
    }

    public static float getSumAbsX() {
        return sumAbsX;
    }

    public static float getSumAbsY() {
        return sumAbsY;
    }

    public static float getSumAbsZ() {
        return sumAbsZ;
    }

    public static float getMaxX() {
        return maxX;
    }

    public static float getMaxAbsX() {
        return maxAbsX;
    }

    public static float getMaxY() {
        return maxY;
    }
    /**
     * Expects at least three elements, with Z at index 2. For example, a Z reading of 10.0 gives z
     * = 0.19335 and absZ = 0.19335, and 9.0 gives z = -0.80665 and absZ = 0.80665.
     */
    public static void addSample(float[] accel_converted){
        float absX = Math.abs(accel_converted[0]);
        float absY = Math.abs(accel_converted[1]);
        // the Z axis is taken without standard gravity
        float absZ = Math.abs(accel_converted[2] - 9.80665f);
        float x = accel_converted[0];
        float y = accel_converted[1];
        float z = accel_converted[2] - 9.80665f;
        // Absolute maxima need no seeding, because abs is never below the reset value 0.
        if (absX > maxAbsX) {
            maxAbsX = absX;
        }
        if (absY > maxAbsY) {
            maxAbsY = absY;
        }
        if (absZ > maxAbsZ) {
            maxAbsZ = absZ;
        }
        // The first sample after a reset seeds the signed maxima. Without this, readings that are
        // all negative would leave the maximum at the reset value 0.
        if (count == 0 || x > maxX) {
            maxX = x;
        }
        if (count == 0 || y > maxY) {
            maxY = y;
        }
        if (count == 0 || z > maxZ) {
            maxZ = z;
        }
        totalSumX += x;
        sumY += y;
        sumZ += z;
        sumAbsX += absX;
        sumAbsY += absY;
        sumAbsZ += absZ;
        count++;
    }
    private static void clearAll(){
        samples.clear();
        totalSumX = 0;
        sumY = 0;
        sumZ = 0;
        sumAbsX = 0;
        sumAbsY = 0;
        sumAbsZ = 0;
        maxX = 0;
        maxY = 0;
        maxZ = 0;
        maxAbsX = 0;
        maxAbsY = 0;
        maxAbsZ = 0;
        count = 0;
    }

    /**
     * The three arrays are captured by reference and read only when run executes, so they must
     * hold at least three values at that point.
     */
    public static Runnable createRawDataSaver(float[] accel, float[] accel_converted, float[] world_acceleration,ILocation loc) {
        final ILocation snapshot = new PelnodexLocation(loc);
        return new Runnable() {
            @Override
            public void run() {
                AppLogger.logDebug("SaveAndSendData!!!! count: ");
                long timestamp = System.currentTimeMillis();
                // Each run works on its own copy of the snapshot taken at creation.
                ILocation location = new PelnodexLocation(snapshot);
                String fullPath = StorageDirectory.getDataDirectory() + File.separator + "SensorDataCounted.csv";
                File file = new File(fullPath);
                au.com.bytecode.opencsv.CSVWriter csvWriter;
                try {
                    // The header row is written only when the file does not exist yet. Later runs
                    // just append.
                    if (!file.exists()) {
                        csvWriter = new au.com.bytecode.opencsv.CSVWriter(new FileWriter(fullPath,true), ',');
                        file.createNewFile();
                        csvWriter.writeNext(new String[]{"timestamp", "Xaccel", "Yaccel", "Zaccel","Xprzeliczone","Yprzeliczone","Zprzeliczone","Xworld","Yworld","Zworld","Latitude","Longitude","speed","bearing","time_diff"});
                        csvWriter.close();
                    }
                    // Opens in append mode and writes one 15-column row in the header's order.
                    csvWriter = new au.com.bytecode.opencsv.CSVWriter(new FileWriter(fullPath,true), ',');
                    csvWriter.writeNext(new String[]{String.valueOf(timestamp),String.valueOf(accel[0]), String.valueOf(accel[1]),
                            String.valueOf(accel[2]), String.valueOf(accel_converted[0]), String.valueOf(accel_converted[1]),
                            String.valueOf(accel_converted[2]),String.valueOf(world_acceleration[0]), String.valueOf(world_acceleration[1]),
                            String.valueOf(world_acceleration[2]), String.valueOf(location.getLatitude()),String.valueOf(location.getLongitude()),
                            String.valueOf(location.getSpeed()),String.valueOf(location.getBearing()),
                            String.valueOf(timestamp - SensorStatistics.getLastSaveTime())});
                    csvWriter.close();
                    // Updated only after a successful write. After an IOException, the next
                    // time_diff also spans the failed attempt.
                    setLastSaveTime(timestamp);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
    }
    public static Runnable createAnalysisSaver(ILocation loc){
        final ILocation snapshot = new PelnodexLocation(loc);
        return new Runnable() {
            @Override
            public void run() {
                // Average = sum / count, e.g. sums of 3.0 over 4 samples give 0.75. With count 0
                // these float divisions give NaN, which is what gets written.
                float average_x = getTotalSumX() / getCount();
                float average_y = getSumY() / getCount();
                float average_z = getSumZ() / getCount();
                float average_x_abs = getSumAbsX() / getCount();
                float average_y_abs = getSumAbsY() / getCount();
                float average_z_abs = getSumAbsZ() / getCount();
                long timestamp = System.currentTimeMillis();
                ILocation location = new PelnodexLocation(snapshot);
                String fullPath = StorageDirectory.getDataDirectory() + File.separator + "SensorAnalysisData"  + ".csv";
                File file = new File(fullPath);
                au.com.bytecode.opencsv.CSVWriter csvWriter;
                try {
                    if (!file.exists()) {
                        csvWriter = new au.com.bytecode.opencsv.CSVWriter(new FileWriter(fullPath,true), ',');
                        file.createNewFile();
                        csvWriter.writeNext( new String[]{"timestamp", "avg X","max X","avg(abs(X))","max(abs(X))",
                                "avg Y","max Y","avg(abs(Y))","max(abs(Y))",
                                "avg Z","max Z","avg(abs(Z))","max(abs(Z))",
                                "Latitude","Longitude","speed"});
                        csvWriter.close();
                    }
                    csvWriter = new au.com.bytecode.opencsv.CSVWriter(new FileWriter(fullPath,true), ',');
                    csvWriter.writeNext(new String[]{String.valueOf(timestamp), String.valueOf(average_x), String.valueOf(getMaxX()),
                            String.valueOf(average_x_abs), String.valueOf(getMaxAbsX()),String.valueOf(average_y), String.valueOf(getMaxY()),
                            String.valueOf(average_y_abs), String.valueOf(getMaxAbsY()), String.valueOf(average_z),String.valueOf(getMaxZ()),
                            String.valueOf(average_z_abs),String.valueOf(SensorStatistics.getMaxAbsZ()),
                            String.valueOf(location.getLatitude()),String.valueOf(location.getLongitude()),
                            String.valueOf(location.getSpeed())});
                    csvWriter.close();
                    AppLogger.logDebug("SavingData!!!! count: " + getCount());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Runs even when the write failed, so every run starts a fresh window. It also
                // empties the queue filled by the average sender.
                reset();

            }
        };
    }
    public static Runnable createAverageSender(ILocation loc){
        final ILocation snapshot = new PelnodexLocation(loc);
        return new Runnable() {
            @Override
            public void run() {
                ILocation location = new PelnodexLocation(snapshot);
                // Nothing is queued before any sample has been added.
                if (getCount() == 0) {
                    return;
                }
                float avg_z = getSumZ() / getCount();
                float avg_z_abs = getSumAbsZ() / getCount();
                float max_z_abs = getMaxAbsZ();
                long timestamp = System.currentTimeMillis();
                float lat = (float) location.getLatitude();
                float lon = (float) location.getLongitude();
                short speed = (short) location.getSpeed();
                short bearing = (short) location.getBearing();
                // Speed and bearing are truncated by the short cast, e.g. 57.9 becomes 57. The
                // position comes from the snapshot taken at creation.
                getSamples().add(new AccelerometerSample(
                        timestamp,
                        avg_z,
                        avg_z_abs,
                        max_z_abs,
                        (float) snapshot.getLatitude(),
                        (float) snapshot.getLongitude(),
                        (short) snapshot.getSpeed(),
                        (short) snapshot.getBearing()
                        ));
                // samples are sent in batches of 60
                if (samples.size() >= 60){
                    // All queued samples go out in one report. reset then clears both the queue
                    // and the sums, so a new averaging window begins.
                    AccelerometerReport report = new AccelerometerReport(getSamples());
                    new RequestSender2<>().send(report);
                    AppLogger.logDebug("avgsend: WYSYłKA: size: "+getSamples().size());
                    reset();
                }
                AppLogger.logDebug("avgsend: " + timestamp + "\n" +
                            "avg_Z: " + avg_z + " | avg_Z_abs: " + avg_z_abs + " | max_Z_abs: " + max_z_abs + "\n" +
                            "lat: " + lat + " | lon: " + lon + "\n" +
                            "speed: " + speed + " | bearing: " + bearing + "\n"
                );
            }
        };
    }
}

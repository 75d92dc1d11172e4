package pl.lorletix.pelnodex.mobi.android.common.services.background.processes;

import android.os.Parcel;
import android.os.SystemClock;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.jaredrummler.android.processes.models.Stat;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.device.Clock2;
import app.log2.AppLogger;

/**
 * Tracks total CPU time and alive time for one app process across repeated samples. The previous
 * raw sample serves as an offset, so each sample adds only the growth since the last one.
 */
public class MyProcess extends AndroidAppProcess implements Serializable {

    private final String logTag = "ProcessLoggerService";
    @SerializedName("package")
    @Expose
    private String packageName;
    @SerializedName("overall_cpu_usage(millis)")
    @Expose
    private long cpuTimeMillis = 0L;
    @SerializedName("overall_alive_time(seconds)")
    @Expose
    private int aliveTimeSeconds = 0;
    private boolean needsUpdate = true;
    private boolean alive = true;
    private boolean firstStart = false;
    /**
     * Raw totals from the previous sample. They are subtracted on the next sample so no time is
     * counted twice.
     */
    private long lastCpuTimeMillis = 0;
    private int lastAliveTimeSeconds = 0;
    @SerializedName("most_recent_start_time")
    @Expose
    private String mostRecentStartTime;

    public MyProcess(Parcel in) {
        super(in);
    }

    public MyProcess(int pid, long cpuTimeMillis, int aliveTimeSeconds) throws IOException, NotAndroidAppProcessException {
        super(pid);
        // Copied from the inherited name field after super(pid).
        this.packageName = name;
        this.cpuTimeMillis = cpuTimeMillis;
        this.aliveTimeSeconds = aliveTimeSeconds;
    }

    public MyProcess(int pid) throws IOException, NotAndroidAppProcessException {
        super(pid);
        this.packageName = name;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    public void markForUpdate() {
        this.needsUpdate = true;
    }

    public void resetOffsets() {
        this.lastCpuTimeMillis = 0;
        this.lastAliveTimeSeconds = 0;
    }

    public int getAliveTimeSeconds() {
        return aliveTimeSeconds;
    }

    public long getCpuTimeMillis() {
        return cpuTimeMillis;
    }

    public int getLastAliveTimeSeconds() {
        return lastAliveTimeSeconds;
    }

    public long getLastCpuTimeMillis() {
        return lastCpuTimeMillis;
    }

    public String getMostRecentStartTime() {
        return mostRecentStartTime;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    public boolean isAlive() {
        return alive;
    }

    public boolean isNeedsUpdate() {
        return needsUpdate;
    }

    public boolean isFirstStart() {
        return firstStart;
    }

    public void updateStats() {
        if (alive) {
            try {
                Stat stat = stat();
                long currentTime = Clock2.getServerTime();
                long timeElapsedRealtimeMillis = SystemClock.elapsedRealtime();
                // Wall-clock time of boot: server time minus the time elapsed since boot.
                long bootTimeMillis = currentTime - timeElapsedRealtimeMillis;

                // Example: boot at 1,000,000 ms and stat.starttime() of 500 give a start of 1,005,000 ms.
                long startDateMillis = bootTimeMillis + stat.starttime() * 10L;
                String pattern = "MMM d, yyyy KK:mm:ss a";
                String timeAsReadable = new SimpleDateFormat(pattern, Locale.getDefault()).format(startDateMillis);

                // On the first sample this start time becomes the reference, and nothing is reset.
                if (mostRecentStartTime == null) {
                    mostRecentStartTime = timeAsReadable;
                }

                // A different start time means the process was restarted, so the old offsets no longer apply
                if (!mostRecentStartTime.equals(timeAsReadable)) {
                    mostRecentStartTime = timeAsReadable;
                    resetOffsets();
                }

                // Adds the growth since the last sample. Example: a previous raw total of 3,000 ms
                // and a current one of 3,400 ms add 400 ms. After a restart the offset is 0, so
                // the whole new total is added.
                cpuTimeMillis += (stat.utime() + stat.stime()) * 10L - lastCpuTimeMillis;
                aliveTimeSeconds += (int) ((Clock2.getServerTime() - startDateMillis) / 1000L - lastAliveTimeSeconds);

                // On a first start the totals are zeroed, but the offsets below are still
                // recorded. The next sample therefore counts only from this point.
                if (firstStart) {
                    cpuTimeMillis = 0L;
                    aliveTimeSeconds = 0;
                    firstStart = false;
                }

                AppLogger.logDebug(logTag + " - " + packageName + ": cpu:" + cpuTimeMillis + "(value)/" + lastCpuTimeMillis + "(offset)" + " alive:" + aliveTimeSeconds + "(value)/" + lastAliveTimeSeconds + "(offset)" + " most recent start: " + mostRecentStartTime);

                lastCpuTimeMillis = (stat.utime() + stat.stime()) * 10L;
                lastAliveTimeSeconds = (int) (Clock2.getServerTime() - startDateMillis) / 1000;

            } catch (IOException e) {
                e.printStackTrace();
                AppLogger.logDebug(logTag + " - IOException while creating log for: " + packageName);
            }
        }
        // Cleared even when the process is not alive or reading the stat failed.
        needsUpdate = false;
    }

    public void resetCpuAndAlive() {
        cpuTimeMillis = 0L;
        aliveTimeSeconds = 0;
    }

    public void setAliveStatus(boolean isAlive) {
        alive = isAlive;
    }

    public void setAliveTimeSeconds(int aliveTimeSeconds) {
        this.aliveTimeSeconds = aliveTimeSeconds;
    }

    public void setNeedsUpdate(boolean needsUpdate) {
        this.needsUpdate = needsUpdate;
    }

    public void setCpuTimeMillis(long cpuTimeMillis) {
        this.cpuTimeMillis = cpuTimeMillis;
    }

    public void setFirstStart(boolean firstStart) {
        this.firstStart = firstStart;
    }

    public void setLastAliveTimeSeconds(int lastAliveTimeSeconds) {
        this.lastAliveTimeSeconds = lastAliveTimeSeconds;
    }

    public void setLastCpuTimeMillis(long lastCpuTimeMillis) {
        this.lastCpuTimeMillis = lastCpuTimeMillis;
    }

    public void setMostRecentStartTime(String mostRecentStartTime) {
        this.mostRecentStartTime = mostRecentStartTime;
    }

    @Override
    public boolean equals(Object o) {
        // Two processes are equal by package name alone, not by pid.
        return o instanceof MyProcess && getName().equals(((MyProcess) o).getName());
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return packageName;
    }
}

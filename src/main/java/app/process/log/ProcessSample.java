package app.process.log;

import java.io.Serializable;

/**
 * Immutable per-process record. CPU time is in milliseconds and alive time in seconds;
 * ProcessLogRequest sends both unchanged.
 */
public class ProcessSample implements Serializable {


    private static final long serialVersionUID = -5982542884372092130L;
    private final String serviceName = "ProcessLoggerService";
    private String packageName;
    private long cpuTimeMillis;
    private int aliveTimeSeconds;

    public ProcessSample(String packageName,long cpuTimeMillis,int aliveTimeSeconds){
        this.packageName = packageName;
        this.cpuTimeMillis =  cpuTimeMillis;
        this.aliveTimeSeconds = aliveTimeSeconds;
    }


    public int getAliveTimeSeconds() {
        return aliveTimeSeconds;
    }


    public long getCpuTimeMillis() {
        return cpuTimeMillis;
    }

    public String getPackageName() {
        return packageName;
    }
}

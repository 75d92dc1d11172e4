package app.process.log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProcessLogData implements Serializable {


    private static final long serialVersionUID = -3791032163683697592L;
    private final String serviceName = "ProcessLoggerService";
    private long endTime;
    private long interval;
    private String json;


    private final List<ProcessSample> processes = new ArrayList<>();

    public ProcessLogData(long endTime, long interval, List<ProcessSample> processes, String json) {
        this.endTime = endTime;
        this.interval = interval;
        // Copies the caller's list, so later changes to it do not reach this object. A null list
        // throws NullPointerException.
        this.processes.addAll(processes);
        this.json = json;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getInterval() {
        return interval;
    }


    public String getJson() {
        return json;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<ProcessSample> getProcesses() {
        return processes;
    }
}

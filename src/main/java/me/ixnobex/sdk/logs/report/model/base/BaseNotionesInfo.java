/*
 * Holds one report log item: a timestamp, an optional count and a text built from the report
 * strings of any extra objects.
 */
package me.ixnobex.sdk.logs.report.model.base;

import java.util.Arrays;
import java.util.List;

import me.ixnobex.sdk.logs.report.model.IReportObject;

/**
 * Base class for report log items.
 */
public class BaseNotionesInfo {
    private long timestamp;
    /**
     * -1 means no count was given; the timestamp-only constructor leaves it at that value.
     */
    private int count = -1;
    private String extraData = "";
    
    public BaseNotionesInfo(long timestamp) {
        this.timestamp = timestamp;
    }
    
    public BaseNotionesInfo(long timestamp, int count, List<? extends IReportObject> extras) {
        this.timestamp = timestamp;
        this.count = count;

        if (extras != null) {
            for (IReportObject item : extras) {
                // Extras are appended in list order with no separator, so two items reporting "a"
                // and "b" give "ab"; a null list leaves extraData empty.
                this.extraData += item.toReportString();
            }
        }
    }

    public BaseNotionesInfo(long timestamp, int count, IReportObject... extras) {
        this(timestamp, count, Arrays.asList(extras));
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getCount() {
        return count;
    }

    public String getExtraData() {
        return extraData;
    }
}

/*
 * One report entry: a timestamp, its readable date, a count and extra text built from report
 * objects. Gson uses the serialized names shown on each field.
 */
package me.ixnobex.sdk.logs.report.model.base;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

import me.ixnobex.sdk.logs.report.ReportHelper;
import me.ixnobex.sdk.logs.report.model.IReportObject;

public class ActivityInfo {
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("date")
    private String date;
    @SerializedName("activity_count")
    private int count = -1;
    @SerializedName("additional_info")
    private String extraData = "";

    public int getCount() {
        return count;
    }

    public String getExtraData() {
        return extraData;
    }




    public long getTimestamp() {
        return timestamp;
    }



    /**
     * Leaves the date null, the count at -1 and the extra data empty.
     */
    public ActivityInfo(long timestamp) {
        this.timestamp = timestamp;
    }

    public ActivityInfo(long timestamp, int count, IReportObject... objects){
        this(timestamp, count, Arrays.asList(objects));
    }


    public ActivityInfo(long timestamp, int count, List<? extends IReportObject > list) {
        this.timestamp = timestamp;
        this.date = ReportHelper.getDateString(timestamp);
        this.count = count;

        // Each object's report string is appended with no separator. A null list leaves the extra
        // data as an empty string.
        if (null != list) {
            for (IReportObject object : list) {
                this.extraData += object.toReportString();
            }
        }


    }




}

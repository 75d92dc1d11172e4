package pl.lorletix.pelnodex.mobi.android.common.yu.models;

import java.io.Serializable;

/**
 * One covered vehicle version of an offer: its id, type and body, and the cover period (start and
 * end in seconds). Read by the summary step, carried in the offer's Parcel as a Serializable.
 */
public class Coverage implements Serializable {
    private static final long serialVersionUID = 3106021874510472163L;
    private long id;
    private String type;
    private int doorsCount;
    private String bodyType;
    private long startDate;
    private long endDate;

    public Coverage(long id, String type, int doorsCount, String bodyType, long startDate, long endDate) {
        this.id = id;
        this.type = type;
        this.doorsCount = doorsCount;
        this.bodyType = bodyType;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public int getDoorsCount() {
        return doorsCount;
    }

    public String getBodyType() {
        return bodyType;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }
}

/*
 * Holds five long time values for the main, vector-map and rester-map views, with and without
 * navigation, plus a list of click statistics, and packs them into a Counters protobuf message.
 * Setters fill the fields. toProto reads all of them at once, so it reflects whatever was set
 * before the call.
 */
package app.gps.model;

import java.io.Serializable;
import java.util.ArrayList;

import app.log2.AppLogger;
import app.proto.messages2.Messages12;

/**
 * Event sprawdzania czsu pracy najwazniejszych widokow + czas nawigacji w tych widokach
 * 
 */
public class CheckWorkTimeEvent implements Serializable {

    private static final long serialVersionUID = -5499394826257998506L;

    /**
     * lista statystyk klikniec profilu urzytkownika
     */
    private ArrayList<ClickStatistics> userListStatistics = new ArrayList<ClickStatistics>();

    /**
     * Czas przebywania w oknie glownym
     */
    private long mainViewWorkTime;

    /**
     * Czas przebywania w oknie vectorMap
     */
    private long vectorMapViewWorkTime;

    /**
     * Czas przebywania w oknie resterMap
     */
    private long resterMapViewWorkTime;

    /**
     * Czas nawigacji w oknie glownym
     */
    private long mainViewWithNaviTime;

    /**
     * Czas nawigacji w oknie vectorMap
     */
    private long vectorMapViewWithNaviTime;

    /**
     * Metoda uzywana przy konwersji do protobuf
     */
    public com.google.protobuf.nano.MessageNano toProto() {
        Messages12.Counters proto = new Messages12.Counters();

        // Each long goes into a Counters field whose name says nothing about it: mainViewWorkTime
        // to totalCount, vectorMapViewWorkTime to bytesIn, resterMapViewWorkTime to bytesOut,
        // mainViewWithNaviTime to droppedCount, vectorMapViewWithNaviTime to retryCount. Any
        // reader of the message must use the same mapping.
        proto.setTotalCount(mainViewWorkTime);
        proto.setBytesIn(vectorMapViewWorkTime);
        proto.setBytesOut(resterMapViewWorkTime);
        proto.setDroppedCount(mainViewWithNaviTime);
        proto.setRetryCount(vectorMapViewWithNaviTime);

        // The list starts empty, so by default entries is an empty array. The array is sized to
        // the list, and each element goes into the slot that indexOf finds for it, which scans
        // from the list's start for every element. Each entry is logged with its type and count
        // before conversion.
        Messages12.Span[] clickEntry = new Messages12.Span[userListStatistics.size()];
        for (ClickStatistics statistics : userListStatistics) {
            AppLogger.logInfo("ActivityStats type " + statistics.getTypeClick() + " count " + statistics.getCountClick());
            clickEntry[userListStatistics.indexOf(statistics)] = (Messages12.Span) statistics.toProto();
        }
        proto.entries = clickEntry;

        return proto;
    }

    public long getMainViewWithNaviTime() {
        return mainViewWithNaviTime;
    }

    public long getMainViewWorkTime() {
        return mainViewWorkTime;
    }

    public long getResterMapViewWorkTime() {
        return resterMapViewWorkTime;
    }

    public long getVectorMapViewWithNaviTime() {
        return vectorMapViewWithNaviTime;
    }

    public long getVectorMapViewWorkTime() {
        return vectorMapViewWorkTime;
    }

    public void setMainViewWithNaviTime(long mainViewWithNaviTime) {
        this.mainViewWithNaviTime = mainViewWithNaviTime;
    }

    public void setMainViewWorkTime(long mainViewWorkTime) {
        this.mainViewWorkTime = mainViewWorkTime;
    }

    public void setResterMapViewWorkTime(long resterMapViewWorkTime) {
        this.resterMapViewWorkTime = resterMapViewWorkTime;
    }

    /**
     * Replaces the list reference itself rather than copying the elements, so later changes to the
     * caller's list show up in toProto.
     */
    public void setUserListStatistics(ArrayList<ClickStatistics> userListStatistics) {
        this.userListStatistics = userListStatistics;
    }

    public void setVectorMapViewWithNaviTime(long vectorMapViewWithNaviTime) {
        this.vectorMapViewWithNaviTime = vectorMapViewWithNaviTime;
    }

    public void setVectorMapViewWorkTime(long vectorMapViewWorkTime) {
        this.vectorMapViewWorkTime = vectorMapViewWorkTime;
    }

    @Override
    public String toString() {
        // Prints only the five times and leaves out the click statistics.
        return String.format("CheckWorkTimeEvent - main: %s, vector: %s, rester: %s, main_navi: %s, vector_navi: %s", mainViewWorkTime, vectorMapViewWorkTime,
                resterMapViewWorkTime, mainViewWithNaviTime, vectorMapViewWithNaviTime);
    }

}

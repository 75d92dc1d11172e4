package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;
import java.util.ArrayList;

import pl.lorletix.proto.generated.messages.ProtocolMessages;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

/**
 * Class which represents checkworktime protobuf
 *
 */
public class CheckWorkTimeEvent implements Serializable {
    private static final long serialVersionUID = -5499394826257998506L;

    private long mainViewWorkTime;
    private long vectorMapViewWorkTime;
    private long resterMapViewWorkTime;
    private long vectorMapViewWithNaviTime;
    private long mainViewWithNaviTime;
    /**
     * Starts empty, so an event with no clicks sends a zero-length array. The setter replaces the
     * list by reference, and the list must not be null when createProtobufObject runs.
     */
    private ArrayList<UserClickStatistics> userClickStatistics = new ArrayList<>();

    /**
     * Method which creates protobuf object
     *
     * @return protobbuf object
     */
    public MessageNano createProtobufObject() {
        final ProtocolMessages.WorkTimeMessage message = new ProtocolMessages.WorkTimeMessage();
        // The five times are copied unchanged. Their unit is whatever the caller stored.
        message.setMainViewWorkTime(mainViewWorkTime);
        message.setVectorMapViewWorkTime(vectorMapViewWorkTime);
        message.setResterMapViewWorkTime(resterMapViewWorkTime);
        message.setMainViewWithNaviTime(mainViewWithNaviTime);
        message.setVectorMapViewWithNaviTime(vectorMapViewWithNaviTime);
        // The array is sized to the list so that each statistic fills the slot of its list
        // position.
        ProtocolMessages.ClickStatisticsMessage[] clickStatisticsMessages = new ProtocolMessages.ClickStatisticsMessage[userClickStatistics.size()];

        for (final UserClickStatistics statistics : userClickStatistics) {
            // Every entry is logged each time the message is built.
            Logger.i("ActivityStats type " + statistics.getClickType() + " count " + statistics.getClickCount());
            // indexOf scans the list from the start on every pass to find the slot.
            clickStatisticsMessages[userClickStatistics.indexOf(statistics)] = (ProtocolMessages.ClickStatisticsMessage) statistics.createProtobufObject();
        }
        message.userClickStatistics = clickStatisticsMessages;

        return message;
    }

    @Override
    public String toString() {
        // Click statistics are not part of this text.
        return String.format("CheckWorkTimeEvent - main: %s, vector: %s, rester: %s, main_navi: %s, vector_navi: %s", mainViewWorkTime, vectorMapViewWorkTime, resterMapViewWorkTime, mainViewWithNaviTime, vectorMapViewWithNaviTime);
    }

    /**
     * Method which gets time of main view work
     *
     * @return time of main view work
     */
    public long getMainViewWorkTime() {
        return mainViewWorkTime;
    }

    /**
     * Method which sets time of main view work
     *
     * @param mainViewWorkTime main view work time
     */
    public void setMainViewWorkTime(long mainViewWorkTime) {
        this.mainViewWorkTime = mainViewWorkTime;
    }

    /**
     * Method which gets time of vector map view work
     *
     * @return time of vector map view work
     */
    public long getVectorMapViewWorkTime() {
        return vectorMapViewWorkTime;
    }

    /**
     * Method which sets time of Vector map view work
     *
     * @param vectorMapViewWorkTime Vector map work time
     */
    public void setVectorMapViewWorkTime(long vectorMapViewWorkTime) {
        this.vectorMapViewWorkTime = vectorMapViewWorkTime;
    }

    /**
     * Method which gets time of rester map view work
     *
     * @return time of rester map work time
     */
    public long getResterMapViewWorkTime() {
        return resterMapViewWorkTime;
    }

    /**
     * Method which sets time of rester map view work
     *
     * @param resterMapViewWorkTime Rester map work time
     */
    public void setResterMapViewWorkTime(long resterMapViewWorkTime) {
        this.resterMapViewWorkTime = resterMapViewWorkTime;
    }

    public long getMainViewWithNaviTime() {
        return mainViewWithNaviTime;
    }

    public long getVectorMapViewWithNaviTime() {
        return vectorMapViewWithNaviTime;
    }

    public void setMainViewWithNaviTime(long mainViewWithNaviTime) {
        this.mainViewWithNaviTime = mainViewWithNaviTime;
    }

    public void setVectorMapViewWithNaviTime(long vectorMapViewWithNaviTime) {
        this.vectorMapViewWithNaviTime = vectorMapViewWithNaviTime;
    }

    public void setUserClickStatistics(ArrayList<UserClickStatistics> userClickStatistics) {
        this.userClickStatistics = userClickStatistics;
    }
}

/*
 * Holds a snapshot of POI counters copied from a PoiStatisticsProto when the object is built. The
 * snapshot holds counts of speed cameras, police, undercovers, dangers and inspections, a user
 * quantity and a distance value. There are no setters, so the values stay as they were when
 * constructed. It is Serializable with a fixed serialVersionUID, and toString prints all seven
 * values.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.proto;

import java.io.Serializable;

import pl.lorletix.protocol.messages.model.CheckPointResponseProto;

public class PoiStatistics implements Serializable {
    private static final long serialVersionUID = -8834695233693057819L;
    private int speedCameraCount;
    private int policeCount;
    private int undercoversCount;
    private int dangerCount;
    private int inspectionCount;
    private int usersQuantity;
    private int poisDistance;


    /**
     * statistics must not be null. Six values are read straight from the proto's fields, and
     * poisDistance is read through getPoisDistance(). All are copied into primitives, so later
     * changes to the proto do not show here.
     */
    public PoiStatistics(CheckPointResponseProto.PoiStatisticsProto statistics) {
        this.speedCameraCount = statistics.speedCameraCount;
        this.policeCount = statistics.policeCount;
        this.undercoversCount = statistics.undercoversCount;
        this.dangerCount = statistics.dangerCount;
        this.inspectionCount = statistics.inspectionCount;
        this.usersQuantity = statistics.usersQuantity;
        this.poisDistance = statistics.getPoisDistance();
    }

    public int getSpeedCameraCount() {
        return speedCameraCount;
    }

    public int getPoliceCount() {
        return policeCount;
    }

    public int getDangerCount() {
        return dangerCount;
    }

    public int getInspectionCount() {
        return inspectionCount;
    }

    public int getUsersQuantity() {
        return usersQuantity;
    }

    public int getPoisDistance() {
        return poisDistance;
    }

    public int getUndercoversCount() {
        return undercoversCount;
    }

    @Override
    public String toString() {
        // Prints every field, in declaration order.
        return "PoiStatistics{" +
                "speedCameraCount=" + speedCameraCount +
                ", policeCount=" + policeCount +
                ", undercoversCount=" + undercoversCount +
                ", dangerCount=" + dangerCount +
                ", inspectionCount=" + inspectionCount +
                ", usersQuantity=" + usersQuantity +
                ", poisDistance=" + poisDistance +
                '}';
    }



    /**
     * Static accessor for the serialization constant; it does not depend on any instance's values.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}

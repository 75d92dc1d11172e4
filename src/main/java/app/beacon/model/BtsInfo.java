/*
 * Mutable holder for one cell tower reading (cell id, Lac and signal strength), all zero by
 * default, which can also be filled from a protobuf Dimensions message.
 */
package app.beacon.model;

import app.proto.nano.Messages;

public class BtsInfo {

    public int cellId = 0;
    public int Lac = 0;
    public int signalStrength = 0;

    public int getCellId() {
        return cellId;
    }

    public void setCellId(int cellId) {
        this.cellId = cellId;
    }

    public int getLac() {
        return Lac;
    }

    public void setLac(int lac) {
        Lac = lac;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    @Override
    public String toString() {
        return "BtsInfo cellId - " + cellId + " Lac - " + Lac + " SignalStrength - " + signalStrength;
    }

    public BtsInfo() {
    }

    /**
     * Maps width to cellId, height to Lac and depth to signalStrength, the inverse of what
     * ExtendedBeacon.toProto writes. A null message leaves all three at zero.
     */
    public BtsInfo(Messages.Dimensions nanoRepresentation) {

        if (nanoRepresentation != null) {
            cellId = nanoRepresentation.width;
            Lac = nanoRepresentation.height;
            signalStrength = nanoRepresentation.depth;
        }
    }
}

/*
 * Holds the second block of the record, ten cell fields at split indices 17 to 26, and turns it
 * into a protobuf CellDataMessage. parse keeps networkType as raw text, maps each empty numeric
 * field to -1 and parses the rest as int, and createProtobufObject copies all ten fields
 * unchanged. networkType starts as null, so parse or setNetworkType must run before a message is
 * built.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.btsmodel;

import com.google.protobuf.Message;

import pl.lorletix.protocol.messages.RequestMessages;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

public class CellData extends NetworkMessage {

    /**
     * Taking the start from BasicData's end keeps the two blocks from overlapping or leaving a
     * gap. The end is a literal that SignalData starts from, so this block spans 27 - 17 = 10
     * fields.
     */
    public static final short START_COPY_INDEX = BasicData.END_COPY_INDEX;
    public static final short END_COPY_INDEX = 27;

    String networkType;
    int cid;
    int lac;
    int psc;
    int rnc;
    int networkId;
    int baseStationId;
    /**
     * These are ints, so parse rejects a decimal text such as "52.1" with NumberFormatException.
     */
    int baseStationLatitude;
    int baseStationLongitude;
    int systemId;

    @Override
    public Message createProtobufObject() {
        RequestMessages.CellDataMessage.Builder builder = RequestMessages.CellDataMessage.newBuilder();

        // Generated protobuf string setters throw NullPointerException on null, so networkType
        // must already be set.
        builder.setNetworkType(networkType);
        builder.setCid(cid);
        builder.setLac(lac);
        builder.setPsc(psc);
        builder.setRnc(rnc);
        builder.setNetworkId(networkId);
        builder.setBaseStationId(baseStationId);
        builder.setBaseStationLatitude(baseStationLatitude);
        builder.setBaseStationLongitude(baseStationLongitude);
        builder.setSystemId(systemId);

        return builder.build();
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getLac() {
        return lac;
    }

    public void setLac(int lac) {
        this.lac = lac;
    }

    public int getPsc() {
        return psc;
    }

    public void setPsc(int psc) {
        this.psc = psc;
    }

    public int getRnc() {
        return rnc;
    }

    public void setRnc(int rnc) {
        this.rnc = rnc;
    }

    public int getNetworkId() {
        return networkId;
    }

    public void setNetworkId(int networkId) {
        this.networkId = networkId;
    }

    public int getBaseStationId() {
        return baseStationId;
    }

    public void setBaseStationId(int baseStationId) {
        this.baseStationId = baseStationId;
    }

    public int getBaseStationLatitude() {
        return baseStationLatitude;
    }

    public void setBaseStationLatitude(int baseStationLatitude) {
        this.baseStationLatitude = baseStationLatitude;
    }

    public int getBaseStationLongitude() {
        return baseStationLongitude;
    }

    public void setBaseStationLongitude(int baseStationLongitude) {
        this.baseStationLongitude = baseStationLongitude;
    }

    public int getSystemId() {
        return systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    /**
     * Expects at least ten entries: index 0 is networkType, and indices 1 to 9 follow the field
     * declaration order from cid to systemId.
     */
    public void parse(String[] cellData) {
        setNetworkType(cellData[0]);
        // An empty field becomes -1, so -1 also stands for a missing value. Text with spaces, such
        // as " 5", throws NumberFormatException and leaves the fields before it already changed.
        setCid(cellData[1].equals("") ? -1 : Integer.parseInt(cellData[1]));
        setLac(cellData[2].equals("") ? -1 : Integer.parseInt(cellData[2]));
        setPsc(cellData[3].equals("") ? -1 : Integer.parseInt(cellData[3]));
        setRnc(cellData[4].equals("") ? -1 : Integer.parseInt(cellData[4]));
        setNetworkId(cellData[5].equals("") ? -1 : Integer.parseInt(cellData[5]));
        setBaseStationId(cellData[6].equals("") ? -1 : Integer.parseInt(cellData[6]));
        setBaseStationLatitude(cellData[7].equals("") ? -1 : Integer.parseInt(cellData[7]));
        setBaseStationLongitude(cellData[8].equals("") ? -1 : Integer.parseInt(cellData[8]));
        setSystemId(cellData[9].equals("") ? -1 : Integer.parseInt(cellData[9]));
    }

}

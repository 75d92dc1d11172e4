/*
 * Describes one neighbouring cell as 18 fields and turns it into a protobuf NeighbourMessage. The
 * static parse takes every field after the fixed blocks, cuts them into groups of 18, and builds
 * one Neighbour per complete group through getParsedNeighbour, which maps empty numeric fields to
 * -1. BtsInfo stores the returned list and calls createProtobufObject on each element in turn
 * while building its own message. Objects made by parse have all fields set from the input, while
 * one made directly with new keeps networkType null and every int at 0 until its setters are
 * called.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.btsmodel;

import com.google.protobuf.Message;

import java.util.ArrayList;
import java.util.Arrays;

import pl.lorletix.protocol.messages.RequestMessages;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

public class Neighbour extends NetworkMessage {

    /**
     * This equals SignalData.END_COPY_INDEX, which is also 44 but not linked to it, so both must
     * change together if the signal block changes size. Otherwise fields would be skipped or read
     * twice.
     */
    public static final short START_COPY_INDEX = 44;

    String networkType;
    int cid;
    int lac;
    int mcc;
    int mnc;
    int psc;
    int pci;
    int rssnr;
    int rsrq;
    int rsrp;
    int signalStrength;
    int dbm;
    int bitErrorRate;
    int rssi;
    int cqi;
    int timingAdvance;
    int asuLevel;
    int level;

    @Override
    public Message createProtobufObject() {
        RequestMessages.NeighbourMessage.Builder builder = RequestMessages.NeighbourMessage.newBuilder();

        // Generated protobuf string setters reject null, so networkType must be set before
        // building, which parse always does from field 0.
        builder.setNetworkType(networkType);
        builder.setCid(cid);
        builder.setLac(lac);
        builder.setMcc(mcc);
        builder.setMnc(mnc);
        builder.setPsc(psc);
        builder.setPci(pci);
        builder.setRssnr(rssnr);
        builder.setRsrq(rsrq);
        builder.setRsrp(rsrp);
        builder.setSignalStrength(signalStrength);
        builder.setDbm(dbm);
        builder.setBitErrorRate(bitErrorRate);
        builder.setRssi(rssi);
        builder.setCqi(cqi);
        builder.setTimingAdvance(timingAdvance);
        builder.setAsuLevel(asuLevel);
        // level is the last field both here and in the 18-field input group.
        builder.setLevel(level);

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

    public int getMcc() {
        return mcc;
    }

    public void setMcc(int mcc) {
        this.mcc = mcc;
    }

    public int getMnc() {
        return mnc;
    }

    public void setMnc(int mnc) {
        this.mnc = mnc;
    }

    public int getPsc() {
        return psc;
    }

    public void setPsc(int psc) {
        this.psc = psc;
    }

    public int getPci() {
        return pci;
    }

    public void setPci(int pci) {
        this.pci = pci;
    }

    public int getRssnr() {
        return rssnr;
    }

    public void setRssnr(int rssnr) {
        this.rssnr = rssnr;
    }

    public int getRsrq() {
        return rsrq;
    }

    public void setRsrq(int rsrq) {
        this.rsrq = rsrq;
    }

    public int getRsrp() {
        return rsrp;
    }

    public void setRsrp(int rsrp) {
        this.rsrp = rsrp;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public int getDbm() {
        return dbm;
    }

    public void setDbm(int dbm) {
        this.dbm = dbm;
    }

    public int getBitErrorRate() {
        return bitErrorRate;
    }

    public void setBitErrorRate(int bitErrorRate) {
        this.bitErrorRate = bitErrorRate;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getCqi() {
        return cqi;
    }

    public void setCqi(int cqi) {
        this.cqi = cqi;
    }

    public int getTimingAdvance() {
        return timingAdvance;
    }

    public void setTimingAdvance(int timingAdvance) {
        this.timingAdvance = timingAdvance;
    }

    public int getAsuLevel() {
        return asuLevel;
    }

    public void setAsuLevel(int asuLevel) {
        this.asuLevel = asuLevel;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Returns a new list on each call, which is empty when data has fewer than 18 fields. BtsInfo
     * passes everything from index 44 to the end of the split record.
     */
    public static ArrayList<Neighbour> parse(String[] data) {
        ArrayList<Neighbour> allParsed = new ArrayList<>();
        // Each neighbour takes 18 consecutive fields; an incomplete trailing group is ignored
        for (int i = 0; i < data.length / 18; i++) {
            // Group i covers indices i*18 to i*18+17. With 40 fields, 40 / 18 = 2 groups, at 0–17
            // and 18–35, and fields 36–39 are dropped.
            allParsed.add(getParsedNeighbour(Arrays.copyOfRange(data, i * 18, i * 18 + 18)));
        }
        return allParsed;
    }

    /**
     * Expects exactly the 18-entry slice made by parse. The order is networkType, cid, lac, mcc,
     * mnc, psc, pci, rssnr, rsrq, rsrp, signalStrength, dbm, bitErrorRate, rssi, cqi,
     * timingAdvance, asuLevel and level, which matches the field declarations.
     */
    private static Neighbour getParsedNeighbour(String[] data) {
        Neighbour n = new Neighbour();

        n.setNetworkType(data[0]);
        // Each empty numeric field becomes -1. Any other non-integer text throws
        // NumberFormatException, which parse does not catch, so one bad field ends the whole
        // neighbour list and reaches the caller of BtsInfo.parse.
        n.setCid(data[1].equals("") ? -1 : Integer.parseInt(data[1]));
        n.setLac(data[2].equals("") ? -1 : Integer.parseInt(data[2]));
        n.setMcc(data[3].equals("") ? -1 : Integer.parseInt(data[3]));
        n.setMnc(data[4].equals("") ? -1 : Integer.parseInt(data[4]));
        n.setPsc(data[5].equals("") ? -1 : Integer.parseInt(data[5]));
        n.setPci(data[6].equals("") ? -1 : Integer.parseInt(data[6]));
        n.setRssnr(data[7].equals("") ? -1 : Integer.parseInt(data[7]));
        n.setRsrq(data[8].equals("") ? -1 : Integer.parseInt(data[8]));
        n.setRsrp(data[9].equals("") ? -1 : Integer.parseInt(data[9]));
        n.setSignalStrength(data[10].equals("") ? -1 : Integer.parseInt(data[10]));
        n.setDbm(data[11].equals("") ? -1 : Integer.parseInt(data[11]));
        n.setBitErrorRate(data[12].equals("") ? -1 : Integer.parseInt(data[12]));
        n.setRssi(data[13].equals("") ? -1 : Integer.parseInt(data[13]));
        n.setCqi(data[14].equals("") ? -1 : Integer.parseInt(data[14]));
        n.setTimingAdvance(data[15].equals("") ? -1 : Integer.parseInt(data[15]));
        n.setAsuLevel(data[16].equals("") ? -1 : Integer.parseInt(data[16]));
        n.setLevel(data[17].equals("") ? -1 : Integer.parseInt(data[17]));

        return n;
    }
}

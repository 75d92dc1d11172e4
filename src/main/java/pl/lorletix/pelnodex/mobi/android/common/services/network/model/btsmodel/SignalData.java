/*
 * Holds the third block of the record, seventeen signal readings at split indices 27 to 43, and
 * turns them into a protobuf SignalDataMessage. parse sets them by position through the setters
 * and turns each empty field into -1, and createProtobufObject copies every field into the
 * builder. All fields are int, so unlike the other blocks a message can be built before parse; the
 * fields then hold 0 rather than the -1 used for empty input.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.btsmodel;

import com.google.protobuf.Message;

import pl.lorletix.protocol.messages.RequestMessages;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

public class SignalData extends NetworkMessage {

    /**
     * Starts where CellData ends. With the end at 44 this gives 44 - 27 = 17 fields, seen as
     * indices 0 to 16 in parse.
     */
    public static final short START_COPY_INDEX = CellData.END_COPY_INDEX;
    public static final short END_COPY_INDEX = 44;

    // GSM
    int getGsmAsuLevel;
    int mGsmBitErrorRate;
    int getGsmDbm;
    int getGsmLevel;
    int mGsmSignalStrength;

    // CDMA
    int mCdmaDbm;
    int mCdmaEcio;

    /**
     * parse reads dbm from the last position, index 16, and getLevel from index 7, not in the
     * order these fields are declared.
     */
    int dbm;
    int getLevel;

    // LTE
    int getLteAsuLevel;
    int getmLteCqi;
    int getLteDbm;
    int getLteLevel;
    int getmLteRsrp;
    int getmLteRsrq;
    int getmLteRssnr;
    int getmLteSignalStregth;

    @Override
    public Message createProtobufObject() {
        RequestMessages.SignalDataMessage.Builder builder = RequestMessages.SignalDataMessage.newBuilder();

        builder.setGsmAsuLevel(getGsmAsuLevel);
        builder.setGsmBitErrorRate(mGsmBitErrorRate);
        builder.setGsmDbm(getGsmDbm);
        builder.setGsmLevel(getGsmLevel);
        builder.setGsmSignalStrength(mGsmSignalStrength);
        builder.setCdmaDbm(mCdmaDbm);
        builder.setCdmaEcio(mCdmaEcio);
        builder.setLevel(getLevel);
        builder.setLteAsuLevel(getLteAsuLevel);
        builder.setLteCqi(getmLteCqi);
        builder.setLteDbm(getLteDbm);
        builder.setLteLevel(getLteLevel);
        builder.setLteRsrp(getmLteRsrp);
        builder.setLteRsrq(getmLteRsrq);
        builder.setLteRssnr(getmLteRssnr);
        builder.setLteSignalStrength(getmLteSignalStregth);
        builder.setDbm(dbm);

        return builder.build();
    }

    public void setDbm(int dbm) {
        this.dbm = dbm;
    }

    public void setGsmSignalStrength(int mGsmSignalStrength) {
        this.mGsmSignalStrength = mGsmSignalStrength;
    }

    public void setGsmBitErrorRate(int mGsmBitErrorRate) {
        this.mGsmBitErrorRate = mGsmBitErrorRate;
    }

    public void setCdmaDbm(int mCdmaDbm) {
        this.mCdmaDbm = mCdmaDbm;
    }

    public void setCdmaEcio(int mCdmaEcio) {
        this.mCdmaEcio = mCdmaEcio;
    }

    public void setGsmAsuLevel(int getGsmAsuLevel) {
        this.getGsmAsuLevel = getGsmAsuLevel;
    }

    public void setGsmDbm(int getGsmDbm) {
        this.getGsmDbm = getGsmDbm;
    }

    public void setGsmLevel(int getGsmLevel) {
        this.getGsmLevel = getGsmLevel;
    }

    /**
     * This is the only getter in this class; the other fields have setters only.
     */
    public int getLevel() {
        return getLevel;
    }

    public void setLevel(int getLevel) {
        this.getLevel = getLevel;
    }

    public void setLteAsuLevel(int getLteAsuLevel) {
        this.getLteAsuLevel = getLteAsuLevel;
    }

    public void setLteDbm(int getLteDbm) {
        this.getLteDbm = getLteDbm;
    }

    public void setLteLevel(int getLteLevel) {
        this.getLteLevel = getLteLevel;
    }

    public void setLteCqi(int getmLteCqi) {
        this.getmLteCqi = getmLteCqi;
    }

    public void setLteRsrp(int getmLteRsrp) {
        this.getmLteRsrp = getmLteRsrp;
    }

    public void setLteRsrq(int getmLteRsrq) {
        this.getmLteRsrq = getmLteRsrq;
    }

    public void setLteRssnr(int getmLteRssnr) {
        this.getmLteRssnr = getmLteRssnr;
    }

    public void setLteSignalStrength(int getmLteSignalStregth) {
        this.getmLteSignalStregth = getmLteSignalStregth;
    }

    /**
     * Expects at least 17 entries in this order: the five GSM values, two CDMA values, the shared
     * level, eight LTE values, and finally dbm.
     */
    public void parse(String[] signalData) {
        // An empty field becomes -1, and "-85" parses to -85. "-85.5" throws
        // NumberFormatException, and the setters called before it stay applied.
        setGsmAsuLevel(signalData[0].equals("") ? -1 : Integer.parseInt(signalData[0]));
        setGsmBitErrorRate(signalData[1].equals("") ? -1 : Integer.parseInt(signalData[1]));
        setGsmDbm(signalData[2].equals("") ? -1 : Integer.parseInt(signalData[2]));
        setGsmLevel(signalData[3].equals("") ? -1 : Integer.parseInt(signalData[3]));
        setGsmSignalStrength(signalData[4].equals("") ? -1 : Integer.parseInt(signalData[4]));
        setCdmaDbm(signalData[5].equals("") ? -1 : Integer.parseInt(signalData[5]));
        setCdmaEcio(signalData[6].equals("") ? -1 : Integer.parseInt(signalData[6]));
        // Index 7 fills the shared level, which sits between the CDMA and LTE groups in the input.
        setLevel(signalData[7].equals("") ? -1 : Integer.parseInt(signalData[7]));
        setLteAsuLevel(signalData[8].equals("") ? -1 : Integer.parseInt(signalData[8]));
        setLteCqi(signalData[9].equals("") ? -1 : Integer.parseInt(signalData[9]));
        setLteDbm(signalData[10].equals("") ? -1 : Integer.parseInt(signalData[10]));
        setLteLevel(signalData[11].equals("") ? -1 : Integer.parseInt(signalData[11]));
        setLteRsrp(signalData[12].equals("") ? -1 : Integer.parseInt(signalData[12]));
        setLteRsrq(signalData[13].equals("") ? -1 : Integer.parseInt(signalData[13]));
        setLteRssnr(signalData[14].equals("") ? -1 : Integer.parseInt(signalData[14]));
        setLteSignalStrength(signalData[15].equals("") ? -1 : Integer.parseInt(signalData[15]));
        // The last field, index 16, fills dbm. A direct call with only 16 entries throws
        // ArrayIndexOutOfBoundsException here, after every other field has been set.
        setDbm(signalData[16].equals("") ? -1 : Integer.parseInt(signalData[16]));
    }

}

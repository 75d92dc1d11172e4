/*
 * Holds the first block of a semicolon-split record and turns it into a protobuf BasicDataMessage.
 * parse fills the fields from 17 strings and maps each empty numeric field to -1, and
 * createProtobufObject copies every field into a new builder. geohash and userIp start as null, so
 * parse or their setters must run before createProtobufObject.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.btsmodel;

import com.google.protobuf.Message;

import java.util.ArrayList;
import java.util.Arrays;

import pl.lorletix.protocol.messages.RequestMessages;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

public class BasicData extends NetworkMessage {

    /**
     * These bounds give 17 fields at indices 0 to 16, with the end exclusive.
     * CellData.START_COPY_INDEX is defined as END_COPY_INDEX, but the later bounds are literals,
     * so changing this value only moves where CellData begins.
     */
    public static final short START_COPY_INDEX = 0;
    public static final short END_COPY_INDEX = 17;

    long timestamp;
    float latitude;
    float longitude;
    String geohash;
    float accuracy;
    int speed;
    String userIp;

    /**
     * The list starts empty rather than null, so createProtobufObject can add it before any parse.
     */
    ArrayList<Float> rttData = new ArrayList<>();

    @Override
    public Message createProtobufObject() {
        RequestMessages.BasicDataMessage.Builder builder = RequestMessages.BasicDataMessage.newBuilder();

        builder.setTimestamp(timestamp);
        builder.setLatitude(latitude);
        builder.setLongitude(longitude);
        builder.setGeohash(geohash);
        builder.setAccuracy(accuracy);
        builder.setSpeed(speed);
        builder.setUserIp(userIp);
        // A -1 that parse wrote for an empty sample is sent as a real value, not skipped.
        builder.addAllRttData(rttData);

        return builder.build();
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public String getGeohash() {
        return geohash;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public String getUserIp() {
        return userIp;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up in the next
     * createProtobufObject.
     */
    public ArrayList<Float> getRttData() {
        return rttData;
    }

    public void setRttData(ArrayList<Float> rttData) {
        this.rttData = rttData;
    }

    public void parse(String[] basicData) {
        // copyOfRange excludes its end, so fields 7 to 16 give exactly ten rttData entries.
        String[] rttData = Arrays.copyOfRange(basicData, 7, 17);

        // An empty field becomes -1 instead of failing, so "" gives -1 and "42" gives 42. Any
        // other non-numeric text throws NumberFormatException, and fields set before it stay
        // changed.
        setTimestamp(basicData[0].equals("") ? -1 : Long.parseLong(basicData[0]));
        setLatitude(basicData[1].equals("") ? -1 : Float.parseFloat(basicData[1]));
        setLongitude(basicData[2].equals("") ? -1 : Float.parseFloat(basicData[2]));
        // geohash and userIp are kept as raw text, so an empty field stays an empty string and is
        // not turned into -1.
        setGeohash(basicData[3]);
        setAccuracy(basicData[4].equals("") ? -1 : Float.parseFloat(basicData[4]));
        setSpeed(basicData[5].equals("") ? -1 : Integer.parseInt(basicData[5]));
        setUserIp(basicData[6]);
        // This replaces the current list, so parsing twice leaves only the latest ten entries.
        this.rttData = new ArrayList<>();
        for (String s : rttData) {
            this.rttData.add(s.equals("") ? -1 : Float.parseFloat(s));
        }
    }
}

package app.advert.model;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;

import pl.lorletix.libraries.network.model.Coordinates;

import app.net.message.MessageType;
import app.net.message.ProtobufRequest;
import app.proto.messages2.Messages11;

public class LocationDetailsDataModel implements Serializable {


    private static final long serialVersionUID = -94744835315203885L;
    private Coordinates coordinates;
    private int speed;
    private int accuracy;
    private String geoHash;

    /**
     * Leaves coordinates and geoHash null and speed and accuracy at zero. Callers fill them
     * through the setters, as fromProto does.
     */
    public LocationDetailsDataModel(){

    }

    public LocationDetailsDataModel(Coordinates coordinates, int speed, int accuracy, String geoHash){
        this.coordinates = coordinates;
        this.speed = speed;
        this.accuracy = accuracy;
        this.geoHash =geoHash;
    }



    /**
     * Coordinates must be set before this call. The location is always encoded for
     * PUSH_ADVERT_DATA_REQUEST; speed goes to severity, accuracy to code and geoHash to label.
     */
    public MessageNano toMarkerMessage(){
        final Messages11.Marker2 marker  = new Messages11.Marker2();
        marker.location = (Messages11.Detail3) coordinates.toMessageForType(MessageType.PUSH_ADVERT_DATA_REQUEST);
        marker.severity = speed;
        marker.code = accuracy;
        marker.label = geoHash;
        return marker;
    }

    /**
     * Same mapping as toMarkerMessage, but the location encoding follows the given request.
     */
    public MessageNano toProto(ProtobufRequest request) {
        Messages11.Marker2 marker  = new Messages11.Marker2();
        marker.location = (Messages11.Detail3) coordinates.toMessageForRequest(request);
        marker.severity = speed;
        marker.code = accuracy;
        marker.label = geoHash;
        return marker;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }



    public String getGeoHash() {
        return geoHash;
    }

    public int getSpeed() {
        return speed;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public void setGeoHash(String geoHash) {
        this.geoHash = geoHash;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    @Override
    public String toString() {
        return "LocationDetailsDataModel{" +
                "coordinates=" + coordinates +
                ", speed=" + speed +
                ", accuracy=" + accuracy +
                ", geoHash='" + geoHash + '\'' +
                '}';
    }
}

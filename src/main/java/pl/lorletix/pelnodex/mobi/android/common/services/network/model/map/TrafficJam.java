/*
 * Models one traffic jam: its speed, its length, the polyline of its points, location names and
 * flags. It is read from a TrafficJamProto or built from speed, length and line. Both constructors
 * derive the delay as length divided by the speed converted to m/s. createProtoBufObject writes
 * every field except the delay back to a proto, and the delay is computed again when that proto is
 * parsed.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.map;

import pl.lorletix.proto.map.messages.MapProtos;
import pl.lorletix.libraries.network.model.Coordinates;
import app.device.SpeedUtils;

public class TrafficJam {

    private int speed;
    private float length_in_meter;
    private Coordinates[] line;
    private int delta_speed_to_before;
    private String city_name;
    private String street_name;
    private boolean is_repeatable;
    private boolean is_accident;
    private boolean is_roadwork;
    /**
     * Set only in the constructors, as length over converted speed truncated to whole seconds: 500
     * m at a converted 5 m/s gives 100. If the converted speed is zero, the float division is
     * infinite and the cast turns it into Integer.MAX_VALUE.
     */
    private int delayInSeconds;


    /**
     * Leaves the names null, the flags false and delta_speed_to_before at 0.
     */
    public TrafficJam(int speed, float length_in_meter, Coordinates[] line) {
        this.speed = speed;
        this.length_in_meter = length_in_meter;
        this.line = line;
        delayInSeconds = (int) (getLength_in_meter() / SpeedUtils.kmhToMsPrecise(getSpeed()));
    }

    public TrafficJam(MapProtos.TrafficJamProto trafficJamProto) {
        this.speed = trafficJamProto.speed;
        this.length_in_meter = trafficJamProto.lengthInMeter;
        // Each proto point becomes a new Coordinates, so the line keeps the proto's point order.
        this.line = new Coordinates[trafficJamProto.line.length];
        for (int i = 0; i < trafficJamProto.line.length; i++) {
            this.line[i] = new Coordinates(trafficJamProto.line[i]);
        }
        this.delta_speed_to_before = trafficJamProto.getDeltaSpeedToBefore();
        this.city_name = trafficJamProto.getCityName();
        this.street_name = trafficJamProto.getStreetName();
        this.is_repeatable = trafficJamProto.isRepeatable();
        this.is_accident = trafficJamProto.isAccident();
        this.is_roadwork = trafficJamProto.isRoadwork();
        delayInSeconds = (int) (getLength_in_meter() / SpeedUtils.kmhToMsPrecise(getSpeed()));
    }


    public MapProtos.TrafficJamProto createProtoBufObject() {
        MapProtos.TrafficJamProto trafficJamProto = new MapProtos.TrafficJamProto();
        trafficJamProto.speed = this.speed;
        trafficJamProto.setCityName(city_name);
        trafficJamProto.setAccident(is_accident);
        trafficJamProto.setRoadwork(is_roadwork);
        trafficJamProto.setRepeatable(is_repeatable);
        trafficJamProto.setDeltaSpeedToBefore(delta_speed_to_before);
        trafficJamProto.setCityName(city_name);
        trafficJamProto.lengthInMeter = length_in_meter;
        trafficJamProto.setStreetName(street_name);

        // Points are narrowed to float and elevation is truncated to int, as in the other map
        // model classes.
        MapProtos.PointProto[] lines = new MapProtos.PointProto[line.length];
        MapProtos.PointProto point;
        for (int i = 0; i < line.length; i++) {
            point = new MapProtos.PointProto();
            point.latitude = (float) line[i].getLatitude();
            point.longitude = (float) line[i].getLongitude();
            point.setElevation((int) line[i].getElevation());
            lines[i] = point;
        }

        trafficJamProto.line = lines;

        return trafficJamProto;
    }


    public int getDelayInSeconds() {
        return delayInSeconds;
    }

    public int getSpeed() {
        return speed;
    }

    public float getLength_in_meter() {
        return length_in_meter;
    }

    /**
     * Returns the stored array itself, so a caller's changes to it show up in later serialization.
     */
    public Coordinates[] getLine() {
        return line;
    }

    public int getDelta_speed_to_before() {
        return delta_speed_to_before;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getStreet_name() {
        return street_name;
    }

    public boolean is_repeatable() {
        return is_repeatable;
    }

    public boolean is_accident() {
        return is_accident;
    }

    public boolean is_roadwork() {
        return is_roadwork;
    }


}

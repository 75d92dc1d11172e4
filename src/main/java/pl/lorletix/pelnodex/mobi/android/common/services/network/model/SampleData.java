/*
 * Records one position sample with a list of 3D sensor vectors attached, and converts it to a
 * SampleMessage for sending inside PushSensorData. The constructor fixes the time, coordinates,
 * speed and bearing from the given location. Vectors are then appended with addParamsXYZ, and
 * createProtobufObject copies everything into the message in list order. The class is
 * Serializable, but the location field is transient and comes back null after deserialization,
 * while the copied numeric fields survive.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;
import java.util.ArrayList;

import pl.lorletix.protocol.nano.messages.ObdProtos;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.location.PelnodexLocation;
import pl.lorletix.pelnodex.mobi.android.common.services.location.wrapper.ILocation;
import app.device.SpeedUtils;
import app.gps.model.Point3D;

public class SampleData implements Serializable {

    /**
     * Taken from the system clock when the sample is built, not from the location's own fix time.
     */
    private long timestamp; // time in milliseconds
    /**
     * The coordinates are narrowed to float by a cast, so they keep less precision than the
     * location provides.
     */
    private float latitude;
    private float longitude;
    /**
     * Kilometres per hour as an int, converted by SpeedUtils.msToKmh from the location's speed.
     */
    private int speed;
    /**
     * Cast to int, which truncates toward zero, so a bearing of 359.9 becomes 359.
     */
    private int bearing;
    private transient ILocation location;
    /**
     * Ordered vectors. toString assumes there are at least six and reads entries 0 to 5 under
     * their own labels.
     */
    private ArrayList<Point3D> paramsXYZlist;

    public long getTimestamp() {
        return timestamp;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public int getSpeed() {
        return speed;
    }

    public int getBearing() {
        return bearing;
    }

    public ILocation getLocation() {
        return location;
    }

    public ArrayList<Point3D> getParamsXYZlist() {
        return paramsXYZlist;
    }

    public SampleData(ILocation location) {
        // Keeps a new location instance built from the argument. The primitive fields below are
        // read from the argument itself, not from that instance.
        this.location = new PelnodexLocation(location);
        timestamp = java.lang.System.currentTimeMillis();
        latitude = (float) (location.getLatitude());
        longitude = (float) (location.getLongitude());
        speed = SpeedUtils.msToKmh(location.getSpeed());
        bearing = (int) location.getBearing();
        paramsXYZlist = new ArrayList<>();
    }

    public void addParamsXYZ(Point3D paramsXYZ) {
        paramsXYZlist.add(paramsXYZ);
    }

    public MessageNano createProtobufObject() {
        ObdProtos.SampleMessage message = new ObdProtos.SampleMessage();
        message.bearing = bearing;
        message.latitude = latitude;
        message.longitude = longitude;
        message.speed = speed;
        message.timestamp = timestamp;

        ObdProtos.ParamsMessage[] paramsMessages = new ObdProtos.ParamsMessage[paramsXYZlist.size()];
        // Each vector converts itself, and its array slot comes from indexOf, which matches list
        // order.
        for (Point3D paramsXYZ : paramsXYZlist)
            paramsMessages[paramsXYZlist.indexOf(paramsXYZ)] = (ObdProtos.ParamsMessage) paramsXYZ.createProtobufObject();
        message.params = paramsMessages;

        return message;
    }

    @Override
    public String toString() {

        // Throws IndexOutOfBoundsException when fewer than six vectors were added. It also reads
        // the current user's nick from PreferencesProvider.
        String text = "\nLat: " + latitude + "\nLon: " + longitude + "\nSpd: " + speed + "\nBearing: " + bearing + "\n x acc : " + paramsXYZlist.get(0).getX() + "| y acc : " + paramsXYZlist.get(0).getY() + " | z acc : " + paramsXYZlist.get(0).getZ() + "\n x geo : " + paramsXYZlist.get(1).getX() + "| y geo : " + paramsXYZlist.get(1).getY() + " | z geo : " + paramsXYZlist.get(1).getZ() + "\n x gra : " + paramsXYZlist.get(2).getX() + "| y gra : " + paramsXYZlist.get(2).getY() + " | z gra : " + paramsXYZlist.get(2).getZ() + "\n x gyr : " + paramsXYZlist.get(3).getX() + "| y gyr : " + paramsXYZlist.get(3).getY() + " | z gyr : " + paramsXYZlist.get(3).getZ() + "\n x lin : " + paramsXYZlist.get(4).getX() + "| y lin : " + paramsXYZlist.get(4).getY() + " | z lin : " + paramsXYZlist.get(4).getZ() + "\n x rot : " + paramsXYZlist.get(5).getX() + "| y rot : " + paramsXYZlist.get(5).getY() + " | z rot : " + paramsXYZlist.get(5).getZ() + "\n USERNAME: " + PreferencesProvider.getUser().getNick() + "\n\n";

        return text;
    }
}

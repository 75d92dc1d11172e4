package app.map;

import pl.lorletix.libraries.network.model.Coordinates;

import app.device.SpeedUtils;
import app.proto.messages2.MessageTypes;
import app.proto.messages2.MessageTypes.Item;
import app.proto.messages2.MessageTypes.Point2;

public class TrafficJam  {

    private Coordinates[] line;  //!< Line consist of Coordinates objects.
    private int roadType; //!< Road type.
    private String name; //!< Road name.
    private float length; //!< Street length.
    private int speed; //!< Street speed.
    private String description; //!< Street description.
    /**
     * Derived at construction as length / speed in m/s, truncated to int. It is not updated later.
     */
    private int travelTime; //!< Road travel time, computed from length and speed.
    private boolean slow; //!< If true - there is slow movement.
    private boolean jammed; //!< If true - there is traffic jam on road.
    private boolean reversed; //!< Reversed flag.

    public Item toProto() {
        final Item protoItem = new Item();
        // speed is written to count and length to weight; the constructor reads them back the same
        // way.
        protoItem.count = this.speed;
        protoItem.setName(this.name);
        protoItem.setItalic(this.slow);
        protoItem.setUnderline(this.reversed);
        protoItem.setBold(this.jammed);
        protoItem.setLevel(this.roadType);
        protoItem.setName(this.name);
        protoItem.weight = this.length;
        protoItem.setLabel(this.description);
        // One point per line coordinate, in order. Latitude and longitude narrow to float,
        // elevation to int.
        final Point2[] points = new Point2[line.length];
        for (int i = 0; i< this.line.length; i++){
            Point2 newPoint = new Point2();
            newPoint.x = (float) this.line[i].getLatitude();
            newPoint.y = (float) this.line[i].getLongitude();
            newPoint.setIndex((int) this.line[i].getElevation());
            points[i] = newPoint;
        }
        protoItem.points = points;
        return protoItem;
    }

    //! Returns name field.
    /*!
    Returns name field.
     */
    public String getName() {
        return name;
    }

    //! Returns traffic jam travelTime field.
    /*!
     Returns travelTime field.
      */
    public int getTravelTime() {
        return travelTime;
    }

    //! Returns traffic jam roadType field.
    /*!
     Returns roadType field.
      */
    public int getRoadType() {
        return roadType;
    }

    //! Returns traffic jam length field.
    /*!
     Returns length field.
      */
    public float getLength() {
        return length;
    }

    //! Returns traffic jam line field.
    /*!
     Returns line field.
      */
    public Coordinates[] getLine() {
        return line;
    }

    //! Returns traffic jam speed field.
    /*!
     Returns speed field.
      */
    public int getSpeed() {
        return speed;
    }

    //! Returns traffic jam description field.
    /*!
     Returns description field.
      */
    public String getDescription() {
        return description;
    }

    //! Returns true if traffic jam slow field is set (slow movement).
    /*!
     Returns slow field.
      */
    public boolean isSlow() {
        return slow;
    }

    //! Returns true if traffic jam jammed field is set.
    /*!
     Returns jammed field.
      */
    public boolean isJammed() {
        return jammed;
    }

    //! Returns true if traffic jam reversed field is set.
    /*!
     Returns reversed field.
      */
    public boolean isReversed() {
        return reversed;
    }



    public TrafficJam(MessageTypes.Item trafficJam) {
        this.speed = trafficJam.count;
        this.length = trafficJam.weight;
        // The line array keeps the message point order.
        this.line = new Coordinates[trafficJam.points.length];
        for (int i = 0; i < trafficJam.points.length; i++) {
            line[i] = new Coordinates(trafficJam.points[i]);
        }
        this.roadType = trafficJam.getLevel();
        this.name = trafficJam.getName();
        this.description = trafficJam.getLabel();
        this.jammed = trafficJam.getBold();
        this.slow = trafficJam.getItalic();
        this.reversed = trafficJam.getUnderline();
        // For example, 1000 m at 36 km/h means 1000 / 10 m/s = 100 seconds. If the converted speed
        // is 0.0, float division gives Infinity, and the int cast yields Integer.MAX_VALUE.
        this.travelTime = (int) (getLength() / SpeedUtils.kmhToMsPrecise(getSpeed()));
    }

    /**
     * Only speed, length and line are set here; name and description stay null and roadType is 0.
     * The line array is kept by reference.
     */
    public TrafficJam(int speed, float lengthInMeter, Coordinates[] line) {
        this.speed = speed;
        this.length = lengthInMeter;
        this.line = line;
        this.travelTime = (int) (getLength() / SpeedUtils.kmhToMsPrecise(getSpeed()));
    }
}

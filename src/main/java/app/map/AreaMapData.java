package app.map;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.List;

import app.device.AppEnvironment;
import app.log2.AppLogger;
import app.proto.messages2.MessageTypes;
import app.proto.messages2.MessageTypes.Group;
import app.proto.messages2.MessageTypes.Item;
import app.proto.messages2.MessageTypes.Record;
import app.roadservice.model.PoiCategory;

/**
 * Represets data represented on area map - what data are located in bounding box.
 */
public class AreaMapData {
    private BoundingBox boundingBox;
    private List<AdvertPoi> advertPois;
    private List<TrafficJam> streets;


    //! Getter of advertPois.
    /*!
    Getter of advertPois.
     */
    public List<AdvertPoi> getAdvertPois() {
        return advertPois;
    }


    //! Getter of boundingBox.
    /*!
    Getter of boundingBox.
     */
    public BoundingBox getBoundingBox() {
        return boundingBox;
    }


    /**
     * Each proto goes to its element's position in the list, so both arrays keep list order.
     * indexOf makes this quadratic in list size.
     */
    public byte[] toBytes(){
        Group group = new Group();
        Record[] records = new Record[advertPois.size()];
        for (AdvertPoi advertPoi: advertPois){
            records[advertPois.indexOf(advertPoi)] = advertPoi.toProto();
        }
        group.records = records;
        Item[] items = new Item[streets.size()];
        for (TrafficJam trafficJam: streets){
            items[streets.indexOf(trafficJam)] = trafficJam.toProto();
        }
        group.items = items;
        // Throws if populate() never ran.
        group.range = boundingBox.toProto();
        return MessageNano.toByteArray(group);
    }


    //! Getter of streets (traffic jams).
    /*!
    Getter of streets (traffic jams).
     */
    public List<TrafficJam> getStreets() {
        return streets;
    }




    /**
     * Builds area map data from serialized bytes.
     */
    public AreaMapData(byte[] data) throws IllegalArgumentException {
        // Null or empty input throws IllegalArgumentException. A parse failure also throws
        // IllegalArgumentException, with the parse error as its cause.
        try {
            if ((data != null) && (data.length > 0)) {
                populate(MessageTypes.Group.parseFrom(data));
            } else {
                throw new IllegalArgumentException("Array is null or no data in parrametter");
            }
        } catch (InvalidProtocolBufferNanoException e) {
            throw new IllegalArgumentException("Array does not hold valid data", e);
        }
    }

    public AreaMapData(Group group){
        populate(group);
    }


    /**
     * group.range, records and items must be non-null; iterating a null array throws
     * NullPointerException.
     */
    private void populate(Group group){

        this.boundingBox = new BoundingBox(group.range);
        advertPois = new ArrayList<>();
        Record[] records = group.records;
        for (Record record : records) {
            advertPois.add(new AdvertPoi(record));
        }

        streets = new ArrayList<>();
        Item[] items = group.items;
        for (Item item : items) {
            streets.add(new TrafficJam(item));
        }

        // Debug logging only: POPUP adverts have their coordinates written to the log.
        for(AdvertPoi advertPoi: advertPois){
            if(advertPoi.getPoiType().equals(PoiCategory.POPUP)){
                AppLogger.logDebug("Stonka odnaleziona: " + advertPoi.getCoordinates().toString());
            }
        }
    }


    //! Getter of printable string representation of class.
    /*!
   Getter of printable string representation of class.
    */
    @Override
    public String toString() {
        // Always returns an empty string. Details go to the debug log only while
        // isFeatureDisabled() is true.
        if ( AppEnvironment.isFeatureDisabled() ) {
            AppLogger.logDebug(" LayerProviderService AreaMapData <------------------TrafficJams--------------------------> ");
            AppLogger.logDebug(" LayerProviderService AreaMapData BoundingBox " + boundingBox.getLeftBottom() + " " + boundingBox.getRightTop());
            for (TrafficJam tj : streets) {
                AppLogger.logDebug(" LayerProviderService AreaMapData ulica " + tj.getDescription());
            }
        }
        return "";
    }
}

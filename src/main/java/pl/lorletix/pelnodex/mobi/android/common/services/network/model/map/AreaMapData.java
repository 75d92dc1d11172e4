/*
 * Holds one map area's decoded contents: a bounding box, advert points and traffic jams, built
 * from a parsed proto or from raw bytes. Both constructors go through init, which wraps each proto
 * entry in its model class. getBytes rebuilds an AreaMapDataProto from those lists and serializes
 * it, so its output can be passed back to the byte-array constructor.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.map;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.proto.map.messages.MapProtos;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import app.roadservice.model.PoiCategory;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

public class AreaMapData {

    private BoundingBox areaBoundingBoxCollection;
    private List<AdvertPoi> advert_poi_collection;
    private List<TrafficJam> trafficJamCollection;

    public AreaMapData(MapProtos.AreaMapDataProto areaMapDataProto) {
        init(areaMapDataProto);
    }

    /**
     * A null or empty array throws IllegalArgumentException. Bytes that fail to parse also throw
     * IllegalArgumentException, with the parse error as its cause.
     */
    public AreaMapData(byte[] bytes) throws IllegalArgumentException {
        try {
            // This exception is thrown before parsing and is not caught below, since the catch
            // handles only parse errors.
            if (bytes == null || bytes.length <= 0) {
                throw new IllegalArgumentException("Array is null or no data in parrametter");
            }

            init(MapProtos.AreaMapDataProto.parseFrom(bytes));

        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            throw new IllegalArgumentException("Array does not hold valid area map data", e);
        }
    }

    /**
     * Replaces all three collections with fresh lists whose order follows the order of the proto's
     * repeated fields.
     */
    private void init(MapProtos.AreaMapDataProto areaMapDataProto) {
        this.areaBoundingBoxCollection = new BoundingBox(areaMapDataProto.areaBoundingBox);
        advert_poi_collection = new ArrayList<>();
        for (MapProtos.AdvertPoiProto advertPoiProto : areaMapDataProto.advertPois) {
            advert_poi_collection.add(new AdvertPoi(advertPoiProto));
        }

        trafficJamCollection = new ArrayList<>();
        for (MapProtos.TrafficJamProto trafficJamProto : areaMapDataProto.trafficJams) {
            trafficJamCollection.add(new TrafficJam(trafficJamProto));
        }

        // szukanie czy istnieje stonka popup
        for (AdvertPoi advertPoi : advert_poi_collection) {
            // Matching points are only logged; nothing is filtered out or stored.
            if (advertPoi.getPoi_type().equals(PoiCategory.POPUP)) {
                Logger.d("Stonka odnaleziona: " + advertPoi.getCoordinates().toString());
            }
        }
    }

    public BoundingBox getAreaBoundingBoxCollection() {
        return areaBoundingBoxCollection;
    }

    public List<AdvertPoi> getAdvert_poi_collection() {
        return advert_poi_collection;
    }

    public List<TrafficJam> getTrafficJamCollection() {
        return trafficJamCollection;
    }


    /**
     * Each array slot is found with indexOf, and neither AdvertPoi nor TrafficJam overrides
     * equals, so matching is by identity and the arrays keep list order. The bounding box written
     * back is the one built in init.
     */
    public byte[] getBytes() {
        MapProtos.AreaMapDataProto areaMapDataProto = new MapProtos.AreaMapDataProto();

        MapProtos.AdvertPoiProto[] advertPoiProtos = new MapProtos.AdvertPoiProto[advert_poi_collection.size()];
        for (AdvertPoi advertPoi : advert_poi_collection) {
            advertPoiProtos[advert_poi_collection.indexOf(advertPoi)] = advertPoi.createProtoBufObject();
        }

        areaMapDataProto.advertPois = advertPoiProtos;

        MapProtos.TrafficJamProto[] trafficJamProtos = new MapProtos.TrafficJamProto[trafficJamCollection.size()];
        for (TrafficJam trafficJam : trafficJamCollection) {
            trafficJamProtos[trafficJamCollection.indexOf(trafficJam)] = trafficJam.createProtoBufObject();
        }

        areaMapDataProto.trafficJams = trafficJamProtos;

        areaMapDataProto.areaBoundingBox = areaBoundingBoxCollection.createProtoBufObject();

        // toByteArray encodes the whole message, nested points included, into one array.
        return MessageNano.toByteArray(areaMapDataProto);
    }

    @Override
    public String toString() {
        // Logging happens only when AppConfig.DEBUG is on, and the method returns an empty string
        // in every case, so it gives no textual description of the object.
        if (AppConfig.DEBUG) {
            Logger.d(" LayerProviderService AreaMapData <------------------TrafficJams--------------------------> ");
            Logger.d(" LayerProviderService AreaMapData BoundingBox " + areaBoundingBoxCollection.getLeftBottom() + " " + areaBoundingBoxCollection.getRightTop());
            for (TrafficJam tj : trafficJamCollection) {
                Logger.d(" LayerProviderService AreaMapData ulica " + tj.getStreet_name());
            }
        }

        return "";
    }
}

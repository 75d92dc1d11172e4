/*
 * Action POI that keeps its payload bytes and encodes its type as a bit flag. convertPoi turns a
 * ProtoActionPoi into an ActionPoi, and for the station type it decodes the payload into an
 * ActionPoiRedbullStation to copy its id and position onto the POI. Equality extends the inherited
 * AbstractPoi comparison with the payload bytes.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.types;

import android.location.Location;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import pl.lorletix.a.a.d_2;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.AbstractPoi;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.proto.ActionPoiRedbullStation;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.proto.ProtoActionPoi;

public class ActionPoi extends AbstractPoi implements IActionPoi {


    @Retention(RetentionPolicy.SOURCE)
    public @interface PoiType {
    }

    /**
     * Matches the station type after the constructor's shift: getIntDefValue gives 2, and 2 << 16
     * is 131072.
     */
    public static final long REDBULL_STATIONS = 131072;

    private ByteString data;


    public static AbstractPoi convertPoi(ProtoActionPoi protoActionPoi) throws InvalidProtocolBufferException {
        AbstractPoi poi;
        Location location = new Location("PelnodexNewModel");

        // Example: REDBULL_STATIONS gives getIntDefValue 2, so the constructor stores 0x20 |
        // 131072 = 131104, which the test below matches.
        poi = new ActionPoi(protoActionPoi.getPoiType().getIntDefValue(), protoActionPoi.getData());
        // the stored type carries the action flag (0x20) next to the shifted subtype
        if (poi.getPoiType() == (0x20L | REDBULL_STATIONS)) {
            // Any InvalidProtocolBufferException, declared by convertPoi, passes straight to the
            // caller, so no POI is returned in that case.
            ActionPoiRedbullStation redbullStation = new ActionPoiRedbullStation(d_2.c_2.a(protoActionPoi.getData()));

            poi.setID(redbullStation.getId());

            location.setLatitude(redbullStation.getPosition().getLatitude());
            location.setLongitude(redbullStation.getPosition().getLongitude());
            poi.setLocation(location);
        }

        // For any other type the POI comes back with no id or location set by this method.
        return poi;
    }

    public ActionPoi(@PoiType long poiType, ByteString data) {
        this.data = data;
        // Moves the type bits up by 16 and always sets 0x20, so every ActionPoi type carries that
        // flag.
        this.poiType = 0x20L | (poiType << 16);
    }

    public ByteString getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionPoi)) return false;
        if (!super.equals(o)) return false;

        ActionPoi that = (ActionPoi) o;

        // Payload bytes are compared only after super.equals has matched the inherited fields, and
        // hashCode mixes the same bytes into the inherited hash.
        return data != null ? data.equals(that.data) : that.data == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }
}

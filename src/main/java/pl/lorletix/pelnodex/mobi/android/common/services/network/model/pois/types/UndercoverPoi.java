/*
 * Models a point of interest that has only a type, an ID and a location, all inherited from
 * AbstractPoi. convertPoi reads a ProtoUndercoverPoi and maps its type number through
 * PoiType.getSubTypeUndercover. It passes the result to the constructor, which maps it again with
 * getPoiTypeUndercover, and then sets a new location from the proto position and the proto ID.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.types;

import pl.lorletix.pelnodex.mobi.android.common.services.location.PelnodexLocation;
import pl.lorletix.pelnodex.mobi.android.common.services.location.wrapper.ILocation;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.AbstractPoi;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.PoiType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.proto.ProtoUndercoverPoi;

public class UndercoverPoi extends AbstractPoi implements IUndercoverPoi {
    public UndercoverPoi() {
    }

    public UndercoverPoi(long typeId) {
        this.poiType = PoiType.getPoiTypeUndercover(typeId);
    }

    public static AbstractPoi convertPoi(ProtoUndercoverPoi undercoverPoiProto) {
        final AbstractPoi poi = new UndercoverPoi(
                PoiType.getSubTypeUndercover(undercoverPoiProto.getPoiTypeNum()));
        final ILocation temp = new PelnodexLocation("PelnodexNewModel");
        temp.setLatitude(undercoverPoiProto.getPosition().getLatitude());
        temp.setLongitude(undercoverPoiProto.getPosition().getLongitude());
        poi.setLocation(temp);
        poi.setID(undercoverPoiProto.getId());
        return poi;
    }
}

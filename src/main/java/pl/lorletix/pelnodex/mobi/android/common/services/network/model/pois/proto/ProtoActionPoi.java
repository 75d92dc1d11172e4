/*
 * Serializable pair of an action POI type and its undecoded payload bytes, built from plain values
 * or from a d_2.a_2 message.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.proto;

import com.google.protobuf.ByteString;

import java.io.Serializable;

import pl.lorletix.a.a.d_2;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums.ActionPoiType;

public class ProtoActionPoi implements Serializable {

    private static final long serialVersionUID = -1573701114092050852L;
    private ActionPoiType poiType;
    private ByteString data;

    public ProtoActionPoi(ActionPoiType poiType, ByteString data) {
        this.poiType = poiType;
        this.data = data;
    }

    public ProtoActionPoi(d_2.a_2 pbuffActionPoi) {
        // The numeric enum value from e() goes through ActionPoiType.valueOf, so numbers without a
        // matching constant become UNKNOWN instead of failing.
        this.poiType = ActionPoiType.valueOf(pbuffActionPoi.e().getNumber());
        this.data = pbuffActionPoi.g();
    }

    public ActionPoiType getPoiType() {
        return poiType;
    }

    public ByteString getData() {
        return data;
    }
}

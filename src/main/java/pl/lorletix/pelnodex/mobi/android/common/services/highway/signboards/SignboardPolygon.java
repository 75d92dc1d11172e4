package pl.lorletix.pelnodex.mobi.android.common.services.highway.signboards;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import pl.lorletix.proto.messages.PoiMessages;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Polygon;

public class SignboardPolygon extends Polygon {
    /**
     * JSON key id. getId returns it as the polygon id sent in the signboard request.
     */
    @SerializedName("id")
    private int polygonId;

    private String color;

    public SignboardPolygon() {
    }

    public SignboardPolygon(PoiMessages.PolygonData polygonData) {
        super(polygonData);
    }

    /**
     * color must hold a string Color.parseColor accepts, e.g. #RRGGBB. A null or malformed value
     * throws.
     */
    public int getColor() {
        return Color.parseColor(this.color);
    }

    public int getId() {
        return this.polygonId;
    }
}

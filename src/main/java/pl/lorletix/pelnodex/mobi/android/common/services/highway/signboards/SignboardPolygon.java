/*
 * A Polygon2 that also carries a JSON id, which serves as the polygon id in signboard requests and
 * caching, and a color string.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.highway.signboards;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import app.gps.model.Polygon2;
import app.proto.messages2.Messages12;

public class SignboardPolygon extends Polygon2 {
    @SerializedName("id")
    private int polygonId;

    private String color;

    public SignboardPolygon() {
    }

    public SignboardPolygon(Messages12.Details2 polygonData) {
        super(polygonData);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for unrecognised color text.
     */
    public int getColor() {
        return Color.parseColor(this.color);
    }

    public int getId() {
        return this.polygonId;
    }
}

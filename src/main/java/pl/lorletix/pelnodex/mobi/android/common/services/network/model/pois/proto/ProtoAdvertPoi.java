/*
 * Holds an advert POI as app-side objects. It can be built from individual values or from an
 * AdvertPoiProto; the proto path wraps position and polygon into Coordinates and Polygon objects
 * and logs a debug line. Getters expose each field. The type stays a raw int, which callers can
 * decode with AdvertPoiType.valueOf(int).
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.proto;

import java.io.Serializable;

import pl.lorletix.protocol.messages.model.CheckPointResponseProto;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Polygon;
import pl.lorletix.pelnodex.mobi.android.common.services.poi.helpers.formatting.PoiTypeFormatter;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

public class ProtoAdvertPoi implements Serializable {
    private static final long serialVersionUID = 5881692610203731506L;
    private long id;
    /**
     * Raw advert type code, kept as received. A code with no matching AdvertPoiType constant is
     * stored unchanged.
     */
    private int poiType;
    private Coordinates position;
    private Polygon polygon;
    /**
     * The true initializers here and on miniatureEnabled are always overwritten, because both
     * constructors assign these fields.
     */
    private boolean informEnabled = true;
    private boolean miniatureEnabled = true;
    private long poiImage;
    private boolean navigationEnabled;
    private boolean directionalEnabled;
    private String websiteUrl;
    private String advertType;

    /**
     * Stores every argument as given, with no copying and no null checks, so position and polygon
     * may be null on this path.
     */
    public ProtoAdvertPoi(long id, int poiType, Coordinates position, Polygon polygon, boolean informEnabled, boolean miniatureEnabled, long poiImage,
                          boolean navigationEnabled, boolean directionalEnabled, String websiteUrl, String advertType) {
        this.id = id;
        this.poiType = poiType;
        this.position = position;
        this.polygon = polygon;
        this.informEnabled = informEnabled;
        this.miniatureEnabled = miniatureEnabled;
        this.poiImage = poiImage;
        this.navigationEnabled = navigationEnabled;
        this.directionalEnabled = directionalEnabled;
        this.websiteUrl = websiteUrl;
        this.advertType = advertType;
    }

    /**
     * advertPoiResponse must not be null. Position and polygon are each wrapped into new app
     * objects. The log statement comes last, so it reports the converted position after every
     * field is set.
     */
    public ProtoAdvertPoi(CheckPointResponseProto.AdvertPoiProto advertPoiResponse){
        this.id = advertPoiResponse.id;
        this.poiType = advertPoiResponse.getPoiType();
        this.position = new Coordinates(advertPoiResponse.position);
        this.polygon = new Polygon(advertPoiResponse.polygon);
        this.informEnabled = advertPoiResponse.informEnabled;
        this.miniatureEnabled = advertPoiResponse.miniatureEnabled;
        this.poiImage = advertPoiResponse.poiImage;
        this.navigationEnabled = advertPoiResponse.navigationEnabled;
        this.directionalEnabled = advertPoiResponse.directionalEnabled;
        this.websiteUrl = advertPoiResponse.getWebsiteUrl();
        this.advertType = advertPoiResponse.getAdvertType();
        // The message string is concatenated before Logger.debug is called, so this work is done
        // on each construction. It also reads the position's latitude and longitude.
        Logger.debug("ProfiNearest ProtoAdvertPoi id " + id + " poiType: " + PoiTypeFormatter.formatPoiType(advertPoiResponse.getPoiType())
                + " advertType: " + advertType
                + " | pos: " + position.getLatitude() + ", " + position.getLongitude());
    }

    public long getId() {
        return id;
    }

    /**
     * Returns the undecoded code; AdvertPoiType.valueOf(int) gives the enum, with
     * UNKNOWN_ADVERT_POI_TYPE for unmatched codes.
     */
    public int getPoiTypeNum() {
        return poiType;
    }

    public Coordinates getPosition() {
        return position;
    }

    public Polygon getPolygon() {
        return polygon;
    }

    public boolean isInformEnabled() {
        return informEnabled;
    }

    public boolean isMiniatureEnabled() {
        return miniatureEnabled;
    }

    public long getPoiImage() {
        return poiImage;
    }

    public boolean isNavigationEnabled() {
        return navigationEnabled;
    }

    public boolean isDirectionalEnabled() {
        return directionalEnabled;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public String getAdvertType() {
        return advertType;
    }

    /**
     * Calls toString() on position and polygon explicitly, so an object built through the first
     * constructor with a null position or polygon throws NullPointerException here.
     */
    @Override
    public String toString() {
        return "AdvertPoi{" +
                "id=" + id +
                ", poiType=" + poiType +
                ", position=" + position.toString() +
                ", polygon=" + polygon.toString() +
                ", informEnabled=" + informEnabled +
                ", miniatureEnabled=" + miniatureEnabled +
                ", poiImage=" + poiImage +
                ", navigationEnabled=" + navigationEnabled +
                ", directionalEnabled=" + directionalEnabled +
                ", websiteUrl='" + websiteUrl +
                ", advertType='" + advertType + '\'' +
                '}';
    }
}

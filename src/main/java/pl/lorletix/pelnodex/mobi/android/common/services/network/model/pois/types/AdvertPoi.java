/*
 * Holds an advert POI: its polygons, four enable flags, a long poiImage value, a website URL and
 * an advert type. convertPoi builds it from a network proto. It maps the proto's type number to an
 * advert subtype and passes every field to the full constructor. It then sets the id and a
 * location built from the proto position. equals and hashCode fold the superclass result together
 * with the same seven fields.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.types;

import java.util.Arrays;

import pl.lorletix.pelnodex.mobi.android.common.services.location.PelnodexLocation;
import pl.lorletix.pelnodex.mobi.android.common.services.location.wrapper.ILocation;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Polygon;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.AbstractPoi;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.PoiType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.proto.ProtoAdvertPoi;

public class AdvertPoi extends AbstractPoi implements IAdvertPoi {

    /**
     * Holds an empty array when the constructor got a null polygon, and exactly one element
     * otherwise. It stays null after the no-arg constructor.
     */
    private Polygon[] polygons;
    /**
     * The true defaults survive only the no-arg constructor, because the full constructor always
     * overwrites both this flag and miniatureEnabled.
     */
    private boolean informEnabled = true;
    private boolean miniatureEnabled = true;
    private long poiImage;
    private boolean navigationEnabled;
    private boolean directionalEnabled;
    private String websiteUrl;
    private String advertType;

    public AdvertPoi() {
    }

    public AdvertPoi(long poiType, Polygon polygon, boolean informEnabled, boolean miniatureEnabled, long poiImage,
                     boolean navigationEnabled, boolean directionalEnabled, String websiteUrl, String advertType) {
        // Wraps the single polygon so getPolygons can return an array. A null argument gives an
        // empty array, not an array holding null.
        this.polygons = polygon == null ? new Polygon[0] : new Polygon[]{polygon};
        this.informEnabled = informEnabled;
        this.miniatureEnabled = miniatureEnabled;
        this.poiImage = poiImage;
        this.navigationEnabled = navigationEnabled;
        this.directionalEnabled = directionalEnabled;
        this.websiteUrl = websiteUrl;
        this.advertType = advertType;
        // The poiType argument is already a subtype, not the proto number.
        // PoiType.getPoiTypeAdvert maps it to the value stored in the inherited field.
        this.poiType = PoiType.getPoiTypeAdvert(poiType);
    }

    /**
     * getPosition() is dereferenced, so the proto must carry a position or a NullPointerException
     * follows.
     */
    public static AbstractPoi convertPoi(ProtoAdvertPoi advertPoi) {
        AbstractPoi poi = new AdvertPoi(PoiType.getSubTypeAdvert(advertPoi.getPoiTypeNum()), advertPoi.getPolygon(), advertPoi.isInformEnabled(),
                advertPoi.isMiniatureEnabled(), advertPoi.getPoiImage(), advertPoi.isNavigationEnabled(), advertPoi.isDirectionalEnabled(),
                advertPoi.getWebsiteUrl(), advertPoi.getAdvertType());
        poi.setID(advertPoi.getId());
        // Each call builds a new location object, so pois never share one. Only latitude and
        // longitude are copied into it.
        ILocation location = new PelnodexLocation("PelnodexNewModel");
        location.setLatitude(advertPoi.getPosition().getLatitude());
        location.setLongitude(advertPoi.getPosition().getLongitude());
        poi.setLocation(location);
        return poi;
    }

    @Override
    public Polygon[] getPolygons() {
        return polygons;
    }

    @Override
    public boolean isInformEnabled() {
        return informEnabled;
    }

    @Override
    public boolean isMiniatureEnabled() {
        return miniatureEnabled;
    }

    @Override
    public long getPoiImage() {
        return poiImage;
    }

    @Override
    public boolean isNavigationEnabled() {
        return navigationEnabled;
    }

    @Override
    public boolean isDirectionalEnabled() {
        return directionalEnabled;
    }

    @Override
    public String getWebsiteUrl() {
        return websiteUrl;
    }

    @Override
    public String getAdvertType() {
        return advertType;
    }

    @Override
    public String toString() {
        return "AdvertPoi{" +
                "polygon=" + polygons +
                ", informEnabled=" + informEnabled +
                ", miniatureEnabled=" + miniatureEnabled +
                ", poiImage=" + poiImage +
                ", navigationEnabled=" + navigationEnabled +
                ", directionalEnabled=" + directionalEnabled +
                ", websiteUrl='" + websiteUrl + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses and fails for null, so no separate null check is
        // needed.
        if (!(o instanceof AdvertPoi)) return false;
        if (!super.equals(o)) return false;

        AdvertPoi advertPoi = (AdvertPoi) o;

        if (informEnabled != advertPoi.informEnabled) return false;
        if (miniatureEnabled != advertPoi.miniatureEnabled) return false;
        if (poiImage != advertPoi.poiImage) return false;
        if (navigationEnabled != advertPoi.navigationEnabled) return false;
        if (directionalEnabled != advertPoi.directionalEnabled) return false;
        // Arrays.equals compares the polygons element by element. Two pois with separately built
        // arrays of equal polygons therefore match.
        if (!Arrays.equals(polygons, advertPoi.polygons)) return false;
        // A null websiteUrl matches only a null websiteUrl.
        return websiteUrl != null ? websiteUrl.equals(advertPoi.websiteUrl) : advertPoi.websiteUrl == null;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and mixes in the same fields equals compares, so equal
        // pois hash alike.
        int result = super.hashCode();
        result = 31 * result + Arrays.hashCode(polygons);
        result = 31 * result + (informEnabled ? 1 : 0);
        result = 31 * result + (miniatureEnabled ? 1 : 0);
        // Folds the long into an int by XOR of its high and low halves. For example, poiImage
        // 0x100000002 gives 0x100000003, and the int cast keeps 3.
        result = 31 * result + (int) (poiImage ^ (poiImage >>> 32));
        result = 31 * result + (navigationEnabled ? 1 : 0);
        result = 31 * result + (directionalEnabled ? 1 : 0);
        result = 31 * result + (websiteUrl != null ? websiteUrl.hashCode() : 0);
        return result;
    }
}

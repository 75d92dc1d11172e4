/*
 * Point-of-interest map object copied from an app.map.AdvertPoi and placed in the area index by a
 * zero-size rectangle at its coordinates. Equality and hashing use id, stored image id, type,
 * clickability and coordinates; the promoted flag, type string and recommendation types play no
 * part.
 */
package app.layers.model;

import pl.lorletix.libraries.network.model.Coordinates;

import app.map.area.index.Bounded;
import app.map.area.index.FloatRect;
import app.roadservice.model.PoiCategory;

public class AdvertPoi implements Comparable, Bounded {

    private int poiId;
    private int imageId;
    private PoiCategory poiType;
    private boolean clickable;
    private Coordinates coordinates;
    private final boolean promoted;
    private final String poiTypeString;
    private int[] recommendationTypes;

    public AdvertPoi(app.map.AdvertPoi poi) {
        poiId = poi.getId();
        imageId = poi.getImageId();
        poiType = poi.getPoiType();
        clickable = poi.isClickable();
        coordinates = poi.getCoordinates();
        promoted = poi.isValid();
        poiTypeString = poi.getPoiTypeString();
        recommendationTypes = poi.getRecommendTypes();
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public int getPoiId() {
        return poiId;
    }

    /**
     * Charging stations always report the fixed image id 347 instead of the stored one, while
     * equals, hashCode and compareTo keep using the stored field; a null type throws here.
     */
    public int getImageId() {
        if (poiType.equals(PoiCategory.CHARGING_STATION)) {
            return 347;
        } else {
            return imageId;
        }
    }

    /**
     * Returns only 0 or 1: it builds a string from bounds, stored image id, coordinates, id and
     * type for each side and gives 0 when they match; any non-AdvertPoi argument gives 0.
     */
    @Override
    public int compareTo(Object o) {
        if (o instanceof AdvertPoi) {
            AdvertPoi toCompare = (AdvertPoi) o;
            String toCompareHash = toCompare.getBounds().toString() + toCompare.imageId + toCompare.getCoordinates().toString()
                    + toCompare.poiId + toCompare.poiType;
            String  current = getBounds().toString() + imageId + getCoordinates().toString() + poiId + poiType;
            boolean isDiff = !toCompareHash.equals(current);
            return isDiff ? 1 : 0;
        }
        return 0;
    }

    public String getPoiTypeString() {
        return poiTypeString;
    }

    public PoiCategory getPoiType() {
        return poiType;
    }

    /**
     * Requires the exact same class, so a subclass instance is never equal; coordinates compare
     * null-safely.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AdvertPoi that = (AdvertPoi) o;

        if (poiId != that.poiId) return false;
        if (imageId != that.imageId) return false;
        if (clickable != that.clickable) return false;
        if (poiType != that.poiType) return false;
        return coordinates != null ? coordinates.equals(that.coordinates) : that.coordinates == null;

    }

    public int[] getRecommendationTypes() {
        return recommendationTypes;
    }

    public boolean isPromoted() {
        return promoted;
    }

    /**
     * Both corners are the coordinates, latitude first, so (52.23, 21.01) gives the rectangle
     * (52.23f, 21.01f, 52.23f, 21.01f).
     */
    @Override
    public FloatRect getBounds() {
        return new FloatRect((float) coordinates.getLatitude(), (float) coordinates.getLongitude(), (float) coordinates.getLatitude(), (float)    coordinates.getLongitude());
    }

    public boolean isClickable() {
        return clickable;
    }

    /**
     * Uses the same fields as equals, so equal objects hash alike, which the HashSet in
     * LayerLoader's filtering relies on. Example: id 2 and image 5 start at 31 * 2 + 5 = 67.
     */
    @Override
    public int hashCode() {
        int result = (31 * poiId) + imageId;
        result = 31 * result + (poiType != null ? poiType.hashCode() : 0);
        result = 31 * result + (clickable ? 1 : 0);
        result = 31 * result + (coordinates != null ? coordinates.hashCode() : 0);
        return result;
    }

    public void setRecommendationTypes(int[] recommendationTypes) {
        this.recommendationTypes = recommendationTypes;
    }

    @Override
    public String toString() {
        return "BoundedAdvertPoi{" +
                "id=" + poiId +
                ", image_id=" + imageId +
                ", poi_type=" + poiType +
                ", clickable=" + clickable +
                ", coordinates=" + coordinates +
                ", poiTypeString='" + poiTypeString + '\'' +
                ", recommendationTypes=" + recommendationTypes +
                '}';
    }
}

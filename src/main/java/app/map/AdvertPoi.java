package app.map;

import pl.lorletix.libraries.network.model.Coordinates;

import app.proto.messages2.MessageTypes.Point2;
import app.proto.messages2.MessageTypes.Record;
import app.roadservice.model.PoiCategory;

/**
 * Advert point of interest with its coordinates and several other attributes.
 */
public class AdvertPoi {

    private int id; //!< Advert POI id.
    private Coordinates coordinates;
    private int imageId; //!< Image id.
    /**
     * Copied directly from the record's ready flag and written back to it by toProto().
     */
    private boolean clickable; //!< if true, an advert is clickable
    private PoiCategory poiType; //!< Advert POI type.
    private int[] recommendTypes;
    /**
     * Read from the record label; valid records whether that label was present.
     */
    private final String poiTypeString; //!< Advert POI string type.
    private final boolean valid;

    /**
     * The recommendTypes array is stored by reference, so later changes to the record's indices
     * array show up here.
     */
    public AdvertPoi(Record advertPoi) {
        this.id = advertPoi.kind;
        this.imageId = advertPoi.width;
        // The numeric height is mapped to a category here and turned back into a number by
        // poiType.value() in toProto().
        this.poiType = PoiCategory.valueOf(advertPoi.height);
        this.clickable = advertPoi.ready;
        this.coordinates = new Coordinates(advertPoi.origin);
        this.valid = advertPoi.hasLabel();
        this.poiTypeString = advertPoi.getLabel();
        this.recommendTypes = advertPoi.indices;
    }

    /**
     * Latitude and longitude are cast to float and elevation to int, so a round trip through this
     * record can lose precision.
     */
    public Record toProto(){
        Record record = new Record();
        record.kind = id;
        Point2 newIndex = new Point2();
        newIndex.x = (float) coordinates.getLatitude();
        newIndex.y = (float) coordinates.getLongitude();
        newIndex.setIndex((int) coordinates.getElevation());
        record.origin = newIndex;
        record.ready = clickable;
        record.width = imageId;
        record.height = poiType.value();
        if (valid) record.setLabel(poiTypeString);
        // The same array is shared with the record, not copied.
        record.indices = recommendTypes;
        return record;
    }

    //! Returns coordinates field.
    /*!
    Returns coordinates field.
     */
    public Coordinates getCoordinates() {
        return coordinates;
    }

    //! Returns id field.
    /*!
    Returns id field.
     */
    public int getId() {
        return id;
    }

    //! Returns imageId field.
    /*!
    Returns imageId field.
     */
    public int getImageId() {
        return imageId;
    }

    //! Returns poiTypeString field (Advert POI string type).
    /*!
    Returns poiTypeString field (Advert POI string type).
     */
    public String getPoiTypeString(){ return poiTypeString;}

    //! Returns poiType field (Advert POI type).
    /*!
    Returns poiType field (Advert POI type).
     */
    public PoiCategory getPoiType() {
        return poiType;
    }

    //! Returns recommendTypes field.
    /*!
    Returns recommendTypes field.
     */
    public int[] getRecommendTypes() {
        return recommendTypes;
    }

    //! Returns true if advert is valid.
    /*!
    Returns true if advert is valid.
     */
    public boolean isValid() {
        return valid;
    }

    //! Returns true if clickable field is set.
    /*!
    Returns true if clickable field is set.
     */
    public boolean isClickable() {
        return clickable;
    }

    //! Sets recommendTypes field.
    /*!
    Sets recommendTypes field.

    \param recommendTypes The new recommendTypes array.
     */
    public void setRecommendTypes(int[] recommendTypes) {
        // Stored by reference; the caller's array stays shared with this object.
        this.recommendTypes = recommendTypes;
    }


    //! Returns advert data in printable format.
    /*!
     Returns advert data in printable format.

     */
    @Override
    public String toString() {
        // recommendTypes prints as a Java array reference, not as its contents.
        return "AdvertPoi{" +
                "id=" + id +
                ", image_id=" + imageId +
                ", poi_type=" + poiType +
                ", clickable=" + clickable +
                ", coordinates=" + coordinates +
                ", poiTypeString='" + poiTypeString + '\'' +
                ", recommendTypes=" + recommendTypes +
                '}';
    }
}

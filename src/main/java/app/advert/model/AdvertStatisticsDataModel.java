package app.advert.model;

import pl.lorletix.libraries.network.model.Coordinates;

import java.io.Serializable;

import app.advert.AdvertAction;
import app.advert.AdvertScreen;
import app.proto.messages2.Messages11;

/**
 * Shared model for banner and POI advert statistics. AdvertStatisticsMessage carries campaignId
 * and PoiAdvertMessage carries poiType; each leaves the other at its default of 0.
 */
public class AdvertStatisticsDataModel implements Serializable {


    private static final long serialVersionUID = -8019833694588337257L;
    private long poiId;
    private long insertTime;
    private AdvertScreen screenType;
    private AdvertAction actionType;
    private LocationDetailsDataModel locationDetailsDataModel;
    private long campaignId = 0;
    private int poiType = 0;
    /**
     * -1 marks a model with no database row, and toString omits the row id in that case.
     */
    private int databaseRowId = -1;


    public AdvertStatisticsDataModel(long poiId, long insertTime,
                                     AdvertScreen screenType,
                                     AdvertAction actionType,
                                     LocationDetailsDataModel locationDetailsDataModel) {
        this(poiId, insertTime, screenType, actionType, locationDetailsDataModel, 0L, 0);
    }

    /**
     * An int sixth argument picks this poiType overload. To set a campaign id, pass a long such as
     * 5L, or the value lands in poiType.
     */
    public AdvertStatisticsDataModel(long poiId, long insertTime,
                                     AdvertScreen screenType,
                                     AdvertAction actionType,
                                     LocationDetailsDataModel locationDetailsDataModel,
                                     int poiType) {
        this(poiId, insertTime, screenType, actionType, locationDetailsDataModel,0,poiType);
    }


    public AdvertStatisticsDataModel(long poiId, long insertTime,
                                     AdvertScreen screenType,
                                     AdvertAction actionType,
                                     LocationDetailsDataModel locationDetailsDataModel,
                                     long campaignId) {
        this(poiId, insertTime, screenType, actionType, locationDetailsDataModel, campaignId, 0);
    }

    public AdvertStatisticsDataModel(long poiId, long insertTime,
                                     AdvertScreen screenType, AdvertAction actionType,
                                     LocationDetailsDataModel locationDetailsDataModel,
                                     long campaignId, int poiType) {
        this.poiId = poiId;
        this.insertTime = insertTime;
        this.screenType = screenType;
        this.actionType = actionType;
        this.locationDetailsDataModel = locationDetailsDataModel;
        this.campaignId = campaignId;
        this.poiType = poiType;
    }

    /**
     * Fallback state used when parsing fails: zero ids, UNKNOWN action and screen, and an empty
     * location object, so getLocationDetails does not return null here.
     */
    public AdvertStatisticsDataModel(){
        poiId = 0;
        insertTime = 0;
        actionType = AdvertAction.UNKNOWN;
        screenType = AdvertScreen.UNKNOWN;
        locationDetailsDataModel = new LocationDetailsDataModel();
        campaignId = 0;
        poiType = 0;
        databaseRowId = -1;
    }

    public AdvertAction getActionType() {
        return actionType;
    }

    public long getCampaignId() {
        return campaignId;
    }

    public int getDatabaseRowId() {
        return databaseRowId;
    }

    public long getInsertTime() {
        return insertTime;
    }

    /**
     * Returns the held object, not a copy, so changes to it change this model.
     */
    public LocationDetailsDataModel getLocationDetails() {
        return locationDetailsDataModel;
    }

    public long getPoiId() {
        return poiId;
    }

    public int getPoiType() {
        return poiType;
    }

    public AdvertScreen getScreenType() {
        return screenType;
    }


    public void setActionType(AdvertAction actionType) {
        this.actionType = actionType;
    }

    public void setCampaignId(long campaignId) {
        this.campaignId = campaignId;
    }

    public void setDatabaseRowId(int databaseRowId) {
        this.databaseRowId = databaseRowId;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public void setLocationDetails(LocationDetailsDataModel locationDetailsDataModel) {
        this.locationDetailsDataModel = locationDetailsDataModel;
    }

    @Override
    public String toString() {
        return "AdvertStatisticsDataModel{" +
                "poiId=" + poiId +
                ", insertTime=" + insertTime +
                ", screenType=" + screenType +
                ", locationDetailsDataModel=" + locationDetailsDataModel.toString() +
                ", actionType=" + actionType +
                (databaseRowId != -1 ? ", databaseRowId=" + databaseRowId: "") +
                '}';
    }

    /**
     * Replaces the held location with a new object, so the marker and its location must be
     * non-null. vertical fills the first (latitude) argument and horizontal the second.
     */
    public void fromProto(Messages11.Marker2 locationDetailsDataModel){
        this.locationDetailsDataModel = new LocationDetailsDataModel();
        this.locationDetailsDataModel.setAccuracy(locationDetailsDataModel.code);
        this.locationDetailsDataModel.setCoordinates(new Coordinates(locationDetailsDataModel.location.vertical,
                locationDetailsDataModel.location.horizontal));
        this.locationDetailsDataModel.setSpeed(locationDetailsDataModel.severity);
        this.locationDetailsDataModel.setGeoHash(locationDetailsDataModel.label);
    }

    public void setPoiId(long poiId) {
        this.poiId = poiId;
    }

    public void setPoiType(int poiType) {
        this.poiType = poiType;
    }

    public void setScreenType(AdvertScreen screenType) {
        this.screenType = screenType;
    }
}

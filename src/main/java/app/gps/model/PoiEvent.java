/*
 * Immutable value that pairs a POI id with an AdvertScreen and an AdvertAction, plus an optional
 * campaign id and POI type. Every constructor passes its values to the five-argument one, which
 * fills in 0 for whatever was omitted.
 */
package app.gps.model;

import app.advert.AdvertAction;
import app.advert.AdvertScreen;

public class PoiEvent {

    private final long poiId;

    private final int poiType;

    private final AdvertScreen screenType;

    private final AdvertAction action;

    private final long campaignId;

    public PoiEvent(long poiId, AdvertScreen screenType, AdvertAction action) {
        this(poiId, screenType, action, 0, 0);
    }

    public AdvertAction getAction() {
        return action;
    }

    public long getCampaignId() {
        return campaignId;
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

    public PoiEvent(long poiId, AdvertScreen screenType, AdvertAction action, long campaignId) {
        this(poiId, screenType, action, campaignId, 0);
    }

    /**
     * The static type of the fourth argument picks the overload: an int chooses this constructor
     * and sets poiType, while a long chooses the campaignId one. Example: passing 7 gives poiType
     * 7 and campaignId 0, and passing 7L gives campaignId 7 and poiType 0.
     */
    public PoiEvent(long poiId, AdvertScreen screenType, AdvertAction action, int poiType) {
        this(poiId, screenType, action, 0, poiType);
    }

    public PoiEvent(long poiId, AdvertScreen screenType, AdvertAction action, long campaignId, int poiType) {
        this.poiId = poiId;
        this.screenType = screenType;
        this.action = action;
        this.campaignId = campaignId;
        this.poiType = poiType;
    }

}

/*
 * Models a section POI received as a SectionPoiProto. The inherited id, type, speed limit and
 * flags are set through AbstractPoi setters, while the POI area, notify area, start and end points
 * and ads campaign id are held here. Each nested proto is wrapped in a Polygon or Coordinates, and
 * the constructor logs the finished object through toString.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import pl.lorletix.protocol.messages.CommonMessages;
import app.prefs.PoiType;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

public class SectionPoi extends AbstractPoi {

    private Polygon poiArea;
    private Polygon notifyArea;
    private Coordinates startPoint;
    private Coordinates endPoint;
    private long adsCampaignId;

    public SectionPoi(CommonMessages.SectionPoiProto p) {
        super();
        // Shared POI fields go through the AbstractPoi setters; the rest are stored in this
        // class's own fields.
        this.setPoiId(p.getPoiId());
        this.setPoiType(PoiType.valueOf(p.getPoiType()));
        this.setSpeedLimit(p.getSpeedLimit());
        this.setInform(p.getInform());
        this.setMiniature(p.getMiniature());
        this.poiArea = new Polygon(p.getPoiArea());
        this.notifyArea = new Polygon(p.getNotifyArea());
        this.startPoint = new Coordinates(p.getStartPoint());
        this.endPoint = new Coordinates(p.getEndPoint());
        this.adsCampaignId = p.getAdsCampaignId();
        // Logs every constructed POI. toString calls getPoiType().toString(), so a null type from
        // PoiType.valueOf throws here, inside the constructor.
        AppLog.log(toString());
    }

    @Override
    public String toString() {
        // Needs a non-null type, start point and end point; the areas and ads campaign id are not
        // shown in the text.
        return String.format("SectionPoi: %s, %s | start: %s | end: %s | %s, %s", getPoiId(), getPoiType().toString(), startPoint.toString(), endPoint.toString(), isMiniature(), isInform());
    }

    public Polygon getPoiArea() {
        return poiArea;
    }

    public void setPoiArea(Polygon poiArea) {
        this.poiArea = poiArea;
    }

    public Polygon getNotifyArea() {
        return notifyArea;
    }

    public void setNotifyArea(Polygon notifyArea) {
        this.notifyArea = notifyArea;
    }

    public Coordinates getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(Coordinates startPoint) {
        this.startPoint = startPoint;
    }

    public Coordinates getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(Coordinates endPoint) {
        this.endPoint = endPoint;
    }

    public long getAdsCampaignId() {
        return adsCampaignId;
    }

    public void setAdsCampaignId(long adsCampaignId) {
        this.adsCampaignId = adsCampaignId;
    }
}

/*
 * User-reported point wrapping a dynamic POI, with a nick, rating and minimize action stored
 * alongside it. The last-notify time is copied from the wrapped POI at construction, so
 * setLastNotify changes only this object's copy.
 */
package app.poi.model.types;

import app.poi.PoiType;
import app.poi2.DynamicPoi;
import app.poi.model2.ActionHolder;
import app.poi.model2.TypedPoi;

public class UserPoi extends TypedPoi<DynamicPoi> implements ActionHolder {

    private DynamicPoi poi;
    private int rating = 0;
    private String nick = "";
    private long lastNotify = 0;
    /**
     * Starts at MinimizeState.NOTHING until setAction is called.
     */
    private MinimizeState action = MinimizeState.NOTHING;

    public UserPoi(DynamicPoi poi) {
        super(poi);
        this.poi = poi;
        lastNotify = poi.getLastNotify();
    }

    public long getLastNotify() {
        return lastNotify;
    }

    public String getNick() {
        return nick;
    }

    public DynamicPoi getPoi() {
        return poi;
    }

    public void setLastNotify(long lastNotify) {
        this.lastNotify = lastNotify;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    @Override
    public void setAction(MinimizeState action) {
        this.action = action;
    }

    @Override
    public MinimizeState getAction() {
        return action;
    }

    public int getRating() {
        return rating;
    }

    /**
     * Sets analyzerId, which equals and hashCode use, then repeats the single-argument setup.
     */
    public UserPoi(DynamicPoi poi, int analyzerId) {
        super(poi);
        this.analyzerId = analyzerId;
        this.poi = poi;
        lastNotify = poi.getLastNotify();
    }

    /**
     * There is no wrapped POI here, so getPoi returns null; the last-notify time comes from the
     * argument.
     */
    public UserPoi(long id, int distance, int course, PoiType poiType, long lastNotifyTime) {
        super(id, distance, course, poiType);
        this.lastNotify = lastNotifyTime;
    }


}

/*
 * Typed point over a measured status that adds a measure type, a speed limit of 0 until set, and a
 * minimize action starting at NOTHING. Both constructors set only the inherited fields, so
 * measureType stays null until setMeasureType.
 */
package app.poi.model2;

import app.poi.PoiType;
import app.poi.alerts.AlertInfo;
import app.poi2.MeasuredPoi;
import app.poi.model.types.MinimizeState;

public class SpeedPoi<P extends MeasuredPoi> extends TypedPoi<P> implements ActionHolder {

    public AlertInfo measureType;
    public int speedLimit = 0;
    private MinimizeState action = MinimizeState.NOTHING;

    public SpeedPoi(long id, int distance, int course, PoiType poiType) {
        super(id, distance, course, poiType);
    }

    /**
     * Takes id, distance, course and type from the measured status through TypedPoi.
     */
    public SpeedPoi(P poi) {
        super(poi);
    }

    public AlertInfo getMeasureType() {
        return measureType;
    }

    public int getSpeedLimit() {
        return speedLimit;
    }

    public void setMeasureType(AlertInfo measureType) {
        this.measureType = measureType;
    }

    public void setSpeedLimit(int speedLimit) {
        this.speedLimit = speedLimit;
    }

    @Override
    public void setAction(MinimizeState action) {
        this.action = action;
    }

    @Override
    public MinimizeState getAction() {
        return action;
    }

}

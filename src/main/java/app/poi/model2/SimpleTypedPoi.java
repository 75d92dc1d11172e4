/*
 * Non-generic typed point built only from id, distance, course and type.
 */
package app.poi.model2;

import app.poi.PoiType;

public class SimpleTypedPoi extends TypedPoi {
    public SimpleTypedPoi(long id, int distance, int course, PoiType poiType) {
        super(id, distance, course, poiType);
    }
}

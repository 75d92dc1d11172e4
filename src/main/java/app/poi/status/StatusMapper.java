/*
 * Declares how a POI object is turned into an Integer status.
 */
package app.poi.status;

import app.poi.model2.AbstractPoi;

public interface StatusMapper {

    Integer mapStatus(AbstractPoi informStatus);
}

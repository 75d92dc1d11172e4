/*
 * Status filter that adds SpeedPoi to its inherited accepted types.
 */
package app.map.views.poi;

import app.pager.types.StatusFilter;
import app.poi.model2.SpeedPoi;

public class InformStatusFilter extends StatusFilter<SpeedPoi> {

    public InformStatusFilter() {
        super();
        acceptedTypes.add(SpeedPoi.class);
    }

}

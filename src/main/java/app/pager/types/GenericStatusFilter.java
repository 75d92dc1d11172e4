/*
 * Typed filter that keeps only AdvertPoi instances, so filterStatuses yields a Deque<AdvertPoi>.
 */
package app.pager.types;

import app.poi.model.types.AdvertPoi;

public class GenericStatusFilter extends StatusFilter<AdvertPoi> {
    {
        acceptedTypes.add(AdvertPoi.class);
    }
}

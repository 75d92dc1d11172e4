/*
 * Raw-typed filter accepting only AdvertPoi and its subclasses, so callers get a raw Deque back.
 */
package app.pager.types;

import app.poi.model.types.AdvertPoi;

public class SingleStatusFilter extends StatusFilter {
    {
        acceptedTypes.add(AdvertPoi.class);
    }
}

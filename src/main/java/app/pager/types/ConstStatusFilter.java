/*
 * Accepts only MessagesPoi instances and their subclasses; every other status fails matchesFilter.
 */
package app.pager.types;

import app.poi.model.types.MessagesPoi;

public class ConstStatusFilter extends StatusFilter{
    {
        acceptedTypes.add(MessagesPoi.class);
    }
}

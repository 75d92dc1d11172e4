/*
 * Maps a POI object to an integer status by its exact runtime class. Five classes are listed in a
 * per-instance map with 1 or -1, and any other class gives 0.
 */
package app.poi.status;

import java.util.HashMap;
import java.util.Map;

import app.poi.model2.AbstractPoi;
import app.poi.model.types.FbRemontInform;
import app.poi.model.types.PoiInformStatus;
import app.poi.model.types.RoadPoiInform;
import app.poi.model.types.SectionResultPoi;
import app.poi.model.types.UserProfilePoi;

/**
 * Status mapper.
 * Mapuje klasę POI na wartość 1 lub -1, a dla klas bez przypisania zwraca 0.
 */
public class DefaultStatusMapper implements StatusMapper {
    private final int noneValue = 0;
    private final int positiveValue = 1;
    private final int negativeValue = -1;

    private final Map<Class<? extends AbstractPoi>, Integer> valuesByClass = new HashMap<>();

    {
        // The map is filled in an instance initializer, so each mapper builds its own copy.
        valuesByClass.put(RoadPoiInform.class, positiveValue);
        valuesByClass.put(FbRemontInform.class, positiveValue);
        valuesByClass.put(SectionResultPoi.class, negativeValue);
        valuesByClass.put(UserProfilePoi.class, negativeValue);
        valuesByClass.put(PoiInformStatus.class, negativeValue);
    }

    @Override
    public Integer mapStatus(AbstractPoi informStatus) {
        // The lookup uses getClass exactly, so a subclass of a listed class is not found and maps
        // to 0.
        Integer result = valuesByClass.get(informStatus.getClass());
        if (result == null) {
            return noneValue;
        }
        return result;
    }
}

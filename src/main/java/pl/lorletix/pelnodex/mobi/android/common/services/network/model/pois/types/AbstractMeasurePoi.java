/*
 * Base class for POIs that carry a MeasureType, kept in a protected field that subclasses set
 * directly.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.types;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.AbstractPoi;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums.MeasureType;

public abstract class AbstractMeasurePoi extends AbstractPoi {
    protected MeasureType measureType;
}

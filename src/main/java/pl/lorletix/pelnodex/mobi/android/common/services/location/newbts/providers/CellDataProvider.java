package pl.lorletix.pelnodex.mobi.android.common.services.location.newbts.providers;

import android.telephony.CellInfo;
import android.telephony.CellLocation;

import pl.lorletix.pelnodex.mobi.android.common.services.location.newbts.models.CellLocationModel;

/**
 * Reads one radio type's serving or neighbour cell: from a CellInfo of its own subtype, or, where
 * the device lists no cell info, from the cell location and the signal strengths.
 */
public interface CellDataProvider<C extends CellInfo> {

    void update(C cellInfo);

    void updateFromLocation(CellLocation cellLocation, CellLocationModel cellLocationModel);
}

package app.telemetry.cell;

import android.telephony.CellInfo;
import android.telephony.CellLocation;

/**
 * C narrows CellInfo, so each implementation receives its own subtype.
 */
public interface CellInfoCallback<C extends CellInfo> {
    /**
     * @param cellInfo cell information of radio connection
     */
    void onCellInfo(C cellInfo);

    void onCellLocation(CellLocation cellLocation, CellInfoBase cellInfoBase);
}

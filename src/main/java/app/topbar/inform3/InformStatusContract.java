/*
 * Contract for a component with an initialize and uninitialize lifecycle that hands queues of POI
 * statuses to an InformStatusListener.
 */
package app.topbar.inform3;

import java.util.ArrayDeque;

import app.device.Initializable;
import app.poi.model2.AbstractPoi;

public interface InformStatusContract extends Initializable {

    interface InformStatusListener {
        void onInformStatusQueue(ArrayDeque<AbstractPoi> informList);
    }
}

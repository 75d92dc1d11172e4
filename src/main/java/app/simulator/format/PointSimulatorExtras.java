/*
 * Binds location simulator extras to the POINT format: the shared base keeps the extras, and
 * getSource always reports SimulatorFormat.POINT.
 */
package app.simulator.format;

import pl.lorletix.pelnodex.mobi.android.common.services.simulator.provider.extras.LocationSimulatorExtras;

public class PointSimulatorExtras extends AbstractSimulatorProvider<LocationSimulatorExtras> {

    public PointSimulatorExtras(LocationSimulatorExtras extras) {
        super(extras);
    }

    @Override
    public SimulatorFormat getSource() {
        return SimulatorFormat.POINT;
    }
}

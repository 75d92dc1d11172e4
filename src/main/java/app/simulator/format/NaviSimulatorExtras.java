/*
 * Binds location simulator extras to the NAVI format: the shared base keeps the extras, and
 * getSource always reports SimulatorFormat.NAVI.
 */
package app.simulator.format;

import pl.lorletix.pelnodex.mobi.android.common.services.simulator.provider.extras.LocationSimulatorExtras;

public class NaviSimulatorExtras extends AbstractSimulatorProvider<LocationSimulatorExtras> {

    public NaviSimulatorExtras(LocationSimulatorExtras extras) {
        super(extras);
    }

    @Override
    public SimulatorFormat getSource() {
        return SimulatorFormat.NAVI;
    }
}

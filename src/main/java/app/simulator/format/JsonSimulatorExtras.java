/*
 * Binds location simulator extras to the JSON format: the shared base keeps the extras, and
 * getSource always reports SimulatorFormat.JSON.
 */
package app.simulator.format;

import pl.lorletix.pelnodex.mobi.android.common.services.simulator.provider.extras.LocationSimulatorExtras;

public class JsonSimulatorExtras extends AbstractSimulatorProvider<LocationSimulatorExtras> {

    public JsonSimulatorExtras(LocationSimulatorExtras extras) {
        super(extras);
    }

    @Override
    public SimulatorFormat getSource() {
        return SimulatorFormat.JSON;
    }
}

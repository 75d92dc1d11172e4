/*
 * Wraps one simulator provider extras object in an ActionMarker type; the extras are set at
 * construction, never checked for null, and only read back afterwards.
 */
package app.simulator.format;

import pl.lorletix.pelnodex.mobi.android.common.services.simulator.provider.extras.ISimulatorProviderExtras;

import app.marker.ActionMarker;

public class SimulatorExtrasHolder implements ActionMarker {

    private ISimulatorProviderExtras extras;

    public SimulatorExtrasHolder(ISimulatorProviderExtras extras) {
        this.extras = extras;
    }

    public ISimulatorProviderExtras getExtras() {
        return extras;
    }
}

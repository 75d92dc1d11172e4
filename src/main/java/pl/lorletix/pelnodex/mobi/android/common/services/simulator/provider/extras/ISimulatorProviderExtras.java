/*
 * Parcelable contract for simulator input, exposing the Track to replay and the SimulatorFormat
 * value that tags it.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.simulator.provider.extras;

import android.os.Parcelable;

import pl.lorletix.pelnodex.mobi.android.common.services.simulator.track.Track;

import app.simulator.format.SimulatorFormat;

public interface ISimulatorProviderExtras extends Parcelable {

  Track getTrack();

  SimulatorFormat getType();

}

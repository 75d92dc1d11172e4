/*
 * Contract between a live-data handler and a view. Live readings, trouble codes and connection
 * states arrive through the on methods and are passed on. stopListening is a separate call from
 * uninitialize.
 */
package app.obd.presenter3;

import java.util.List;

import pl.lorletix.libraries.connect.obd.model.ObdTroubleCode;

import app.events.navigation.ConnectionResult2;
import app.obd.model.ObdLiveData;

public interface ObdDataPresenter {

    public void initialize();
    public void uninitialize();

    void onNewObdLiveEvent(final List<ObdLiveData> obdLiveModels);

    void onNewTroubleCodes(final List<ObdTroubleCode> troubleCodes);

    public void stopListening();

    void onObdConnectionStateChange(final ConnectionResult2.ConnectionState state);
}

/*
 * Callback that receives batches of OBD live readings, lists of trouble codes, and connection
 * state changes.
 */
package obd.listeners;

import java.util.List;

import pl.lorletix.libraries.connect.obd.model.ObdTroubleCode;

import app.obd.model.ObdLiveData;
import app.events.navigation.ConnectionResult2;

public interface ObdLiveListener {

    void onNewObdLiveEvent(List<ObdLiveData> liveDataList);

    void onNewTroubleCodes(List<ObdTroubleCode> troubleCodes);

    void onObdConnectionStateChange(ConnectionResult2.ConnectionState state);

}

/*
 * Callback with two outcomes: onSuccess receives lists of beacon scans, beacon actions and action
 * conversions, while onFailure receives the exception instead.
 */
package cloud.priravo.sdk.internal.transport.interfaces;

import cloud.priravo.analytics.model.ActionConversion;

import cloud.priravo.analytics.model.BeaconAction;
import cloud.priravo.analytics.model.BeaconScan;

import java.util.List;

public interface TransportHistoryCallback {

    public void onSuccess(List<BeaconScan> events, List<BeaconAction> beaconActions, List<ActionConversion> actionConversions);

    public void onFailure(Exception ex);
    
}

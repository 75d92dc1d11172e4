/*
 * Bundles beacon scans, beacon actions and action conversions with a device timestamp into one
 * object whose @Expose fields Gson can serialize; the lists are stored as passed in, not copied.
 */
package cloud.priravo.sdk.internal.transport.model;

import cloud.priravo.analytics.model.ActionConversion;
import cloud.priravo.sdk.internal.interfaces.Clock;

import com.google.gson.annotations.Expose;

import cloud.priravo.analytics.model.BeaconAction;
import cloud.priravo.analytics.model.BeaconScan;

import java.util.Date;
import java.util.List;

public class HistoryBody {

    @Expose
    public final List<BeaconScan> events;

    @Expose
    public final Date deviceTimestamp;

    @Expose
    public final List<BeaconAction> actions;

    @Expose
    public final List<ActionConversion> conversions;

    public HistoryBody(List<BeaconScan> beaconScans, List<BeaconAction> actionScans, List<ActionConversion> actionConversions, Clock clock) {
        this.events = beaconScans;
        // Stamped once at construction from the clock's now() value, which the Date constructor
        // reads as epoch milliseconds.
        this.deviceTimestamp = new Date(clock.now());
        this.actions = actionScans;
        this.conversions = actionConversions;
    }
}

/*
 * Sorts the beacon ids listed by each resolve action into four sets by their shape. Ids prefixed
 * "aid_" are kept whole and ids prefixed "ssid_" are kept without the prefix. Other 42-character
 * ids keep their first 32 characters, and other 14-character ids get the action's delay appended.
 * Sorting happens once, in the constructor, and the getters return the live sets. An id that
 * matches no shape is only logged.
 */
package app.beacon;

import app.sdk.core.Logger;

import cloud.priravo.sdk.model.server.ResolveAction;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BeaconIdentifiers {

    private final Set<String> shortBeaconIds = new HashSet<>();

    private final Set<String> aidBeacons = new HashSet<>();
    private final Set<String> ssidBeacons = new HashSet<>();
    private final Set<String> uuidBeacons = new HashSet<>();

    public BeaconIdentifiers(final List<ResolveAction> actions) {
        for (final ResolveAction action : actions) {
            for (final String beaconId : action.getBeacons()) {
                classify(beaconId, action.getDelay());
            }
        }
    }

    private boolean isAidBeacon(final String beaconId) {
        return beaconId.startsWith("aid_");
    }

    private boolean isUuidBeacon(final String beaconId) {
        // The prefix tests are repeated here and in isShortBeacon, so a prefixed id never lands in
        // a length-based set, whatever order the checks are called in.
        return !isAidBeacon(beaconId) && !isSsidBeacon(beaconId) && beaconId.length() == 42;
    }

    private boolean isShortBeacon(final String beaconId) {
        return !isAidBeacon(beaconId) && !isSsidBeacon(beaconId) && beaconId.length() == 14;
    }

    private boolean isSsidBeacon(final String beaconId) {
        return beaconId.startsWith("ssid_");
    }

    /**
     * Sets drop duplicates. Two actions listing the same short id with the same delay give one
     * entry, but with different delays they give two. For example, "abcdefghijklmn" with delay 30
     * is stored as "abcdefghijklmn30".
     */
    private void classify(final String beaconId, final int delay) {
        if (isAidBeacon(beaconId)) {
            aidBeacons.add(beaconId);
        } else if (isSsidBeacon(beaconId)) {
            ssidBeacons.add(beaconId.substring("ssid_".length()));
        } else if (isUuidBeacon(beaconId)) {
            uuidBeacons.add(beaconId.substring(0, 32));
        } else if (isShortBeacon(beaconId)) {
            shortBeaconIds.add(beaconId + delay);
        } else {
            Logger.instance.logMessage("Unknown proximityUuid: " + beaconId);
        }
    }

    public Set<String> getAidBeacons() {
        return aidBeacons;
    }

    public Set<String> getUuidBeacons() {
        return uuidBeacons;
    }

    public Set<String> getShortBeacons() {
        return shortBeaconIds;
    }

    public Set<String> getSsidBeacons() {
        return ssidBeacons;
    }

}

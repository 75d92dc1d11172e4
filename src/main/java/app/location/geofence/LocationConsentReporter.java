/*
 * Sends a "locationConsent" SDK event whenever the current location permission level differs from
 * the last level stored in SharedPreferences. currentConsent reduces the permission state to one
 * of three strings, and reportConsent compares that string with the stored one, saves it, and
 * reports it.
 */
package app.location.geofence;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.JsonObject;

import app.sdk.ProxiCloudSdk;
import app.sdk.core.permission.PermissionChecker;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocationConsentReporter {
    private static final String consentKey = "locationConsent";
    private static final String consentAlways = "always";
    private static final String consentWhenInUse = "whenInUse";
    private static final String consentNone = "none";

    private final SharedPreferences prefs;
    private final PermissionChecker permissions;

    @Inject
    public LocationConsentReporter(
            SharedPreferences prefs,
            PermissionChecker permissions) {
        this.prefs = prefs;
        this.permissions = permissions;
    }

    /**
     * Checked in order, so background permission wins: it gives "always" even when when-in-use is
     * also granted.
     */
    private String currentConsent() {
        if (permissions.hasBackgroundLocationPermission()) {
            return consentAlways;
        } else if (permissions.hasWhenInUseLocationPermission()) {
            return consentWhenInUse;
        } else {
            return consentNone;
        }
    }

    public void reportConsent() {
        String currentConsent = currentConsent();
        // The empty default matches none of the three levels, so the first call always reports.
        String oldConsent = prefs.getString(consentKey, "");

        if (!TextUtils.equals(oldConsent, currentConsent)) {
            // commit writes synchronously, so the new level is stored before the event is sent,
            // and a later call with unchanged permissions sends nothing.
            prefs.edit().putString(consentKey, currentConsent).commit();

            JsonObject event = new JsonObject();
            event.addProperty(consentKey, currentConsent);

            ProxiCloudSdk.newInstance().reportEvent("locationConsent", event.toString());
        }
    }
}

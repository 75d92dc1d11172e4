/*
 * Checks the device's location settings against a high-accuracy request through Play Services.
 * When the settings can be fixed, it shows the system dialog that asks the user to change them.
 * The dialog's outcome comes back to the given activity under requestCode. isAvailable separately
 * reports whether Play Services is usable at all.
 */
package pl.lorletix.libraries.google.location

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import androidx.annotation.Keep
import x.c.e.b.location.LocationServiceAvailability
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

@Keep
class GoogleLocationDialog() : LocationServiceAvailability {

    override fun check(activity: Activity, requestCode: Int) {
        val locationRequest = LocationRequest()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        val result = LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build())
        result.addOnSuccessListener(activity) { }
        // The listeners are bound to the activity, so they are dropped once it stops. A
        // non-resolvable failure, or one whose dialog cannot be sent, ends silently.
        result.addOnFailureListener(activity) { e ->
            if (e is ResolvableApiException) {
                // Location settings are not satisfied, but this can be fixed
                try {
                    // Show the resolution dialog by calling startResolutionForResult()
                    e.startResolutionForResult(activity, requestCode)
                } catch (sendEx: IntentSender.SendIntentException) {
                    // Ignore the error.
                }
            }
        }
    }

    override fun isAvailable(context: Context): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(context)
        // Any status other than SUCCESS, including one the user could resolve by updating, counts
        // as unavailable.
        return status == ConnectionResult.SUCCESS
    }
}

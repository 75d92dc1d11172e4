/*
 * Switches the Google location provider on or off from configuration, reaching the provider, the
 * availability dialog and the switch holder only through class names. Config changes pass through
 * onConfigChanged into the shared LocationConf switches. The feature counts as available only when
 * the base check passes and the dialog reports availability for the app context.
 */
package x.c.e.b.location

import android.app.Activity
import app.device.AppEnvironment
import app.action2.AbstractFeature

/**
 * Feature switching the Google location provider; its provider and availability dialog
 * classes are loaded via reflection
 */
class GoogleLocationFeature : AbstractFeature<LocationConfig>(), LocationFeatureProvider {

    /**
     * Location provider class, loaded via reflection
     */
    private val providerClass = "pl.lorletix.libraries.google.location.GoogleLocationProvider"

    /**
     * Availability dialog class, instantiated via reflection
     */
    private val dialogClass = "pl.lorletix.libraries.google.location.GoogleLocationDialog"

    /**
     * The provider class name doubles as the single feature key.
     */
    override val featureKeys: List<String> = listOf(providerClass)

    override val key: String = TAG
    override val label: String get() = title

    private val title = "Google Location Provider"

    override fun getProviderClass() = Class.forName(providerClass)

    override fun checkAvailability(activity: Activity, requestCode: Int) {
        availabilityDialog.check(activity, requestCode)
    }

    /**
     * && short-circuits, so when the base check fails, the lazy dialog is never created.
     */
    override fun isFeatureAvailable(): Boolean = super.isFeatureAvailable() && availabilityDialog.isAvailable(AppEnvironment.context)

    override fun onConfigChanged(newConfig: LocationConfig) {
        locationConf.enableGoogleLocation(newConfig.isAvailable)
    }

    override fun createDefaultConfig(): LocationConfig = LocationConfig(isAvailable = true)

    private val availabilityDialog: LocationServiceAvailability by lazy {
        // Created on first use from the first public constructor, called with no arguments;
        // Class.forName throws if the class is missing.
        val ctor = Class.forName(dialogClass).constructors[0]
        ctor.newInstance() as LocationServiceAvailability
    }


    private val locationConf: LocationSwitches by lazy {
        val instance = Class.forName("pl.lorletix.libraries.location.common.provider.LocationConf")
                .getDeclaredField("INSTANCE")
                .get(null)
        instance as LocationSwitches
    }

    companion object {
        const val TAG = "GoogleLocationFeature"
    }
}

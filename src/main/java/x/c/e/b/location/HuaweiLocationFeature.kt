/*
 * Does for the Huawei provider what GoogleLocationFeature does for Google: the provider, the
 * availability dialog and LocationConf are all reached by class name through reflection. A new
 * LocationConfig is forwarded to enableHuaweiLocation. Availability needs both the base
 * AbstractFeature check and the dialog's check against the app context.
 */
package x.c.e.b.location

import android.app.Activity
import app.device.AppEnvironment
import app.action2.AbstractFeature

/**
 * Feature switching the Huawei location provider; its provider and availability dialog
 * classes are loaded via reflection
 */
class HuaweiLocationFeature : AbstractFeature<LocationConfig>(), LocationFeatureProvider {

    /**
     * Location provider class, loaded via reflection
     */
    private val providerClass = "pl.lorletix.libraries.location.HuaweiLocationProvider"

    /**
     * Availability dialog class, instantiated via reflection
     */
    private val dialogClass = "pl.lorletix.libraries.location.HuaweiLocationDialog"

    override val featureKeys: List<String> = listOf(providerClass)

    override val key = TAG
    override val label: String get() = title

    private val title = "Huawei Location Provider"

    /**
     * Loads the class by name on every call and throws ClassNotFoundException if it cannot be
     * found.
     */
    override fun getProviderClass() = Class.forName(providerClass)

    override fun checkAvailability(activity: Activity, requestCode: Int) {
        availabilityDialog.check(activity, requestCode)
    }

    /**
     * Because the base check comes first, the lazy dialog is only built when that check passes.
     */
    override fun isFeatureAvailable(): Boolean = super.isFeatureAvailable() && availabilityDialog.isAvailable(AppEnvironment.context)

    override fun onConfigChanged(newConfig: LocationConfig) {
        locationConf.enableHuaweiLocation(newConfig.isAvailable)
    }

    override fun createDefaultConfig(): LocationConfig = LocationConfig(isAvailable = true)

    private val availabilityDialog: LocationServiceAvailability by lazy {
        val ctor = Class.forName(dialogClass).constructors[0]
        ctor.newInstance() as LocationServiceAvailability
    }

    private val locationConf: LocationSwitches by lazy {
        // get(null) reads the static INSTANCE field, so this is the same LocationConf object that
        // the Google feature switches.
        val instance = Class.forName("pl.lorletix.libraries.location.common.provider.LocationConf")
                .getDeclaredField("INSTANCE")
                .get(null)
        instance as LocationSwitches
    }

    companion object {
        const val TAG = "HuaweiLocationFeature"
    }
}

/*
 * Radio pack that can build two fragments by reflection, a main one and a report one, and whose
 * default config is enabled.
 */
package app.dashboard.packs

import androidx.fragment.app.Fragment
import app.action.model.Availability

class DashboardRadioPack : DashboardPack<Availability>() {

    private val fragmentClass = "pl.lorletix.features.dashboard_radio.MainFragment"
    private val reportFragmentClass = "pl.lorletix.features.dashboard_radio.RadioReportFragment"
    /**
     * Lists only the main fragment class; the report fragment class is not a feature key.
     */
    private val fragmentClasses = listOf(fragmentClass)
    private val packId = "DashboardPackRadio"
    private val title = "Dashboard radio"

    override fun createFragment() = Class.forName(fragmentClass).getConstructor().newInstance() as Fragment

    override val featureKeys: List<String> get() = fragmentClasses

    override val label get() = title

    override val key get() = packId

    override fun isFeatureAvailable() = super.isFeatureAvailable()

    override fun createDefaultConfig() = RadioAvailability(true)

    /**
     * Takes the same reflective path as createFragment, and each call gives a new report fragment
     * instance.
     */
    fun createReportFragment() = Class.forName(reportFragmentClass).getConstructor().newInstance() as Fragment

}

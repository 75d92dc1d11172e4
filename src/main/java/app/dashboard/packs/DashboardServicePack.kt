/*
 * Service dashboard pack: one reflectively created fragment, one feature key, a fixed key and
 * label, and an enabled default config.
 */
package app.dashboard.packs

import androidx.fragment.app.Fragment
import app.action.model.Availability

class DashboardServicePack : DashboardPack<Availability>() {

    private val fragmentClass = "pl.lorletix.features.dashboard_service.MainFragment"
    private val fragmentClasses = listOf(fragmentClass)
    private val packId = "DashboardPackService"
    private val title = "Dashboard service"

    /**
     * Requires the named class at run time, with a public no-argument constructor, and returns it
     * cast to Fragment.
     */
    override fun createFragment() = Class.forName(fragmentClass).getConstructor().newInstance() as Fragment

    override val featureKeys: List<String> get() = fragmentClasses

    override val label get() = title

    override val key get() = packId

    override fun isFeatureAvailable() = super.isFeatureAvailable()

    override fun createDefaultConfig() = ServiceAvailability(true)

}

/*
 * Dashboard pack that builds its fragment by reflection from a class name, and whose default
 * config marks it available.
 */
package app.dashboard.packs

import androidx.fragment.app.Fragment
import app.action.model.Availability

class DashboardAdvertsPack : DashboardPack<Availability>() {

    private val fragmentClass = "pl.lorletix.features.tornevan.MainFragment"
    private val fragmentClasses = listOf(fragmentClass)
    private val packId = "DashboardPackAdverts"
    private val title = "Dashboard adverts"

    /**
     * Throws if the class is absent, lacks a public no-argument constructor, or is not a Fragment.
     */
    override fun createFragment() = Class.forName(fragmentClass).getConstructor().newInstance() as Fragment

    override val featureKeys: List<String> get() = fragmentClasses

    override val label get() = title

    override val key get() = packId

    override fun isFeatureAvailable() = super.isFeatureAvailable()

    override fun createDefaultConfig() = AdvertsAvailability(true)

}

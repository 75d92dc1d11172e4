/*
 * DashboardRalraRixPack loads its fragment by class name, defaults to enabled, and exposes two
 * mode constants through its companion object.
 */
package app.dashboard.packs

import androidx.fragment.app.Fragment
import app.action.model.Availability

class DashboardRalraRixPack : DashboardPack<Availability>() {

    private val fragmentClass = "pl.lorletix.features.dashboard_ralrarix.MainFragment"
    private val fragmentClasses = listOf(fragmentClass)
    private val packId = "DashboardPackRalrarix"
    private val title = "Dashboard ralrarix"

    /**
     * Gives a new fragment instance per call; class lookup, constructor or cast failures surface
     * as exceptions here.
     */
    override fun createFragment() = Class.forName(fragmentClass).getConstructor().newInstance() as Fragment

    override val featureKeys: List<String> get() = fragmentClasses

    override val label get() = title

    override val key get() = packId

    override fun isFeatureAvailable() = super.isFeatureAvailable()

    override fun createDefaultConfig() = RalraRixAvailability(true)

    /**
     * Compile-time constants, readable as DashboardRalraRixPack.DEFAULT_MODE without an instance.
     */
    companion object {

        const val DEFAULT_MODE = 0

        const val ALT_MODE = 1

    }

}

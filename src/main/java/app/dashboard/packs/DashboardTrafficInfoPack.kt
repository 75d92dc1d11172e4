/*
 * Traffic info pack that reflectively creates its main fragment and also builds an Intent for a
 * favorite-editing action through IntentFactory.
 */
package app.dashboard.packs

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.action.model.Availability
import app.action2.IntentFactory

class DashboardTrafficInfoPack : DashboardPack<Availability>() {

    private val fragmentClass = "pl.lorletix.features.dashboard_trafficinfo.MainFragment"
    private val fragmentClasses = listOf(fragmentClass)
    private val packId = "DashboardPackTrafficInfo"
    private val title = "Dashboard traffic info"

    override fun createFragment() = Class.forName(fragmentClass).getConstructor().newInstance() as Fragment

    override val featureKeys: List<String> get() = fragmentClasses

    override val label get() = title

    override val key get() = packId

    override fun isFeatureAvailable() = super.isFeatureAvailable()

    /**
     * The default config has isAvailable set to true.
     */
    override fun createDefaultConfig() = TrafficInfoAvailability(true)

    /**
     * Delegates to IntentFactory.actionIntent with a fixed action string; the Context comes from
     * the caller and is not stored by this class.
     */
    fun createFavoriteEditIntent(context: Context): Intent = IntentFactory.actionIntent(context, "action.dashboard_trafficinfo.favorite.edit")

}

/*
 * Lists the fragments that can fill the top bar slots, each with a fragment class and a container
 * id that defaults to the top bar. get() turns a value into a FragmentSlot and resolves the class
 * through the suspend getFragmentClass. ADS_BANNER overrides getFragmentClass to choose its
 * fragment at call time.
 */
package app.navi.progress

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import app.action2.FeaturesProvider
import app.config.build.UserAccountStore
import app.map.panel.ReportTopFragment
import app.map.panel.TopPaddingFragment
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.waypoint.editor.ui.WaypointsEditorFragment
import navi.waypoints.WayPointsFragment
import pl.lorletix.pelnodex.mobi.android.core.R

enum class FragmentType(override val fragmentClass: Class<out Fragment>, @IdRes override val containerId: Int = R.id.topBar) : FragmentSlotType {
    EMPTY(TopPaddingFragment::class.java),
    // Placeholder class; the shown fragment is resolved in getFragmentClass()
    ADS_BANNER(Void::class.java as Class<out Fragment>, R.id.adsTopBar) {
        override suspend fun getFragmentClass(): Class<out Fragment> {
            return when {
                // Checked in this order: the OBD preference wins, then a restricted nick, and
                // otherwise the payment feature's class is used.
                AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.OBD_SHOW_CONNECT_ON_MAP) -> ReportTopFragment::class.java
                UserAccountStore.isRestrictedNick() -> TopPaddingFragment::class.java
                else -> FeaturesProvider.paymentFeature.getClientClass()
            }
        }
    },
    WAYPOINTS_TOPBAR(WayPointsFragment::class.java),
    WAYPOINTS_EDITOR(WaypointsEditorFragment::class.java);

    companion object {
        /**
         * Built from EMPTY's fixed class, so no suspend call is needed.
         */
        val default = FragmentSlot(EMPTY, EMPTY.fragmentClass, EMPTY.containerId)
        val containers = arrayOf(R.id.topBar, R.id.adsTopBar)
    }

    suspend fun get() = FragmentSlot(this, getFragmentClass(), containerId)
    open suspend fun getFragmentClass(): Class<out Fragment> = fragmentClass
}

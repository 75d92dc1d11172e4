/*
 * Picks and builds the top bar view that displays a given point-of-interest inform. viewFor looks
 * up the inform's exact runtime class in the primary table first, then in the fallback table, and
 * passes the chosen view class and the activity to ReflectionHelper through instantiateView.
 * Fallback entries are ignored whenever the activity is a NewMapActivity. An inform with no match
 * yields null, so callers must handle having no view.
 */
package app.topbar.inform

import android.app.Activity
import app.poi.model2.AbstractPoi
import app.poi.model.types.FbRemontInform
import app.poi.model.types.HighwayJamPoi
import app.poi.model.types.PoiInformStatus
import app.poi.model.types.PolygonPoi
import app.poi.model.types.RoadPoiInform
import app.poi.model.types.SectionPoi
import app.poi.model.types.SectionResultPoi
import app.poi.model.types.UserPoi
import app.poi.model.types.UserProfilePoi
import app.toast.ReflectionHelper
import app.topbar.inform2.PoiInformView
import app.topbar.inform2.SectionPoiInformView
import app.topbar.inform2.TopBarHighwayInformView
import app.topbar.inform2.TopBarSandblasterInformView
import app.topbar.inform2.TopBarSignboardInformView
import app.topbar.inform2.TopbarInformView
import app.topbar.inform2.TopbarResultView
import app.topbar.inform2.TopbarThanksView
import app.topbar.inform2.TopbarUndercoverView
import kotlin.jvm.JvmStatic
import pl.lorletix.pelnodex.mobi.android.common.newmap.NewMapActivity

object TopBarFactory {

    /**
     * Entries here apply on every activity. Keys are compared with the exact runtime class, so a
     * subclass of one of these types finds no entry.
     */
    private val informViewMap = mapOf<Class<out AbstractPoi>, Class<out TopBarInformView<*>>>(
            SectionResultPoi::class.java to TopbarResultView::class.java,
            UserProfilePoi::class.java to TopbarThanksView::class.java,
            HighwayJamPoi::class.java to TopBarHighwayInformView::class.java,
            FbRemontInform::class.java to TopBarSignboardInformView::class.java,
            PoiInformStatus::class.java to TopBarSandblasterInformView::class.java
     )

    /**
     * Consulted only when the primary table has no entry, and its result is then discarded on
     * NewMapActivity.
     */
    private val fallbackViewMap = mapOf<Class<out AbstractPoi>, Class<out TopBarInformView<*>>>(
            UserPoi::class.java to PoiInformView::class.java,
            PolygonPoi::class.java to TopbarInformView::class.java,
            SectionPoi::class.java to SectionPoiInformView::class.java,
            RoadPoiInform::class.java to TopbarUndercoverView::class.java
    )

    /**
     * The cast throws ClassCastException if ReflectionHelper returns something that is not a
     * TopBarInformView.
     */
    private fun instantiateView(viewClass: Class<out TopBarInformView<*>>, activity: Activity) : TopBarInformView<*> {
        return ReflectionHelper.create(viewClass, activity) as TopBarInformView<*>
    }

    @JvmStatic
    fun <T : AbstractPoi> viewFor(informStatus: T, activity: Activity) : TopBarInformView<*>? {
        // javaClass is the runtime class of the argument, not the type parameter T, so the lookup
        // follows the concrete object passed in.
        var viewClass = informViewMap[informStatus.javaClass]
        if (viewClass == null) {
            viewClass = fallbackViewMap[informStatus.javaClass]
            if (activity is NewMapActivity) {
                // fallback views are not shown on NewMapActivity
                viewClass = null
            }
        }
        // Each call creates a new view instance, and nothing is cached between calls.
        return if (viewClass != null) instantiateView(viewClass, activity) else null
    }

}

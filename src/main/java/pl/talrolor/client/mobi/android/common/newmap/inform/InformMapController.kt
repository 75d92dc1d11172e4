/*
 * Shows one point-of-interest inform at a time inside a swipe container and keeps it bound to the
 * latest state. updateInform compares the incoming id with currentInformId. A new id replaces the
 * content with a layout inflated by the inform's class, while the same id rebinds the existing
 * child. Each call then pushes the inform, expanded and minimized values into the binding, and a
 * null inform empties the container. Listener callbacks and swipes are reported to InformActions
 * with MAP_ACTIVITY as origin.
 */
package pl.talrolor.client.mobi.android.common.newmap.inform

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.analytics.screen2.AnalyticsScreen
import app.crashlog.feature.ConsoleFileTagLogger
import app.poi.model2.AbstractPoi
import x.c.e.v.g.analytics.InformActions
import app.poi.model.types.PolygonPoi
import app.poi.model.types.RoadPoiInform
import app.poi.model.types.SectionPoi
import app.poi.model.types.UserPoi
import app.build.BR
import pl.lorletix.pelnodex.mobi.android.common.ui.views.CustomSwipeView
import pl.lorletix.pelnodex.mobi.android.core.R

class InformMapController(
        private val context: Context,
        private val container: CustomSwipeView) {

    /**
     * Keyed by exact runtime class, so a subclass of these types finds no entry and makes
     * updateInform throw.
     */
    private val layoutIds = mapOf(
            UserPoi::class.java to R.layout.map_inform_dynamic,
            PolygonPoi::class.java to R.layout.map_inform_static,
            SectionPoi::class.java to R.layout.map_inform_section,
            RoadPoiInform::class.java to R.layout.map_inform_undercover
    )

    private val logger = ConsoleFileTagLogger("MapInformController")
    /**
     * -1 means no inform is shown. updateInform compares against this id to choose between
     * inflating and rebinding.
     */
    private var currentInformId = -1L
    /**
     * These flags are only read inside updateInform, so a change reaches the view at the next
     * call.
     */
    var expanded = false
    var minimized = false
    private val origin = AnalyticsScreen.MAP_ACTIVITY

    /**
     * Each callback maps to a differently named InformActions call: opened to minimize, closed to
     * confirm, minimized to cancel and dismissed to closeInform.
     */
    private val listener = object : InformActionListener {
        override fun onInformOpened(inform: AbstractPoi) {
            InformActions.minimize(inform, origin)
        }

        override fun onInformClosed(inform: AbstractPoi) {
            InformActions.confirm(inform, origin)
        }

        override fun onInformMinimized(inform: AbstractPoi) {
            InformActions.cancel(inform, origin)
        }

        override fun onInformDismissed(inform: AbstractPoi) {
            InformActions.closeInform(inform, origin)
        }
    }

    fun updateInform(status: AbstractPoi?) {
        if (currentInformId != (status?.id ?: -1L)) logger.write("Current: $currentInformId, new: ${status?.id}")
        val binding = status?.let { statusVal ->
            if (currentInformId != statusVal.id) {
                val layoutId = layoutIds[statusVal::class.java]
                        ?: error("$statusVal is not supported")
                currentInformId = statusVal.id
                // Old content is dropped and the swipe callback is swapped before the new view is
                // added, so a swipe closes the inform now being shown.
                container.removeAllViews()
                container.callback = InformSwipeCallback(statusVal, this@InformMapController)
                val anim = AnimationUtils.loadAnimation(context, R.anim.slide_in_left)
                container.startAnimation(anim)
                InformActions.informVisible(statusVal, AnalyticsScreen.MAP_ACTIVITY)
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, null, false)
                binding?.let {
                    it.setVariable(BR.listener, listener)
                    container.addView(it.root)
                }
                binding
            } else {
                // With the same id, the binding is recovered from the first child, which must be
                // the view added when this id was first shown.
                DataBindingUtil.getBinding<ViewDataBinding>(container.getChildAt(0))
            }
        }
        binding?.setVariable(BR.inform, status)
        binding?.setVariable(BR.expanded, expanded)
        binding?.setVariable(BR.minimized, minimized)
        // Runs after the bindings are set. With a null inform there is no binding, so this only
        // empties the container and resets the id so that the next inform is inflated afresh.
        if (status == null) {
            container.removeAllViews()
            currentInformId = -1
        }
    }

    /**
     * Swipe handler bound to one inform. Unlike the dismiss callback, it passes true as an extra
     * argument to closeInform.
     */
    class InformSwipeCallback(private val inform: AbstractPoi, private val controller: InformMapController) : CustomSwipeView.SwipeCallback {
        override fun onSwiped() {
            InformActions.closeInform(inform, controller.origin, true)
        }
    }
}

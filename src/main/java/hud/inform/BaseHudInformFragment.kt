/*
 * Base class for HUD fragments that show a maneuver icon, a rotated arrow, a distance with its
 * unit, and a background chosen from the icon's style. Like the speed fragment, it creates an
 * EventSubscriber in onCreate, keeps the latest GuidanceEvent in the public event field, and
 * uninitializes the subscriber in onDestroy. updateInform stores each bundle as arguments and
 * draws it only if the view exists; onViewCreated binds the views and draws any stored bundle.
 * Subclasses can override showInform.
 */
package hud.inform

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.device.DistanceFormatter
import app.device.TextHelper
import app.navigation.progress.GuidanceEvent
import app.poi.hud.getHudStyle
import app.service.toggle.events.EventSubscriber
import pl.lorletix.pelnodex.mobi.android.core.R

abstract class BaseHudInformFragment : Fragment(), EventSubscriber.HudPresenterListener {

    private var iconImage: ImageView? = null
    private var arrowView: ImageView? = null
    private var distanceView: TextView? = null
    private var distanceUnitView: TextView? = null
    private var backgroundView: View? = null

    fun setDistanceView(distanceView: TextView?) {
        this.distanceView = distanceView
    }

    fun setDistanceUnitView(distanceUnitView: TextView?) {
        this.distanceUnitView = distanceUnitView
    }

    private var presenter: EventSubscriber? = null
    @JvmField
    var event: GuidanceEvent? = null

    override fun onEvent(event: GuidanceEvent) {
        this.event = event
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = EventSubscriber(this)
        event = GuidanceEvent(0)
        presenter!!.initialize()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter!!.uninitialize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)

        if (arguments != null)
            showInform(requireArguments())
    }


    /**
     * After this runs, a non-null iconImage tells updateInform that the views are bound.
     */
    fun bindViews(view: View) {
        iconImage = view.findViewById<ImageView>(R.id.iv_inform_icon)
        arrowView = view.findViewById<ImageView>(R.id.iv_arrow)
        distanceView = view.findViewById<TextView>(R.id.tv_distance)
        distanceUnitView = view.findViewById<TextView>(R.id.tv_distance_unit)
        backgroundView = view.findViewById<View>(R.id.inform_background_layout)
    }


    open fun showInform(args: Bundle) {
        // A bundle without an icon draws nothing. When the icon is present, the direction and
        // distance keys must also hold Int values, because they are cast with as Int.
        if (args.get("HudNormalInformFragmentIcon") == null)
            return
        val iconResId = args.get("HudNormalInformFragmentIcon") as Int
        val arrowDegree = args.get("HudNormalInformFragmentDirection") as Int
        val distance = args.get("HudNormalInformFragmentDistance") as Int

        // The background comes from the style that getHudStyle returns for this icon resource, so
        // the icon and background always change together.
        val backgroundResource = getHudStyle(iconResId).hudBackground

        backgroundView?.setBackgroundResource(backgroundResource)
        iconImage?.setImageResource(iconResId)
        // The padding is 20 pixels on each side, not density-scaled.
        iconImage?.setPadding(20, 20, 20, 20)

        // Rotation is in degrees clockwise; for example 90 turns the arrow a quarter turn to the
        // right.
        arrowView?.setRotation(arrowDegree.toFloat())
        // The number and the unit are each derived from the same distance by DistanceFormatter, so
        // they are set as two separate texts.
        TextHelper.setTextIfChanged(
            distanceView,
            DistanceFormatter.formatDistanceValue(context, distance)
        )
        TextHelper.setTextIfChanged(
            distanceUnitView, DistanceFormatter.getDistanceUnit(context, distance)
        )
    }


    fun updateInform(args: Bundle) {
        // The data is always kept in arguments so a recreated view shows it in onViewCreated. An
        // existing bundle is cleared first so no keys linger from an earlier update.
        if (arguments == null)
            // The first bundle passed in becomes the arguments object, so later updates clear and
            // refill that same bundle the caller gave.
            arguments = args
        else {
            requireArguments().clear()
            requireArguments().putAll(args)
        }
        // Draw only while the views are bound and the fragment view exists
        if (iconImage != null && view != null) {
            showInform(args)
        }

    }


    fun setArrowView(arrowView: ImageView?) {
        this.arrowView = arrowView
    }

    fun setIconImage(iconImage: ImageView?) {
        this.iconImage = iconImage
    }

    fun setBackgroundView(backgroundView: View?) {
        this.backgroundView = backgroundView
    }

    fun getIconImage(): ImageView? {
        return iconImage
    }

    fun getBackgroundView(): View? {
        return backgroundView
    }

    fun getArrowView(): ImageView? {
        return arrowView
    }

    fun getDistanceView(): TextView? {
        return distanceView
    }

    fun getDistanceUnitView(): TextView? {
        return distanceUnitView
    }


}

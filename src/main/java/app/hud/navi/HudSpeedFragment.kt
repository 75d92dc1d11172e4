/*
 * Shows the current speed and the speed limit on the HUD. In onCreate an EventSubscriber is
 * created with this fragment as its listener; onEvent keeps the latest GuidanceEvent, whose mode
 * picks which pair of text sizes updateSpeed uses. updateSpeed and updateSpeedLimit draw at once
 * when ready is set; before that they store their values in arguments, and onViewCreated reads
 * them back after binding views and computing sizes. The speed turns red only once a positive
 * limit is set and the speed is above it.
 */
package app.hud.navi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.device.SpeedUnits
import app.map.ui.display.DisplayControls
import app.navigation.progress.GuidanceEvent
import app.service.toggle.events.EventSubscriber
import pl.lorletix.pelnodex.mobi.android.core.R

class HudSpeedFragment : HudBaseFragment(), EventSubscriber.HudPresenterListener {


    lateinit var speedLimitCircle: DisplayControls
    lateinit var tvSpeed: TextView
    lateinit var tvSpeedKm: TextView

    private fun bindViews(view: View) {
        tvSpeed = view.findViewById(R.id.tv_hud_speed)
        tvSpeedKm = view.findViewById(R.id.tv_hud_speed_km)
        speedLimitCircle = view.findViewById(R.id.view_speed_limit_bubble)
    }

    /**
     * Set in onViewCreated only after views are bound and text sizes computed, so the update
     * methods can draw.
     */
    private var ready: Boolean = false

    /**
     * Each size is a dimension in pixels divided by density and then given to TextView.textSize as
     * a float; for example 48 px at density 2.0 gives 24.
     */
    private var smallestTextSize: Int = 0
    private var smallTextSize: Int = 0
    private var normalTextSize: Int = 0
    private var largeTextSize: Int = 0

    private var presenter: EventSubscriber? = null
    /**
     * Keeps only the latest event; updateSpeed reads its mode on the next call, so a mode change
     * shows up with the next speed value.
     */
    override fun onEvent(event: GuidanceEvent) {
        this.event = event
    }

    private var event: GuidanceEvent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = EventSubscriber(this)
        // Gives event a value before the first onEvent, which updateSpeed needs because it reads
        // event with !!.
        event = GuidanceEvent(0)
        presenter!!.initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_hud_speed, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter!!.uninitialize()
    }

    /**
     * Int.MAX_VALUE stands for no limit: no Int speed is greater than it, so the speed text stays
     * white.
     */
    private var speedLimit = Int.MAX_VALUE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)

        smallestTextSize =
            (resources.getDimension(R.dimen.hud_speed_text_size_smallest) / resources.displayMetrics.density).toInt()
        smallTextSize =
            (resources.getDimension(R.dimen.hud_speed_text_size_small) / resources.displayMetrics.density).toInt()
        normalTextSize =
            (resources.getDimension(R.dimen.hud_speed_text_size_normal) / resources.displayMetrics.density).toInt()
        largeTextSize =
            (resources.getDimension(R.dimen.hud_speed_text_size_large) / resources.displayMetrics.density).toInt()

        ready = true

        speedLimitCircle.setFontSize(resources.getDimension(R.dimen.speed_limit_normal_text_size_hud))

        // Values stored before the view existed are drawn here; getInt gives 0 for a missing key,
        // so a missing limit counts as no limit and a missing speed shows as 0.
        arguments?.let {
            updateSpeed(it.getInt(KEY_SPEED))
            updateSpeedLimit(it.getInt(KEY_SPEED_LIMIT))
        }

    }

    fun updateSpeed(speed: Int) {
        if (ready) {
            // A nonzero mode uses the smaller pair; for example speed 120 is over 99 and gets
            // smallestTextSize, while 80 gets smallTextSize.
            if (event!!.mode != 0) {
                val textSize = if (speed > 99) smallestTextSize else smallTextSize
                tvSpeed.textSize = textSize.toFloat()
            } else {
                val textSize = if (speed > 99) normalTextSize else largeTextSize
                tvSpeed.textSize = textSize.toFloat()
            }
            // Only a speed strictly above the limit is red; with a limit of 50, a speed of 50
            // stays white and 51 turns red.
            tvSpeed.setTextColor(if (speed > speedLimit)
                resources.getColor(R.color.hud_lipstick_red)
            else
                resources.getColor(R.color.white_four)
            )
            tvSpeed.text = speed.toString()
            tvSpeedKm.setText(SpeedUnits.speedUnitResource)
        } else {
            // Views are not bound yet: keep the value for onViewCreated
            val args = (if (arguments != null) arguments else Bundle())!!
            args.putInt(KEY_SPEED, speed)
            arguments = args
        }
    }

    fun updateSpeedLimit(limit: Int) {
        if (ready) {
            // Zero or a negative limit clears the limit and refreshes the circle; a positive limit
            // is stored for the color check in updateSpeed and given to the circle.
            if (limit <= 0) {
                speedLimit = Int.MAX_VALUE
                speedLimitCircle.refresh()
            } else {
                speedLimit = limit
                speedLimitCircle.setSpeedLimit(limit)
                speedLimitCircle.reset()
            }
        } else {
            val args = (if (arguments != null) arguments else Bundle())!!
            args.putInt(KEY_SPEED_LIMIT, limit)
            arguments = args
        }
    }

    override val fragmentTag: String
        get() = TAG

    companion object {
        const val TAG = "HUD_SPEED_FRAGMENT"

        const val KEY_SPEED = "HUD_SPEED_KEY"

        const val KEY_SPEED_LIMIT = "HUD_SPEEDLIMIT_KEY"


        const val KEY_NAVI = "HUD_NAVI_KEY"


    }
}

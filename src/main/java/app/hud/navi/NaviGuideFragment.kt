/*
 * Shows the next manoeuvre: the formatted distance to it, with its decimal removed, and big and
 * small turn icons. The view starts invisible and is revealed by the first updateGuide whose
 * formatted distance matches distancePattern. Non-matching distances leave the view and its
 * contents unchanged.
 */
package app.hud.navi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.device.TextHelper
import app.log2.AppLogger
import app.navigation.progress.NavigationInstruction
import app.util2.fragmentViewBinding
import pl.lorletix.pelnodex.mobi.android.core.R
import app.ui.binding.FragmentHudNaviGuideBinding
import route.line.RouteGeometry

internal class NaviGuideFragment : HudBaseFragment() {

    val binding by fragmentViewBinding(FragmentHudNaviGuideBinding::bind)
    /**
     * Matches digits, an optional single character and digit, whitespace, then non-digits; for
     * example "1.5 km" matches.
     */
    private val distancePattern = "(\\d)+.?(\\d)?+(\\s)(\\D)+".toRegex()

    companion object Factory {
        const val TAG = "HUD_GUIDE_FRAGMENT"

        fun newInstance(): NaviGuideFragment {
            return NaviGuideFragment()
        }
    }

    // Removes the dot and the digit after it, e.g. "1.5 km" -> "1 km"
    private fun trimDecimal(distance: String): String {
        var formattedDistance = distance
        if (distance.contains(".")) {
            try {
                // Takes the dot and the character after it. If the dot is the last character,
                // substring throws; the exception is logged and the input is returned unchanged.
                // replace removes every occurrence of that two-character pair.
                val toReplace = distance.substring(distance.indexOf("."), distance.indexOf(".") + 2)
                formattedDistance = distance.replace(toReplace, "")
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
        }
        return formattedDistance
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_hud_navi_guide, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept invisible rather than gone, so it still takes up its layout space until the first
        // valid update.
        binding.root.visibility = View.INVISIBLE
    }

    fun updateGuide(guideEvent: NavigationInstruction) {
        val formattedDistance = RouteGeometry.formatDistance(guideEvent.stepDistanceLeft.toDouble(), context)

        if (distancePattern.matches(formattedDistance)) {
            val binding = binding
            binding.root.visibility = View.VISIBLE
            val trimmedDistance = trimDecimal(formattedDistance)
            TextHelper.setTextIfChanged(binding.tvNaviGuide, trimmedDistance)
            binding.ivNaviGuideBig.setImageResource(guideEvent.imageResource)
            binding.ivNaviGuideSmall.setImageResource(guideEvent.nextImageResource)
        }
    }

    override val fragmentTag: String
        get() = "HUD_GUIDE_FRAGMENT"
}

/*
 * Shows the top guidance panel: it inflates the layout and then, in onViewCreated, observes the
 * activity-scoped TopGuideViewModel. Each update is pushed straight into the views, and every view
 * is looked up again on each update. The observers are bound to viewLifecycleOwner, so
 * requireView() has a view whenever they run, and they stop once the view is destroyed.
 */
package app.navi.topguide

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.activityViewModels
import app.device.DistanceFormatter
import app.map.panel.BaseMapFragment
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.core.R

class TopGuideFragment : BaseMapFragment() {

    companion object {
        fun createInstance(): TopGuideFragment {
            return TopGuideFragment()
        }
    }

    /**
     * Scoped to the activity, so the same instance and its last values are shared with other
     * fragments of that activity and outlive recreation of this fragment.
     */
    private val viewModel by activityViewModels<TopGuideViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_top_navi, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.mainGuideIcon.observeValue(viewLifecycleOwner) {
            requireView().findViewById<ImageView>(R.id.mainGuideImage).setImageResource(it)
        }
        // A resource id of 0 is treated as having no next maneuver, and the whole next-guide
        // container is hidden; the view model starts with 0.
        viewModel.nextGuideIcon.observeValue(viewLifecycleOwner) { imageResource ->
            requireView().findViewById<View>(R.id.nextGuideContainer).setVisible(imageResource != 0)
            requireView().findViewById<ImageView>(R.id.nextGuideImage).setImageResource(imageResource)
        }
        viewModel.distanceToManeuver.observeValue(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.distanceToManeuverText).text = DistanceFormatter.formatDistance(
                context,
                it
            )
        }
        // The pair holds the road symbol first and the full street name second, and only the
        // symbol is used here. For example, "123" takes the yellow mark with dark text, while "12"
        // or "A4" takes the red mark with white text.
        viewModel.roadSymbol.observeValue(viewLifecycleOwner) { roadSymbolAndFullName ->
            // all-digit symbols of three or more characters get the yellow mark, others the red one
            val (@DrawableRes bgRes, @ColorRes textColor) = if (TextUtils.isDigitsOnly(roadSymbolAndFullName.first) && roadSymbolAndFullName.first.length >= 3) {
                R.drawable.road_mark_background_yellow to R.color.black_five_87
            } else {
                R.drawable.road_mark_background_red to R.color.white_four
            }
            val view = requireView().findViewById<TextView>(R.id.maneuverRoadSymbol)
            view.setBackgroundResource(bgRes)
            view.text = roadSymbolAndFullName.first
            // The ColorRes id is resolved to an actual color int, because setTextColor expects a
            // color value and not a resource id.
            view.setTextColor(textColor.resolveColor(requireContext()))
            // A blank symbol, such as the initial empty pair, hides the mark entirely.
            view.setVisible(roadSymbolAndFullName.first.isNotBlank())
        }
    }
}

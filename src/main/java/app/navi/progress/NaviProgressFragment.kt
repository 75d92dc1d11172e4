/*
 * Shows the navigation progress panel and sets the map's padding to fit around it once the map is
 * ready. It listens for map readiness only between onAttach and onDetach. Texts, traffic and
 * progress percent come from a NaviFragmentsViewModel scoped to the activity and are observed with
 * the view lifecycle. The three buttons forward their clicks to that same view model.
 */
package app.navi.progress

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.device.intDpToPx
import app.map.listener.MapEventDispatcher
import app.map.panel.BaseMapFragment
import pl.lorletix.libraries.utils.kotlin.isPortrait
import pl.lorletix.pelnodex.mobi.android.common.newmap.naviprogress.NaviProgressView
import pl.lorletix.pelnodex.mobi.android.core.R

class NaviProgressFragment : BaseMapFragment(), MapEventDispatcher.MapReadyListener {

    /**
     * Because it comes from activityViewModels, this is the activity's instance and not one owned
     * by this fragment.
     */
    private val viewModel: NaviFragmentsViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is paired with the removal in onDetach, so onMapReady only runs while the
        // fragment is attached.
        mapCallbacks.addMapReadyListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_navi_progress, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        mapCallbacks.removeMapReadyListener(this)
    }

    /**
     * In portrait the padding is bottom 144 dp and right 0 dp, and in landscape it is bottom 40 dp
     * and right 144 dp with left set to 0. Top is worked out separately and passed as it is.
     */
    override fun onMapReady(ready: Boolean) {
        val paddingLeft = if (requireActivity().isPortrait()) {
            // If the controller's top padding is 0 in portrait, 483 is used. For example, 0
            // becomes 483 and 200 stays 200. In landscape the current top value is re-applied
            // unchanged.
            if (controller.paddingController.paddingTop != 0) controller.paddingController.paddingTop else 483
        } else {
            controller.paddingController.paddingTop
        }
        val paddingBottom = if (requireActivity().isPortrait()) 144 else 40
        val paddingRight = if (requireActivity().isPortrait()) 0 else 144

        // Bottom and right go through intDpToPx, but the top value is passed without conversion.
        controller.paddingController.updatePaddingBottom(intDpToPx(paddingBottom, requireContext()))
        controller.paddingController.updatePaddingRight(intDpToPx(paddingRight, requireContext()))
        controller.paddingController.updatePaddingTop(paddingLeft)

        if (!requireActivity().isPortrait()) controller.paddingController.updatePaddingLeft(0)
    }

    private fun onTextLayoutClick(view: View) {
        viewModel.switchPairType()
    }

    private fun onBackClick(view: View) {
        viewModel.postNaviRefresh()
    }

    private fun onOverviewClick(view: View) {
        viewModel.clearRefreshEvents()
    }

    /**
     * The first string goes to the left text view and the second to the right one.
     */
    private fun showTexts(texts: Pair<String, String>) {
        requireView().findViewById<TextView>(R.id.naviBottomLeftText)!!.text = texts.first
        requireView().findViewById<TextView>(R.id.naviBottomRightText)!!.text = texts.second
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.infoPair.observe(viewLifecycleOwner) { showTexts(it) }
        // Null values are skipped, so the progress view keeps its last traffic until a non-null
        // state arrives.
        viewModel.geocodeState.observeValue(viewLifecycleOwner) {
            if (it != null) {
                this@NaviProgressFragment.view?.findViewById<NaviProgressView>(R.id.naviProgressView)?.setTrafficFromRoute(it)
            }
        }
        viewModel.routeState.observeValue(viewLifecycleOwner) {
            if (it != null) {
                this@NaviProgressFragment.view?.findViewById<NaviProgressView>(R.id.naviProgressView)?.setPercent(it.progressPercent)
            }
        }

        // These lookups use non-null assertions, so the layout must contain all three ids.
        requireView().findViewById<ImageView>(R.id.naviBackButton)!!.setOnClickListener(::onBackClick)
        requireView().findViewById<LinearLayout>(R.id.naviTextLayout)!!.setOnClickListener(::onTextLayoutClick)
        requireView().findViewById<ImageView>(R.id.naviOverviewButton)!!.setOnClickListener(::onOverviewClick)
    }

}

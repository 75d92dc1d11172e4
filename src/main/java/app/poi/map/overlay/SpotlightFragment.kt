/*
 * Shows one step of an overlay tutorial, chosen by a serialized OverlayTutorialStep argument. For
 * the intro step it shows the intro panel. For every other step, showSpotlight finds a view in the
 * hosting activity, either through a fragment that implements AnchorProvider or by id. It wraps
 * that view in a shape fitted to its on-screen bounds and passes the shape to the SpotlightView.
 * The matching hint method then reads the SpotlightView's currentTarget back to size the dummy
 * view and place the arrow and the text, so the target must always be set before the hint runs.
 */
package app.poi.map.overlay

import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.dashboard.packs.DashboardServicePack
import app.dashboard.packs.DashboardRalraRixPack
import app.dashboard.packs.DashboardTrafficInfoPack
import app.device.intDpToPx

import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity.DashboardPackActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity.spotlight.SpotlightView

class SpotlightFragment : Fragment() {

    companion object {
        /**
         * Forwards the intro button press to the hosting activity. If that activity doesn't
         * implement OverlayListener, the press is ignored.
         */
        private fun onIntroStartClicked(
            spotlightFragment: SpotlightFragment,
            view: View
        ) {
            val overlayListener = spotlightFragment.requireActivity() as? OverlayListener ?: return
            overlayListener.onOverlayOpened()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.dashboardpack_spotlight_layout,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when no arguments were set. The cast on the next line throws if
        // "spotlightType" is missing or isn't an OverlayTutorialStep, so the caller must always
        // supply it.
        val spotlightType = requireArguments().getSerializable("spotlightType")
        showSpotlight(spotlightType as OverlayTutorialStep)
    }

    /**
     * Each non-intro branch runs in the same order: find the anchor, build a target, set it on the
     * SpotlightView, then show the hint. The hint methods read currentTarget, so this order
     * matters. If the fragment, provider or anchor view can't be found, the branch returns before
     * the hint and leaves the overlay as it was inflated.
     */
    private fun showSpotlight(spotlightType: OverlayTutorialStep) {
        when (spotlightType) {
            OverlayTutorialStep.INTRO -> {
                showIntroHint()
            }
            OverlayTutorialStep.TOOLBAR1 -> {
                // The fragment is found by a tag equal to its class name, so it must have been
                // added with exactly that tag.
                val toolbar = requireActivity().supportFragmentManager.findFragmentByTag(DashboardRalraRixPack::class.java.name)
                val provider = toolbar as? AnchorProvider ?: return
                val target = provider
                    .anchorView()
                    ?.let {
                        // The zero size and origin are placeholders that anchorTo overwrites from
                        // the view. 24f becomes the corner radius of the highlight.
                        ViewSpotlightTarget(0f, 0f, PointF(0f, 0f), 24f).anchorTo(it)
                    } ?: return
                requireView()
                    .findViewById<SpotlightView>(R.id.spotlightView)
                    .setTarget(target)
                showMapHint()
            }
            OverlayTutorialStep.TOOLBAR2 -> {
                val toolbar = requireActivity().supportFragmentManager.findFragmentByTag(DashboardRalraRixPack::class.java.name)
                val provider = toolbar as? AnchorProvider ?: return
                // Uses the same provider as TOOLBAR1, but anchorView(1) asks for a different
                // anchor than the no-argument call.
                val target = provider
                    .anchorView(1)
                    ?.let {
                        ViewSpotlightTarget(0f, 0f, PointF(0f, 0f), 24f).anchorTo(it)
                    } ?: return
                requireView()
                    .findViewById<SpotlightView>(R.id.spotlightView)
                    .setTarget(target)
                showWorkshopHint()
            }
            OverlayTutorialStep.ENTRYBUTTON -> {
                val activity = requireActivity()
                        as? DashboardPackActivity
                    ?: return
                val entryButton = activity
                    .findViewById<View>(R.id.entryButton)
                    ?: return
                // The circle radius is half the button's width, so a button 96 px wide gives 48. A
                // button that hasn't been laid out yet has width 0 and so gets radius 0.
                val target = PoiOverlayCircle(0f, 0f, radius = entryButton.width / 2f)
                    .anchorTo(entryButton)
                requireView()
                    .findViewById<SpotlightView>(R.id.spotlightView)
                    .setTarget(target)
                showEntryHint()
            }

            OverlayTutorialStep.SERVICES -> {
                // Uses the same lookup by class-name tag as the toolbar steps, here on the
                // services fragment.
                val services = requireActivity().supportFragmentManager.findFragmentByTag(
                    DashboardServicePack::class.java.name)
                val provider = services as? AnchorProvider ?: return
                val target = provider.anchorView()
                    ?.let {
                        ViewSpotlightTarget(0f, 0f, PointF(0f, 0f), 24f).anchorTo(it)
                    } ?: return
                requireView()
                    .findViewById<SpotlightView>(R.id.spotlightView)
                    .setTarget(target)
                showServicesHint()
            }
            OverlayTutorialStep.TRAFFICINFO -> {
                val trafficInfo = requireActivity().supportFragmentManager.findFragmentByTag(
                    DashboardTrafficInfoPack::class.java.name
                )
                val provider = trafficInfo as? AnchorProvider ?: return
                val target = provider.anchorView()
                    ?.let {
                        ViewSpotlightTarget(0f, 0f, PointF(0f, 0f), 24f).anchorTo(it)
                    } ?: return
                requireView()
                    .findViewById<SpotlightView>(R.id.spotlightView)
                    .setTarget(target)
                showTrafficInfoHint()
            }
        }
    }

    /**
     * Hides the intro panel. When a target is set, it places the arrow below and to the end of the
     * dummy view, which mirrors the target, and hangs the text from the arrow. The text itself is
     * set even without a target.
     */
    private fun showEntryHint() {
        requireView()
                .findViewById<LinearLayout>(R.id.spotlightIntroContainer)
            .visibility = View.GONE
        requireView()
            .findViewById<Button>(R.id.introStart)
            .visibility = View.INVISIBLE
        if(requireView().findViewById<SpotlightView>(R.id.spotlightView).currentTarget != null) {
            resizeDummyToTarget()
            val iconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.dashboardpack_intro_ic_arrow_02)
            requireView().findViewById<ImageView>(R.id.spotlightArrow).setImageDrawable(iconDrawable)
            val arrowLayoutParams = requireView()
                .findViewById<View>(R.id.spotlightArrow)
                .layoutParams as ConstraintLayout.LayoutParams
            // Clears the opposing constraints first, so the arrow isn't pinned both above and
            // below, or to both start and end, at once.
            arrowLayoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
            arrowLayoutParams.topToBottom = requireView().findViewById<View>(R.id.spotlightViewDummy).id
            arrowLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
            arrowLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
            arrowLayoutParams.startToEnd = requireView().findViewById<View>(R.id.spotlightViewDummy).id
            requireView()
                .findViewById<View>(R.id.spotlightArrow)
                .layoutParams = arrowLayoutParams
            // Fixed dp amounts converted by intDpToPx shift the arrow left and down from its
            // constrained spot beside the dummy.
            requireView()
                .findViewById<ImageView>(R.id.spotlightArrow)
                .translationX = -(intDpToPx(18, requireContext())).toFloat()
            requireView()
                .findViewById<ImageView>(R.id.spotlightArrow)
                .translationY = (intDpToPx(26, requireContext())).toFloat()

            requireView()
                .findViewById<TextView>(R.id.spotlightText)
                .width = intDpToPx(230, requireContext())
            val textTextViewParams = requireView()
                .findViewById<View>(R.id.spotlightText)
                .layoutParams as ConstraintLayout.LayoutParams
            textTextViewParams.width = intDpToPx(230, requireContext())
            // Constraining both start and end to the arrow centres the text horizontally on the
            // arrow.
            textTextViewParams.startToStart = requireView()
                .findViewById<ImageView>(R.id.spotlightArrow).id
            textTextViewParams.endToEnd = requireView()
                .findViewById<ImageView>(R.id.spotlightArrow).id
            requireView()
                .findViewById<View>(R.id.spotlightText)
                .layoutParams = textTextViewParams
            // Moves the text left by half the arrow's width plus the arrow's own shift. For
            // example, an arrow 48 px wide translated by -36 gives -24 + -36 = -60. The width is
            // divided as an Int, and it is 0 if the arrow hasn't been laid out yet.
            requireView()
                .findViewById<TextView>(R.id.spotlightText)
                .translationX = -(requireView()
                .findViewById<ImageView>(R.id.spotlightArrow).width) / 2 +
                    requireView()
                        .findViewById<ImageView>(R.id.spotlightArrow).translationX
            // Copies the arrow's vertical shift so the text and the arrow move down together.
            requireView()
                .findViewById<TextView>(R.id.spotlightText)
                .translationY = requireView()
                .findViewById<ImageView>(R.id.spotlightArrow).translationY
        }
        requireView()
            .findViewById<TextView>(R.id.spotlightText)
            .text = "Jeśli nie korzystasz z mapy, " +
                "nadal możesz przejść do ekranu Zgłoszeń"
    }

    /**
     * Switches to the intro layout: the arrow and the hint text are hidden, while the intro title,
     * body, container and start button are shown. No spotlight target is set for this step.
     */
    private fun showIntroHint() {
        requireView()
            .findViewById<ImageView>(R.id.spotlightArrow)
            .visibility = View.INVISIBLE
        requireView()
            .findViewById<TextView>(R.id.spotlightIntroText)
            .visibility = View.VISIBLE
        requireView()
            .findViewById<TextView>(R.id.spotlightIntroTitle)
            .visibility = View.VISIBLE
        requireView()
            .findViewById<TextView>(R.id.spotlightText)
            .visibility = View.INVISIBLE
        requireView()
            .findViewById<LinearLayout>(R.id.spotlightIntroContainer)
            .visibility = View.VISIBLE
        requireView()
            .findViewById<Button>(R.id.introStart)
                .visibility = View.VISIBLE
        // The click goes through the companion helper, so the activity is looked up when the
        // button is pressed rather than when the listener is attached.
        requireView()
            .findViewById<Button>(R.id.introStart)
            .setOnClickListener {
                onIntroStartClicked(this, it)
            }
    }

    /**
     * Hides the intro views, sizes the text to the target's width and resizes the dummy. The text
     * is set whether or not a target exists.
     */
    private fun showServicesHint() {
        requireView()
            .findViewById<LinearLayout>(R.id.spotlightIntroContainer)
            .visibility = View.GONE
        requireView()
            .findViewById<Button>(R.id.introStart)
            .visibility = View.INVISIBLE
        if(requireView()
                .findViewById<SpotlightView>(R.id.spotlightView)
                .currentTarget != null) {
            // The text takes the target's width truncated to whole pixels. The 300 fallback
            // applies only if currentTarget reads null here after the check above.
            requireView()
                .findViewById<TextView>(R.id.spotlightText)
                .width = requireView()
                .findViewById<SpotlightView>(R.id.spotlightView)
                .currentTarget?.width?.toInt() ?: 300
            resizeDummyToTarget()
        }
        requireView()
            .findViewById<TextView>(R.id.spotlightText)
            .text = "Tu znajdziesz ubezpieczenia, " +
                "sprzedasz i kupisz auto, zakupisz bilet " +
                "autostradowy i wiele więcej!"
    }

    /**
     * Follows the same steps as showServicesHint, with the map text.
     */
    private fun showMapHint() {
        requireView()
            .findViewById<LinearLayout>(R.id.spotlightIntroContainer)
            .visibility = View.GONE
        requireView()
            .findViewById<Button>(R.id.introStart)
            .visibility = View.INVISIBLE
        if(requireView()
                .findViewById<SpotlightView>(R.id.spotlightView)
                .currentTarget != null){
            requireView()
                .findViewById<TextView>(R.id.spotlightText)
                .width = requireView()
                .findViewById<SpotlightView>(R.id.spotlightView)
                .currentTarget?.width?.toInt() ?: 300
            resizeDummyToTarget()
        }
        requireView()
            .findViewById<TextView>(R.id.spotlightText)
            .text = "Tu znajdziesz mapę i nawigację"
    }

    /**
     * Follows the same steps as showServicesHint, with the workshop text.
     */
    private fun showWorkshopHint() {
        requireView()
            .findViewById<LinearLayout>(R.id.spotlightIntroContainer)
            .visibility = View.GONE
        requireView()
            .findViewById<Button>(R.id.introStart)
            .visibility = View.INVISIBLE
        if(requireView()
                .findViewById<SpotlightView>(R.id.spotlightView)
                .currentTarget != null) {
            requireView()
                .findViewById<TextView>(R.id.spotlightText)
                .width = requireView()
                .findViewById<SpotlightView>(R.id.spotlightView)
                .currentTarget?.width?.toInt() ?: 300
            resizeDummyToTarget()
        }
        requireView()
            .findViewById<TextView>(R.id.spotlightText)
            .text = "Szukasz warsztatu lub stacji paliw? " +
                "Znajdziesz je tutaj!"
    }

    /**
     * Unlike the other hints, everything here is applied only when a target exists, including the
     * text. The arrow and the text also go above the dummy instead of below it.
     */
    private fun showTrafficInfoHint() {
        requireView()
            .findViewById<LinearLayout>(R.id.spotlightIntroContainer)
            .visibility = View.GONE
        requireView()
            .findViewById<Button>(R.id.introStart)
            .visibility = View.INVISIBLE
        if(requireView()
                .findViewById<SpotlightView>(R.id.spotlightView)
                .currentTarget != null) {
            requireView()
                .findViewById<TextView>(R.id.spotlightText)
                .width = requireView()
                .findViewById<SpotlightView>(R.id.spotlightView)
                .currentTarget?.width?.toInt() ?: 300
            requireView()
                .findViewById<TextView>(R.id.spotlightText)
                .text = "Twoje zapisane miejsca zawsze pod ręką!"
            // resize dummy view
            resizeDummyToTarget()
            // configure arrow
            requireView()
                .findViewById<ImageView>(R.id.spotlightArrow)
                .rotationX = 180f
            // The 180° X rotation turns the arrow upside down, and the arrow is now constrained to
            // sit above the dummy. topToBottom is cleared so only the bottom constraint applies.
            val arrowLayoutParams = requireView()
                .findViewById<View>(R.id.spotlightArrow)
                .layoutParams as ConstraintLayout.LayoutParams
            arrowLayoutParams.bottomToTop = requireView()
                .findViewById<View>(R.id.spotlightViewDummy)
                .id
            arrowLayoutParams.topToBottom = ConstraintLayout
                .LayoutParams.UNSET
            requireView()
                .findViewById<View>(R.id.spotlightArrow)
                .layoutParams = arrowLayoutParams
            // configure text
            val textTextViewParams = requireView()
                .findViewById<View>(R.id.spotlightText)
                .layoutParams as ConstraintLayout.LayoutParams
            // Stacks the text above the arrow, giving dummy, then arrow, then text going upward.
            textTextViewParams.bottomToTop = requireView()
                .findViewById<ImageView>(R.id.spotlightArrow)
                .id
            textTextViewParams.topToBottom = ConstraintLayout.LayoutParams
                .UNSET
            textTextViewParams.leftMargin = intDpToPx(40, requireContext())
            textTextViewParams.rightMargin = intDpToPx(40, requireContext())
            requireView()
                .findViewById<View>(R.id.spotlightText)
                .layoutParams = textTextViewParams
        }
    }

    /**
     * Copies the current target's bounds onto the dummy view so other views can be constrained to
     * the highlighted area. Without a target the dummy becomes 300×200 with zero margins. Floats
     * are truncated, so a target at (40.7, 120.2) sized 200×56 gives margins 40 and 120 and a
     * 200×56 dummy.
     */
    private fun resizeDummyToTarget() {
        val lp = requireView()
            .findViewById<View>(R.id.spotlightViewDummy)
            .layoutParams as ConstraintLayout.LayoutParams
        lp.width = requireView()
            .findViewById<SpotlightView>(R.id.spotlightView)
            .currentTarget?.width?.toInt() ?: 300
        lp.height = requireView()
            .findViewById<SpotlightView>(R.id.spotlightView)
            .currentTarget?.height?.toInt() ?: 200
        lp.leftMargin = requireView()
            .findViewById<SpotlightView>(R.id.spotlightView)
            .currentTarget?.position?.x?.toInt() ?: 0
        lp.topMargin = requireView()
            .findViewById<SpotlightView>(R.id.spotlightView)
            .currentTarget?.position?.y?.toInt() ?: 0
        requireView()
            .findViewById<View>(R.id.spotlightViewDummy)
            .layoutParams = lp
    }

}

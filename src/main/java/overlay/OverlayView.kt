/*
 * Draws the floating overlay in one of four states (collapsed bubble, expanded panel, an inform
 * card, or a traffic-inform card) by observing the overlay view model's viewState. Each state
 * change first hides every inform card and then renders the one card that matches the state. It
 * then pushes the state's position and size to the window manager. Other observers feed speed, the
 * nearest-POI arrow, the inform countdown, radio status, and drag and close events into the same
 * lazily inflated bindings. observeSettings wires all of this up, and onBeforeHide undoes it by
 * hiding the roots, unsubscribing lifecycleHelper and cancelling the radio reload timer.
 */
package overlay

import app.time.milliseconds
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import app.analytics.screen2.AnalyticsScreen
import app.events2.EventReceiver
import app.poi.PoiType
import app.highway.model.Helpline
import app.poi.hud.getHudStyle
import app.poi.hud.getMarkerStyle
import app.poi.model2.AbstractPoi
import app.poi.model2.ActionHolder
import app.poi.model2.SpeedPoi
import app.poi.model2.TypedPoi
import x.c.e.v.g.analytics.InformActions
import app.poi.model.types.HighwayJamPoi
import app.poi.model.types.MinimizeState
import app.poi.model.types.PoiInformStatus
import app.poi.model.types.PolygonPoi
import app.poi.model.types.RoadPoiInform
import app.poi.model.types.SectionPoi
import app.poi.model.types.UserPoi
import app.poi.model.types.UserProfilePoi
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2 as PrefType
import app.backup.model2.TrafficInfo as TrafficInfoPoisShownList
import app.network.messages.radio.RadioProgramsResponse
import rallevik.type.TrafficInformType
import app.ui.widgets.ArrowDirection
import app.util2.setProgressCompat
import app.device.DistanceFormatter
import app.device.Clock2
import app.device.SpeedUnits
import app.coroutine.lifecycle.delayed
import app.device.intDpToPx
import overlay.binding.OverlayCollapsedBinding
import overlay.binding.OverlayExpandedBinding
import overlay.binding.OverlayInformBasicBinding
import overlay.binding.OverlayInformDynamicBinding
import overlay.binding.OverlayInformUndercoverBinding
import overlay.binding.OverlayTrafficInformBinding
import app.overlay.poibuttons.PoiOverlayPresenter
import app.overlay.state.OverlayErrorState
import app.overlay.state.OverlaySize
import overlay.traffic.RalleVikInformer
import app.traffic.informing.TrafficInformationItem
import kotlinx.coroutines.Job
import pl.lorletix.features.overlay.R
import pl.lorletix.libraries.actions.utils.fonts.FontsTypefaceSpan
import pl.lorletix.libraries.uicomponents.views.SpeedLimitView
import pl.lorletix.libraries.utils.kotlin.colorStateList
import pl.lorletix.libraries.utils.kotlin.getDimensionInPixels
import pl.lorletix.libraries.utils.kotlin.setVisible
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.sign

/**
 * Relies on OverlayViewController for overlayView, layoutInflater, windowManager, closeView,
 * bubbleView, logger and the overlay, radio and traffic view models used throughout.
 */
class OverlayView(context: Context) : OverlayViewController(context) {

    private var hasPendingUpdate: Boolean = false

    /**
     * Each binding is inflated into overlayView with attachToRoot true the first time it is read,
     * not when the class is built. Reading one in a hide or reset path therefore inflates it if it
     * never existed. LazyThreadSafetyMode.NONE means every access has to happen on the main
     * thread.
     */
    private val collapsedBinding by lazy(LazyThreadSafetyMode.NONE) { OverlayCollapsedBinding.inflate(layoutInflater, overlayView, true) }
    private val expandedBinding by lazy(LazyThreadSafetyMode.NONE) { OverlayExpandedBinding.inflate(layoutInflater, overlayView, true) }

    private val informBasicBinding by lazy(LazyThreadSafetyMode.NONE) { OverlayInformBasicBinding.inflate(layoutInflater, overlayView, true) }
    private val informDynamicBinding by lazy(LazyThreadSafetyMode.NONE) { OverlayInformDynamicBinding.inflate(layoutInflater, overlayView, true) }
    private val informUndercoverBinding by lazy(LazyThreadSafetyMode.NONE) { OverlayInformUndercoverBinding.inflate(layoutInflater, overlayView, true) }
    private val trafficInformBinding by lazy(LazyThreadSafetyMode.NONE) { OverlayTrafficInformBinding.inflateAttached(layoutInflater, overlayView, true) }

    /**
     * Created on the first onCloseClick, and it reads expandedBinding, so it also forces that
     * layout to inflate.
     */
    private val expandedPresenter by lazy(LazyThreadSafetyMode.NONE) { PoiOverlayPresenter(expandedBinding, overlayViewModel) }
    /**
     * First access inflates trafficInformBinding, because the informer is built around it.
     */
    private val trafficInformPresenter by lazy(LazyThreadSafetyMode.NONE) { RalleVikInformer(overlayView, trafficInformBinding, trafficInfoNaviViewModel) }

    /**
     * The type values that qualify a traffic item for the traffic-informing card. The selectedPoi
     * observer and renderTrafficInform both check against this list, and the list is also passed
     * to the informer.
     */
    private var trafficInformTypes = arrayListOf(
            TrafficInformType.TRAFFIC_INFORM_ACCIDENT.value,
            TrafficInformType.TRAFFIC_INFORM_ROADWORKS.value,
            TrafficInformType.ROAD_BLOCKED.value,
            TrafficInformType.TRAFFIC_OBSTRUCTION.value,
            TrafficInformType.TRAFFIC_DANGER.value,
            TrafficInformType.RENOVATION.value,
            TrafficInformType.PLANNED_RENOVATION.value,
    )

    /**
     * Copied from the latest radio state. onOverlayDragged reads it to decide whether a tap on the
     * radio strip opens the app.
     */
    private var radioPlaying: Boolean = false
    /**
     * Set from the radio state's isVisible and passed to openApp when the radio strip is tapped.
     */
    private var pelnodexEnabled: Boolean = false

    /**
     * Every subscription it holds is dropped in onBeforeHide.
     */
    private val lifecycleHelper = EventReceiver(this)

    /**
     * Holds the pending radio-program reload. It is cancelled before a new one is scheduled and
     * again on hide, so at most one reload is waiting.
     */
    private var timeoutJob: Job? = null

    /**
     * Shows the basic card and sets its countdown bar. Max is the inform duration and progress is
     * |duration − closeInformState| + 1. For example, with duration 10: a state of 3 gives 8, and
     * a state of 10 gives 1. The three basic-card branches of renderInform call this first.
     */
    private fun bindBasicInform(binding: OverlayInformBasicBinding, inform: AbstractPoi) = with(binding) {
        root.setVisible(true)
        informProgress.max = inform.duration
        val progress = abs(informProgress.max - inform.closeInformState) + 1
        informProgress.setProgressCompat(progress, true)
        informClose.setOnClickListener { onBasicInformClick(inform, it) }
    }

    /**
     * The tapped view is ignored; the tap closes the inform with the BACKGROUND analytics screen.
     */
    private fun onBasicInformClick(inform: AbstractPoi, view: View) {
        InformActions.closeInform(inform, AnalyticsScreen.BACKGROUND)
    }

    /**
     * Sizes the collapsed bubble to the pixel width and height the state measures for this
     * context. The speed label is shown only when the state asks for it.
     */
    private fun OverlayView.renderCollapsed(overlaySize: OverlaySize.CollapsedSize) {
        val binding = collapsedBinding

        binding.speedText.setVisible(overlaySize.showSpeed)

        // The cast expects the root to carry FrameLayout params from its parent overlayView. It
        // throws ClassCastException otherwise.
        val params = binding.root.layoutParams as FrameLayout.LayoutParams
        params.width = overlaySize.measureWidth(context)
        params.height = overlaySize.measureHeight(context)
        binding.root.layoutParams = params
    }

    /**
     * Sizes the expanded panel and fills its error strip from the state's errorState.
     */
    private fun renderExpanded(overlaySize: OverlaySize.ExpandedSize) {
        val binding = expandedBinding

        val params = binding.root.layoutParams as FrameLayout.LayoutParams
        params.width = overlaySize.measureWidth(context)
        params.height = overlaySize.measureHeight(context)
        binding.root.layoutParams = params

        // Any error state other than EmptyErrorState counts as an error. It swaps the panel
        // background and shows the error container.
        val hasError = overlaySize.errorState !is OverlayErrorState.EmptyErrorState
        val mainBackgroundRes = if (hasError) R.drawable.overlay_top_background else R.drawable.overlay_background
        binding.overlayMain.setBackgroundResource(mainBackgroundRes)
        binding.overlayErrorContainer.setVisible(hasError)

        val errorContainerParams = binding.overlayErrorContainer.layoutParams as LinearLayout.LayoutParams
        // The container height is applied even when no error is shown, using whatever the empty
        // state measures.
        errorContainerParams.height = overlaySize.errorState.measureHeight(context)
        binding.overlayErrorContainer.layoutParams = errorContainerParams

        // Only the resources that are non-null are applied. A null icon, tint, title or button
        // text leaves whatever an earlier render put there.
        overlaySize.errorState.iconRes?.let { binding.overlayErrorIcon.setImageResource(it) }
        overlaySize.errorState.iconTintRes?.let { binding.overlayErrorIcon.imageTintList = it.colorStateList(context) }
        overlaySize.errorState.backgroundTintRes?.let { binding.overlayErrorIcon.backgroundTintList = it.colorStateList(context) }
        binding.overlayErrorButton.setVisible(overlaySize.errorState.buttonTextRes != null)
        overlaySize.errorState.titleRes?.let { binding.overlayErrorText.setText(it) }
        overlaySize.errorState.buttonTextRes?.let { binding.overlayErrorButton.setText(it) }

        // Re-enabled on every render because a tap disables it. A new expanded state therefore
        // makes the button tappable again.
        binding.overlayErrorButton.isEnabled = true
        binding.overlayErrorButton.setOnClickListener { onErrorButtonClick(binding, overlaySize, it) }
    }

    /**
     * Disables the button before running the error action, so repeated taps do nothing until the
     * next expanded render.
     */
    private fun onErrorButtonClick(binding: OverlayExpandedBinding, overlaySize: OverlaySize.ExpandedSize, it: View) {
        binding.overlayErrorButton.isEnabled = false
        overlaySize.errorState.action()
    }

    /**
     * Picks a card from the runtime type of informStatus, and the first matching branch wins. Any
     * other type leaves all three cards hidden, because the viewState observer has just hidden
     * them.
     */
    private fun OverlayView.renderInform(overlaySize: OverlaySize.InformingSize) {
        val inform = overlaySize.informStatus
        // These three types share the dynamic card. The cast to TypedPoi throws if one of them is
        // not a TypedPoi.
        if (inform is UserPoi || inform is PolygonPoi || inform is SectionPoi) {
            inform as TypedPoi<*>
            val iconResourcesPair = inform.poiType.getMarkerStyle()

            with(informDynamicBinding) {
                root.setVisible(true)

                informIcon.setImageResource(iconResourcesPair.drawableId)
                informIcon.imageTintList = iconResourcesPair.poiIconResources.iconTint.colorStateList(context)
                informIcon.setBackgroundResource(iconResourcesPair.poiIconResources.popupBackgroundDrawable)

                // The arrow drawable comes from the inform's course through
                // ArrowDirection.fromAngle.
                informArrow.setImageResource(ArrowDirection.fromAngle(inform.course).drawableRes)

                informDistance.text = DistanceFormatter.formatDistanceWithSpace(context, inform.distance)

                // Local helper that turns the time since lastNotify, measured against server time,
                // into a minutes-ago label.
                fun UserPoi.valueString(): String {
                    val minutes = (Clock2.getServerTime() - lastNotify).milliseconds().minutes
                    return "$minutes ${context.getString(R.string.alert_minutes_ago)}"
                }

                (inform as? ActionHolder)?.let {
                    // Only ActionHolder informs toggle the action buttons and the minimize
                    // control. For other types these views keep their earlier visibility.
                    informButtons.setVisible(it.action == MinimizeState.USER_ACTION_ENABLED)
                    informMinimize.setVisible(it.action == MinimizeState.MINIMIZE_ENABLED)
                }

                // The rating is set and shown only for UserPoi; every other type hides it.
                val ratingValue = (inform as? UserPoi)?.rating?.also {
                    informRating.rating = it
                }
                informRating.setVisible(ratingValue != null)

                // There are three text layouts. A UserPoi shows close/cancel plus the minutes-ago
                // line. A SectionPoi hides close/cancel and shows the section status. Every other
                // type shows close/cancel with no time line.
                if (inform is UserPoi) {
                    showDynamicInformTexts(this)
                    informTime.text = inform.valueString()
                    informTime.setVisible(true)
                } else if (inform is SectionPoi) {
                    hideDynamicInformTexts(this)

                    val addedText: String
                    val addedTextSpan: Spannable

                    if (inform.isCompleted) {
                        addedText = context.resources.getString(R.string.mp3_section_speed_camera_finish)
                        addedTextSpan = SpannableString(addedText)
                    } else {
                        // Converts metres to kilometres with at most one decimal and uses the
                        // locale's separator. For example, 12345.0 gives "12.3" and 3000.0 gives
                        // "3", followed by the km string.
                        val sectionPoiLength: Double = inform.sectionLength
                        val distance = DecimalFormat("#.#").format(sectionPoiLength / 1000.0) + context.getString(R.string.km)
                        addedText = context.getString(R.string.length) + " " + distance

                        val font = Typeface.create("sans-serif", Typeface.BOLD)
                        addedTextSpan = SpannableString(addedText).apply {
                            // lastIndexOf finds the distance at the end of "label distance", so
                            // only that part gets the bold, sized, coloured span.
                            val start = addedText.lastIndexOf(distance)
                            setSpan(FontsTypefaceSpan("", font, context.resources.getDimension(R.dimen.section_poi_length_size), context.resources.getColor(R.color.lipstick)), start, start + distance.length, 0)
                        }
                    }

                    informTime.text = addedTextSpan
                    // The line is hidden if the resulting text is blank.
                    informTime.setVisible(addedTextSpan.isNotBlank())
                } else {
                    showDynamicInformTexts(this)
                    informTime.setVisible(false)
                }

                // A speed limit is shown only for a SpeedPoi whose limit is above 0. Every other
                // type hides the speed-limit view below.
                val maybeSpeedPoi = inform as? SpeedPoi<*>
                if (maybeSpeedPoi != null) {
                    val speedLimitView: SpeedLimitView = speedLimitView

                    val speedLimit = maybeSpeedPoi.speedLimit
                    speedLimitView.setSpeedLimit(speedLimit)
                    speedLimitView.setVisible(speedLimit > 0)
                }
                if (maybeSpeedPoi == null) {
                    speedLimitView.setVisible(false)
                }

                // Listeners are set again on each render so they capture the inform being shown
                // now. Close confirms the inform, cancel and distance close it, and minimize
                // minimizes it.
                informClose.setOnClickListener { onInformClick(inform, it) }
                informCancel.setOnClickListener { onInformDetailsClick(inform, it) }
                informDistance.setOnClickListener { onInformDistanceClick(inform, it) }
                informMinimize.setOnClickListener { onInformMinimizeClick(inform, it) }
            }
        } else if (inform is RoadPoiInform) {
            // A RoadPoiInform uses the undercover card: arrow, distance, title, and the road
            // description.
            with(informUndercoverBinding) {
                root.setVisible(true)

                informArrow.setImageResource(ArrowDirection.fromAngle(inform.course).drawableRes)
                informDistance.text = DistanceFormatter.formatDistanceWithSpace(context, inform.distance)
                undercoverTitle.text = inform.text
                undercoverTitle.setVisible(inform.text.isNotBlank())
                // The description splits into road-type text and an optional road mark. Each view
                // is hidden when its part is blank or null.
                val (roadTypeString, roadMark) = inform.description
                undercoverSubtitle.text = roadTypeString
                undercoverSubtitle.setVisible(roadTypeString.isNotBlank())
                undercoverRoadMark.setVisible(roadMark != null)
                roadMark?.let {
                    undercoverRoadMark.setBackgroundResource(it.color.drawable)
                    undercoverRoadMark.setTextColor(it.color.getTextColorInt(context))
                    undercoverRoadMark.text = it.roadSymbol
                }
                informClose.setOnClickListener { onUndercoverClick(inform, it) }
            }
        } else if (inform is UserProfilePoi) {
            // A UserProfilePoi shows the basic card with the sender's avatar, a small type icon, a
            // fixed thanks title and the nick.
            with(informBasicBinding) {
                bindBasicInform(this, inform)

                // Reload the avatar only when a different inform is shown
                if (inform.timestamp != (root.tag as? Long)) {
                    // The root tag keeps the last timestamp shown. The other basic-card branches
                    // do not touch it.
                    root.tag = inform.timestamp
                    avatarView.loadAvatar(inform.avatarUrl)
                }

                avatarView.setVisible(true)
                informIcon.setVisible(false)

                informMiniIcon.setVisible(true)
                informMiniIcon.setImageResource(inform.imageResId)
                // The mini icon's tint and background come from the HUD style looked up by the
                // inform's image resource.
                val iconResources = getHudStyle(inform.imageResId)
                informMiniIcon.imageTintList = iconResources.iconTint.colorStateList(context)
                informMiniIcon.backgroundTintList = iconResources.colorNotificationBackground.colorStateList(context)

                informTitle.setText(R.string.thanks_for_your_help)
                informSubtitle.text = inform.nick
            }
        } else if (inform is PoiInformStatus) {
            // A PoiInformStatus always shows the fixed snow marker style and the fixed warning
            // title and subtitle, whatever its content.
            with(informBasicBinding) {
                bindBasicInform(this, inform)

                avatarView.setVisible(false)
                informMiniIcon.setVisible(false)
                informIcon.setVisible(true)

                val iconInfo = PoiType.MotilePoiType.MotileSnow.getMarkerStyle()
                informIcon.setImageResource(iconInfo.drawableId)
                informIcon.imageTintList = iconInfo.poiIconResources.iconTint.colorStateList(context)
                informIcon.backgroundTintList = iconInfo.poiIconResources.colorNotificationBackground.colorStateList(context)
                informTitle.setText(R.string.sandblaster_warning_title)
                informSubtitle.setText(R.string.sandblaster_warning_subtitle)
            }
        } else if (inform is HighwayJamPoi) {
            // A HighwayJamPoi shows the highway's logo, a state message and the name, all parsed
            // as HTML.
            with(informBasicBinding) {
                bindBasicInform(this, inform)

                avatarView.setVisible(false)
                informMiniIcon.setVisible(false)
                informIcon.setVisible(true)

                val highway: Helpline = inform.highway
                informIcon.setImageResource(highway.logoReseource)
                // Tints are cleared so the logo keeps its own colours. This also stops tints set
                // by other branches on this shared card from carrying over.
                informIcon.imageTintList = null
                informIcon.backgroundTintList = null
                // A state of 1 uses the highway's in-message, 2 uses the out-message, and any
                // other value leaves the title empty.
                informTitle.text =
                    when (inform.state) {
                        1 -> HtmlCompat.fromHtml(highway.getMessageIn(), 0)
                        2 -> HtmlCompat.fromHtml(highway.getMessageOut(), 0)
                        else -> ""
                    }
                informSubtitle.text = HtmlCompat.fromHtml(highway.getName(), 0)
            }
        }
    }

    /**
     * Confirms the inform, unlike the other dynamic-card handlers, which close or minimize it.
     */
    private fun onInformClick(inform: AbstractPoi, view: View) {
        InformActions.confirm(inform, AnalyticsScreen.BACKGROUND)
    }

    private fun onInformDetailsClick(inform: AbstractPoi, view: View) {
        InformActions.closeInform(inform, AnalyticsScreen.BACKGROUND)
    }

    private fun onInformDistanceClick(inform: AbstractPoi, view: View) {
        InformActions.closeInform(inform, AnalyticsScreen.BACKGROUND)
    }

    private fun onInformMinimizeClick(inform: AbstractPoi, view: View) {
        InformActions.minimize(inform, AnalyticsScreen.BACKGROUND)
    }

    private fun onUndercoverClick(inform: AbstractPoi, view: View) {
        InformActions.closeInform(inform, AnalyticsScreen.BACKGROUND)
    }

    /**
     * Acts only while the overlay view model is not ready. The selected traffic item must have a
     * type from trafficInformTypes and an id not yet in the stored shown list. Otherwise the
     * traffic root that the viewState observer made visible is left unsized and unfed.
     */
    private fun renderTrafficInform(trafficInformingSize: OverlaySize.TrafficInformingSize) {
        if (overlayViewModel.ready.value.not()) {
            val trafficInformItem: TrafficInformationItem? = trafficInfoNaviViewModel.selectedPoi.value

            val prefType = PrefType.TRAFFIC_INFO_POIS_SHOWN_LIST
            val prefs = AppPreferencesHolder.appPreferences
            // Reads the shown-list preference through the first storage flag the key has set,
            // checked in this order. A key with no flag throws IllegalArgumentException.
            val shownPois: TrafficInfoPoisShownList = when {
                prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as TrafficInfoPoisShownList
                prefType.isFloatUsed -> prefs.getFloatPref(prefType) as TrafficInfoPoisShownList
                prefType.isIntUsed -> prefs.getIntPref(prefType) as TrafficInfoPoisShownList
                prefType.isLongUsed -> prefs.getLongPref(prefType) as TrafficInfoPoisShownList
                prefType.isStringUsed -> prefs.getStringPref(prefType) as TrafficInfoPoisShownList
                prefType.isObjectUsed -> prefs.getObject(prefType, TrafficInfoPoisShownList::class.java)
                else -> throw IllegalArgumentException("PrefType has no Type")
            }
            val trafficInfoShownList: ArrayList<Long> = shownPois.trafficInfoShownPois

            if (trafficInformItem != null && trafficInformTypes.contains(trafficInformItem.type) && trafficInfoShownList.contains(trafficInformItem.id).not()) {
                logger.write("traffic informing - p\u0142ywak - start")
                val binding = trafficInformBinding

                val params = binding.root.layoutParams as FrameLayout.LayoutParams
                params.width = trafficInformingSize.measureWidth(context)
                params.height = trafficInformingSize.measureHeight(context)
                binding.root.layoutParams = params

                // Both flags are set before the informer is asked to show the item.
                trafficInfoNaviViewModel.enabled = true
                overlayViewModel.isRadioVisible = true
                trafficInformPresenter.informIfSupported(trafficInformItem, trafficInformTypes)
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the buttons' space, so the card layout does not shift
     * between section and other informs.
     */
    private fun hideDynamicInformTexts(dynamicBinding: OverlayInformDynamicBinding) {
        dynamicBinding.informCancel.visibility = View.INVISIBLE
        dynamicBinding.informClose.visibility = View.INVISIBLE
    }

    private fun showDynamicInformTexts(dynamicBinding: OverlayInformDynamicBinding) {
        dynamicBinding.informCancel.visibility = View.VISIBLE
        dynamicBinding.informClose.visibility = View.VISIBLE
    }

    /**
     * Ignores null states. Playing shows the play icon. Not playing shows the wait icon and, if a
     * timestamp is present, schedules loadProgram through delayed with it. The reloaded program
     * comes back through the getProgram observer, so this repeats while the radio is not playing.
     */
    private fun OverlayView.onRadioStateChanged(radioState: RadioProgramsResponse?) {
        if (radioState == null) return

        radioPlaying = radioState.isPlaying
        pelnodexEnabled = radioState.isVisible
        // The radio icon named pelnodex is only hidden here, never shown again.
        if (pelnodexEnabled) {
            collapsedBinding.radioPelnodexIcon.setVisible(false)
        }
        if (radioState.isPlaying) {
            collapsedBinding.radioPlayIcon.setVisible(true)
            collapsedBinding.radioWaitIcon.setVisible(false)
        } else {
            collapsedBinding.radioPlayIcon.setVisible(false)
            collapsedBinding.radioWaitIcon.setVisible(true)
            radioState.timestamp?.let {
                // The earlier reload is cancelled so a newer state replaces it instead of adding a
                // second one.
                timeoutJob?.cancel()
                timeoutJob = delayed(it) {
                    radioViewModel.loadProgram()
                }
            }
        }
    }

    /**
     * Toggles minimized and hides the undercover section, creating expandedPresenter on first use.
     */
    private fun OverlayView.onCloseClick(it: View) {
        overlayViewModel.toggleMinimized()
        expandedPresenter.setUndercoverVisible(false)
    }

    private fun OverlayView.onCancelClick(view: View) {
        overlayViewModel.stopTracking()
    }

    /**
     * Handles drags only while collapsed. The bottom radioHeight pixels (the radio dimension plus
     * 17 dp) form the radio strip. For example, with a height of 300 and radioHeight 80, a y below
     * 220 toggles minimized. A y of 220 or more opens the app only if the radio is playing and the
     * overlay is enabled.
     */
    private fun OverlayView.onOverlayDragged(point: Point) {
        if (overlayViewModel.viewState.value is OverlaySize.CollapsedSize) {
            val radioHeight = R.dimen.overlay_collapsed_radio_height.getDimensionInPixels(context) + intDpToPx(17, context)
            // The is-check above already rules out a null value here.
            if (point.y < overlayViewModel.viewState.value!!.measureHeight(context) - radioHeight) {
                overlayViewModel.toggleMinimized()
            } else if (radioPlaying and overlayViewModel.isEnabled) {
                overlayViewModel.openApp(context, pelnodexEnabled)
            }
        }
    }

    /**
     * Hides the bubble, panel, close view and traffic card, then drops subscriptions and the radio
     * timer before the base hide runs. Reading the lazy bindings here inflates any that were never
     * shown.
     */
    override fun onBeforeHide() {
        collapsedBinding
                .run { root.setVisible(false) }
        expandedBinding
                .run { root.setVisible(false) }
        closeView.setVisible(false)
        bubbleView.setVisible(false)
        trafficInformBinding.root.setVisible(false)
        lifecycleHelper.unsubscribeAll()
        timeoutJob?.cancel()
        super.onBeforeHide()
    }

    /**
     * Runs the base setup first, then registers every observer with this view as owner and kicks
     * off the first radio load.
     */
    override fun observeSettings() {
        super.observeSettings()
        overlayViewModel.positionEvents.observe(this) {
            onOverlayDragged(it)
        }
        overlayViewModel.canShowInform.observe(this) {
            closeView.setHidden(it)
        }
        overlayViewModel.floatingVisible.observe(this) {
            closeView.setEnlarged(it)
        }
        // On close, the bubble hides, the collapsed root scales from 1 to 0 over 200 ms, and
        // closeView runs its close. stopOverlay is passed to close as its callback, while the
        // scale animation starts on its own.
        overlayViewModel.closeEvents.observe(this) {
            bubbleView.setVisible(false)
            val valueAnimator = ValueAnimator.ofFloat(1f, 0f)
            valueAnimator.duration = 200
            valueAnimator.addUpdateListener {
                val scale = it.animatedValue as Float
                collapsedBinding.root.scaleX = scale
                collapsedBinding.root.scaleY = scale
            }
            valueAnimator.start()
            closeView.close { overlayViewModel.stopOverlay(context) }
        }
        overlayViewModel.statusData.observe(this) {
            bubbleView.setErrorState(it)
        }
        // Becoming ready requests stale traffic items. renderTrafficInform does nothing while
        // ready is true.
        overlayViewModel.ready.observe(this) {
            if (it) {
                trafficInfoNaviViewModel.requestStaleItems(true, true)
            }
        }
        // A qualifying traffic item resets the overlay to hidden. This check ignores the shown
        // list that renderTrafficInform consults.
        trafficInfoNaviViewModel.selectedPoi.observe(this) { item ->
            if (item != null && trafficInformTypes.contains(item.type)) {
                overlayViewModel.resetToHidden()
            }
        }
        // Starting clears isRadioVisible; renderTrafficInform sets it back when it shows a traffic
        // item.
        overlayViewModel.started.observe(this) {
            if (it) {
                overlayViewModel.isRadioVisible = false
            }
        }
        // Order matters. Root visibility is set first, then all three inform cards are hidden so
        // only the one renderInform fills reappears, then the state is rendered, and last the
        // window layout is updated. The first emission inflates every binding.
        overlayViewModel.viewState.observe(this) { state ->
            collapsedBinding.run { root.setVisible(state is OverlaySize.CollapsedSize) }
            expandedBinding.run { root.setVisible(state is OverlaySize.ExpandedSize) }
            bubbleView.setVisible(state is OverlaySize.CollapsedSize)

            informDynamicBinding.root.setVisible(false)
            informUndercoverBinding.root.setVisible(false)
            informBasicBinding.root.setVisible(false)

            trafficInformBinding.root.setVisible(state is OverlaySize.TrafficInformingSize)

            when (state) {
                is OverlaySize.CollapsedSize -> renderCollapsed(state)
                is OverlaySize.ExpandedSize -> renderExpanded(state)
                is OverlaySize.InformingSize -> renderInform(state)
                is OverlaySize.TrafficInformingSize -> renderTrafficInform(state)
            }
            // updateViewLayout throws if the overlay is not attached to the window manager. The
            // failure is logged and the rendered views stay as they are.
            runCatching {
                val params = createLayoutParams()
                // The window x position is taken from state.modeId, and the bubble is moved with
                // the same pair.
                params.x = state.modeId
                params.y = state.y
                params.width = state.measureWidth(context)
                params.height = state.measureHeight(context)

                windowManager?.updateViewLayout(overlayView, params)
                bubbleView.updateBubble(state.modeId, state.y)
            }.onFailure {
                logger.write("Error updating layout params: $it")
            }
        }
        // The collapsed bubble shows the converted number alone; the expanded panel adds the unit
        // name.
        overlayViewModel.speed.observe(this) {
            val speedUnits = SpeedUnits
            val convertedSpeed = speedUnits.getSpeedValue(it)
            val speedMeasureUnit = speedUnits.getSpeedUnitName(context)
            collapsedBinding.speedText.text = convertedSpeed.toString()
            expandedBinding.overlaySpeed.text = "$convertedSpeed $speedMeasureUnit"
        }
        // With informs active the cancel container replaces the buttons. The bar jumps to 500 −
        // n·100 and then animates over 1 s to 600 − n·100. For example, 3 informs go from 200 to
        // 300. Each emission starts a new animator without cancelling earlier ones.
        overlayViewModel.activeInformCount.observe(this) { informs ->
            val hasInform = informs > 0
            expandedBinding.overlayButtonsContainer.setVisible(hasInform.not())
            expandedBinding.overlayCancelContainer.setVisible(hasInform)
            expandedBinding.overlayCancelProgress.progress = 500 - (informs * 100)
            ValueAnimator.ofInt(informs * 100, (informs - 1) * 100).apply {
                interpolator = LinearInterpolator()
                duration = 1000
                addUpdateListener {
                    expandedBinding.overlayCancelProgress.progress = 500 - (it.animatedValue as Int)
                }
            }.start()
        }
        overlayViewModel.informStatus.observe(this) {
            with(collapsedBinding) {
                // The nearest-POI icon and its tints come from the status. Distance and arrow are
                // hidden when the status has none.
                nearestImage.setImageResource(it.iconRes)
                nearestImage.imageTintList = it.iconTintList(context)
                nearestImage.backgroundTintList = it.backgroundTintList(context)
                val distance = it.distanceToPoi
                distanceText.setVisible(distance != null)
                if (distance != null) {
                    distanceText.text = DistanceFormatter.formatDistance(context, distance)
                }
                val course = it.courseToPoi
                arrowImage.setVisible(course != null)
                if (course != null) {
                    // Turn the arrow the shorter way round instead of spinning across 180 degrees
                    val oldRotation = arrowImage.rotation
                    // Example: old 170, course −170 differ by 340, and a negative course gives
                    // 190, a 20° turn. Old −170 and course 170 give −190. The old rotation is the
                    // stored value, so it can already lie outside ±180.
                    val newRotation = course.toFloat()
                    val realRotation = if (abs(oldRotation - newRotation) < 180f) {
                        newRotation
                    } else if (course.sign == -1) {
                        newRotation + 360f
                    } else {
                        newRotation - 360f
                    }
                    arrowImage.animate()
                            .rotation(realRotation)
                            .start()
                }
            }
        }
        // Each program update drives onRadioStateChanged; the explicit loadProgram call below
        // fetches the first one.
        radioViewModel.getProgram().observe(this) {
            onRadioStateChanged(it)
        }
        radioViewModel.loadProgram()
        // These buttons are bound once here rather than in renderExpanded, so they survive state
        // changes.
        expandedBinding.miniButton.setOnClickListener { onCloseClick(it) }
        expandedBinding.overlayCancelProgress.setOnClickListener { onCancelClick(it) }
    }

}

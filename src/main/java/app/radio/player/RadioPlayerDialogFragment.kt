/*
 * Runs a radio player dialog that shows the current track and program, play/stop, like and
 * skip-intro controls, and a bottom menu of sections that expands the dialog to full size.
 * LiveData from the shared activity-scoped view model drives the UI, and every change is written
 * to the collapsed layout and, when it exists, to the expanded one. Timers refresh program
 * progress each minute, and the dialog dismisses itself after a period without interaction unless
 * the panel is expanded or an intro is playing. Clicks and flings post events to EventBus, send
 * analytics and often close the dialog.
 */
package app.radio.player

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.activityViewModels

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel
import pl.lorletix.libraries.radio.R
import pl.lorletix.libraries.radio.data.model.RadioInfo
import pl.lorletix.libraries.radio.data.model.analytics.RadioParamMediaAndEvent
import pl.lorletix.libraries.utils.kotlin.isLongTextSliding
import pl.lorletix.libraries.utils.kotlin.isPortrait
import pl.lorletix.libraries.utils.kotlin.setInvisible
import pl.lorletix.libraries.utils.kotlin.setVisible

import app.accessibility.BaseDialogFragment
import app.action2.AppIntents
import app.analytics.event.AnalyticsAction
import app.coroutine.lifecycle.delayed
import app.coroutine.lifecycle.timerJob
import app.crashlog.event.LogFeature
import app.crashlog.event.PlayerEvent
import app.crashlog.feature.FeatureLogger
import app.events2.EventBus
import app.network.messages.radio.RadioProgramsResponse
import app.radio.binding.DialogRadioPlayerBinding
import app.radio.event.RadioPlayEvent
import app.radio.event.RadioStopIntroEvent
import app.radio.link.RadioLink
import app.radio.model3.RadioMetadata
import app.radio.state.RadioTrackQueue
import radio.presentation.top.BestRadioFragment
import radio.feedback.view.RadioStandardFragment
import app.radio.ui.RadioPlayerHelper

/**
 * Every UI update writes to radioBasicLayoutCollapsed, and also to basicLayoutExpanded when that
 * nullable binding is present, so both layouts stay in step.
 */
class RadioPlayerDialogFragment : BaseDialogFragment() {
    companion object {
        /**
         * Used by scheduleAutoHide when the panel is not pinned.
         */
        private const val HIDE_DELAY_MS = 20_000L
        /**
         * Used by scheduleAutoHide instead of HIDE_DELAY_MS when isPanelPinned is true.
         */
        private const val SHORT_HIDE_DELAY_MS = 10_000L
        private const val TAG =  "RadioPlayerDialogFragment"

    }

    /**
     * Assigned in onCreateView; every other member reads it, so nothing may touch it before that
     * call.
     */
    private lateinit var binding: DialogRadioPlayerBinding
    /**
     * Both detectors are built in setupSwipeDetectors from onCreateView, before swipeTouchListener
     * can use them.
     */
    private lateinit var swipePortraitDetector: GestureDetectorCompat
    private lateinit var swipeLandDetector: GestureDetectorCompat
    /**
     * Set by expandPanel and cleared in onDismiss; while true, auto-hide is not scheduled and
     * swipe gestures are ignored.
     */
    private var isPanelExpanded: Boolean = false
    /**
     * Runs hideRunnable on the main thread for auto-dismiss.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Program start and end as epoch milliseconds, copied from the first program in
     * onTrackInfoChanged and read by updateProgress.
     */
    private var startTime: Long = 0L
    private var trackEndTime: Long = 0L
    /**
     * trackTimerJob repeats each minute after programTimerJob's one-shot delay lines it up with
     * the program's minute boundary; both are cancelled in onDismiss.
     */
    private var trackTimerJob: Job? = null
    private var programTimerJob: Job? = null
    private var pulseAnimator: ValueAnimator? = null
    private val viewModel: RadioPlayerViewModel by activityViewModels()
    var currentSection: RadioLink? = null
    private val logger = FeatureLogger(LogFeature.RADIO, TAG)
    /**
     * Flipped by each play/stop click and overwritten by every isPlayingRadio update, so it may
     * differ briefly from isPlaying.
     */
    private var isRadioActive = false
    private var isPlaying: Boolean = false
    /**
     * While pinned, auto-hide uses the shorter delay, the collapsed program title shows the
     * self_promotion string, and onViewCreated asks the view model for initial data.
     */
    var isPanelPinned: Boolean = false
    /**
     * Set from outside through setTabIndex and used once in onResume, which clears it before
     * selecting that bottom-nav position.
     */
    var selectedTabIndex: Int? = null
    /**
     * Fallback texts from the program response, used while not playing and when a metadata title
     * arrives as the string "null"; currentTitle is the last program name.
     */
    private var defaultTitle: String = ""
    private var defaultSubtitle: String = ""
    private var currentTitle: String = ""

    /**
     * Reads isRadioActive before flipping it. A click while active posts a skip-intro event, then
     * RadioPlayEvent(false), and shows the loader. A click while inactive posts
     * RadioPlayEvent(true), hides the loader and stop controls, and dismisses the dialog.
     */
    private val onPlayStopClick = View.OnClickListener {
        if (isRadioActive) {
            logger.log(PlayerEvent.INTRO, "Want to skip intro. Send RadioStopIntroEvent(stopIntro = true).")
            EventBus.postEvent(RadioStopIntroEvent(stopIntro = true))
        }
        EventBus.postEvent(RadioPlayEvent(!isRadioActive))

        // Snapshot of the old value, so the visibility updates below describe the transition that
        // was just requested.
        val state = isRadioActive
        val basic = binding.radioBasicLayoutCollapsed
        // Restarts the countdown to auto-dismiss so the click counts as activity.
        scheduleAutoHide(withReset = true)
        basic.radioLoader.setVisible(state)
        basic.radioStopIcon.setVisible(!state)
        basic.radioStopButton.setVisible(!state)
        basic.radioPlayButton.setInvisible(!state)
        binding.basicLayoutExpanded?.let { expanded ->
            expanded.radioLoader.setVisible(state)
            expanded.radioStopIcon.setVisible(!state)
            expanded.radioStopButton.setVisible(!state)
            expanded.radioPlayButton.setInvisible(!state)
        }

        viewModel.sendAnalytics(AnalyticsAction.RADIO_PLAYER_PLAY_STOP)
        // Runs before the flip, so only a click that starts playback closes the dialog.
        if (!isRadioActive) dismiss()
        isRadioActive = !isRadioActive
    }

    private val onCloseClick = View.OnClickListener {
        dismiss()
    }

    private val onLikeClick = View.OnClickListener {
        // Does nothing unless RadioPlayerHelper.lastLikedTrack is the empty string, so a second
        // like is blocked until that value changes.
        if (RadioPlayerHelper.lastLikedTrack != "") return@OnClickListener
        // Uses viewModel.trackInfo, which onRadioMetadataChanged fills from the latest non-"null"
        // metadata.
        viewModel.sendNewLike(viewModel.trackInfo.trackArtist, viewModel.trackInfo.trackTitle)
        viewModel.sendAnalytics(
                AnalyticsAction.RADIO_PLAYER_LIKE,
                paramAnalytics = RadioParamMediaAndEvent(RadioTrackQueue.currentInfo.mediaId, RadioTrackQueue.currentInfo.eventId)
        )
        RadioPlayerHelper.saveLastLikedTrack(viewModel.trackInfo.trackTitle)
        viewModel.publishLikeChanged(true)
        val heartFill = R.drawable.ic_radio_heart_fill
        binding.radioBasicLayoutCollapsed.radioLikeIcon.setImageResource(heartFill)
        binding.basicLayoutExpanded?.radioLikeIcon?.setImageResource(heartFill)
    }

    /**
     * Asks to stop the intro and passes isPlaying, so playback resumes only if the radio was
     * playing.
     */
    private val onSkipIntroClick = View.OnClickListener {
        logger.log(PlayerEvent.INTRO, "Want to skip intro. Send RadioStopIntroEvent(stopIntro = true, playRadio = $isPlaying).")
        EventBus.postEvent(RadioStopIntroEvent(stopIntro = true, playRadio = isPlaying))
    }

    /**
     * Returns true for every touch, so the progress bar consumes its touches and the user cannot
     * drag it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val consumeTouchListener = View.OnTouchListener { _, _ -> true }

    /**
     * Returns false when expanded so touches pass on; otherwise the detector for the current
     * orientation decides, and its result says whether the touch was consumed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val swipeTouchListener = View.OnTouchListener { _, event ->
        if (isPanelExpanded) return@OnTouchListener false
        val detector = if (requireContext().isPortrait()) swipePortraitDetector else swipeLandDetector
        detector.onTouchEvent(event)
    }

    /**
     * Posted by scheduleAutoHide and removed on nav selection, intro start, onStop and every
     * reschedule.
     */
    private val hideRunnable = Runnable {
        dismiss()
    }

    private val orientation: Int
        get() = resources.configuration.orientation

    /**
     * Updates from the view model's extra params reach onRadioMetadataChanged only while the view
     * lifecycle is active.
     */
    private fun radioDataObserve() {
        viewModel.getExtraParams().observe(
            viewLifecycleOwner,
            ::onRadioMetadataChanged
        )
    }

    /**
     * Missing keys become empty strings. The heart is filled only when the title equals the last
     * liked track; otherwise RadioPlayerHelper.resetLastTitle gets the new title, even when that
     * title is the string "null".
     */
    private fun onRadioMetadataChanged(data: Map<String, String>) {
        val title = data.getOrDefault("title", "")
        val artist = data.getOrDefault("artist", "")
        val heartImage = if (title == RadioPlayerHelper.lastLikedTrack) {
            R.drawable.ic_radio_heart_fill
        } else {
            RadioPlayerHelper.resetLastTitle(title)
            R.drawable.ic_radio_heart
        }
        // A title of the literal string "null" falls back to the program defaults, and in that
        // case the like icon and viewModel.trackInfo are left unchanged.
        when (title) {
            "null" -> {
                val basic = binding.radioBasicLayoutCollapsed
                basic.radioTrackTitle.text = defaultTitle
                binding.basicLayoutExpanded?.radioTrackTitle?.text = defaultTitle
                basic.radioTrackArtist.text = defaultSubtitle
                binding.basicLayoutExpanded?.radioTrackArtist?.text = defaultSubtitle
                basic.radioProgramTitle.text = currentTitle
                binding.basicLayoutExpanded?.radioProgramTitle?.text = currentTitle
            }
            else -> {
                val basic = binding.radioBasicLayoutCollapsed
                basic.radioTrackTitle.text = title
                basic.radioTrackArtist.text = artist
                basic.radioLikeIcon.setImageResource(heartImage)
                binding.basicLayoutExpanded?.let {
                    it.radioTrackTitle.text = title
                    it.radioTrackArtist.text = artist
                    it.radioLikeIcon.setImageResource(heartImage)
                }
                // Stored so onLikeClick sends the artist and title shown on screen.
                viewModel.trackInfo = RadioMetadata(title, artist)
            }
        }
    }

    private fun radioPlayingObserve() {
        viewModel.isPlayingRadio.observe(
            viewLifecycleOwner,
            ::onPlayingChanged
        )
    }

    private fun radioPoorConnectionObserve() {
        viewModel.isRadioBuffering.observe(viewLifecycleOwner, ::onPoorConnectionChanged)
    }

    private fun observePlayState() {
        viewModel.isOnlineRadio.observe(viewLifecycleOwner, ::updatePlayState)
    }

    private fun observeLikeVisibility() {
        viewModel.getIsFavoriteEnabled().observe(viewLifecycleOwner, ::updateLikeVisibility)
    }

    private fun observeIntroPlaying() {
        viewModel.getIsIntroPlaying().observe(viewLifecycleOwner, ::updateSkipIntroVisibility)
    }

    private fun observeTrackInfo() {
        viewModel.getProgram().observe(viewLifecycleOwner) {
            onTrackInfoChanged(it)
        }
    }

    /**
     * Keeps the response's url and imageUrl as the default title and subtitle and shows them only
     * when nothing is playing. Then it uses the first program, returning early if there is none,
     * for the program title and the progress timing.
     */
    private fun onTrackInfoChanged(info: RadioProgramsResponse?) {
        val title = info?.url ?: ""
        val subtitle = info?.imageUrl ?: ""
        defaultTitle = title
        defaultSubtitle = subtitle
        if (!isPlaying) {
            val basic = binding.radioBasicLayoutCollapsed
            basic.radioTrackTitle.text = defaultTitle
            binding.basicLayoutExpanded?.radioTrackTitle?.text = defaultTitle
            basic.radioTrackArtist.text = defaultSubtitle
            binding.basicLayoutExpanded?.radioTrackArtist?.text = defaultSubtitle
        }
        val program = info?.programs?.firstOrNull() ?: return
        val basic = binding.radioBasicLayoutCollapsed
        // Only the collapsed title shows the self-promotion text while pinned; the expanded title
        // always shows the program name.
        basic.radioProgramTitle.text = if (isPanelPinned) getString(R.string.self_promotion) else program.name
        binding.basicLayoutExpanded?.radioProgramTitle?.text = program.name
        currentTitle = program.name
        startTime = program.startTime
        trackEndTime = program.endTime
        updateProgress()
        // Cancelling the old delayed job first keeps repeated responses from stacking timers.
        programTimerJob?.cancel()
        // first refresh aligned to the next full minute of the program, then every minute
        val delay = 60_000 - (System.currentTimeMillis() - program.startTime) % 60_000
        programTimerJob = delayed(delay, Dispatchers.Main) {
            updateProgress()
            // Cancelling here keeps only one repeating timer when a new program response starts a
            // new one-shot delay.
            trackTimerJob?.cancel()
            trackTimerJob = timerJob(60_000L, Dispatchers.Main) { updateProgress() }
        }
    }

    /**
     * Both the elapsed time and the total length are whole minutes, truncated, and split into
     * hours and minutes. A zero hour part is left out of the text.
     */
    private fun updateProgress() {
        val now = System.currentTimeMillis()
        val diffMinutes = (now - startTime) / 60000
        val diffHours = diffMinutes / 60
        val diffRemainingMin = diffMinutes % 60
        val totalDurationMinutes = (trackEndTime - startTime) / 60000
        val totalDurationHours = totalDurationMinutes / 60
        val totalDurationRemainingMin = totalDurationMinutes % 60
        // Example: 75 minutes elapsed of 120 gives "1 h 15 min / 2 h 0 min". 45 of 90 gives "45
        // min / 1 h 30 min".
        val timeRangeText = buildString {
            if (diffHours != 0L) append("$diffHours h ")
            append("$diffRemainingMin min / ")
            if (totalDurationHours != 0L) append("$totalDurationHours h ")
            append("$totalDurationRemainingMin min")
        }
        binding.radioBasicLayoutCollapsed.radioTrackProgressText.text = timeRangeText
        binding.basicLayoutExpanded?.radioTrackProgressText?.text = timeRangeText
        // Example: 75 / 120 * 100 = 62.5, shown as 62 because toInt truncates.
        val progressPercent = ((diffMinutes.toFloat() / totalDurationMinutes.toFloat()) * 100)
        binding.radioBasicLayoutCollapsed.radioTrackProgressBar.progress = progressPercent.toInt()
        binding.basicLayoutExpanded?.radioTrackProgressBar?.progress = progressPercent.toInt()

        // Once elapsed minutes reach the program length, a reload is requested. The new response
        // comes back through onTrackInfoChanged and resets the times and the timers.
        if (diffMinutes >= totalDurationMinutes) {
            viewModel.loadProgram()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindClickListeners() {
        val basic = binding.radioBasicLayoutCollapsed
        basic.radioPlayButton.setOnClickListener(onPlayStopClick)
        basic.radioStopButton.setOnClickListener(onPlayStopClick)
        basic.radioCloseButton.setOnClickListener(onCloseClick)
        basic.radioLikeLayout.setOnClickListener(onLikeClick)
        basic.radioSkipIntroButton.setOnClickListener(onSkipIntroClick)
        basic.radioTrackProgressBar.setOnTouchListener(consumeTouchListener)

        basic.radioProgramTitle.apply { isLongTextSliding = true }
        // Called once for each layout that exists; setTitleSliding writes the negation of its
        // argument to the track titles of both layouts.
        setTitleSliding(true)

        binding.basicLayoutExpanded?.let { exp ->
            exp.radioPlayButton.setOnClickListener(onPlayStopClick)
            exp.radioStopButton.setOnClickListener(onPlayStopClick)
            exp.radioCloseButton.setOnClickListener(onCloseClick)
            exp.radioLikeLayout.setOnClickListener(onLikeClick)
            exp.radioSkipIntroButton.setOnClickListener(onSkipIntroClick)
            exp.radioTrackProgressBar.setOnTouchListener(consumeTouchListener)

            exp.radioProgramTitle.apply { isLongTextSliding = true }
            setTitleSliding(true)
        }
    }

    /**
     * After either branch the item click dismisses the dialog, so the dialer or details screen is
     * left on top.
     */
    private fun setupRadioList() {
        val adapter = RadioInfoAdapter(
            requireContext(),
            viewModel.getRadioInfos()
        ) { index, info ->
            viewModel.trackFieldClick(index)
            // The view type decides whether to dial or to open details.
            when (info.radInfoAppView) {
                // phone number entry: open the dialer
                63 -> {
                    startActivity(
                        Intent(
                            Intent.ACTION_DIAL, Uri.parse(
                                "tel:${info.radExtra}"
                            )
                        )
                    )
                }

                else -> {
                    openItemDetails(info)
                }
            }
            dismiss()
        }
        binding.infoListView.adapter = adapter
    }

    /**
     * Starts with no item checked and the default icon tint removed, so icons keep their own
     * colours.
     */
    private fun setupBottomNavigation() {
        binding.radioBottomNav?.let { RadioPlayerHelper.uncheckNavItems(it) }
        binding.radioBottomNav?.itemIconTintList = null
        binding.radioBottomNav?.setOnNavigationItemSelectedListener(::onBottomNavItemSelected)
    }

    /**
     * Any selection cancels the pending auto-hide, and the panel then expands through showSection.
     * The returned value tells BottomNavigationView whether to show the item as selected, so
     * picking the section already shown returns false.
     */
    private fun onBottomNavItemSelected(item: MenuItem): Boolean {
        handler.removeCallbacks(hideRunnable)
        return when (item.itemId) {
            R.id.bottom_nav_radio_announcements -> {
                viewModel.sendAnalytics(AnalyticsAction.RADIO_PLAYER_MENU_ANNOUNCEMENTS)
                showSection(replaceToBest = false, webViewToChange = RadioLink.ANNOUNCEMENTS)
            }
            R.id.bottom_nav_radio_scheduling -> {
                viewModel.sendAnalytics(AnalyticsAction.RADIO_PLAYER_MENU_SCHEDULING)
                showSection(replaceToBest = false, webViewToChange = RadioLink.SCHEDULING)
            }
            R.id.bottom_nav_radio_best -> {
                viewModel.sendAnalytics(AnalyticsAction.RADIO_PLAYER_MENU_TOP_20)
                // The best list uses NO_LINK as its section key, so selecting it again while it is
                // shown returns false like the other sections.
                showSection(replaceToBest = true, webViewToChange = RadioLink.NO_LINK)
            }
            R.id.bottom_nav_radio_broadcasts -> {
                viewModel.sendAnalytics(AnalyticsAction.RADIO_PLAYER_MENU_BROADCASTS)
                showSection(replaceToBest = false, webViewToChange = RadioLink.BROADCASTS)
            }
            R.id.bottom_nav_radio_host -> {
                viewModel.sendAnalytics(AnalyticsAction.RADIO_PLAYER_MENU_HOST)
                showSection(replaceToBest = false, webViewToChange = RadioLink.HOST)
            }
            else -> false
        }
    }

    /**
     * Selects the item by menu position, runs its section and marks it checked. Any exception
     * thrown along the way, such as for a position outside the menu, is swallowed.
     */
    private fun selectBottomNavItem(position: Int) {
        val bottomNav = binding.radioBottomNav ?: return
        try {
            val menu = bottomNav.menu
            menu?.getItem(position)?.let { item ->
                RadioPlayerHelper.uncheckNavItems(bottomNav)
                bottomNav.itemIconTintList = null
                when (item.itemId) {
                    R.id.bottom_nav_radio_announcements -> showSection(false, RadioLink.ANNOUNCEMENTS)
                    R.id.bottom_nav_radio_scheduling -> showSection(false, RadioLink.SCHEDULING)
                    R.id.bottom_nav_radio_best -> showSection(true, RadioLink.NO_LINK)
                    R.id.bottom_nav_radio_broadcasts -> showSection(false, RadioLink.BROADCASTS)
                    R.id.bottom_nav_radio_host -> showSection(false, RadioLink.HOST)
                }
                bottomNav.selectedItemId = item.itemId
                bottomNav.setSelected(true)
                item.isCheckable = true
                item.isChecked = true
            }
        } catch (_: Exception) {
        }
    }

    /**
     * The portrait detector dismisses on a fling whose end is above its start (y falls), and the
     * landscape one on a fling to the left (x falls). Other directions return false and are not
     * consumed.
     */
    private fun setupSwipeDetectors() {
        swipePortraitDetector = GestureDetectorCompat(
            requireContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(downEvent: MotionEvent, moveEvent: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                    return if (moveEvent.y - downEvent.y < 0) {
                        dismiss()
                        true
                    } else false
                }
            }
        )
        swipeLandDetector = GestureDetectorCompat(
            requireContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(downEvent: MotionEvent, moveEvent: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                    return if (moveEvent.x - downEvent.x < 0) {
                        dismiss()
                        true
                    } else false
                }
            }
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupRootTouchListener() {
        binding.root.setOnTouchListener(swipeTouchListener)
        binding.radioCollapsedPlayerLayout?.setOnTouchListener(swipeTouchListener)
    }

    /**
     * Always clears the pending dismiss first, so at most one is queued, and schedules nothing
     * while expanded. With withReset the method calls itself with the default false, which posts a
     * new delay: 10 s if pinned, 20 s otherwise.
     */
    private fun scheduleAutoHide(withReset: Boolean = false) {
        handler.removeCallbacks(hideRunnable)
        if (isPanelExpanded) return
        if (withReset) scheduleAutoHide() else handler.postDelayed(hideRunnable, if (isPanelPinned) SHORT_HIDE_DELAY_MS else HIDE_DELAY_MS)
    }

    /**
     * Runs once per dialog showing, since onDismiss clears the flag. It grows the window and
     * layout to full size, animates the collapsed layout's height, swaps which layout is visible,
     * and sets the flag last.
     */
    private fun expandPanel() {
        if (isPanelExpanded) return
        // Read before the layout params change, so it is the height the animation starts from.
        val collapsedHeight = binding.radioCollapsedPlayerLayout?.measuredHeight ?: 0

        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding.portraitMainLayout?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.radioCollapsedPlayerLayout?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT

        (binding.radioCollapsedPlayerLayout?.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "H, 1:2.11"

        // Both animation ends are read from measuredHeight at this call.
        ValueAnimator.ofInt(collapsedHeight, binding.radioCollapsedPlayerLayout?.measuredHeight ?: 0).apply {
            addUpdateListener { anim -> applyAnimatedHeight(binding, anim) }
            duration = resources.getInteger(R.integer.slide_radio_animation_duration).toLong()
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }

        binding.expandPlayerLayout?.let { RadioPlayerHelper.toggleVisibility(it) }
        binding.radioCollapsedPlayerLayout?.let { RadioPlayerHelper.toggleVisibility(it) }

        isPanelExpanded = true
    }

    /**
     * Writes each animated Int back as the layout height and reassigns the params so the layout is
     * updated.
     */
    private fun applyAnimatedHeight(binding: DialogRadioPlayerBinding, anim: ValueAnimator) {
        val layoutParams = binding.radioCollapsedPlayerLayout?.layoutParams
        layoutParams?.let {
            it.height = anim.animatedValue as Int
        }
        binding.radioCollapsedPlayerLayout?.layoutParams = layoutParams
    }

    private fun setTitleSliding(isSliding: Boolean) {
        binding.radioBasicLayoutCollapsed.radioTrackTitle.isLongTextSliding = !isSliding
        binding.basicLayoutExpanded?.radioTrackTitle?.isLongTextSliding = !isSliding
    }

    /**
     * Shows either the no-connection text or the live status text, never both.
     */
    private fun onPoorConnectionChanged(poorQuality: Boolean) {
        if (poorQuality){
            binding.radioBasicLayoutCollapsed.radioNoConnectionText.setVisible(true)
            binding.radioBasicLayoutCollapsed.radioLiveStatusText.setVisible(false)

            binding.basicLayoutExpanded?.radioNoConnectionText?.setVisible(true)
            binding.basicLayoutExpanded?.radioLiveStatusText?.setVisible(false)
        } else {
            binding.radioBasicLayoutCollapsed.radioNoConnectionText.setVisible(false)
            binding.radioBasicLayoutCollapsed.radioLiveStatusText.setVisible(true)

            binding.basicLayoutExpanded?.radioNoConnectionText?.setVisible(false)
            binding.basicLayoutExpanded?.radioLiveStatusText?.setVisible(true)
        }
    }

    /**
     * Makes the player's state the source of truth for both flags and clears any loader shown by a
     * click. The like control keeps its space but is hidden while stopped, and the live icon
     * pulses only while playing.
     */
    private fun onPlayingChanged(playing: Boolean) {
        isPlaying = playing
        isRadioActive = playing
        val basic = binding.radioBasicLayoutCollapsed
        basic.radioLoader.setVisible(false)
        basic.radioStopIcon.setVisible(true)
        basic.radioStopButton.setVisible(isPlaying)
        basic.radioPlayButton.setInvisible(isPlaying)
        binding.basicLayoutExpanded?.let { expanded ->
            expanded.radioLoader.setVisible(false)
            expanded.radioStopIcon.setVisible(true)
            expanded.radioStopButton.setVisible(isPlaying)
            expanded.radioPlayButton.setInvisible(isPlaying)
        }
        binding.radioBasicLayoutCollapsed.radioLikeLayout.setInvisible(!playing)
        binding.basicLayoutExpanded?.radioLikeLayout?.setInvisible(!playing)
        setPulsing(playing)
    }

    /**
     * Always updates title sliding, but stops before the button changes while the radio plays, so
     * it cannot override the controls set by onPlayingChanged.
     */
    private fun updatePlayState(play: Boolean) {
        setTitleSliding(!play)
        if (isPlaying) return
        val basic = binding.radioBasicLayoutCollapsed
        basic.radioLoader.setVisible(play)
        basic.radioStopIcon.setVisible(!play)
        basic.radioStopButton.setVisible(play)
        basic.radioPlayButton.setInvisible(play)
        binding.basicLayoutExpanded?.let { expanded ->
            expanded.radioLoader.setVisible(play)
            expanded.radioStopIcon.setVisible(!play)
            expanded.radioStopButton.setVisible(play)
            expanded.radioPlayButton.setInvisible(play)
        }
    }

    private fun updateLikeVisibility(isEnabled: Boolean) {
        binding.radioBasicLayoutCollapsed.radioLikeLayout.setVisible(isEnabled)
        binding.basicLayoutExpanded?.radioLikeLayout?.setVisible(isEnabled)
    }

    /**
     * While an intro plays, auto-dismiss is cancelled; when it ends, the countdown restarts in
     * full.
     */
    private fun updateSkipIntroVisibility(introPlaying: Boolean) {
        binding.radioBasicLayoutCollapsed.radioSkipIntroButton.setVisible(introPlaying)
        binding.basicLayoutExpanded?.radioSkipIntroButton?.setVisible(introPlaying)
        if (introPlaying) handler.removeCallbacks(hideRunnable)
        else scheduleAutoHide(withReset = true)
    }

    /**
     * Each call replaces the animator. Alpha runs 1 to 0 in 1000 ms and back, forever. When not
     * pulsing, the new animator is cancelled before it starts, so the icon keeps the alpha it had
     * last.
     */
    private fun setPulsing(isPulsing: Boolean) {
        pulseAnimator?.cancel()
        pulseAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener(::applyPulseAlpha)
            if (isPulsing) start() else cancel()
        }
    }

    private fun applyPulseAlpha(anim: ValueAnimator) {
        val alpha = anim.animatedValue as Float
        binding.radioBasicLayoutCollapsed.radioLiveStatusIcon.alpha = alpha
        binding.basicLayoutExpanded?.radioLiveStatusIcon?.alpha = alpha
    }

    /**
     * Picks the slide style from the orientation when the view is created.
     */
    private fun updateWindowAnimations() {
        dialog?.window?.attributes?.windowAnimations = if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            R.style.SlideDialogOnTop
        } else {
            R.style.SlideDialogOnLeft
        }
    }

    /**
     * The details screen gets the "url" value from radExtra, or an empty string when it is
     * missing, and opens the dashboard activity with the model as a Serializable extra.
     */
    private fun openItemDetails(itemInfo: RadioInfo) {
        val urlString = extractJsonString("url", itemInfo.radExtra)
        val model = NotificationModel(
            -1,
            null,
            "",
            "",
            0,
            itemInfo.radInfoAppView,
            0,
            urlString ?: "",
            false,
            urlString ?: ""
        )
        val intent = Intent(requireContext(), AppIntents.provideDashboardClass()).apply {
            putExtra("NOTIFICATION_MODEL", model as Serializable)
        }
        startActivity(intent)
    }

    /**
     * Returns null when the key is absent or when parsing or reading the value throws; malformed
     * JSON is one such case.
     */
    private fun extractJsonString(key: String, json: String): String? {
        return try {
            val jsonObject = Gson().fromJson(json, JsonObject::class.java)
            if (jsonObject.has(key)) jsonObject.get(key).asString else null
        } catch (_: Exception) {
            null
        }
    }

    private fun refreshIfPinned() {
        if (isPanelPinned) {
            viewModel.requestInitialData()
        }
    }

    /**
     * Takes effect at the next onResume, which consumes the value.
     */
    fun setTabIndex(tabIndex: Int?) {
        selectedTabIndex = tabIndex
    }

    /**
     * Always expands the panel first. If the section is already shown it returns false; otherwise
     * it posts the link, records the section, and swaps the child fragment. That swap is committed
     * only when bottomBarFrameLayout exists, and commitAllowingStateLoss lets it run even after
     * state is saved.
     */
    private fun showSection(replaceToBest: Boolean, webViewToChange: RadioLink): Boolean {
        expandPanel()
        if (webViewToChange == currentSection) return false
        val newFragment = if (replaceToBest) {
            BestRadioFragment()
        } else {
            RadioStandardFragment()
        }
        viewModel.postLink(webViewToChange)
        currentSection = webViewToChange
        val transaction = childFragmentManager.beginTransaction()
        binding.bottomBarFrameLayout?.let {
            transaction.replace(it.id, newFragment)
            transaction.commitAllowingStateLoss()
        }
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Swipe detectors are built here so they exist before onViewCreated attaches
        // swipeTouchListener.
        binding = DialogRadioPlayerBinding.inflate(inflater, container, false)
        binding.root.apply {
            fitsSystemWindows = true
        }
        updateWindowAnimations()
        // The shared flag stays true until onDismiss clears it.
        RadioPlayerHelper.playerOpen = true
        setupSwipeDetectors()
        return binding.root
    }

    /**
     * Resets the expansion and section state so the next showing starts collapsed, clears the
     * shared open flag, and stops both program timers and the pulse.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.firstRun = true
        currentSection = null
        isPanelExpanded = false
        RadioPlayerHelper.playerOpen = false
        trackTimerJob?.cancel()
        programTimerJob?.cancel()
        pulseAnimator?.cancel()
    }

    /**
     * Each resume restarts the auto-hide countdown and clears the nav check. A pending tab index
     * is cleared before use, so it is applied only once.
     */
    override fun onResume() {
        super.onResume()
        scheduleAutoHide()
        binding.radioBottomNav?.let { RadioPlayerHelper.uncheckNavItems(it) }
        binding.radioBottomNav?.itemIconTintList = null
        selectedTabIndex?.let {
            selectedTabIndex = null
            selectBottomNavItem(it)
        }
    }

    /**
     * While expanded, the full-size window is applied again, anchored at the top in portrait and
     * at the start edge in landscape.
     */
    override fun onStart() {
        super.onStart()
        if (isPanelExpanded) {
            when (orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    dialog?.run {
                        window?.setGravity(Gravity.TOP)
                    }
                    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    dialog?.run {
                        window?.setGravity(Gravity.START)
                    }
                    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        }
    }

    /**
     * Stops the queued dismiss while the fragment is not visible; onResume schedules it again.
     */
    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(hideRunnable)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        radioDataObserve()
        radioPlayingObserve()
        observePlayState()
        radioPoorConnectionObserve()
        observeLikeVisibility()
        observeIntroPlaying()
        observeTrackInfo()
        viewModel.loadProgram()
        bindClickListeners()
        setupRootTouchListener()
        setupRadioList()
        setupBottomNavigation()
        refreshIfPinned()
    }
}

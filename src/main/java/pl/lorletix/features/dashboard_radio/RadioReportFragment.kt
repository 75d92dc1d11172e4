/*
 * Shows a radio card that either offers live playback of the current program or counts down to its
 * start, depending on the program data observed from the activity-scoped dashboard view model.
 * onViewCreated marks radio as active, registers LiveData observers bound to the view lifecycle,
 * asks both view models to load program data and installs default click listeners. The program
 * observer later replaces those listeners with ones that also drive the intro. Playback requests
 * leave through EventBus events, and the radioPlaying and radioPlayPressed flags follow the
 * intro-stopped state for the buttons. Two jobs, a delayed program reload and a countdown tick,
 * are cancelled when the view is destroyed.
 */
package pl.lorletix.features.dashboard_radio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.analytics.event.AnalyticsAction
import app.crashlog.event.LogFeature
import app.crashlog.event.PlayerEvent
import app.crashlog.feature.FeatureLogger
import app.coroutine.lifecycle.delayed
import app.coroutine.lifecycle.timerJob
import app.dashboard.radio.RadioDashboardViewModel
import app.dashboard.radio.binding.RadioFragmentReportBinding
import app.events2.EventBus
import app.poi.map.MapRefreshListener
import app.radio.event.RadioPlayEvent
import app.radio.event.RadioQuality
import app.radio.event.RadioStopIntroEvent
import app.radio.event.RadioUrlEvent
import app.radio.model3.RadioMetadata
import app.radio.player.RadioPlayerDialogFragment
import app.radio.player.RadioPlayerViewModel
import app.radio.state.RadioPlaybackState
import app.radio.state.RadioTrackQueue
import app.radio.ui.RadioPlayerHelper
import app.sound.engine.SoundPlayer2
import app.sound.engine.SoundPrompt
import app.util2.fragmentViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import pl.lorletix.libraries.radio.data.model.analytics.RadioParamMediaAndEvent
import pl.lorletix.libraries.utils.kotlin.orFalse
import pl.lorletix.libraries.utils.kotlin.setVisible

/**
 * The MapRefreshListener contract is met by an empty refresh, so refresh calls reach this fragment
 * without effect.
 */
@Keep
class RadioReportFragment : Fragment(), MapRefreshListener {

    private val radioLogger = FeatureLogger(LogFeature.RADIO, TAG)

    /**
     * Flipped on every press of the program-driven play button and overwritten by each
     * introStopped emission, so it decides whether the next press stops or starts playback.
     */
    private var radioPlayPressed = false
    /**
     * Set only from introStopped; click handlers read it to choose between starting playback and
     * just opening the player.
     */
    private var radioPlaying = false
    /**
     * Countdown tick job; it is replaced for each new countdown and cancelled when the countdown
     * ends or the view is destroyed.
     */
    private var timeLeftTimer: Job? = null
    /**
     * Pending program reload; it is cancelled before each reschedule, so at most one reload is
     * waiting.
     */
    private var newProgramJob: Job? = null
    private val binding by fragmentViewBinding(RadioFragmentReportBinding::bind)
    private val viewModel: RadioDashboardViewModel by activityViewModels()
    private val playerViewModel: RadioPlayerViewModel by activityViewModels()
    /**
     * Name of the first program in the latest playing response; it is shown as the title when
     * metadata carries no usable title.
     */
    private var currentProgram = ""
    /**
     * One dialog instance is reused by every showPlayerDialog call in this fragment.
     */
    private val radioPlayer = RadioPlayerDialogFragment()

    /**
     * Called from both onViewCreated and onStart, so the like button starts hidden until an
     * observer shows it.
     */
    private fun hideLike() {
        binding.likeButton.setVisible(false)
    }

    private fun hideLikeWhenAd() {
        // While the intro plays (true) the like button is hidden; a false value shows it again.
        viewModel.getIntroPlaying().observe(viewLifecycleOwner) {
            binding.likeButton.setVisible(!it)
        }
    }

    /**
     * Missing or null map values fall back to an empty string, so title and artist are never null
     * below.
     */
    private fun radioDataObserve() {
        viewModel.getMetadata().observe(viewLifecycleOwner) { metadata ->
            val title = metadata.getOrDefault("title", "") ?: ""
            val subtitle = metadata.getOrDefault("artist", "") ?: ""
            // A title equal to the literal text "null" falls back to the current program name and
            // leaves trackInfo unchanged.
            if (title == "null") {
                binding.radioTrackTitle.text = currentProgram
            } else {
                binding.radioTrackTitle.text = getString(R.string.bullet_separator, title, subtitle)
                // The like handler reads trackInfo, so a like always refers to the last title
                // received here.
                playerViewModel.trackInfo = (
                    RadioMetadata(
                        trackTitle = title,
                        trackArtist = subtitle
                    )
                )
            }
            // A title matching the last liked track keeps the filled heart; any other title resets
            // the icon and is passed to resetLastTitle.
            if (title == RadioPlayerHelper.lastLikedTrack) {
                binding.likeButtonIcon.setImageResource(R.drawable.ic_radio_heart_fill)
            } else {
                binding.likeButtonIcon.setImageResource(R.drawable.ic_radio_heart)
                RadioPlayerHelper.resetLastTitle(title)
            }
        }
    }

    private fun radioLikeObserve() {
        // Only a true value changes the icon; false leaves the current heart in place.
        viewModel.getLikeEnabled().observe(viewLifecycleOwner) {
            if (it) {
                binding.likeButtonIcon.setImageResource(R.drawable.ic_radio_heart_fill)
            }
        }
    }

    private fun radioPlayingObserve() {
        viewModel.introStopped.observe(viewLifecycleOwner) {
            // Both flags take the same value, so after an intro-stopped change the next play press
            // starts from a known state.
            radioPlaying = it
            radioPlayPressed = it
            // Hides the loader that the play click handlers show while waiting for playback.
            binding.radioLoader.setVisible(false)
            binding.radioStopIcon.setVisible(true)
            binding.radioStop.setVisible(radioPlaying)
            binding.radioPlay.setVisible(!radioPlaying)
            // A null intro-playing value compares unequal to false, so the like button stays
            // hidden until that LiveData holds false.
            binding.likeButton.setVisible(radioPlaying && viewModel.getIntroPlaying().value == false)
            binding.radioPlayIcon.setImageResource(if (radioPlaying) R.drawable.ic_stop else R.drawable.ic_play)
        }
    }

    private fun radioPoorConnectionObserve() {
        // A true value shows the no-connection text instead of the radio text; false restores the
        // radio text.
        viewModel.getRadioActive().observe(viewLifecycleOwner) {
            if (it) {
                binding.noConnectionText.setVisible(true)
                binding.radioText.setVisible(false)
            } else {
                binding.noConnectionText.setVisible(false)
                binding.radioText.setVisible(true)
            }
        }
    }

    private fun radioPromotionObserve() {
        // Each true emission opens the player marked as an auto promotion and plays the promotion
        // prompt; false is ignored.
        playerViewModel.isRadioPromotionAllowed.observe(viewLifecycleOwner) { promotionAllowed ->
            if (promotionAllowed) {
                radioLogger.log(PlayerEvent.PROMOTION, "Show dialog for promotion")
                RadioPlayerHelper.showPlayerDialog(
                    dialog = radioPlayer,
                    fragmentManager = parentFragmentManager,
                    isFromAutoProm = promotionAllowed
                )
                radioLogger.log(PlayerEvent.SOUND, "Play promotion sound")
                SoundPlayer2.playSounds(SoundPrompt.RADIO_AUTO_PROMOTION)
            }
        }
    }

    private fun radioQualityObserve() {
        viewModel.getPlaybackState().observe(viewLifecycleOwner) {
            // The label stays visible in every state but carries text only for RadioQuality.LOW.
            binding.radioQuality.setVisible(true)
            binding.radioQuality.text =
                when (it) {
                    RadioQuality.LOW -> "(Low quality)"
                    else -> ""
                }
        }
    }

    /**
     * Splits a millisecond count into units; 90061000 gives 1 day, 1 hour, 1 minute and 1 second.
     * Leading zero units are hidden in cascade: minutes are hidden only when days and hours are
     * also zero. A unit that is not hidden by this rule is shown again.
     */
    private fun showRemainingTime(remainingTime: Long) {
        val days = remainingTime / 86400000
        val hours = remainingTime / 3600000 % 24
        val minutes = remainingTime / 60000 % 60
        val seconds = remainingTime / 1000 % 60
        binding.secondsLeft.text = seconds.toString()
        binding.daysLayout.setVisible(days != 0L)
        // For 3600000 ms days is 0 and hours is 1, so the days layout hides while hours and
        // minutes show, minutes as 0.
        binding.hoursLayout.setVisible(days != 0L || hours != 0L)
        binding.minutesLayout.setVisible(days != 0L || hours != 0L || minutes != 0L)
        binding.minutesLeft.text = minutes.toString()
        binding.hoursLeft.text = hours.toString()
        binding.daysLeft.text = days.toString()
    }

    // Counts the shown countdown down by one second, hiding units that have run out.
    private fun tickTimer() {
        // The shown text is the only countdown state; each unit is parsed back from its TextView,
        // so it must hold an integer.
        val seconds = binding.secondsLeft.text.toString().toInt()
        if (seconds == 0) {
            // With minutes hidden, reaching zero seconds ends the countdown and cancels the job.
            if (!binding.minutesLayout.isVisible) {
                timeLeftTimer?.cancel()
                return
            }
            binding.secondsLeft.text = "59"
            val minutes = binding.minutesLeft.text.toString().toInt()
            // At 1:00 with hours hidden the display becomes 59 seconds with minutes hidden, and a
            // program reload is requested.
            if (minutes == 1 && !binding.hoursLayout.isVisible) {
                binding.minutesLayout.setVisible(false)
                viewModel.loadProgram()
                return
            }
            // Minutes at zero borrow from hours; for 1:00:00 with days hidden the next tick shows
            // 59:59 and hides hours.
            if (minutes == 0) {
                binding.minutesLeft.text = "59"
                val hours = binding.hoursLeft.text.toString().toInt()
                if (hours == 1 && !binding.daysLayout.isVisible) {
                    binding.hoursLayout.setVisible(false)
                    return
                }
                // Hours at zero borrow a day and show 23; when the last day is used the days
                // layout is hidden instead of showing 0.
                if (hours == 0) {
                    binding.hoursLeft.text = "23"
                    val days = binding.daysLeft.text.toString().toInt()
                    if (days == 1) {
                        binding.daysLayout.setVisible(false)
                    } else {
                        binding.daysLeft.text = (days - 1).toString()
                    }
                } else {
                    binding.hoursLeft.text = (hours - 1).toString()
                }
            } else {
                binding.minutesLeft.text = (minutes - 1).toString()
            }
        } else {
            binding.secondsLeft.text = (seconds - 1).toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.radio_fragment_report, container, false)

    /**
     * Cancelled here so that neither job runs tickTimer or loadProgram against a view that no
     * longer exists.
     */
    override fun onDestroyView() {
        newProgramJob?.cancel()
        timeLeftTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * The active flag is cleared in onDestroy, not onDestroyView, so it stays true while the
     * fragment lives without a view.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with setRadioActive(true) in onViewCreated.
        RadioPlaybackState.setRadioActive(v = false)
    }

    override fun onStart() {
        super.onStart()
        hideLike()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RadioPlaybackState.setRadioActive(v = true)
        hideLike()
        radioDataObserve()
        radioPlayingObserve()
        radioLikeObserve()
        radioPoorConnectionObserve()
        radioQualityObserve()
        radioPromotionObserve()
        hideLikeWhenAd()
        // Only non-null responses with isRepeat set change the card; any other response leaves the
        // current views and listeners untouched.
        viewModel.getProgram().observe(viewLifecycleOwner) { programResponse ->
            if (programResponse != null && programResponse.isRepeat) {
                binding.rootLayout.setVisible(true)
                // A null isPlaying counts as false and leads to the countdown branch.
                if (programResponse.isPlaying.orFalse()) {
                    val channelName = programResponse.title
                    // The title is posted as the stream url and the description as the low-quality
                    // url.
                    channelName?.let { name ->
                        EventBus.postEvent(RadioUrlEvent(url = name, urlLowQuality = programResponse.description))
                    }
                    val currentPrograms = programResponse.programs
                    currentPrograms?.firstOrNull()?.let { program ->
                        if (!radioPlaying) {
                            binding.radioTrackTitle.text = program.name
                        }
                        currentProgram = program.name
                        // A program that has already ended is polled again after 30 s; otherwise
                        // the reload fires at its end time, e.g. 90000 ms when it ends in 90 s.
                        if (program.endTime <= System.currentTimeMillis()) {
                            newProgramJob?.cancel()
                            newProgramJob = delayed(30000, Dispatchers.Main) {
                                viewModel.loadProgram()
                            }
                        } else {
                            newProgramJob?.cancel()
                            newProgramJob = delayed(
                                timeMillis = program.endTime - System.currentTimeMillis(),
                                coroutineContext = Dispatchers.Main
                            ) {
                                viewModel.loadProgram()
                            }
                        }
                    }
                    // Replaces the default listener: a press while pressed skips the intro and
                    // posts a stop; otherwise it posts a start, opens the player, shows the loader
                    // and stops the intro. Both paths then request the intro and flip the flag.
                    binding.radioPlayButton.setOnClickListener {
                        if (radioPlayPressed) {
                            radioLogger.log(PlayerEvent.INTRO, "Want to skip intro. Send RadioStopIntroEvent(stopIntro = true).")
                            EventBus.postEvent(RadioStopIntroEvent(true))
                        }
                        EventBus.postEvent(RadioPlayEvent(!radioPlayPressed))
                        if (!radioPlayPressed) {
                            RadioPlayerHelper.showPlayerDialog(
                                dialog = radioPlayer,
                                fragmentManager = parentFragmentManager
                            )
                            binding.radioLoader.setVisible(true)
                            binding.radioStopIcon.setVisible(false)
                            binding.radioStop.setVisible(true)
                            binding.radioPlay.setVisible(false)
                            viewModel.stopIntro()
                        }
                        playerViewModel.sendAnalytics(AnalyticsAction.REPORT_RADIO_PLAY_STOP)
                        viewModel.playIntro(programResponse.isShuffle)
                        radioPlayPressed = radioPlayPressed.not()
                    }
                    // Unlike the default listener, this one also requests the intro with the
                    // program's shuffle setting.
                    binding.mainLayout.setOnClickListener {
                        RadioPlayerHelper.showPlayerDialog(
                            dialog = radioPlayer,
                            fragmentManager = parentFragmentManager
                        )
                        playerViewModel.sendAnalytics(AnalyticsAction.REPORT_RADIO_INFO)
                        if (!radioPlaying) {
                            EventBus.postEvent(RadioPlayEvent(!radioPlaying))
                        }
                        viewModel.playIntro(programResponse.isShuffle)
                    }
                    binding.waitLayout.setVisible(false)
                } else {
                    // In the countdown branch empty listeners make the play button and card ignore
                    // taps until playback begins.
                    binding.countdownLayout.setVisible(true)
                    binding.radioWaitTitle.text = getString(R.string.starting_in)
                    binding.radioPlayButton.setOnClickListener { }
                    binding.mainLayout.setOnClickListener { }
                    // The timestamp is used as the remaining time in milliseconds.
                    programResponse.timestamp?.let { time ->
                        showRemainingTime(time)
                    }
                    // The previous countdown is cancelled so that only one tick job updates the
                    // shared TextViews.
                    timeLeftTimer?.cancel()
                    timeLeftTimer = timerJob(coroutineContext = Dispatchers.Main) {
                        tickTimer()
                    }
                }
            }
        }
        // Results reach the program observer above, which may replace the listeners installed
        // next.
        viewModel.loadProgram()
        playerViewModel.loadProgram()
        // Default listener until a playing program response installs its own; it toggles playback
        // without touching the intro.
        binding.radioPlayButton.setOnClickListener {
            EventBus.postEvent(RadioPlayEvent(!radioPlaying))
            if (!radioPlaying) {
                RadioPlayerHelper.showPlayerDialog(
                    dialog = radioPlayer,
                    fragmentManager = parentFragmentManager
                )
                binding.radioLoader.setVisible(true)
                binding.radioStopIcon.setVisible(false)
                binding.radioStop.setVisible(true)
                binding.radioPlay.setVisible(false)
            }
            playerViewModel.sendAnalytics(AnalyticsAction.REPORT_RADIO_PLAY_STOP)
        }
        binding.mainLayout.setOnClickListener {
            RadioPlayerHelper.showPlayerDialog(
                dialog = radioPlayer,
                fragmentManager = parentFragmentManager
            )
            playerViewModel.sendAnalytics(AnalyticsAction.REPORT_RADIO_INFO)
            if (!radioPlaying) {
                EventBus.postEvent(RadioPlayEvent(!radioPlaying))
            }
        }
        binding.likeButton.setOnClickListener {
            // Only one like is kept: while a last liked track is stored the tap does nothing.
            if (RadioPlayerHelper.lastLikedTrack != "") return@setOnClickListener
            val artist = playerViewModel.trackInfo.trackArtist
            val trackTitle = playerViewModel.trackInfo.trackTitle
            viewModel.sendNewLike(trackArtist = artist, trackTitle = trackTitle)
            RadioPlayerHelper.saveLastLikedTrack(playerViewModel.trackInfo.trackTitle)
            // The analytics event carries the media and event ids of the track currently held by
            // RadioTrackQueue.
            playerViewModel.sendAnalytics(
                analyticsAction = AnalyticsAction.REPORT_RADIO_LIKE,
                paramAnalytics = RadioParamMediaAndEvent(
                    media_id = RadioTrackQueue.currentInfo.mediaId,
                    event_id = RadioTrackQueue.currentInfo.eventId
                )
            )
            binding.likeButtonIcon.setImageResource(R.drawable.ic_radio_heart_fill)
        }
        // A TextView marquee only scrolls while selected, so this lets long titles scroll.
        binding.radioTrackTitle.isSelected = true
    }

    override fun refresh() {
    }

    companion object {
        /**
         * Tag passed to the radio feature logger.
         */
        private const val TAG = "RadioReportFragment"
    }
}

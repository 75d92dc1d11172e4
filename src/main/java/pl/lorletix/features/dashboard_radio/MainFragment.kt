/*
 * Drives the radio card on a dashboard from two activity-scoped view models: LiveData observers
 * keep the track title, like icon, play/stop controls, quality label and connection text in sync
 * with the player. After the view is created, the observers are registered and a program load is
 * triggered. The program response picks one of two modes. In live mode, clicks post play and intro
 * events on the EventBus and a job reloads the program when it ends. In countdown mode, a timer
 * decrements the day/hour/minute/second text views until reaching zero triggers another load. Both
 * jobs and the two play flags are shared fragment state, and the jobs are cancelled with the view.
 */
package pl.lorletix.features.dashboard_radio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.analytics.event.AnalyticsAction
import app.coroutine.lifecycle.delayed
import app.coroutine.lifecycle.timerJob
import app.crashlog.event.LogFeature
import app.crashlog.event.PlayerEvent
import app.crashlog.feature.FeatureLogger
import app.dashboard.radio.RadioDashboardViewModel
import app.dashboard.radio.binding.RadioFragmentMainBinding
import app.events2.EventBus
import app.network.messages.radio.RadioProgramsResponse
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
import app.util2.fragmentViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import pl.lorletix.libraries.radio.data.model.analytics.RadioParamMediaAndEvent
import pl.lorletix.libraries.utils.kotlin.orFalse
import pl.lorletix.libraries.utils.kotlin.setVisible

/**
 * Kept from shrinking. It also implements MapRefreshListener, whose refresh callback does nothing
 * here.
 */
@Keep
class MainFragment :
    Fragment(),
    MapRefreshListener {

    companion object {
        private const val TAG = "MainFragment"
        /**
         * Delay in milliseconds (30 s) before reloading the program when the current program's end
         * time has already passed.
         */
        const val TICK_TIME = 30000L
    }

    private val radioLogger = FeatureLogger(LogFeature.RADIO, TAG)

    private val binding by fragmentViewBinding(RadioFragmentMainBinding::bind)

    /**
     * Both view models are scoped to the hosting activity, so this fragment shares their instances
     * with other fragments of the same activity instead of owning a copy.
     */
    private val viewModel: RadioDashboardViewModel by viewModels(ownerProducer = {
        requireActivity()
    }, factoryProducer = {
        requireActivity().defaultViewModelProviderFactory
    })

    private val playerViewModel: RadioPlayerViewModel by viewModels(ownerProducer = {
        requireActivity()
    }, factoryProducer = {
        requireActivity().defaultViewModelProviderFactory
    })

    /**
     * radioPlayPressed is flipped by each play-button click, and radioPlaying mirrors the
     * introStopped value. The introStopped observer overwrites both, so the two flags realign
     * whenever the view model reports.
     */
    private var radioPlayPressed = false
    private var radioPlaying = false

    /**
     * newProgramJob reloads the program at the current program's end, and timeLeftTimer ticks the
     * countdown. Each is cancelled before being replaced, so at most one of each is pending.
     */
    private var newProgramJob: Job? = null
    private var timeLeftTimer: Job? = null
    /**
     * Program name shown as the track title whenever metadata reports the literal title "null".
     */
    private var currentProgram = ""

    /**
     * One dialog instance is reused by both the play button and the card click.
     */
    private val radioPlayer = RadioPlayerDialogFragment()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.radio_fragment_main, container, false)
    }

    private fun hideLikeWhenAd() {
        viewModel.getIntroPlaying().observe(viewLifecycleOwner) {
            binding.likeButton.setVisible(!it)
        }
    }

    /**
     * Missing keys and null values both become empty strings. A "null" title shows the program
     * name instead and leaves trackInfo untouched, so a later like uses the previous track. The
     * like icon is filled only when the title equals the last liked title; otherwise the helper is
     * reset with the new title.
     */
    private fun radioDataObserve() {
        viewModel.getMetadata().observe(viewLifecycleOwner) { metadata ->
            val title = metadata.getOrDefault("title", "") ?: ""
            val artist = metadata.getOrDefault("artist", "") ?: ""
            binding.radioTrackTitle.text = getString(R.string.bullet_separator, title, artist)

            if (title == "null") {
                binding.radioTrackTitle.text = currentProgram
            } else {
                binding.radioTrackTitle.text = getString(R.string.bullet_separator, title, artist)
                playerViewModel.trackInfo = RadioMetadata(title, artist)
            }

            if (RadioPlayerHelper.lastLikedTrack == title) {
                binding.likeButtonIcon.setImageResource(R.drawable.ic_radio_heart_fill)
            } else {
                RadioPlayerHelper.resetLastTitle(title)
                binding.likeButtonIcon.setImageResource(R.drawable.ic_radio_heart)
            }
        }
    }

    /**
     * Only a true value fills the heart; false changes nothing, so the outline icon comes back
     * only through the metadata observer.
     */
    private fun radioLikeObserve() {
        viewModel.getLikeEnabled().observe(viewLifecycleOwner) { isLiked ->
            if (isLiked) {
                binding.likeButtonIcon.setImageResource(R.drawable.ic_radio_heart_fill)
            }
        }
    }

    /**
     * The like button is shown only when playing and the intro flag is explicitly false. A null
     * intro value keeps it hidden. The loader is always hidden here because a value means the
     * start attempt finished.
     */
    private fun radioPlayingObserve() {
        viewModel.introStopped.observe(viewLifecycleOwner) { isPlaying ->
            radioPlaying = isPlaying
            radioPlayPressed = isPlaying
            binding.radioLoader.setVisible(false)
            binding.radioStopIcon.setVisible(true)
            binding.radioStop.setVisible(radioPlaying)
            binding.radioPlay.setVisible(!radioPlaying)
            binding.likeButton.setVisible(radioPlaying && viewModel.getIntroPlaying().value == false)
            binding.radioQuality.setVisible(radioPlaying)
            binding.radioPlayIcon.setImageResource(if (radioPlaying) R.drawable.ic_stop else R.drawable.ic_play)
        }
    }

    /**
     * The LiveData value is read as a poor-connection flag: true swaps the radio text for the
     * no-connection text.
     */
    private fun radioPoorConnectionObserve() {
        viewModel.getRadioActive().observe(viewLifecycleOwner) { poorQuality ->
            if (poorQuality) {
                binding.noConnectionText.setVisible(true)
                binding.radioText.setVisible(false)
            } else {
                binding.noConnectionText.setVisible(false)
                binding.radioText.setVisible(true)
            }
        }
    }

    /**
     * The label stays hidden until the first playback state arrives. After that it stays visible,
     * with text only for LOW quality.
     */
    private fun radioQualityObserve() {
        binding.radioQuality.setVisible(false)
        viewModel.getPlaybackState().observe(viewLifecycleOwner) { playbackState ->
            binding.radioQuality.setVisible(true)
            binding.radioQuality.text = if (playbackState == RadioQuality.LOW) "(Low quality)" else ""
        }
    }

    /**
     * Splits milliseconds into units. For example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1
     * second. A higher unit is shown only if it or any larger unit is non-zero, and seconds are
     * always shown.
     */
    private fun showRemainingTime(remainingTime: Long) {
        val second: Long = 1000
        val minute = second * 60
        val hour = second * 3600
        val day = hour * 24

        val days = remainingTime / day
        val hours = remainingTime / hour % 24
        val minutes = remainingTime / minute % 60
        val seconds = remainingTime / second % 60

        binding.secondsLeft.text = seconds.toString()

        binding.daysLayout.setVisible(days != 0L)
        binding.hoursLayout.setVisible(days != 0L || hours != 0L)
        binding.minutesLayout.setVisible(days != 0L || hours != 0L || minutes != 0L)

        binding.minutesLeft.text = minutes.toString()
        binding.hoursLeft.text = hours.toString()
        binding.daysLeft.text = days.toString()
    }

    /**
     * Counts down using the text views themselves as state, borrowing from the next larger unit
     * when a digit reaches zero. A hidden minutes layout at zero seconds means time is up: the
     * timer stops and the program is reloaded. With hours hidden, minutes "1" and seconds "0",
     * seconds become 59 and the minutes layout is hidden, leaving 59 seconds before the reload.
     */
    private fun tickTimer() {
        val seconds = binding.secondsLeft.text.toString().toInt()
        if (seconds == 0) {
            if (binding.minutesLayout.visibility != View.VISIBLE) {
                timeLeftTimer?.cancel()
                viewModel.loadProgram()
            } else {
                binding.secondsLeft.text = "59"
                val minutes = binding.minutesLeft.text.toString().toInt()
                if (minutes == 1 && binding.hoursLayout.visibility != View.VISIBLE) {
                    binding.minutesLayout.setVisible(false)
                } else {
                    if (minutes == 0) {
                        binding.minutesLeft.text = "59"
                        val hours = binding.hoursLeft.text.toString().toInt()
                        // As with minutes, a last hour with no visible days hides the hours layout
                        // instead of showing "0"; minutes were already reset to 59.
                        if (hours == 1 && binding.daysLayout.visibility != View.VISIBLE) {
                            binding.hoursLayout.setVisible(false)
                        } else {
                            if (hours == 0) {
                                binding.hoursLeft.text = "23"
                                val days = binding.daysLeft.text.toString().toInt()
                                // On the last day the days layout is hidden and hours continue
                                // from 23.
                                if (days == 1) {
                                    binding.daysLayout.setVisible(false)
                                } else {
                                    binding.daysLeft.text = (days - 1).toString()
                                }
                            } else {
                                binding.hoursLeft.text = (hours - 1).toString()
                            }
                        }
                    } else {
                        binding.minutesLeft.text = (minutes - 1).toString()
                    }
                }
            }
        } else {
            binding.secondsLeft.text = (seconds - 1).toString()
        }
    }

    override fun refresh() {
    }

    /**
     * The jobs are cancelled when the fragment's view is destroyed.
     */
    override fun onDestroyView() {
        newProgramJob?.cancel()
        timeLeftTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * The observers are registered before the loads below, so the response of this load updates
     * the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        radioDataObserve()
        radioPlayingObserve()
        radioLikeObserve()
        radioPoorConnectionObserve()
        hideLikeWhenAd()
        radioQualityObserve()
        // Only non-null responses flagged isRepeat are handled. Anything else leaves the views
        // unchanged, and isPlaying chooses live mode over countdown.
        viewModel.getProgram().observe(viewLifecycleOwner) { response: RadioProgramsResponse? ->
            if (response != null && response.isRepeat) {
                binding.rootLayout.setVisible(true)
                if (response.isPlaying.orFalse()) {
                    RadioPlaybackState.setPromoShown(response.isAutoplay)
                    val shouldPlayShuffledPlaylist = response.isShuffle
                    // The response title is used as the stream URL and posted with the
                    // description.
                    val url = response.title
                    if (url != null) {
                        EventBus.postEvent(event = RadioUrlEvent(url, response.description))
                    }
                    // Only the first program is used. For example, an end time 300000 ms ahead
                    // schedules a reload in 300000 ms. An end time already past retries every
                    // TICK_TIME until a later program arrives.
                    response.programs?.getOrNull(0)?.let { program ->
                        if (!radioPlaying) {
                            binding.radioTrackTitle.text = program.name
                        }

                        currentProgram = program.name
                        if (program.endTime <= System.currentTimeMillis()) {
                            newProgramJob?.cancel()
                            newProgramJob = delayed(TICK_TIME, Dispatchers.Main) {
                                viewModel.loadProgram()
                            }
                        } else {
                            newProgramJob?.cancel()
                            val delay = program.endTime - System.currentTimeMillis()
                            newProgramJob = delayed(delay, Dispatchers.Main) {
                                viewModel.loadProgram()
                            }
                        }
                    }
                    // Each check reads the pre-click value of radioPlayPressed because the flag is
                    // flipped last. A press while pressed skips the intro and posts play=false. A
                    // press while not pressed posts play=true, opens the dialog and shows the
                    // loader until introStopped reports.
                    binding.radioPlayButton.setOnClickListener {
                        if (this.radioPlayPressed) {
                            radioLogger.log(PlayerEvent.INTRO, "Want to skip intro. Send RadioStopIntroEvent(stopIntro = true).")
                            RadioStopIntroEvent(stopIntro = true).also { event ->
                                EventBus.postEvent(event)
                            }
                        }
                        RadioPlayEvent(play = !this.radioPlayPressed).also { event ->
                            EventBus.postEvent(event)
                        }

                        if (!this.radioPlayPressed) {
                            RadioPlayerHelper.showPlayerDialog(radioPlayer, parentFragmentManager)
                            binding.radioLoader.setVisible(true)
                            binding.radioStopIcon.setVisible(false)
                            binding.radioStop.setVisible(true)
                            binding.radioPlay.setVisible(false)
                            viewModel.stopIntro()
                        }

                        playerViewModel.sendAnalytics(AnalyticsAction.DASHBOARD_RADIO_PLAY_STOP)
                        viewModel.playIntro(shouldPlayShuffledPlaylist)
                        this.radioPlayPressed = !this.radioPlayPressed
                    }
                    // Opens the player dialog and starts playback only if nothing is playing, so a
                    // tap on the card never stops the radio.
                    binding.mainLayout.setOnClickListener {
                        RadioPlayerHelper.showPlayerDialog(radioPlayer, parentFragmentManager)
                        if (!radioPlaying) {
                            RadioPlayEvent(!radioPlaying).also { event -> EventBus.postEvent(event) }
                        }
                        playerViewModel.sendAnalytics(AnalyticsAction.DASHBOARD_RADIO_INFO)
                        viewModel.playIntro(shouldPlayShuffledPlaylist)
                    }
                    binding.waitLayout.setVisible(false)
                } else {
                    // The timestamp is treated as milliseconds remaining, and a null timestamp
                    // leaves the previous digits in place. Any earlier timer is cancelled so two
                    // timers don't decrement the same views.
                    binding.countdownLayout.setVisible(true)
                    binding.radioWaitTitle.text = getString(R.string.starting_in)
                    response.timestamp?.let { timestamp ->
                        showRemainingTime(timestamp)
                    }
                    timeLeftTimer?.cancel()
                    timeLeftTimer = timerJob(coroutineContext = Dispatchers.Main) {
                        tickTimer()
                    }
                }
            }
        }
        // The program is loaded on both view models: the dashboard one feeds the observer above,
        // the player one its own dialog.
        viewModel.loadProgram()

        playerViewModel.loadProgram()
        binding.likeButton.setOnClickListener {
            // Only one like is sent while the helper holds a liked title; the metadata observer
            // resets it when a different track starts.
            if (RadioPlayerHelper.lastLikedTrack != "") return@setOnClickListener
            val title = playerViewModel.trackInfo.trackTitle
            val artist = playerViewModel.trackInfo.trackArtist
            viewModel.sendNewLike(artist, title)

            RadioPlayerHelper.saveLastLikedTrack(playerViewModel.trackInfo.trackTitle)
            binding.likeButtonIcon.setImageResource(R.drawable.ic_radio_heart_fill)
            playerViewModel.sendAnalytics(
                AnalyticsAction.DASHBOARD_RADIO_LIKE,
                RadioParamMediaAndEvent(
                    RadioTrackQueue.currentInfo.mediaId,
                    RadioTrackQueue.currentInfo.eventId
                )
            )
        }

        // A TextView's marquee scrolling runs only while the view is selected.
        binding.radioTrackTitle.isSelected = true
    }
}

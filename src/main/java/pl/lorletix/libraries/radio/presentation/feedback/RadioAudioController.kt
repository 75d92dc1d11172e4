/*
 * Drives a record-then-play voice message widget inside a fragment: a MediaRecorder writes
 * microphone audio to a file in the app's files directory, and a MediaPlayer plays that file back.
 * The RecordingState in RadioFeedbackViewModel drives the UI: click handlers and media callbacks
 * change it, and the LiveData observer calls applyState to redraw. One CountDownTimer is shared by
 * recording and playback to fill the wave drawables and the elapsed-time text. Create the
 * controller once the fragment's view exists and before the fragment is started, then call
 * bindViews before any state change or tick reaches the views.
 */
package pl.lorletix.libraries.radio.presentation.feedback

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.os.CountDownTimer
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.events2.EventBus
import app.log2.AppLogger
import app.permission.ui.PermissionRationaleDialogFragment
import app.radio.binding.RadioAudioControlBinding
import app.radio.event.RadioMuteEvent
import app.radio.feedback.RadioFeedbackViewModel
import app.radio.feedback.RadioFeedbackViewModel.RecordingState
import java.io.File
import pl.lorletix.libraries.radio.R

class RadioAudioController(
    val fragment: Fragment
):
    DefaultLifecycleObserver,
    MediaRecorder.OnInfoListener {

    companion object {
        const val PREFS_NAME = "RadioAudioSharedPreferences"
        /**
         * Serves as the recorder's limit, the timer length and the denominator of every progress
         * level, so changing it rescales all three.
         */
        const val MAX_DURATION_MS = 30300L
        const val TICK_INTERVAL_MS = 200L
        /**
         * Top of the Drawable level range (0..10000) that the wave images are filled with.
         */
        const val MAX_LEVEL = 10000L
        const val AUDIO_FILE_NAME = "audioMessage.mp3"
    }

    /**
     * Non-null only between prepareRecorder and stopRecording; onDestroy relies on this to detect
     * a take in progress.
     */
    private var recorder: MediaRecorder? = null
    /**
     * Non-null only while playback is set up; stopPlayback releases and clears it.
     */
    var player: MediaPlayer? = null
    private var timer: CountDownTimer? = null
    /**
     * Every view update reads this, so bindViews must run before the timer ticks or the state
     * observer fires.
     */
    private lateinit var bind: RadioAudioControlBinding

    init {
        // Reading viewLifecycleOwner throws if the fragment has no view, so construction must
        // happen while the view exists; onDestroy therefore follows the view, not the fragment.
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
        // Built once; each recording and each playback restarts the same timer with start().
        createTimer()
    }

    private val viewModel by fragment.viewModels<RadioFeedbackViewModel>()
    /**
     * Despite its name this returns the files directory; callers append AUDIO_FILE_NAME to reach
     * the recording.
     */
    private val audioFile: File
        get(){
            return fragment.requireContext().filesDir
        }

    /**
     * registerForActivityResult must be called before the fragment is started. On denial nothing
     * happens and the state stays READY.
     */
    private val permissionLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { success ->
        if (success) {
            startRecording()
        }
    }

    //region timer process
    private fun createTimer(){
        timer = object : CountDownTimer(MAX_DURATION_MS, TICK_INTERVAL_MS) {
            //region overrides
            override fun onTick(millisUntilFinished: Long) {
                // Both updates take remaining time; with 20300 ms left the level is 10000 -
                // 20300*10000/30300 = 3301 and the text reads 0:10.
                updateProgressLeft(millisUntilFinished, MAX_DURATION_MS)
                updateCountdownText(millisUntilFinished, MAX_DURATION_MS)
            }
            override fun onFinish() {
                // Level 0 remaining fills the wave to MAX_LEVEL; stopping the recorder at the
                // limit is left to onInfo.
                updateProgressLeft(0, MAX_DURATION_MS)
            }
            //endregion
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateCountdownText(millisUntilFinished: Long, maxValue: Long){
        // millisUntilFinished * maxValue / maxValue reduces to millisUntilFinished, so time is
        // elapsed milliseconds; 10500 ms elapsed shows 0:10.
        val time = maxValue - millisUntilFinished * maxValue / maxValue
        val seconds = if (millisUntilFinished != 0L){
            (time / 1000).toInt()
        } else {
            0
        }
        bind.audioText.text = String.format("0:%02d", seconds)
    }

    private fun updateProgressLeft(millisUntilFinished: Long, maxValue: Long) {
        // Fill grows from 0 toward MAX_LEVEL as remaining time shrinks; integer division
        // truncates.
        val time = MAX_LEVEL - millisUntilFinished * MAX_LEVEL / maxValue
        bind.audioWaveImageTop.drawable.level = time.toInt()
    }

    private fun updateProgressRight(millisUntilFinished: Long, maxValue: Long) {
        // Same formula as updateProgressLeft, applied to the background wave; it is set only when
        // a finished take is shown.
        val time = MAX_LEVEL - millisUntilFinished * MAX_LEVEL / maxValue
        bind.audioWaveImageBg.drawable.level = time.toInt()
    }

    @SuppressLint("SetTextI18n")
    private fun applyState(state: RecordingState){
        when(state){
            RecordingState.READY -> {
                bind.audioText.text = fragment.getString(R.string.radio_record_message)
                bind.audioIcon.setImageResource(R.drawable.radio_audio_mic)
                bind.audioWaveImage.isInvisible = true
                bind.audioWaveImageBg.isInvisible = true
                bind.audioWaveImageTop.isInvisible = true
                bind.audioPlayButton.isGone = true
            }
            RecordingState.RECORDING -> {
                bind.audioText.text = "0:00"
                bind.audioIcon.setImageResource(R.drawable.radio_audio_stop)
                bind.audioWaveImage.isVisible = true
                bind.audioWaveImageBg.isInvisible = true
                bind.audioWaveImageTop.isVisible = true
                bind.audioPlayButton.isGone = true
            }
            RecordingState.RECORDED -> {
                // Same path the recorder writes to: filesDir plus AUDIO_FILE_NAME.
                val audioFile = File(fragment.requireContext().filesDir, AUDIO_FILE_NAME)
                // A missing or unreadable file, or any exception while reading its duration, shows
                // 0:00.
                val seconds = if (audioFile.canRead()) {
                    try {
                        audioFile.inputStream().use {
                            val totalSeconds = readDurationSeconds(audioFile)
                            totalSeconds
                        }
                    } catch (exception: Exception) {
                        0
                    }
                } else {
                    0
                }
                bind.audioText.text = String.format("0:%02d",seconds)
                bind.audioIcon.setImageResource(R.drawable.radio_audio_trash)
                bind.audioWaveImage.isInvisible = true
                bind.audioWaveImageBg.isVisible = true
                bind.audioWaveImageTop.isVisible = true
                bind.audioPlayButton.isVisible = true
                bind.audioPlayIcon.setImageResource(R.drawable.radio_audio_play)
                // Renders the take's length as a static bar: a 12 s take gives 30300 - 12000 =
                // 18300 ms, so both waves sit at 10000 - 18300*10000/30300 = 3961.
                val progressValue =(MAX_DURATION_MS - seconds * 1000)
                updateProgressRight(progressValue, MAX_DURATION_MS)
                updateProgressLeft(progressValue, MAX_DURATION_MS)
            }
            // Only the icon and background wave change; text and levels keep what RECORDED set
            // until the timer ticks.
            RecordingState.PLAY -> {
                bind.audioWaveImageBg.isVisible = true
                bind.audioPlayButton.isVisible = true
                bind.audioPlayIcon.setImageResource(R.drawable.radio_audio_stop)
            }
        }
    }

    /**
     * A missing or non-numeric duration counts as 0 and seconds are truncated, so 12999 ms reads
     * as 12. release runs in finally even when setDataSource throws, and that exception still
     * propagates.
     */
    fun readDurationSeconds(audioFile: File): Int {
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(audioFile.absolutePath)
            val durationMillis = mmr.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_DURATION
            )?.toIntOrNull() ?: 0
            val totalSeconds = durationMillis / 1000
            return totalSeconds
        } finally {
            mmr.release()
        }
    }

    //endregion
    //region sound pulling in action
    private fun startRecording(){
        // Posts RadioMuteEvent with 0f before capture starts; each stop path posts 1f, so the two
        // stay paired.
        EventBus.postEvent(RadioMuteEvent(0f))
        prepareRecorder()
        // The recorder must be prepared before start; the timer starts alongside it so the UI
        // countdown tracks the recorder's limit.
        recorder?.start()
        timer?.start()
        viewModel.setRecordingState(RecordingState.RECORDING)
    }

    private fun stopRecording(){
        try {
            recorder?.stop()
        } catch (exception: RuntimeException) {
            // No data was captured; the take is left empty.
        }
        // Released and cleared even after a failed stop, so onDestroy and the next prepareRecorder
        // see no recorder.
        recorder?.release()
        recorder = null
        timer?.cancel()
        EventBus.postEvent(RadioMuteEvent(1f))
        // Entering RECORDED makes applyState read the file's duration for display.
        viewModel.setRecordingState(RecordingState.RECORDED)
    }

    /**
     * Used by the play toggle, completion, cancel and onDestroy; it sets no state, so each caller
     * picks the next one.
     */
    private fun stopPlayback(){
        if (player?.isPlaying == true){
            player?.stop()
        }
        player?.release()
        player = null
        EventBus.postEvent(RadioMuteEvent(1f))
        timer?.cancel()
    }

    /**
     * Returns to READY without deleting the file; the next recording writes to the same path.
     */
    private fun cancelRecording() {
        stopPlayback()
        viewModel.setRecordingState(RecordingState.READY)
    }

    //region Permission
    private fun requestRecordPermission(){
        val permissionStatus = ContextCompat.checkSelfPermission(
            fragment.requireContext(),
            Manifest.permission.RECORD_AUDIO
        )

        val shouldShowRationale = fragment.activity
            ?.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)

        // Granted records at once; when the system asks for a rationale the request is launched
        // directly; otherwise a stored flag tells a first request from later ones.
        if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
            startRecording()
        } else if (shouldShowRationale == true) {
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        } else {
            val sharedPreferences = fragment.requireActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            // Keyed by the permission name and defaulting to true, so only the first request here
            // opens the system dialog; later ones show the in-app message pointing to settings.
            val firstRequest = sharedPreferences.getBoolean(Manifest.permission.RECORD_AUDIO, true)

            if (firstRequest) {
                sharedPreferences.edit().putBoolean(Manifest.permission.RECORD_AUDIO, false).apply()
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            } else {
                showPermissionRationale(
                    Manifest.permission.RECORD_AUDIO,
                    "Wymagany jest dostęp do mikrofonu do nagrywania wiadomości audio. Aby aktywować przejdź do ustawień."
                )
            }
        }
    }

    private fun showPermissionRationale(permission: String, msg: String) {
        val permissionStatus = ContextCompat.checkSelfPermission(
            fragment.requireContext(),
            permission
        )

        // Re-checked so a permission granted in the meantime shows no dialog.
        if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
            val permissionDialog = PermissionRationaleDialogFragment.newInstance(msg)
            val fm = fragment.childFragmentManager

            // A dialog already added under this tag is not shown again.
            if (fm.findFragmentByTag("permissionDialog") != null) return

            val transaction = fm.beginTransaction()

            try {
                permissionDialog.show(transaction, "permissionDialog")
            } catch (exception: IllegalStateException) {
                    AppLogger.logException(exception)
            }
        }
    }

    //endregion

    private fun prepareRecorder() {
        // The context-taking constructor exists from API 31; older devices use the no-argument
        // one.
        recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(fragment.requireContext())
        } else {
            MediaRecorder()
        }
        // MediaRecorder needs this order: source, output format, encoder settings, output file,
        // then prepare; an exception from prepare propagates out of startRecording.
        recorder?.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioSamplingRate(44100)
            setAudioEncodingBitRate(705600)
            setOutputFile(File(audioFile, AUDIO_FILE_NAME))
            // Reaching this limit makes the recorder call onInfo with MAX_DURATION_REACHED.
            setMaxDuration(MAX_DURATION_MS.toInt())
            setOnInfoListener(this@RadioAudioController)
            prepare()
        }
    }

    private fun preparePlayer(file: File) {
        EventBus.postEvent(RadioMuteEvent(0f))
        // create() returns null on failure, which skips the block; otherwise the player is reset
        // and loaded from the same file again before prepare().
        player = MediaPlayer.create(fragment.requireContext(), file.toUri())
        player?.apply {
            // Playback and the shared timer start together once prepared, keeping the countdown
            // aligned with the audio.
            setOnPreparedListener {
                setOnInfoListener { _, what, _ ->
                    what == MediaPlayer.MEDIA_INFO_BUFFERING_END
                }
                timer?.start()
                start()
            }
            // At the end of the file the player is released, the 1f mute event posted and the
            // state returned to RECORDED.
            setOnCompletionListener{
                stopPlayback()
                viewModel.setRecordingState(RecordingState.RECORDED)
            }
            if (isPlaying) stop()
            // reset() puts the player back to idle, which setDataSource requires.
            reset()
            setDataSource(fragment.requireContext(), file.toUri())
            prepare()
        }
    }

    //endregion
    //region life cycle handeling

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Destroying the view mid-recording finalises the take as RECORDED; a running playback is
        // released and also left in RECORDED.
        if (recorder != null) stopRecording()
        if (player != null) {
            stopPlayback()
            viewModel.setRecordingState(RecordingState.RECORDED)
        }
        // Cancels the shared timer even when neither recorder nor player was active.
        timer?.cancel()
        super.onDestroy(owner)
    }

    //region addObservers
    fun bindViews(bind: RadioAudioControlBinding){
        this.bind = bind
        // Both wave levels start empty for a fresh binding.
        bind.audioWaveImageTop.drawable.level = 0
        bind.audioWaveImageBg.drawable.level = 0
        bind.audioButton.setOnClickListener {
            // Cycles READY to recording to RECORDED; in RECORDED or PLAY it discards back to
            // READY, and a null state does nothing.
            when (viewModel.recordingState.value) {
                RecordingState.READY -> requestRecordPermission()
                RecordingState.RECORDING -> stopRecording()
                RecordingState.RECORDED, RecordingState.PLAY -> cancelRecording()
                else -> Unit
            }
        }
        bind.audioPlayButton.setOnClickListener {
            val state = viewModel.recordingState.value
            // In PLAY it stops and returns to RECORDED; otherwise it plays the saved file.
            if (state  == RecordingState.PLAY){
                stopPlayback()
                viewModel.setRecordingState(RecordingState.RECORDED)
            } else {
                preparePlayer(File(audioFile, AUDIO_FILE_NAME))
                viewModel.setRecordingState(RecordingState.PLAY)
            }
        }
        // Observing with the view lifecycle owner redraws the current value on binding, so state
        // kept in the view model reappears on a new view.
        viewModel.recordingState.observe(fragment.viewLifecycleOwner) { state ->
            applyState(state)
        }
    }
    //endregion
    //endregion

    //region Interface section
    override fun onInfo(mr: MediaRecorder?, what: Int, extra: Int) {
        // Other info codes are ignored; the duration limit ends the take through the same path as
        // a manual stop.
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            stopRecording()
        }
    }
    //endregion

}

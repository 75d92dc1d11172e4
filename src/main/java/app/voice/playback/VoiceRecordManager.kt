package app.voice.playback

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaRecorder
import app.device.Clock2
import app.events2.EventBus
import app.events2.EventReceiver
import app.events2.LastLocationStore
import app.service2.BaseService
import app.util4.FileStorage
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

internal class VoiceRecordManager(context: Context) : BaseService(context) {

    private val eventsReceiver by lazy { EventReceiver(this) }

    var isRecording = false
    lateinit var recorder: MediaRecorder

    override fun provideUniqueServiceTag() = "VoiceRecordManager"

    override fun onCreateAsync() {
        super.onCreateAsync()
        eventsReceiver.subscribeSuspendTo(PlaybackSnapshot::class.java, skipRetained = false) { t ->
            handleRecordEvent(t)
        }
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()
        eventsReceiver.unsubscribeAll()
        // The recorder is assigned only on the path that sets isRecording, so this check also
        // guards the lateinit access.
        if (isRecording) {
            recorder.stop()
            isRecording = false
        }
    }

    /**
     * Bitmap events only save a screenshot and return. Other events start or stop the recorder
     * only when that changes the state, so a repeated start or stop does nothing, and a null event
     * does nothing.
     */
    private fun handleRecordEvent(event: PlaybackSnapshot?) {
        // An event carrying a bitmap is stored as a map screenshot instead of toggling the recorder
        if (event?.bitmap != null) {
            val date = Date(Clock2.getServerTime())
            val currentDate = SimpleDateFormat("dd-MM-yyyy").format(date)
            val root = recordsRoot
            with(File("$root$currentDate/screens/")) {
                if (!exists()) {
                    mkdirs()
                }
            }
            val currentTime = SimpleDateFormat("HH:mm:ss").format(date)
            // The path has the form recordsRoot + "dd-MM-yyyy/screens/HH:mm:ss-map_ssc.jpg", using
            // server time. The screens directory is created just above.
            val path = recordsRoot + currentDate + "/screens/" + currentTime + "-map_ssc.jpg"
            val file = File(path)
            val out = FileOutputStream(file)
            // JPEG quality 10 on the 0–100 scale keeps screenshots small.
            event.bitmap.compress(Bitmap.CompressFormat.JPEG, 10, out)
            out.flush()
            out.close()
            return
        }

        @Suppress("DEPRECATION")
        val location = LastLocationStore.bestLocation
        val loc = "loc: ${location?.latitude} ${location?.longitude}"

        if (event != null && event.start && !isRecording) {
            recorder = MediaRecorder()
            // MediaRecorder requires this order: source, then format, then encoder, then output
            // file, then prepare, then start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setOutputFile(createOutputPath())
            recorder.prepare()
            recorder.start()
            isRecording = true
            logger.write("started recording " + loc)
            EventBus.postEvent(RecordingFlag(this.isRecording), true)
        } else if (event != null && !event.start && isRecording) {
            recorder.stop()
            recorder.release()

            isRecording = false
            logger.write("stoped recording " + loc)
            EventBus.postEvent(RecordingFlag(this.isRecording), true)
        }
    }

    /**
     * Creates the day directory if needed and returns recordsRoot + "dd-MM-yyyy/HH:mm:ss.aac".
     */
    fun createOutputPath(): String {
        val date = Date(Clock2.getServerTime())
        val currentDate = SimpleDateFormat("dd-MM-yyyy").format(date)
        val root = recordsRoot
        with(File("$root$currentDate/")) {
            if (!exists()) {
                mkdirs()
            }
        }
        val currentTime = SimpleDateFormat("HH:mm:ss").format(date)
        return recordsRoot + currentDate + "/" + currentTime + ".aac"
    }

    companion object {

        val recordsRoot = FileStorage.getBasePath() + "voiceRecords/"
    }
}

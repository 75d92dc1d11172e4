/*
 * Runs recording from a background coroutine. Activation checks storage and starts a job that asks
 * the panel to record into a new file, then stops the recording after 60 seconds. Each successful
 * start callback launches the next job. recordingRequested, which is cleared on deactivation, ends
 * that chain.
 */
package app.camera.state

import android.content.Context
import app.camerax.CameraXController
import app.config.dvr.DvrStorageManager
import app.events2.EventBus
import app.events2.SavingStatusEvent
import app.log2.CrashReporter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pl.lorletix.dvr_camerax.R

class RecordingState(
    cameraXController: CameraXController,
    val context: Context,
    private val dvrStorageManager: DvrStorageManager
) : ControllerState(cameraXController) {
    private val maxDurationMs = 12_000L
    /**
     * Holds only the most recently launched job; earlier chained jobs are not tracked here.
     */
    private var recordingJob: Job? = null
    private var recordingRequested = false

    /**
     * With too little space nothing starts, but recordingRequested stays true.
     */
    override fun onStateActivated(afterAction: () -> Unit) {
        recordingRequested = true
        if (isStorageAvailable()) {
            startRecordingJob()
        }
    }

    override fun onStateDeactivated() {
        // The flag is cleared first, so a start callback that arrives after the cancel cannot
        // launch a new job.
        recordingRequested = false
        recordingJob?.cancel()
        EventBus.postEvent(SavingStatusEvent(true))
        controller.panelView?.stopRecording()
    }

    /**
     * Uses an app_name folder in the first external media directory and creates it. If there is no
     * such directory, or the folder still does not exist, it returns filesDir.
     */
    fun getRecordingDirectory(context: Context): File {
        val applicationContext = context.applicationContext

        return context.externalMediaDirs
            .firstOrNull()
            ?.run {

            File(
                this,
                applicationContext.resources.getString(R.string.app_name)
            ).also {
                it.mkdirs()
            }
        }
            .let {
                if (it == null || !it.exists()) applicationContext.filesDir else it
            }
    }

    fun isStorageAvailable(): Boolean {
        try {
            // Trimming runs first so the space check counts the freed space. A SecurityException
            // there is reported, and the check still runs.
            dvrStorageManager.trimTemporaryFolder()
        } catch (se: SecurityException) {
            CrashReporter.logException(se)
        }
        return dvrStorageManager.hasEnoughSpace()
    }

    private fun startRecordingJob() {
        if (!recordingRequested) return
        // Each call makes a fresh scope with its own Job on Dispatchers.IO, not a child of any
        // other scope.
        recordingJob = CoroutineScope(Job() + Dispatchers.IO).launch {
            if (!isActive) return@launch
            if (isStorageAvailable()) {
                controller.panelView?.startRecording(dvrStorageManager.createRecordFile()) {
                    when {
                        it -> {
                            controller
                                .logger
                                .write("start recording job")

                            startRecordingJob()
                        }
                        !it -> {
                            controller
                                .logger
                                .write("failed to save File")
                        }
                    }
                }
            }
            // The delay runs even when storage was short. A cancel during the delay ends the
            // coroutine, which skips the event and the stop below; onStateDeactivated does both
            // itself.
            delay(60_000L)
            EventBus.postEvent(SavingStatusEvent(true))
            controller.panelView?.stopRecording()
        }
    }

    companion object {
        private const val FILE_NAME_PATTERN = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val FILE_EXTENSION = ".mp4"

        private fun createFile(baseFolder: File, format: String, extension: String) =
            File(baseFolder, SimpleDateFormat(format, Locale.US)
                .format(System.currentTimeMillis()) + extension)
    }
}

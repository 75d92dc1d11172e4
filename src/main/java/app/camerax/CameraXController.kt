/*
 * Drives a floating camera recording panel through two state machines: one for the recording
 * status and one for the panel status. Each status maps to a state object that is deactivated and
 * activated on every switch. Any start from STOPPED always passes through PENDING, whose
 * activation callback continues to the requested status. Lifecycle hooks (configuration change,
 * destroy, exception) first stop the camera, then restore or resume the previous status. The panel
 * view and its panel states are created together on first access.
 */
package app.camerax

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import app.camera.panel.AttachPanelState
import app.camera.panel.DetachPanelState
import app.camera.panel.ExpandedPanelState
import app.camera.panel.MinimizedPanelState
import app.camera.panel.PanelState
import app.camera.panel.PanelStatus
import app.camera.state.ControllerState
import app.camera.state.IdleState
import app.camera.state.RecordingState
import app.camera.state.RecordingStatus
import app.camera.state.StartPreviewState
import app.camera.state.StopState
import app.config.dvr.DvrStorageManager
import app.analytics2.Analytics
import app.device.AppEnvironment
import app.device.intDpToPx
import app.events2.EventBus
import app.events2.SavingStatusEvent
import app.log2.CompositeLogger
import app.log2.CrashReporter
import app.util2.StateLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@SuppressLint("WrongConstant", "LogConditional")
class CameraXController(
    val context: Context,
    val logger: CompositeLogger
) {

    /**
     * Gives access to recording settings and saving, and is shared with RecordingState.
     */
    val cameraHelper = DvrStorageManager(context, logger)

    val windowManager: WindowManager by lazy { context.getSystemService(Context.WINDOW_SERVICE) as WindowManager }

    val layoutParams: WindowManager.LayoutParams by lazy {
        // TYPE_APPLICATION_OVERLAY is used from API 26 (O) onward, where TYPE_PHONE is not
        // accepted for app overlays.
        val LAYOUT_FLAG =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else WindowManager.LayoutParams.TYPE_PHONE

        // Starts as a 1dp by 1dp, non-focusable, translucent window anchored to the top end of the
        // screen.
        WindowManager.LayoutParams(1.intDpToPx(context), 1.intDpToPx(context), LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT).apply {
            gravity = Gravity.TOP or Gravity.END
        }
    }

    // Created on first access; its panel states are registered at the same time
    var panelView: RecordPanelView? = null
        get() {
            // Because the getter only runs setupViewStates when it creates the view, viewStates
            // stays empty until something reads panelView.
            var view = field
            if (view == null) {
                view = RecordPanelView(context, this)
                field = view

                setupViewStates(view)
            }

            return view
        }

    /**
     * Tracks which panel status is active; switchViewState compares against it to skip repeats.
     */
    private var viewState: PanelStatus = PanelStatus.UNINITIALIZED

    /**
     * Observable current recording status; every switch decision reads this value.
     */
    var cameraXState: StateLiveData<RecordingStatus> = StateLiveData(RecordingStatus.STOPPED)

    private val cameraStates = hashMapOf<RecordingStatus, ControllerState>()
    private val viewStates = hashMapOf<PanelStatus, PanelState>()

    private var currentCameraState: ControllerState?
    private var currentViewState: PanelState?

    private var recording = false

    init {
        panelView?.let { setupViewStates(it) }

        cameraStates[RecordingStatus.STOPPED] = StopState(this)
        cameraStates[RecordingStatus.PENDING] = StartPreviewState(this)
        cameraStates[RecordingStatus.PREVIEW] = IdleState(this)
        cameraStates[RecordingStatus.RECORDING] = RecordingState(this, context, cameraHelper)

        currentCameraState = cameraStates[RecordingStatus.STOPPED]
        currentViewState = viewStates[PanelStatus.UNINITIALIZED]
    }

    private fun setupViewStates(panelView: RecordPanelView) {
        viewStates[PanelStatus.UNINITIALIZED] = DetachPanelState(this, panelView)
        viewStates[PanelStatus.INITIALIZED] = AttachPanelState(this, panelView)
        viewStates[PanelStatus.COLLAPSED] = MinimizedPanelState(this, panelView)
        viewStates[PanelStatus.EXPANDED] = ExpandedPanelState(this, panelView)
    }

    /**
     * Example, STOPPED to RECORDING: the status becomes PENDING and StartPreviewState is
     * activated. Its callback re-enters with force=true, which passes the PENDING guard, and
     * RECORDING is then activated. On that path, afterAction is not handed on; only the else
     * branch passes it.
     */
    fun switchCameraXState(
        newCameraXState: RecordingStatus,
        force: Boolean = false,
        afterAction: () -> Unit = {}
    ) {
        // While PENDING, only STOPPED or a forced call gets through, so other switches made
        // mid-start are dropped.
        if (cameraXState.value == RecordingStatus.PENDING &&
            newCameraXState != RecordingStatus.STOPPED &&
            force.not()
        )
            return

        if (newCameraXState == cameraXState.value) return // Prevent change to same state

        // The old state is always deactivated before the status and current state change.
        currentCameraState?.onStateDeactivated()

        when (cameraXState.value) {
            RecordingStatus.STOPPED -> {
                cameraXState.value = RecordingStatus.PENDING

                currentCameraState = cameraStates[RecordingStatus.PENDING]

                currentCameraState?.onStateActivated {
                    switchCameraXState(newCameraXState, force = true)
                }
            }
            else -> {
                cameraXState.value = newCameraXState

                currentCameraState = cameraStates[newCameraXState]

                currentCameraState?.onStateActivated(afterAction)
            }
        }
    }

    /**
     * When leaving UNINITIALIZED, the camera starts only if it is STOPPED, and it starts in
     * afterInitCameraXState (PREVIEW by default).
     */
    fun switchViewState(newViewState: PanelStatus, afterInitCameraXState: RecordingStatus = RecordingStatus.PREVIEW) {
        if (newViewState == viewState) return // Prevent change to same state

        if (viewState == PanelStatus.UNINITIALIZED) {
            viewStates[PanelStatus.INITIALIZED]?.onHide()

            if (cameraXState.value == RecordingStatus.STOPPED) {
                switchCameraXState(afterInitCameraXState)
            }
        }

        viewState = newViewState

        currentViewState = viewStates[newViewState]

        currentViewState?.onHide()
    }

    fun onConfigurationChanged() {
        // The status is captured now because stopping changes it to STOPPED before it is restored.
        val state = cameraXState.value

        if (cameraXState.value == RecordingStatus.RECORDING || cameraXState.value == RecordingStatus.PREVIEW) {
            GlobalScope.launch(Dispatchers.Main) {
                // This is checked again inside the coroutine because the status may change before
                // it runs.
                if (cameraXState.value == RecordingStatus.RECORDING)
                    switchCameraXState(RecordingStatus.STOPPED, afterAction = {
                        panelView?.restartRecording {
                            GlobalScope.launch(Dispatchers.Main) {
                                switchCameraXState(state)
                            }
                        }
                    })
                else
                    switchCameraXState(RecordingStatus.STOPPED, afterAction = {
                        switchCameraXState(state)
                    })
            }
        }

        // Runs right away, without waiting for the launched stop-and-restore to finish.
        currentViewState?.onShow()
    }

    fun onPause() {
    }

    /** Resumes recording in the collapsed panel if recording was active when the controller was destroyed */
    fun onPanelCollapsed() {
        // The flag is cleared first, so recording resumes once per destroy. The camera starts only
        // if the panel was UNINITIALIZED and the camera STOPPED.
        if (cameraHelper.settings.isContinueRecording && cameraHelper.settings.isRecordingOnDestroy) {
            cameraHelper.settings.isRecordingOnDestroy = false

            switchViewState(PanelStatus.COLLAPSED, afterInitCameraXState = RecordingStatus.RECORDING)
        }
    }

    fun onDestroy() {
        // This must be recorded before the stop below changes the status.
        cameraHelper.settings.isRecordingOnDestroy = cameraXState.value == RecordingStatus.RECORDING

        if (cameraXState.value == RecordingStatus.RECORDING) {
            GlobalScope.launch(Dispatchers.Main) {
                switchCameraXState(RecordingStatus.STOPPED, afterAction = {
                    switchViewState(PanelStatus.UNINITIALIZED)
                })
            }
        }
    }

    /**
     * If doRestartAfter is true and recording was on, the status is STOPPED by the time
     * toggleRecording runs. So it takes the RECORDING branch and restarts through PENDING.
     */
    fun onException(cause: Throwable?, doRestartAfter: Boolean, videoCaptureError: Int? = null, message: String? = null) {
        if (AppEnvironment.isBeta && cause != null) CrashReporter.logException(cause)

        logger.write("videoCaptureError - $videoCaptureError - message: $message")

        GlobalScope.launch(Dispatchers.Main) {
            switchCameraXState(RecordingStatus.STOPPED, afterAction = {
                EventBus.postEvent(SavingStatusEvent(false))

                if (doRestartAfter && recording)
                    toggleRecording()
            })
        }
    }

    fun saveLastRecords() {
        // Runs on a new scope of its own, not tied to any lifecycle, so it is never cancelled with
        // the controller.
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            try {
                cameraHelper.saveRecords(false, cameraXState.value == RecordingStatus.RECORDING)
            }
            catch (ex: Exception) {
                logger.write(ex.message)
            }
        }
    }

    /**
     * The recording flag is set even when the switch is dropped, for example while PENDING;
     * onException reads this flag.
     */
    fun toggleRecording() {
        if (cameraXState.value == RecordingStatus.RECORDING) {
            switchCameraXState(RecordingStatus.PREVIEW)

            recording = false

            CrashReporter.logMessage("CamRecordInvestigation PREVIEW")

            Analytics.logEvent(context, "dvr_stop_record")
        } else {
            switchCameraXState(RecordingStatus.RECORDING)

            recording = true

            CrashReporter.logMessage("CamRecordInvestigation RECORDING")

            Analytics.logEvent(context, "dvr_start_record")
        }
    }

    /**
     * Acts only from PREVIEW: it stops, detaches the panel, then rebuilds the panel states for the
     * same view.
     */
    fun resetPanel() {
        if (cameraXState.value == RecordingStatus.PREVIEW) {
            switchCameraXState(RecordingStatus.STOPPED, afterAction = {
                switchViewState(PanelStatus.UNINITIALIZED)

                panelView?.let { setupViewStates(it) }
            })
        }
    }
}

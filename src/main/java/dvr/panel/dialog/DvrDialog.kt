/*
 * Runs a floating recorder panel: a title-less dialog pinned to the top of the window with no dim,
 * holding a preview area and record, save, close, settings and files buttons. Preview work goes
 * through a PreviewHost set from outside, and merging saved segments goes through
 * RecordStorageManager on a HandlerThread. UI updates, toasts and the progress dialog are always
 * posted to a main-looper Handler, so background code never touches views directly. The host
 * should be set before the view is attached, because attachPreviewView reads it at that moment to
 * create and place the preview view.
 */
package dvr.panel.dialog

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import java.io.IOException

import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.core.R
import pl.lorletix.pelnodex.mobi.android.dvr.controller.DvrController

import app.action2.FeaturesProvider
import app.device.ScreenUtils
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.dvr.panel.view.DvrFeatures
import dvr.recorder.DvrSettings
import dvr.recorder.PermissionChecker
import dvr.recorder.RecordStorageManager
import app.dashboard.overlay2.DisplayOverAppsDialog

class DvrDialog : DialogFragment() {

    /**
     * Both handlers are created in onCreate by initHandlers, so any method that posts to them must
     * not run before onCreate or it throws for an uninitialized lateinit property.
     */
    private lateinit var mainHandler: Handler
    private lateinit var backgroundHandler: Handler
    private lateinit var handlerThread: HandlerThread
    /**
     * One instance is reused for every save; it is shown and dismissed only through mainHandler
     * posts.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * The view made by the host on the latest attach; its type decides how the surface is handed
     * over: through surfaceCallback for a SurfaceView, or cleared directly for a TextureView.
     */
    private var previewView: View? = null
    private var controller: DvrController<View>? = null
    private var previewHost: PreviewHost<View>? = null
    /**
     * Stays true until the first notifyRecordStarted after startPreview, so only one result per
     * start is written to preferences.
     */
    private var recordStartPending = true
    /**
     * Registered on a SurfaceView preview in attachPreviewView, so the host receives the holder
     * once it exists and null once it is gone.
     */
    private val surfaceCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            previewHost?.setSurface(holder)
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            previewHost?.setSurface(null)
        }

    }

    /**
     * The dialog needs four things from a preview provider: make the view, bind or unbind a
     * surface, resume the preview and release it for saving.
     */
    interface PreviewHost<T : View> {
        fun release()
        fun createView(): T
        fun resume()
        fun setSurface(holder: SurfaceHolder?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come first, because onStop, onDestroy and the attach listener all use the handlers.
        initHandlers()
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        progressDialog = ProgressDialog(activity)
        progressDialog = ProgressDialog(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.dialog_dvr, container, false)
        // Attach and detach of this root view drive creation and clearing of the preview, so the
        // listener is added before the view is returned.
        addAttachListener(view)
        return view
    }

    override fun onDestroy() {
        // Runs before super so no queued work outlives the fragment; the background looper stops
        // after its already due messages.
        releaseHandlers()
        super.onDestroy()
    }

    fun close() {
        // The TextureView surface is unbound before dismissal so the host stops drawing into a
        // view that is going away.
        clearTextureSurface()
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        applyWindowLayout()
    }

    override fun onStop() {
        progressDialog?.dismiss()
        progressDialog?.cancel()
        // Drops pending toasts, progress updates and control toggles so they do not fire after the
        // dialog stops.
        mainHandler.removeCallbacksAndMessages(null)
        backgroundHandler.removeCallbacksAndMessages(null)

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setControlsEnabled(false)
        setupButtons()
    }

    private fun applyWindowLayout() {
        val window = dialog?.window ?: return
        val params = window.attributes

        // Portrait fills the width, landscape takes seven tenths of the longer side; with a longer
        // side of 1920 px that gives 1344 px.
        if (ScreenUtils.isLandscape().not()) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT
        } else {
            params.width = ScreenUtils.getLongerSide() * 7 / 10
        }

        // Height mirrors the width rule: landscape fills it, portrait gets 1920 * 6 / 10 = 1152 px
        // for a 1920 px longer side.
        if (ScreenUtils.isLandscape()) {
            params.height = WindowManager.LayoutParams.MATCH_PARENT
        } else {
            params.height = ScreenUtils.getLongerSide() * 6 / 10
        }

        window.attributes = params
        window.setGravity(Gravity.TOP)
        // A zero dim amount keeps the content behind the panel undarkened.
        window.setDimAmount(0f)
    }


    /**
     * Save goes through the storage check and record goes through the permission checks; settings
     * and files dismiss the panel before starting their activity.
     */
    private fun setupButtons() {
        view?.findViewById<ImageView>(R.id.saveButton)!!.setOnClickListener {
            checkStoragePermission()
        }
        view?.findViewById<ImageView>(R.id.recordButton)!!.setOnClickListener {
            checkRecordPermission()
        }
        view?.findViewById<ImageView>(R.id.closeButton)!!.setOnClickListener {
            dismiss()
        }
        view?.findViewById<ImageView>(R.id.settingsButton)!!.setOnClickListener {
            dismiss()
            val featuresProvider = FeaturesProvider.newsFeature
            // The cast throws if the fragment is already detached, since activity is then null.
            startActivity(featuresProvider.createDvrPreferencesIntent(activity as Context))
        }
        view?.findViewById<ImageView>(R.id.filesButton)!!.setOnClickListener {
            dismiss()
            val featuresProvider = FeaturesProvider.newsFeature
            startActivity(featuresProvider.createDvrFilesIntent(activity as Context))
        }
    }

    /**
     * The isAdded check keeps this from touching views when called while the fragment is detached;
     * disabled buttons are also faded to 0.3 alpha.
     */
    fun setControlsEnabled(enabled: Boolean) {
        if (isAdded) {
            view?.findViewById<ImageView>(R.id.recordButton)!!.isEnabled = enabled
            view?.findViewById<ImageView>(R.id.saveButton)!!.isEnabled = enabled
            view?.findViewById<ImageView>(R.id.closeButton)!!.isEnabled = enabled
            view?.findViewById<ImageView>(R.id.filesButton)!!.isEnabled = enabled
            view?.findViewById<ImageView>(R.id.settingsButton)!!.isEnabled = enabled

            if (enabled) {
                view?.findViewById<ImageView>(R.id.recordButton)!!.alpha = 1f
                view?.findViewById<ImageView>(R.id.saveButton)!!.alpha = 1f
                view?.findViewById<ImageView>(R.id.closeButton)!!.alpha = 1f
                view?.findViewById<ImageView>(R.id.filesButton)!!.alpha = 1f
                view?.findViewById<ImageView>(R.id.settingsButton)!!.alpha = 1f
            } else {
                view?.findViewById<ImageView>(R.id.recordButton)!!.alpha = 0.3f
                view?.findViewById<ImageView>(R.id.saveButton)!!.alpha = 0.3f
                view?.findViewById<ImageView>(R.id.closeButton)!!.alpha = 0.3f
                view?.findViewById<ImageView>(R.id.filesButton)!!.alpha = 0.3f
                view?.findViewById<ImageView>(R.id.settingsButton)!!.alpha = 0.3f
            }
        }
    }

    fun setController(controller: DvrController<View>) {
        this.controller = controller
    }

    fun setPreviewHost(callback: PreviewHost<View>?) {
        previewHost = callback
    }

    private fun addAttachListener(view: View) {
        // Both events are posted rather than handled inline, so preview creation or clearing runs
        // after the current attach or detach pass has finished.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                mainHandler.post { releasePreviewOnDetach() }
            }

            override fun onViewAttachedToWindow(v: View) {
                mainHandler.post { restorePreview() }
            }

        })
    }

    fun startBackgroundRecord() {
        // Moves the merge off the main thread; recordInBackground then reports back through
        // mainHandler.
        backgroundHandler.post(this::recordInBackground)
    }

    private fun restorePreview() {
        attachPreviewView()
    }

    private fun releasePreviewOnDetach() {
        clearTextureSurface()
    }

    fun notifyRecordStarted(started: Boolean) {
        // Only the first call after a startPreview is stored; later calls are ignored until
        // startPreview sets the flag again.
        if (recordStartPending) {
            recordStartPending = false
            AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.DVR_REC_STARTED, started)
        }
    }

    private fun attachPreviewView() {
        // A new preview view is requested on every attach; with no host set this becomes null.
        previewView = previewHost?.createView()
        (previewView as? SurfaceView)?.also {
            // Places the SurfaceView's surface above the window's normal content so the preview
            // shows inside the dialog.
            it.setZOrderMediaOverlay(true)
            it.holder.addCallback(surfaceCallback)
        }

        if (view?.findViewById<View?>(R.id.previewContainer) != null) {
            view?.findViewById<FrameLayout>(R.id.previewContainer)?.run {
                // Clearing the container first means repeated attaches leave a single preview
                // child.
                removeAllViews()
                addView(previewView)
            }
        }

        // A TextureView has no SurfaceHolder, so the host is told directly that there is no
        // holder.
        if (previewView is TextureView) {
            previewHost?.setSurface(null)
        }
    }


    /**
     * Disables the controls and shows progress, then merges. The catch order maps failures to
     * messages: IOException, then SecurityException, then any other Exception. The finally block
     * hides progress and re-enables controls on every outcome.
     */
    private fun recordInBackground() {
        mainHandler.post { setControlsEnabled(false) }
        showSavingProgress()

        try {
            saveRecording()
            postToast(R.string.dvr_merge_record_success)
        } catch (e: IOException) {
            postToast(R.string.dvr_merge_record_settings_failed)
        } catch (e: SecurityException) {
            postToast(R.string.dvr_merge_record_space_failed)
        } catch (e: Exception) {
            postToast(R.string.dvr_merge_record_failed)
        } finally {
            hideProgress()
            mainHandler.post { setControlsEnabled(true) }
        }
    }

    private fun saveRecording() {
        RecordStorageManager(activity).mergeRecordsFor(false, false)
    }

    private fun startPreview() {
        // Resetting the flag lets the next notifyRecordStarted result be saved.
        recordStartPending = true
        previewHost?.resume()
    }

    private fun clearTextureSurface() {
        if (previewView is TextureView) {
            previewHost?.setSurface(null)
        }
    }

    fun setRecordIcon(image: Int) {
        if (isAdded) {
            view?.findViewById<ImageView>(R.id.recordButton)!!.setImageResource(image)
        }
    }

    /**
     * Checks storage space and limits before saving
     */
    private fun checkStorageAndRecord() {

        // Flow: without enough space only a toast is shown; if the track limit is reached and
        // warnings are on, the user confirms first; otherwise the host is released straight away.
        try {
            val manager = RecordStorageManager(activity)
            // One is added to the configured maximum; for a maximum of 5 the limit check receives
            // 6.
            val fileLength = DvrSettings(activity).getMaxSavedLength() + 1

            if (manager.hasEnoughSpace()) {
                if (manager.isTrackLimitReached(fileLength)) {

                    if (DvrFeatures.isWarningEnabled()) {
                        showSaveDialog()
                    } else {
                        previewHost?.release()
                    }
                } else {
                    previewHost?.release()
                }
            } else {
                postToast(R.string.dvr_merge_record_no_min_storage_space_available)
            }
        } catch (ex: SecurityException) {
            postToast(R.string.dvr_storage_error_occurred)
        }
    }

    private fun initHandlers() {
        handlerThread = HandlerThread("DvrPanelHandler")
        handlerThread.start()

        backgroundHandler = Handler(handlerThread.looper)
        mainHandler = Handler(Looper.getMainLooper())
    }

    private fun releaseHandlers() {
        mainHandler.removeCallbacksAndMessages(null)
        backgroundHandler.removeCallbacksAndMessages(null)
        // quitSafely lets messages that are already due finish, then stops the thread; no further
        // background posts run after this.
        handlerThread.looper?.quitSafely()
    }

    private fun checkStoragePermission() {
        // Only the save path needs storage permission; the record path checks its own set.
        if (PermissionChecker.hasStoragePermission(context)) {
            onRecordRequested()
        } else {
            postToast(R.string.external_storage_permission_text)
        }
    }

    private fun checkRecordPermission() {

        if (PermissionChecker.hasRecordingPermissions(context)) {
            checkOverlayPermission()
        } else {
            postToast(R.string.dvr_all_permissions_text)
        }
    }

    private fun onRecordRequested() {
        checkStorageAndRecord()
    }

    fun hideProgress() {
        // Posted, because callers such as recordInBackground run on the background thread.
        mainHandler.post { progressDialog?.dismiss() }
    }

    /**
     * Shows progress dialog to inform user about saving progress
     */
    fun showSavingProgress() {
        // The text is resolved on the calling thread and is null if the fragment is detached;
        // showing it is posted to the main thread.
        val message: String? = activity?.resources?.getString(R.string.dvr_save_ring_text)
        mainHandler.post {
            showProgressMessage(message)
        }
    }

    private fun showProgressMessage(message: String?) {
        progressDialog?.let {
            it.setMessage(message)
            // Back can cancel the progress dialog, but a touch outside it cannot.
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(false)
            it.show()
        }
    }

    private fun showToast(message: Int) {
        // The application context lets the toast show even when the fragment no longer has an
        // activity.
        Toast.makeText(App.getContext(), message, Toast.LENGTH_LONG).show()
    }

    private fun postToast(message: Int) {
        mainHandler.post {
            showToast(message)
        }
    }

    /**
     * Cancel leaves the recording untouched, OK releases the host, and the neutral choice also
     * turns off future warnings before releasing.
     */
    private fun showSaveDialog() {

        val builder =
            AlertDialog.Builder(activity, R.style.AppCompatDialogStyle).apply {
                setMessage(R.string.dvr_dialog_video_text)
                setIcon(R.drawable.warning)
                setNegativeButton(activity?.getString(R.string.cancel_text)) { dialog, _ ->
                    dialog.dismiss()
                }
                setPositiveButton(activity?.getString(R.string.ok_text)) { dialog, _ ->
                    previewHost?.release()
                    dialog.dismiss()
                }
                setNeutralButton(R.string.dvr_dialog_video_text_dont_show) { dialog, _ ->
                    DvrFeatures.setWarningEnabled(false)
                    previewHost?.release()
                    dialog.dismiss()
                }
            }

        builder.show()
    }

    private fun checkOverlayPermission() {
        // Below API 23 there is no overlay check, so the preview starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(activity)) {
                // The tag check keeps repeated taps from stacking several permission dialogs.
                if (fragmentManager?.findFragmentByTag("DisplayOverApsDialog") == null) {
                    val dialog = DisplayOverAppsDialog.newInstance()
                    fragmentManager?.let {
                        dialog.show(it, "DisplayOverApsDialog")
                    }
                }
            } else {
                startPreview()
            }
        } else {
            startPreview()
        }
    }
}

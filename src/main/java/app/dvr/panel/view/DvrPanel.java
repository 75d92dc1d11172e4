/*
 * Builds and drives the DVR overlay: a record panel with record, preview, save and, in the pro
 * build, records buttons, plus a preview panel hosting the camera view supplied by a DvrViewHost.
 * Each button first runs a PermissionRequester check, then shows the preview, checks the overlay
 * permission before recording, or checks storage and may warn before saving. showPanel removes the
 * shown panel before adding another inside the activity's main_root, and each shown panel closes
 * itself after a 15-second countdown. Merging runs on a dedicated HandlerThread while view changes
 * are posted to a main-looper Handler. setViewHost must be called before button or attach events
 * reach the host, and destroy releases the dialog and both handlers.
 */
package app.dvr.panel.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;

import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.TimeoutIndicator;
import pl.lorletix.pelnodex.mobi.android.core.R;
import pl.lorletix.pelnodex.mobi.android.dvr.controller.DvrController;

import kotlin.Unit;

import app.permission.ui.PermissionRequester;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.core.runtime.config.AppConfig;
import dvr.recorder.DvrSettings;
import dvr.recorder.RecordStorageManager;
import app.dashboard.overlay2.DisplayOverAppsDialog;

public class DvrPanel {

    private ProgressDialog progressDialog;
    private ImageButton recordButton;
    private TextView recordText;
    private View previewPanel;
    private View recordPanel;
    private ImageButton recordsButton;
    private TextView recordsText;
    private ImageButton saveButton;
    private TextView saveText;
    private ImageButton previewButton;
    private TextView previewText;
    private RelativeLayout rootLayout;
    private TimeoutIndicator closeTimeoutIndicator;
    /**
     * workerHandler runs save tasks on workerThread; uiHandler posts to the main looper, and code
     * running on the worker thread or inside the timer reaches the views through it.
     */
    private Handler workerHandler, uiHandler;
    /**
     * Stays null until setViewHost; surface, attach and save paths all dereference it.
     */
    private DvrViewHost viewHost;
    /**
     * Holds only the latest request, so handleResult forwards results to whichever request was
     * made last.
     */
    private PermissionRequester.PermissionRequest permissionRequester;
    private ViewGroup previewContainer;
    /**
     * Last view returned by the host, kept so a detach knows whether it was a TextureView that
     * needs its holder cleared.
     */
    private View currentView;
    private FragmentActivity activity;
    private HandlerThread workerThread;

    /**
     * The activity's layout must already be set, because initViews looks up main_root as the
     * parent for both panels; handlers are created first so uiHandler exists before any view
     * callback posts to it.
     */
    public DvrPanel(FragmentActivity activity) {
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
        this.controller = AppConfig.getDvrConfig().createController(activity);

        initHandlers();
        initViews();
    }

    /**
     * Hands a SurfaceView's holder to the host while its surface exists and passes null once it is
     * destroyed; size and format changes are ignored.
     */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            viewHost.setSurfaceHolder(holder);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            viewHost.setSurfaceHolder(null);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }
    };

    /**
     * Counts 15000 ms down in 1000 ms ticks and posts each update to the main handler; it reads
     * closeTimeoutIndicator when a tick fires, so startCloseTimer assigns that field before
     * starting.
     */
    private CountDownTimer autoCloseTimer = new CountDownTimer(15000, 1000) {
        @Override
        public void onFinish() {
            uiHandler.post(this::finishTimer);
        }

        @Override
        public void onTick(final long millisUntilFinished) {
            uiHandler.post(() -> updateSeconds(millisUntilFinished));
        }

        private void finishTimer() {
            closeTimeoutIndicator.setSecToFinish(0);
            closeTimeoutIndicator.invalidate();
            // On finish the indicator shows zero and hidePanel removes whichever panel is still on
            // screen.
            hidePanel();
        }

        private void updateSeconds(long millisUntilFinished) {
            // Truncates to whole seconds: with 14999 ms left the indicator shows 14.
            closeTimeoutIndicator.setSecToFinish((int) (millisUntilFinished / 1000));
        }
    };

    private void dismissProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    private void enableButtons() {
        setControlsEnabled(true);
    }

    private void disableButtons() {
        setControlsEnabled(false);
    }

    private DvrController controller;

    private void onRecordClicked(View view) {
        requestRecordPermission();
    }

    private void onPreviewClicked(View view) {
        requestPreviewPermission();
    }

    private void onSaveClicked(View view) {
        requestSavePermission();
    }

    private void onRecordsClicked(View view) {
        sendBroadcastRequest();
    }

    private void onPanelClicked(View view) {
        hidePanel();
    }

    private void onPreviewPanelClicked(View view) {
        hidePanel();
    }

    /**
     * The same dialog instance is reused with a fresh message each time; back cancels it but
     * touches outside do not.
     */
    private void showProgress(String waitText) {
        if (progressDialog != null) {
            progressDialog.setMessage(waitText);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    private void onPositiveClick(DialogInterface dialog, final int whichButton) {
        // OK on the overwrite warning saves through the host even though the track limit was
        // reached.
        viewHost.save();
        dialog.dismiss();
    }

    private void onNeutralClick(DialogInterface dialog, final int whichButton) {
        // Turns the warning preference off before saving, so later checkStorageAndRecord calls
        // skip the dialog.
        DvrFeatures.setWarningEnabled(false);
        viewHost.save();
        dialog.dismiss();
    }

    /**
     * These static helpers give code that holds a DvrPanel reference access to the attach and
     * detach handling and to the host, main handler and close indicator.
     */
    public static void onPreviewAttached(DvrPanel dvrPanel) {
        dvrPanel.attachPreviewView();
    }

    private void configureRecording() throws IOException, SecurityException {
        // IOException and SecurityException are left to propagate so runSaveTask can choose a
        // specific failure toast.
        RecordStorageManager recordStorageManager = new RecordStorageManager(activity);
        recordStorageManager.mergeRecordsFor(false, false);
    }

    public static void onPreviewDetached(DvrPanel dvrPanel) {
        dvrPanel.releaseTextureView();
    }

    public static DvrViewHost viewHostOf(DvrPanel dvrPanel) {
        return dvrPanel.viewHost;
    }

    private void startRecording() {
        // The host is stopped first; DVR_REC_STARTED then stores whether the DVR service is
        // running once the new controller has been created.
        viewHost.stop();
        this.controller = AppConfig.getDvrConfig().createController(activity);
        if (controller.isDvrServiceRunning())
            AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.DVR_REC_STARTED, true);
        else
            AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.DVR_REC_STARTED, false);
    }

    public static Handler getUiHandler(DvrPanel dvrPanel) {
        return dvrPanel.uiHandler;
    }

    private void releaseTextureView() {
        // Only a TextureView is handled here; a SurfaceView's holder is cleared by
        // surfaceDestroyed instead.
        if (currentView instanceof TextureView) viewHost.setSurfaceHolder(null);
    }

    public static TimeoutIndicator getCloseIndicator(DvrPanel dvrPanel) {
        return dvrPanel.closeTimeoutIndicator;
    }

    private void checkStorageAndRecord() {
        try {
            RecordStorageManager recordStorageManager = new RecordStorageManager(activity);
            DvrSettings dvrSettings = new DvrSettings(activity);
            // The limit is one more than the maximum saved length: if getMaxSavedLength returns 5,
            // isTrackLimitReached is asked about 6.
            int trackLimit = dvrSettings.getMaxSavedLength() + 1;
            // With too little space nothing is saved and a toast explains why; a SecurityException
            // from the storage checks also ends in a toast instead of a save.
            if (recordStorageManager.hasEnoughSpace()) {
                // Warn before saving when older recordings may be overwritten
                if (recordStorageManager.isTrackLimitReached(trackLimit) && DvrFeatures.isWarningEnabled()) {
                    showVideoWarningDialog();
                } else {
                    viewHost.save();
                }
            } else {
                showToast(R.string.dvr_merge_record_no_min_storage_space_available);
            }
        } catch (SecurityException e) {
            showToast(R.string.dvr_storage_error_occurred);
        }
    }

    private void attachPreviewView() {
        // The host is asked for its view on every attach of the preview panel.
        this.currentView = viewHost.getView();
        // A SurfaceView goes into the media-overlay layer and registers surfaceCallback, which
        // later delivers its holder to the host.
        if (currentView instanceof SurfaceView) {
            ((SurfaceView) currentView).setZOrderMediaOverlay(true);
            ((SurfaceView) currentView).getHolder().addCallback(surfaceCallback);
        }
        if (previewContainer != null) {
            // Clearing the container first leaves a single preview view after repeated attaches.
            previewContainer.removeAllViews();
            previewContainer.addView(currentView);
        }
        // A TextureView has no SurfaceHolder, so the host is given null.
        if (currentView instanceof TextureView) viewHost.setSurfaceHolder(null);
    }

    private void restartRecording() {
        // Closes the shown panel, then runs the storage check that either saves, warns or shows a
        // toast.
        hidePanel();
        checkStorageAndRecord();
    }

    private void checkOverlayPermission() {
        // Below API 23 there is no overlay permission to check, so recording starts straight away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) startRecording();
        else {
            if (!Settings.canDrawOverlays(activity)) {
                // Without overlay permission, recording does not start; the dialog is shown only
                // if none with this tag is already present.
                if (activity.getSupportFragmentManager().findFragmentByTag("DisplayOverApsDialog") == null) {
                    DisplayOverAppsDialog dialog = DisplayOverAppsDialog.newInstance();
                    dialog.show(activity.getSupportFragmentManager(), "DisplayOverApsDialog");
                }
            } else startRecording();
        }
    }

    /**
     * Returns Unit because PermissionRequester takes Kotlin function callbacks.
     */
    private Unit showPreviewPanel() {
        showPanel(previewPanel);
        return Unit.INSTANCE;
    }

    private void requestPreviewPermission() {
        permissionRequester = PermissionRequester.INSTANCE.cameraOnlyRequest();
        boolean result = permissionRequester.checkPermissions(activity);
        permissionRequester.setCallback(this::showPreviewPanel);
        // If the camera permission is already granted the panel appears now; otherwise showing
        // waits for the requester to invoke the callback.
        if (result) showPanel(previewPanel);
    }

    private Unit retryRecordRequest() {
        // Runs the media check again, so checkOverlayPermission is reached only after
        // checkPermissions reports success.
        requestRecordPermission();
        return Unit.INSTANCE;
    }

    private void requestRecordPermission() {
        permissionRequester = PermissionRequester.INSTANCE.mediaRequest();
        boolean result = permissionRequester.checkPermissions(activity);
        permissionRequester.setCallback(this::retryRecordRequest);
        if (result) checkOverlayPermission();
    }

    private Unit onSavePermissionGranted() {
        restartRecording();
        return Unit.INSTANCE;
    }

    private void requestSavePermission() {
        permissionRequester = PermissionRequester.INSTANCE.storageRequest();
        boolean result = permissionRequester.checkPermissions(activity);
        permissionRequester.setCallback(this::onSavePermissionGranted);
        // With storage permission already granted the save flow starts now; otherwise it waits for
        // the callback.
        if (result) restartRecording();
    }

    public void handleResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // The activity must forward its permission results here; they are dropped when no request
        // has been made yet.
        if (permissionRequester != null) permissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void bindClickListeners() {
        recordButton.setOnClickListener(this::onRecordClicked);
        previewButton.setOnClickListener(this::onPreviewClicked);
        saveButton.setOnClickListener(this::onSaveClicked);
        // recordsButton is only looked up in the pro layout, so it is only wired there.
        if (DvrFeatures.isProVersion()) {
            recordsButton.setOnClickListener(this::onRecordsClicked);
        }
        // Tapping the panel background closes it.
        recordPanel.setOnClickListener(this::onPanelClicked);
        previewPanel.setOnClickListener(this::onPreviewPanelClicked);
    }

    /**
     * Chooses layouts by build variant and by landscape map; panels take layout params from
     * rootLayout but are not attached, and showPanel adds them later.
     */
    private void inflatePanels() {
        rootLayout = (RelativeLayout) activity.findViewById(R.id.main_root);
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (DvrFeatures.isProVersion()) {
            recordPanel = layoutInflater.inflate(R.layout.view_dvr_panel_yan_pro, rootLayout, false);
        } else {
            recordPanel = layoutInflater.inflate(R.layout.view_dvr_panel_yan, rootLayout, false);
        }
        if (DvrFeatures.isLandscapeMap(activity)) {
            previewPanel = layoutInflater.inflate(R.layout.view_dvr_panel_preview_yan_map, rootLayout, false);
        } else {
            previewPanel = layoutInflater.inflate(R.layout.view_dvr_panel_preview_yan, rootLayout, false);
        }
    }

    private String broadcastPermission;

    private void sendBroadcastRequest() {
        Intent intent = new Intent();
        // Sends an ordered broadcast of an empty Intent, restricted to receivers holding
        // broadcastPermission.
        activity.sendOrderedBroadcast(intent, broadcastPermission);
    }

    private void registerAttachListener() {
        // Ties the host's preview view to the panel's window attachment: requested on every
        // attach, holder released on every detach.
        previewPanel.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onPreviewAttached(DvrPanel.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onPreviewDetached(DvrPanel.this);
            }
        });
    }

    private boolean removeFromRoot(View view) {
        // Returns false when main_root was not found; hidePanel passes that result on.
        if (rootLayout != null) {
            rootLayout.removeView(view);
            return true;
        }
        return false;
    }

    private void findViews() {
        recordButton = (ImageButton) recordPanel.findViewById(R.id.dvr_button_record);
        recordText = (TextView) recordPanel.findViewById(R.id.textView_record);
        saveButton = (ImageButton) recordPanel.findViewById(R.id.dvr_button_save);
        saveText = (TextView) recordPanel.findViewById(R.id.textView_save);
        previewButton = (ImageButton) recordPanel.findViewById(R.id.dvr_button_preview);
        previewText = (TextView) recordPanel.findViewById(R.id.textView_preview);
        // previewContainer comes from the preview panel, the other views from the record panel.
        previewContainer = (ViewGroup) previewPanel.findViewById(R.id.preview_container);

        if (DvrFeatures.isLandscapeMap(activity)) {
            // The landscape map variant gets a rounded background on its button row.
            LinearLayout linearLayout = (LinearLayout) recordPanel.findViewById(R.id.layout_dvr_buttons);
            linearLayout.setBackgroundResource(R.drawable.dvr_panel_round_corner);
        }

        // recordsButton and recordsText stay null outside the pro build.
        if (DvrFeatures.isProVersion()) {
            recordsButton = (ImageButton) recordPanel.findViewById(R.id.dvr_records);
            recordsText = (TextView) recordPanel.findViewById(R.id.textView_records);
        }
    }

    private void initViews() {
        // Order matters: views are looked up only after inflation, and listeners are bound only
        // after lookup.
        inflatePanels();
        findViews();
        bindClickListeners();
        registerAttachListener();
    }

    private void showToast(final int text) {
        // Posts to the main thread so worker and timer code can call it, and uses the application
        // context instead of the activity.
        uiHandler.post(() -> Toast.makeText(App.getContext(), text, Toast.LENGTH_LONG).show());
    }

    // Runs on the worker thread
    private void runSaveTask() {
        // Disabling the buttons and showing progress are both posted to the main thread before the
        // merge runs here on the worker thread.
        uiHandler.post(this::disableButtons);
        showSaveProgress();
        try {
            configureRecording();
            // Each failure type gets its own toast, and any other exception falls through to a
            // general failure message.
            showToast(R.string.dvr_merge_record_success);
        } catch (IOException e) {
            showToast(R.string.dvr_merge_record_settings_failed);
        } catch (SecurityException e) {
            showToast(R.string.dvr_merge_record_space_failed);
        } catch (Exception e) {
            showToast(R.string.dvr_merge_record_failed);
        } finally {
            // The finally block hides progress and re-enables the buttons whether the merge
            // succeeded or threw.
            hideProgress();
            uiHandler.post(this::enableButtons);
        }
    }

    private void showPanel(View panelLayout) {
        if (panelLayout != null) {
            // The shown panel is removed first, then the countdown restarts against the new
            // panel's indicator before the panel is added.
            hidePanel();
            startCloseTimer(panelLayout);
            rootLayout.addView(panelLayout);
        }
    }

    private void initHandlers() {
        workerThread = new HandlerThread("DvrPanelHandler2");
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        uiHandler = new Handler(Looper.getMainLooper());
    }

    private void showVideoWarningDialog() {
        // Cancel only dismisses, OK saves, and the neutral button saves and also turns off future
        // warnings.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatDialogStyle);
        builder.setMessage(R.string.dvr_dialog_video_text);
        builder.setIcon(R.drawable.warning);
        builder.setNegativeButton(activity.getString(R.string.cancel_text), (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton(activity.getString(R.string.ok_text), this::onPositiveClick);
        builder.setNeutralButton(R.string.dvr_dialog_video_text_dont_show, this::onNeutralClick);
        builder.show();
    }

    // The shown panel closes itself after 15 seconds
    private void startCloseTimer(final View panelLayout) {
        // The indicator is taken from the panel being shown, and its 15-second start matches the
        // timer's 15000 ms.
        closeTimeoutIndicator = (TimeoutIndicator) panelLayout.findViewById(R.id.panel_closeTimeoutIndicator);
        closeTimeoutIndicator.setSecOnBegining(15.0f);
        closeTimeoutIndicator.setStrokeStyle();
        autoCloseTimer.start();
    }

    private void releaseHandlers() {
        // Pending posts on both handlers are dropped, then the worker looper quits, so later posts
        // to workerHandler never run.
        uiHandler.removeCallbacksAndMessages(null);
        workerHandler.removeCallbacksAndMessages(null);
        workerThread.getLooper().quitSafely();
    }

    public void startSaveTaskAsync() {
        // Called from DvrPanelListener when a save happens without a restart; the merge runs on
        // workerThread.
        workerHandler.post(this::runSaveTask);
    }

    public void setControlsEnabled(boolean enable) {
        // Record, preview and save buttons and their labels are set together, at alpha 1.0 when
        // enabled and 0.3 when disabled; the records button is not changed.
        recordButton.setEnabled(enable);
        previewButton.setEnabled(enable);
        saveButton.setEnabled(enable);
        if (enable) {
            recordButton.setAlpha(1.0f);
            previewButton.setAlpha(1.0f);
            saveButton.setAlpha(1.0f);
            recordText.setAlpha(1.0f);
            previewText.setAlpha(1.0f);
            saveText.setAlpha(1.0f);
        } else {
            recordButton.setAlpha(0.3f);
            previewButton.setAlpha(0.3f);
            saveButton.setAlpha(0.3f);
            recordText.setAlpha(0.3f);
            previewText.setAlpha(0.3f);
            saveText.setAlpha(0.3f);
        }
    }

    public void setViewHost(final DvrViewHost host) {
        this.viewHost = host;
    }

    public void destroy() {
        // After this the worker looper has quit, so startSaveTaskAsync no longer runs anything.
        progressDialog.dismiss();
        progressDialog.cancel();
        releaseHandlers();
    }

    public DvrViewHost getViewHost() {
        return viewHost;
    }

    public void setRecordIcon(int image) {
        recordButton.setImageResource(image);
    }

    public void setRecordText(int text) {
        recordText.setText(text);
    }

    public boolean hidePanel() {
        // The record panel is checked first and at most one panel is removed per call; isShown is
        // true only for a view that is attached and visible.
        if (recordPanel.isShown())
            return removeFromRoot(recordPanel);

        else if (previewPanel.isShown())
            return removeFromRoot(previewPanel);

        // Returns false when no panel is on screen.
        return false;
    }

    public void hideProgress() {
        // Posted to the main handler so the listener and the worker thread can call it directly.
        uiHandler.post(this::dismissProgress);
    }

    public void showRecordPanel() {
        showPanel(recordPanel);
    }

    public void showSaveProgress() {
        // The text is read on the calling thread; only showing the dialog is posted.
        final String text = activity.getResources().getString(R.string.dvr_save_ring_text);
        uiHandler.post(() -> showProgress(text));
    }

    /**
     * Host the panel drives: save triggers the save, getView supplies the preview view, stop runs
     * before a recording restart, and setSurfaceHolder receives null when no surface is available.
     */
    public interface DvrViewHost<T extends View> {
        void save();

        T getView();

        void stop();

        void setSurfaceHolder(SurfaceHolder holder);
    }
}

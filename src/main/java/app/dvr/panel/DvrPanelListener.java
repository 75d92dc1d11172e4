/*
 * Turns DVR controller callbacks into visual states of a DvrPanel. Record, stop, progress and
 * service-stopping events set the record button's text and icon and enable or grey out the
 * controls. Save and restart events start the panel's background save task or show and hide its
 * progress dialog. Direct view changes go through runOnUiThread so they run on the main thread
 * whichever thread delivers the callback, and the preview and error callbacks do nothing.
 */
package app.dvr.panel;

import android.app.Activity;
import android.widget.Toast;

import pl.lorletix.pelnodex.mobi.android.core.R;
import pl.lorletix.pelnodex.mobi.android.dvr.controller.DvrController;

import app.dvr.panel.view.DvrPanel;
import camera.events.CameraEvent;

public class DvrPanelListener implements DvrController.StateListener, DvrController.SaveAndRestartListener {

    private Activity activity;
    private final DvrPanel panel;


    public DvrPanelListener(Activity activity, final DvrPanel panel) {
        this.activity = activity;
        this.panel = panel;
    }

    private void showIdleState() {
        panel.setRecordText(R.string.dvr_panel_record_off);
        panel.setRecordIcon(R.drawable.btn_dvr_record_on);
        panel.setControlsEnabled(true);
    }

    /**
     * Keeps the not-recording label but shows the pressed record icon and greys out every control,
     * and is used while a recording is in progress.
     */
    private void showDisabledState() {
        panel.setRecordText(R.string.dvr_panel_record_off);
        panel.setRecordIcon(R.drawable.dvr_btn_rec_on_press);
        panel.setControlsEnabled(false);
    }

    private void showRecordingState() {
        panel.setRecordText(R.string.dvr_panel_record_on);
        panel.setRecordIcon(R.drawable.btn_dvr_record_off);
        panel.setControlsEnabled(true);
    }

    /**
     * Sets the same text, icon and enabled controls as showIdleState.
     */
    private void showReadyState() {
        panel.setRecordText(R.string.dvr_panel_record_off);
        panel.setRecordIcon(R.drawable.btn_dvr_record_on);
        panel.setControlsEnabled(true);
    }

    private void enableButtons() {
        panel.setControlsEnabled(true);
    }

    private void disableButtons() {
        panel.setControlsEnabled(false);
    }

    /**
     * Uses the activity as the toast context; showMessage wraps this in runOnUiThread before
     * calling it.
     */
    private void showToast(final int resId) {
        Toast.makeText(activity, resId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPreviewStopped() {

    }

    @Override
    public void onPreviewStarted() {

    }

    @Override
    public void onPreviewProgress() {

    }

    @Override
    public void onRecordStopped() {
        activity.runOnUiThread(this::showReadyState);
    }

    @Override
    public void onRecordProgress() {
        activity.runOnUiThread(this::showDisabledState);
    }

    @Override
    public void onRestartFinished() {
        // hideProgress posts its own dismissal to the panel's main-thread handler, so only the
        // button change needs runOnUiThread.
        panel.hideProgress();
        activity.runOnUiThread(this::enableButtons);
    }

    @Override
    public void onRecordStarted() {
        activity.runOnUiThread(this::showRecordingState);
    }

    @Override
    public void onError(CameraEvent.ErrorType diedError) {
    }

    @Override
    public void onServiceStopping() {
        activity.runOnUiThread(this::showIdleState);
    }

    @Override
    public void onSaveWithoutRestart() {
        // The merge runs on the panel's worker thread, and the panel disables and re-enables its
        // own buttons around it.
        panel.startSaveTaskAsync();
    }

    @Override
    public void onRestartStarted() {
        activity.runOnUiThread(this::disableButtons);
        // showSaveProgress posts the dialog to the main thread itself, so it is not wrapped like
        // disableButtons.
        panel.showSaveProgress();
    }

    @Override
    public void showMessage(int resId) {
        activity.runOnUiThread(() -> showToast(resId));
    }
}

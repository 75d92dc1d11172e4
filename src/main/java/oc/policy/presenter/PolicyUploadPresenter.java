/*
 * Connects the policy data screen to the upload presenter in app.policy.upload. That package has
 * its own PolicyDataView, so those types are written with full names. uploadPolicy requests a
 * calendar event for the policy date and then saves the same screen data. The uploader's success
 * and error callbacks go straight to the view. init must run first so the uploader gets the
 * calendar handler.
 */
package oc.policy.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import app.reminder.calendar.CalendarEventManager;
import app.reminder.calendar.CalendarHandler;
import oc.policy.view.PolicyDataView;

public class PolicyUploadPresenter implements PolicyDataPresenter, app.policy.upload.PolicyDataView.PolicyDataListener {

    private CalendarHandler permissionHandler;
    private app.policy.upload.PolicyDataView uploader;
    private PolicyDataView view;

    public PolicyUploadPresenter(PolicyDataView view, Context context) {
        this.permissionHandler = new CalendarEventManager(context);
        this.uploader = new app.policy.upload.PolicyDataPresenter(this);
        this.view = view;
    }

    @Override
    public void init() {
        uploader.setCalendar(permissionHandler);
    }

    @Override
    public void cancel() {
        uploader.reset();
    }

    @Override
    public void reload() {
        uploader.fetchPolicy();
    }

    @Override
    public void uploadPolicy(String message) {
        uploader.addEvent(
                "PelnodexPIDate",
                message,
                view.getPolicyData().getPolicyDate());
        // getPolicyData is called again here rather than reused from the event call above.
        uploader.savePolicy(view.getPolicyData());
    }

    @Override
    public void onSuccess() {
        view.onSuccess();
    }

    @Override
    public void onError() {
        view.onError();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (permissionHandler != null) {
            permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}

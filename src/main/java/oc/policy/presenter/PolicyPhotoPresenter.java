/*
 * Uploads a policy photo and then the policy data, driving the view's progress and messages.
 * uploadPhoto requests a calendar event for the policy date, reads the image file and passes it to
 * the uploader only if it fits the size limit. When the uploader reports the image saved, the
 * stored small photo files are rotated. Then, after a delay on the Handler, the policy data is
 * saved, and onPolicySaved ends the progress. Failure callbacks end progress and show an error. An
 * image failure also deletes the photo file, and a policy failure refetches the policy. init must
 * run before uploading so the uploader has the calendar handler. cancel resets the uploader and
 * drops any pending delayed submit.
 */
package oc.policy.presenter;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

import pl.lorletix.pelnodex.mobi.android.core.R;

import app.device.ImageFileUtils;
import app.log2.CrashReporter;
import app.reminder.calendar.CalendarEventManager;
import app.reminder.calendar.CalendarHandler;
import app.roadservice.model.ImageType;
import app.policy.PolicyPaths;
import app.policy.upload.PolicyUploadView;
import oc.policy.view.PolicyPhotoView;

public class PolicyPhotoPresenter implements PhotoPresenter, PolicyUploadView.PolicySaveListener {
    /**
     * Receives this presenter as its listener, so all upload results come back through the
     * callbacks below.
     */
    private PolicyUploadView uploader = new app.policy.upload.PolicyUploadPresenter(this);
    private PolicyPhotoView view;
    private String filePath;
    private CalendarHandler permissionHandler;
    /**
     * Created with new Handler(), so it is tied to the Looper of the thread that builds the
     * presenter.
     */
    private Handler handler;

    /**
     * 8 MiB, that is 8,388,608 bytes.
     */
    private static final long MAX_FILE_SIZE = 1024 * 1024 * 8;

    public PolicyPhotoPresenter(PolicyPhotoView view, String filePath, Context context) {
        this.view = view;
        this.filePath = filePath;
        this.permissionHandler = new CalendarEventManager(context);
        this.handler = new Handler();
    }

    @Override
    public void init() {
        uploader.setCalendar(permissionHandler);
    }

    @Override
    public void cancel() {
        uploader.reset();
        // A null token removes every pending callback, including a submitPolicy still waiting
        // after onImageSaved.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void uploadPhoto(String additionalInfo) {
        view.showProgress(true);
        // The event is requested before the file is read, so it is requested even if the size
        // check or the read then fails.
        uploader.addEvent(
                "PelnodexPIDate",
                additionalInfo,
                view.getPolicyData().getPolicyDate());

        File imageFile = new File(filePath);
        // The image type is taken from the file path.
        ImageType type = ImageType.imageType(imageFile.getAbsolutePath());

        try {
            byte[] bytes = ImageFileUtils.readFileBytes(imageFile);
            // Oversized files are rejected locally and never reach the uploader.
            if (bytes.length > MAX_FILE_SIZE) {
                view.showProgress(false);
                view.showMessage(R.string.policy_insurance_info_file_too_big);
            } else {
                uploader.uploadImage(bytes, type);
            }
        } catch (IOException e) {
            // The progress is cleared here too, since no upload callback will follow.
            view.showMessage(R.string.policy_insurance_info_file_error);
            CrashReporter.INSTANCE.logException(new IllegalStateException(e));
            view.showProgress(false);
        }
    }

    @Override
    public void onPolicySaved() {
        view.showProgress(false);
        // A retry prompt appears only when the uploader reports it is not ready after the save.
        if (!uploader.isReady()) {
            view.showRetryPrompt();
        }
    }

    @Override
    public void onImageSaved() {
        File oldPhoto = new File(PolicyPaths.croppedPolicyPath());
        File smallPhoto = new File(PolicyPaths.smallPolicyPath());
        if (smallPhoto.exists()) {
            // The previous small photo is kept as the old copy; PolicyScreenPresenter.refresh
            // checks for that file.
            smallPhoto.renameTo(new File(PolicyPaths.oldSmallPolicyPath()));
        }
        oldPhoto.renameTo(new File(PolicyPaths.smallPolicyPath()));

        // The policy is saved 2000 ms later; cancel removes this callback if it has not yet run.
        handler.postDelayed(() -> submitPolicy(), 2000);
    }

    private void submitPolicy() {
        uploader.savePolicy(view.getPolicyData());
    }

    @Override
    public void onPolicyFailed() {
        // Refetches the policy before the error is shown.
        uploader.fetchPolicy();
        view.showProgress(false);
        view.showMessage(R.string.account_error);
    }

    @Override
    public void onImageFailed() {
        // Removes the local photo at filePath so a failed upload leaves no file behind.
        deletePhotoFile();
        view.showProgress(false);
        view.showMessage(R.string.account_error);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (permissionHandler != null) {
            permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // The retry prompt is shown whatever the permission result was.
        view.showRetryPrompt();
    }

    private void deletePhotoFile() {
        File file = new File(filePath);
        file.delete();
    }
}

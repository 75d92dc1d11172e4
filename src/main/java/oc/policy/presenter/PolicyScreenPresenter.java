/*
 * Decides whether the locally stored small policy photo can be shown or a copy must be downloaded.
 * setPolicy stores the expected hash and user id, then refresh hashes the local file and compares
 * the result. It then shows the local file or asks the delegate to download the image. Download
 * results return through the listener, which ends the progress and sets the button state.
 */
package oc.policy.presenter;

import android.app.Activity;
import android.text.TextUtils;

import java.io.File;

import app.action2.AppIntents;
import app.util.HashUtils;
import oc.policy.PolicyFileUtils;
import app.policy.PolicyPaths;
import app.policy.finish.FinishCallback;
import app.policy.upload.ImageDownloadView;
import app.policy.upload.ImageDownloader;
import oc.policy.view.PolicyScreenView;
import ui.controller.BaseController;

public class PolicyScreenPresenter extends BaseController<ImageDownloadView> implements PolicyScreen{
    public static final String OC_URL = "http://vendor.example/_app/site/oc/?utm_medium=in-app&utm_source=mobileapp&utm_campaign=mobile-in-app";

    private PolicyScreenView view;
    private FinishCallback action;

    private String expectedHash;
    private long userId;

    /**
     * After a download, progress always ends. The button is re-enabled on success or error, but
     * stays disabled once a file is saved and shown.
     */
    private ImageDownloadView.ImageDownloadListener listener = new ImageDownloadView.ImageDownloadListener() {
        @Override
        public void onSuccess() {
            view.showProgress(false);
            view.setButtonEnabled(true);
        }

        @Override
        public void onFileSaved(String filePath) {
            view.showPhoto(new File(filePath));
            view.showProgress(false);
            view.setButtonEnabled(false);
        }

        @Override
        public void onError() {
            view.showProgress(false);
            view.setButtonEnabled(true);
        }
    };

    public PolicyScreenPresenter(PolicyScreenView view, FinishCallback action) {
        this.view = view;
        this.action = action;
        delegate.setListener(listener);
    }

    @Override
    public ImageDownloadView createDelegate() {
        return new ImageDownloader();
    }

    @Override
    public void reload() {
        // Reload is handed entirely to the finish callback.
        action.onFinish();
    }

    @Override
    public void openInfoSite() {
        // The view must be an Activity, or this cast throws ClassCastException.
        AppIntents.openExternalUrl(OC_URL, (Activity) view);
    }

    @Override
    public void setPolicy(String hash, long id) {
        this.expectedHash = hash;
        this.userId = id;
        // Both fields are set first because refresh reads them.
        refresh();
    }

    @Override
    public void refresh() {
        File smallPhoto = new File(PolicyPaths.smallPolicyPath());
        File oldPhoto = new File(PolicyPaths.oldSmallPolicyPath());
        // Progress starts and the button is disabled; the download branches leave both to the
        // listener.
        view.showProgress(true);
        view.setButtonEnabled(false);
        if (smallPhoto.exists()) {
            byte[] bytes = PolicyFileUtils.readBytes(smallPhoto);
            String hash = null;
            if (bytes != null) {
                // The hash stays null when the file cannot be read, which counts as a mismatch
                // below.
                hash = HashUtils.computeHash(bytes);
            }
            // With no expected hash there is nothing to compare against, so the local photo is
            // shown as not ready.
            if (TextUtils.isEmpty(expectedHash)) {
                view.showPhoto(smallPhoto);
                view.setPhotoReady(false);
                view.showProgress(false);
            } else if (hash == null || !hash.equals(expectedHash)) {
                // An old copy means a new photo was stored locally by PolicyPhotoPresenter. It is
                // shown rather than replaced by a download.
                if (oldPhoto.exists()) {
                    view.showPhoto(smallPhoto);
                    view.setPhotoReady(false);
                    view.showProgress(false);
                } else {
                    delegate.downloadImage(expectedHash, userId);
                    view.setPhotoReady(true);
                }
            } else {
                view.showPhoto(smallPhoto);
                view.showProgress(false);
                view.setPhotoReady(true);
            }
        } else {
            // With no local photo, a download is always started.
            delegate.downloadImage(expectedHash, userId);
            view.setPhotoReady(true);
        }
    }
}

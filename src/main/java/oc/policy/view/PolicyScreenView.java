/*
 * Screen contract for PolicyScreenPresenter: show a photo file, toggle the button and a ready
 * flag, and show progress as declared in MessageHost.
 */
package oc.policy.view;

import java.io.File;

import app.ui.widgets.MessageHost;

public interface PolicyScreenView extends MessageHost {
    void showPhoto(File file);

    void setButtonEnabled(boolean enabled);

    void setPhotoReady(boolean ready);

    @Override
    void showProgress(boolean show);
}

/*
 * Adapts a DvrController to DvrPanel.DvrViewHost by forwarding each host call to one controller
 * method, with the same view type parameter on both sides.
 */
package app.dvr.panel.view;

import android.view.SurfaceHolder;
import android.view.View;

import pl.lorletix.pelnodex.mobi.android.dvr.controller.DvrController;

public class DvrControllerAdapter<T extends View> implements DvrPanel.DvrViewHost<T> {

    private final DvrController<T> controller;

    public DvrControllerAdapter(DvrController<T> controller) {
        this.controller = controller;
    }

    @Override
    public void save() {
        controller.onSaveClick();
    }

    @Override
    public T getView() {
        return controller.createView();
    }

    @Override
    public void stop() {
        // stop is mapped to the controller's onResume; DvrPanel.startRecording calls it just
        // before building a fresh controller.
        controller.onResume();
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder holder) {
        controller.setSurfaceHolder(holder);
    }
}

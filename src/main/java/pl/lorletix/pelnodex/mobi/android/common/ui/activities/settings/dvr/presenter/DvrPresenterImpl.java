package pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.dvr.presenter;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.dvr.view.DvrPreferenceView;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

/**
 * Reads the back camera's video sizes when the screen asks for them. Nothing runs between
 * requests, so resume and pause have nothing to do.
 */
public class DvrPresenterImpl implements DvrPresenter {

    private final DvrPreferenceView view;

    public DvrPresenterImpl(DvrPreferenceView view) {
        this.view = view;
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    /**
     * Sizes as "widthxheight" (e.g. 1920x1080), as the screen lists them; none when no camera
     * opens.
     */
    @Override
    public void requestResolutions() {
        List<String> resolutions = new ArrayList<>();
        Camera camera = null;
        try {
            camera = Camera.open();
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                List<Camera.Size> sizes = parameters.getSupportedVideoSizes();
                if (sizes == null) {
                    sizes = parameters.getSupportedPreviewSizes();
                }
                for (Camera.Size size : sizes) {
                    resolutions.add(size.width + "x" + size.height);
                }
            }
        } catch (RuntimeException e) {
            Logger.e(e);
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
        view.setResolutions(resolutions);
    }
}

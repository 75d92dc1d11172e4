/*
 * Supplies DvrCamera1Controller as the controller class for the camera 1 DVR configuration.
 */
package pl.lorletix.pelnodex.mobi.android.dvr.controller.camera1;

import pl.lorletix.pelnodex.mobi.android.dvr.controller.DvrConfig;
import pl.lorletix.pelnodex.mobi.android.dvr.controller.DvrController;

/**
 * Camera 1 config for DVR
 */
@Deprecated
public class DvrCamera1Config extends DvrConfig {

    @Override
    public Class<? extends DvrController> provideControllerClass() {
        return DvrCamera1Controller.class;
    }
}

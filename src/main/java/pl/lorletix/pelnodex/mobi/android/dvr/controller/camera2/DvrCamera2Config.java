package pl.lorletix.pelnodex.mobi.android.dvr.controller.camera2;

import androidx.annotation.RequiresApi;

import pl.lorletix.pelnodex.mobi.android.dvr.controller.DvrConfig;
import pl.lorletix.pelnodex.mobi.android.dvr.controller.DvrController;

// requires camera2 API
@RequiresApi(api = 21)

/**
 * Konfigurator i brama do wszystkich klas wymaganych do poprawnego działania DvrCamera2
 */
public class DvrCamera2Config extends DvrConfig {
    public DvrCamera2Config() {
    }

    /**
     * Binds this config to the camera2 controller, which likewise requires API 21 or higher.
     */
    @Override
    public Class<? extends DvrController> provideControllerClass() {
        return DvrCamera2Controller.class;
    }
}

package pl.lorletix.pelnodex.mobi.android.common.services.autostop.geocode;

import android.content.Context;

import pl.lorletix.pelnodex.mobi.android.common.services.autostop.AutostopController;
import pl.lorletix.pelnodex.mobi.android.common.services.autostop.inform.InformController;

/**
 * The scheduled autostop step: tells the user about autostop once through the inform controller,
 * then lets the service stop.
 */
public class GeocodeController implements AutostopController {

    private final InformController informController;
    private final Listener listener;

    public GeocodeController(Context context, InformController informController, Listener listener) {
        this.informController = informController;
        this.listener = listener;
    }

    @Override
    public void initialize() {
        informController.initialize();
    }

    @Override
    public void start() {
        informController.inform();
        listener.onAutostopRequested();
    }

    @Override
    public void release() {
    }
}

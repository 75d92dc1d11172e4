package pl.lorletix.pelnodex.mobi.android.common.ui.views.buttons;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import app.prefs.PoiType;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.PoiButtonsCallback;
import pl.lorletix.pelnodex.mobi.android.resources.R;

/**
 * The POI report buttons of the overlay screen: one button per type a driver reports (the types
 * PoiType gives a report priority, highest first). A tap reports the type to the listener; the
 * panel can close itself after a timeout.
 */
public class PoiButtonsView {

    private static final PoiType[] REPORTED_TYPES = {PoiType.SPEED_CAMERA, PoiType.SPEED_CONTROL,
            PoiType.INSPECTION, PoiType.ACCIDENT, PoiType.ROADWORKS, PoiType.DANGER, PoiType.STOPPED_VEHICLE};

    private final Activity activity;
    private final PoiButtonsCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PoiButtonsListener listener;

    private final Runnable closeRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onClose();
            }
            callback.onDone();
        }
    };

    public PoiButtonsView(Activity activity, PoiButtonsCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void setListener(PoiButtonsListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the buttons to the screen's container; with autoClose the panel closes after
     * timeoutMillis unless a type was chosen before.
     */
    public void show(boolean autoClose, long timeoutMillis) {
        final ViewGroup container = (ViewGroup) activity.findViewById(R.id.poibuttons_container);
        for (final PoiType poiType : REPORTED_TYPES) {
            final ImageButton button = new ImageButton(activity);
            button.setImageResource(poiType.getIconResource());
            button.setContentDescription(poiType.name());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.removeCallbacks(closeRunnable);
                    if (listener != null) {
                        listener.onPoiTypeSelected(poiType);
                    }
                    callback.onDone();
                }
            });
            container.addView(button);
        }
        if (autoClose) {
            handler.postDelayed(closeRunnable, timeoutMillis);
        }
    }
}

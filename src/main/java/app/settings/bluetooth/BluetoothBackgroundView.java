package app.settings.bluetooth;

import android.app.Instrumentation;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import pl.lorletix.features.settings.R;

/**
 * Content view shown inside BluetoothOverlay. It inflates its layout straight into itself.
 */
public class BluetoothBackgroundView extends RelativeLayout {
    private Context context;
    private OnCloseListener onCloseListener;

    public BluetoothBackgroundView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public void initView() {
        super.onFinishInflate();
        LayoutInflater inflater = LayoutInflater.from(context);
        // With this as the root, the inflated children attach directly to this RelativeLayout, and
        // the returned view is this.
        View view = inflater.inflate(R.layout.bluetooth_background_view, this);
        view.findViewById(R.id.backButton).setOnClickListener(backClickListener);
    }

    // Simulates a system back key press from a background thread
    private OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // sendKeyDownUpSync refuses to run on the main thread and blocks until the event is
            // handled, hence the separate thread.
            new Thread(new Runnable() {
                public void run() {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                }
            }).start();
        }
    };

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }
}

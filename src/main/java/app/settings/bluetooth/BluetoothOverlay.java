package app.settings.bluetooth;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * Shows a BluetoothBackgroundView in its own system window over other apps. onClose removes that
 * window.
 */
public class BluetoothOverlay implements OnCloseListener {
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private LinearLayout container;
    private final Context context;
    private boolean visible = false;

    public BluetoothOverlay(Context context) {
        this.context = context;
    }

    public boolean isVisible() {
        return visible;
    }

    public void show() {
        visible = true;
        // A TYPE_PHONE window needs the overlay permission. FLAG_NOT_FOCUSABLE leaves key input to
        // the windows behind it.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.OPAQUE);
        // Pinned to the top-left corner, full width and as tall as its content.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.x = 0;
        layoutParams.y = 0;

        ViewGroup.LayoutParams containerLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container = new LinearLayout(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        BluetoothBackgroundView bluetoothBackgroundView = new BluetoothBackgroundView(context);
        bluetoothBackgroundView.setOnCloseListener(this);
        container.addView(bluetoothBackgroundView, containerLayoutParams);

        // Each call adds a new container and replaces the stored reference, so onClose can only
        // remove the one added last.
        windowManager.addView(container, layoutParams);
    }

    @Override
    public void onClose() {
        visible = false;
        // Covers onClose being called before show.
        if (windowManager != null) {
            windowManager.removeView(container);
        }
    }
}

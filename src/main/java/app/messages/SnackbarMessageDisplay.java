/*
 * Shows MessageDisplay messages as Material Snackbars on the given view. Each showMessage builds a
 * snackbar with the mapped length and applies the custom text colour if one is set. It then
 * schedules the snackbar in two hops: a post to the main looper, and from there a 20 ms
 * postDelayed on the view. The snackbar is finally shown only if the view field is still non-null.
 */
package app.messages;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import pl.lorletix.libraries.uicomponents.R;

public class SnackbarMessageDisplay implements MessageDisplay {

    private View view;

    /**
     * Integer.MAX_VALUE means no colour has been set, and applyTextColor leaves the text alone
     * while this holds.
     */
    private int textColor = Integer.MAX_VALUE;

    public SnackbarMessageDisplay(View view) {
        this.view = view;
    }

    /**
     * SUCCESS and ERROR map to colour resources; INFO, and anything not matched, gives 0.
     */
    private int getColorRes(MessageType type) {
        switch (type) {
            case SUCCESS:
                return R.color.green_background;
            case INFO:
                return 0;
            case ERROR:
                return R.color.red_background;
        }
        return 0;
    }

    private int getSnackbarLength(MessageLength length) {
        // SHORT, and any value not listed, falls through to LENGTH_SHORT.
        switch (length) {
            case LONG:
                return Snackbar.LENGTH_LONG;
            case SHORT:
            default:
                return Snackbar.LENGTH_SHORT;
        }
    }

    private void showSnackbarIfAttached(Snackbar snackBar) {
        // Checks only the field, which is set once in the constructor.
        if (view != null) {
            snackBar.show();
        }
    }

    private void showSnackbarDelayed(Snackbar snackBar) {
        view.postDelayed(() -> showSnackbarIfAttached(snackBar), 20L);
    }

    private void applyTextColor(Snackbar snackBar) {
        if (textColor != Integer.MAX_VALUE) {
            // Finds the snackbar's message TextView by its Material library id.
            TextView textView = snackBar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(textColor);
        }
    }
    /**
     * The first post goes through a main-looper Handler, so the delayed post to the view is made
     * from the main thread.
     */
    private void scheduleSnackbar(final Snackbar snackBar) {
        Handler h = new Handler(Looper.getMainLooper());
        h.post(() -> showSnackbarDelayed(snackBar));
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void showMessage(int msgId, MessageType type, MessageLength length) {
        // The text colour is applied before scheduling, so it is already in place when the
        // snackbar is shown.
        Snackbar sb = Snackbar.make(this.view, msgId, getSnackbarLength(length));
        applyTextColor(sb);
        // the colour is looked up but not applied
        getColorRes(type);
        scheduleSnackbar(sb);
    }

    @Override
    public void showMessage(String msg, MessageType type, MessageLength length) {
        Snackbar sb = Snackbar.make(this.view, msg, getSnackbarLength(length));
        applyTextColor(sb);

        getColorRes(type);
        scheduleSnackbar(sb);
    }

    @Override
    public void showMessage(CharSequence msg, MessageType type, MessageLength length) {
        Snackbar sb = Snackbar.make(this.view, msg, getSnackbarLength(length));
        applyTextColor(sb);
        getColorRes(type);
        scheduleSnackbar(sb);
    }
}

package app.core.modules.alert.ui.views.find.renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.core.modules.alert.ui.views.find.listener.InvalidateListener;
import ui.ripple.draw.SearchRippleDraw;
import ui.ripple.draw.SignalRippleDraw;

/**
 * Draws the find-device rings: search rings while searching; once the search is stopped its rings
 * run out, and each signal update then plays one sweep of signal rings sized by the signal.
 */
public class FindMeRenderer {

    private final SearchRippleDraw searchDraw;
    private final SignalRippleDraw signalDraw;
    private boolean searching;

    public FindMeRenderer(Context context, InvalidateListener invalidateListener, Paint.Style paintStyle) {
        signalDraw = new SignalRippleDraw(context, invalidateListener::onInvalidate);
        signalDraw.loadColors();
        searchDraw = new SearchRippleDraw(context, () -> {
            searching = false;
            signalDraw.start();
        }, invalidateListener::onInvalidate, paintStyle);
        searchDraw.loadColors();
    }

    public void startSearch() {
        searching = true;
        signalDraw.stop();
        searchDraw.start();
    }

    public void stopSearch() {
        // The search rings finish their run first; the end of the search starts the signal rings.
        searchDraw.markFinishing();
    }

    public void updateSignal(int signal) {
        signalDraw.onSignalChanged(signal);
        if (!searching) {
            signalDraw.start();
        }
    }

    public void setSize(int width, int height) {
        searchDraw.setSize(width, height);
        signalDraw.setSize(width, height);
    }

    public void draw(Canvas canvas) {
        searchDraw.drawRipples(canvas);
        signalDraw.drawRipples(canvas);
    }

    public void setFoundAnimationListener(SignalRippleDraw.AnimationEndCallback foundAnimationListener) {
        signalDraw.setCallback(foundAnimationListener);
    }

    public void destroy() {
        searchDraw.destroy();
        signalDraw.destroy();
    }
}

/*
 * Shows the find-me ripple animation for a device search, handing all drawing and sizing to a
 * FindMeRenderer. The renderer is created in onAttachedToWindow and destroyed in
 * onDetachedFromWindow. Search state arrives through onFindStateChanged, which starts or stops the
 * renderer's search and passes on signal values. The renderer asks for redraws through the
 * InvalidateListener. Because the renderer exists only after attachment, the other methods that
 * call it need the view to be attached first.
 */
package pl.lorletix.pelnodex.alert.ui.views.find;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.core.modules.alert.ui.views.find.FindMeControl;
import app.core.modules.alert.ui.views.find.FindState;
import ui.ripple.draw.SignalRippleDraw;
import app.core.modules.alert.ui.views.find.listener.InvalidateListener;
import app.core.modules.alert.ui.views.find.renderer.FindMeRenderer;
import app.preferences.DebugLog;

public class FIndMeRippleView extends View implements FindMeControl {

    public FindMeRenderer renderer;
    /**
     * Read only when a renderer is built, so a change takes effect at the next attach.
     */
    public Paint.Style paintStyle = Paint.Style.STROKE;

    /**
     * Lets the renderer trigger a redraw of this view, which schedules onDraw, from outside the
     * view's own calls.
     */
    private InvalidateListener invalidateListener = new InvalidateListener() {
        @Override
        public void onInvalidate() {
            invalidate();
        }
    };

    @Override
    public void updateSignal(int signal) {
        // A zero signal is dropped without updating the renderer or redrawing.
        if (signal == 0) {
            return;
        }

        renderer.updateSignal(signal);
        invalidate();
    }

    @Override
    public void startSearching() {
        renderer.startSearch();
    }

    @Override
    public void stopSearching() {
        renderer.stopSearch();
    }

    public FIndMeRippleView(Context context) {
        super(context);
    }

    public FIndMeRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FIndMeRippleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    private void initRenderer() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // Each attach builds a new renderer, bound to the application context rather than the
        // view's context.
        renderer = new FindMeRenderer(getContext().getApplicationContext(), invalidateListener, paintStyle);
    }

    public void onFindStateChanged(FindState findState, int signal) {
        // Before attachment renderer is null, so state changes are ignored instead of reaching it.
        if (findState == null || renderer == null) {
            return;
        }

        switch (findState) {
            case SEARCHING:
                DebugLog.INSTANCE.setMessage("NotiFindFragment SEARCHING " + signal);
                startSearching();
                break;
            case FOUND:
                DebugLog.INSTANCE.setMessage("NotiFindFragment FOUND " + signal);
                // The search stops before the final signal is applied; a FOUND with signal 0 only
                // stops the search.
                stopSearching();
                updateSignal(signal);
                break;
            case SIGNAL_CHANGED:
                DebugLog.INSTANCE.setMessage("NotiFindFragment SIGNAL_CHANGED " + signal);
                // Negative readings are made positive before reaching updateSignal, e.g. -60
                // becomes 60.
                updateSignal(Math.abs(signal));
                break;
        }
    }

    /**
     * Affects only the renderer created at the next attach, since the current one already received
     * its style.
     */
    public void resetPaintStyle() {
        paintStyle = Paint.Style.STROKE;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        initRenderer();
        // The renderer has to exist before the search can start, hence this order.
        startSearching();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The field keeps the destroyed renderer until the next attach replaces it.
        renderer.destroy();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        renderer.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Passes the sizes offered by the parent's measure specs, not the measured dimensions set
        // by super.onMeasure.
        renderer.setSize(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    /**
     * Requires an attached view, since renderer is assigned only on attach.
     */
    public void setFoundAnimationListener(SignalRippleDraw.AnimationEndCallback foundAnimationListener) {
        renderer.setFoundAnimationListener(foundAnimationListener);
    }
}

package app.trafficinfo.listener;

import android.view.View;

/**
 * Forwards clicks to a callback together with the id of their source.
 */
public final class BindingClickListener implements View.OnClickListener {
    /**
     * Callback handler for button click events.
     */
    public interface ClickCallback {

        void onCloseClick(int sourceId, View view);
    }

    public final ClickCallback listener;

    public final int sourceId;

    public BindingClickListener(ClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        // Passes back the id fixed at construction, so one callback can tell several sources
        // apart.
        this.listener.onCloseClick(this.sourceId, v);
    }
}

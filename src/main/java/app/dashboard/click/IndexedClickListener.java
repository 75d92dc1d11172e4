package app.dashboard.click;

import android.view.View;

/**
 * A forwarding click listener that propagates a source id along with the click event.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final IndexedClickCallback listener;

    public final int sourceId;

    public IndexedClickListener(IndexedClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        // Passes the id fixed at construction, so one callback can serve many views and tell them
        // apart.
        listener.onItemClick(sourceId, v);
    }

    public interface IndexedClickCallback {
        void onItemClick(int id, View view);
    }
}

/*
 * Turns a View click into an ItemClickListener call that also carries the sourceId fixed at
 * construction, so one listener can serve several click sources.
 */
package app.poi.route.listener;

import android.view.View;

public final class ItemClickHandler implements View.OnClickListener {
    public final ItemClickListener listener;
    public final int sourceId;

    public ItemClickHandler(ItemClickListener l, int id) { listener = l; sourceId = id; }

    @Override
    public void onClick(View v) { listener.onItemClick(sourceId, v); }

    public interface ItemClickListener {
        void onItemClick(int sourceId, View v);
    }
}

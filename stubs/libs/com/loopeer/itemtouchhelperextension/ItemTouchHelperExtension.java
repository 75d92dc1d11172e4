// Stand-in for com.loopeer:itemtouchhelper-extension (served by no registry), built on androidx
// ItemTouchHelper: drag to reorder as usual; a swipe on a row that implements Extension stops at
// the row's action width and the row stays open there until closeOpened(). Only the members the
// app calls.
package com.loopeer.itemtouchhelperextension;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchHelperExtension extends ItemTouchHelper {

    /** Same contract as ItemTouchHelper.Callback; the helper clamps swipes to the action width. */
    public abstract static class Callback extends ItemTouchHelper.Callback {
    }

    private final Bridge bridge;

    public ItemTouchHelperExtension(@NonNull Callback callback) {
        this(new Bridge(callback));
    }

    private ItemTouchHelperExtension(Bridge bridge) {
        super(bridge);
        this.bridge = bridge;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        bridge.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    /** Slides the open row (if any) back to its closed place. */
    public void closeOpened() {
        RecyclerView.ViewHolder opened = bridge.opened;
        RecyclerView recyclerView = bridge.recyclerView;
        bridge.opened = null;
        if (opened != null && recyclerView != null) {
            bridge.callback.onChildDraw(new Canvas(), recyclerView, opened, 0f, 0f,
                    ItemTouchHelper.ACTION_STATE_IDLE, false);
        }
    }

    private static final class Bridge extends ItemTouchHelper.Callback {
        final Callback callback;
        RecyclerView recyclerView;
        RecyclerView.ViewHolder opened;

        Bridge(Callback callback) {
            this.callback = callback;
        }

        private static float actionWidth(RecyclerView.ViewHolder holder) {
            return holder instanceof Extension ? ((Extension) holder).getActionWidth() : -1f;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            return callback.getMovementFlags(recyclerView, viewHolder);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {
            return callback.onMove(recyclerView, viewHolder, target);
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            opened = viewHolder;
            callback.onSwiped(viewHolder, direction);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return callback.isLongPressDragEnabled();
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return callback.isItemViewSwipeEnabled();
        }

        /** A row opens once it is swiped past half its action width. */
        @Override
        public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
            float action = actionWidth(viewHolder);
            int width = viewHolder.itemView.getWidth();
            if (action <= 0f || width <= 0) {
                return callback.getSwipeThreshold(viewHolder);
            }
            return action / 2f / width;
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            callback.clearView(recyclerView, viewHolder);
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                int actionState, boolean isCurrentlyActive) {
            float action = actionWidth(viewHolder);
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && action > 0f) {
                // The row never slides further than its actions, in either direction.
                dX = Math.max(-action, Math.min(action, dX));
            }
            callback.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}

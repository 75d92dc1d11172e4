package list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Used to bind clicks on views in {@link RecyclerView}
 */
public class ItemClickSupport {
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * Each instance serves one RecyclerView and stores itself in that view's tag under
     * R.id.item_click_support.
     */
    private final RecyclerView recyclerView;

    /**
     * Listener to detect item click event
     */
    public interface OnItemClickListener {

        /**
         * Called when user clicks to item
         *
         * @param recyclerView clicked recycler view
         * @param position position of clicked item
         * @param v clicked item view
         */
        void onItemClick(RecyclerView recyclerView, int position, View v);
    }

    /**
     * Listener to detect item long click event
     */
    public interface OnItemLongClickListener {

        /**
         * Called when user long clicks to item
         *
         * @param recyclerView long clicked recycler view
         * @param position position of clicked item
         * @param v clicked item view
         */
        boolean onItemLongClick(RecyclerView recyclerView, int position, View v);
    }

    /**
     * One handler is shared by all children. The position is read from the holder at click time
     * rather than stored per view.
     */
    private View.OnClickListener clickHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                itemClickListener.onItemClick(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    private View.OnLongClickListener longClickHandler = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Without a listener this returns false, so the long press is not consumed.
            if (itemLongClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                return itemLongClickListener.onItemLongClick(recyclerView, holder.getAdapterPosition(), v);
            }
            return false;
        }
    };

    private RecyclerView.OnChildAttachStateChangeListener attachListener
            = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Handlers are installed only for listeners that are already set; the setters also
            // call this for rows already attached. A listener cleared later leaves the handler in
            // place, and it then does nothing.
            if (itemClickListener != null) {
                view.setOnClickListener(clickHandler);
            }
            if (itemLongClickListener != null) {
                view.setOnLongClickListener(longClickHandler);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }
    };

    /**
     * Binds click events on recycler view
     *
     * @param view recycler view
     */
    private ItemClickSupport(RecyclerView view) {
        recyclerView = view;

        // The tag makes of() return this same instance for the view instead of adding another
        // attach listener.
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    /**
     * Returns the {@link ItemClickSupport} attached to the provided {@link RecyclerView},
     * creating a new one if none is attached yet
     *
     * @param view recycler view to support
     * @return attached instance
     */
    public static ItemClickSupport of(RecyclerView view) {
        // Returns the tagged instance if there is one, otherwise creates one, so repeated calls
        // give the same object.
        ItemClickSupport itemClickSupport = (ItemClickSupport) view.getTag(R.id.item_click_support);

        if (itemClickSupport == null) {
            itemClickSupport = new ItemClickSupport(view);
        }

        return itemClickSupport;
    }

    private void detach(RecyclerView view) {
        view.removeOnChildAttachStateChangeListener(attachListener);
        // Clearing the tag lets a later of() create a new instance. Click handlers already set on
        // children stay in place.
        view.setTag(R.id.item_click_support, null);
    }

    /**
     * Removes support from the {@link RecyclerView}
     *
     * @param view supported recycler view
     * @return removed support, or null if none was attached
     */
    public static ItemClickSupport remove(RecyclerView view) {
        ItemClickSupport itemClickSupport = (ItemClickSupport) view.getTag(R.id.item_click_support);

        // For a view that has no instance attached, this returns null and changes nothing.
        if (itemClickSupport != null) {
            itemClickSupport.detach(view);
        }

        return itemClickSupport;
    }

    /**
     * Sets item click listener
     *
     * @param listener that will be called when child view is clicked
     */
    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        // Returns this for chaining, e.g.
        // ItemClickSupport.of(list).setOnItemClickListener(listener).
        this.itemClickListener = listener;
        installOnAttachedChildren();
        return this;
    }

    /**
     * Sets item long click listener
     *
     * @param listener that will be called when child view is long clicked
     */
    public ItemClickSupport setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
        installOnAttachedChildren();
        return this;
    }

    // Children attached before a setter runs get the handlers too, not only ones attached later.
    private void installOnAttachedChildren() {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            attachListener.onChildViewAttachedToWindow(recyclerView.getChildAt(i));
        }
    }
}

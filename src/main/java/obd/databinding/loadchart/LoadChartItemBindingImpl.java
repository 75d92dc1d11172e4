/*
 * Concrete binding for the load chart row that tracks pending work in a dirty-flag word: value 1
 * marks a new item and value 2 marks a full invalidate. setItem and invalidateAll set their flag
 * and request a rebind. executeBindings takes the flags and clears them under the lock, then, if
 * either flag is set, resolves the item's color and tints the bar. onFieldChange always returns
 * false, so setItem and invalidateAll are the only ways to mark the row dirty.
 */
package obd.databinding.loadchart;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.features.obd.BR;
import app.chart.ChartItem;
import app.util2.BindingAdapters;

public class LoadChartItemBindingImpl extends LoadChartItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    // Field for optimizing bindings.
    private long mDirtyFlags = -1L;

    public LoadChartItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Two binding slots: index 0 is the root LinearLayout and index 1 is the bar.
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private LoadChartItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1]);

        // Clears the tags on the mapped views; setRootTag then tags the root with this binding.
        dataBar.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass tints the bar even if no item is ever set.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item variable is handled; any other id returns false.
        if (BR.item == variableId) {
            setItem((ChartItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ChartItem item) {
        this.item = item;
        synchronized (this) {
            // OR-ing keeps a pending invalidate flag alongside the item flag, e.g. 2 | 1 gives 3.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copy and reset under the lock, so a setItem that arrives during this pass stays
            // pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ChartItem item = this.item;
        // Stays 0 when the item is null, and 0 is then passed as the tint.
        int androidDrawableDataBarCpp = 0;
        // Mask 3 covers both the item flag 1 and the invalidate flag 2; after setItem alone
        // dirtyFlags is 1, and 1 & 3 is nonzero, so the color is resolved.
        if ((dirtyFlags & 3L) != 0) {
            if (item != null) {
                androidDrawableDataBarCpp = item.resolveColor(getRoot().getContext());
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            BindingAdapters.setBackgroundTint(this.dataBar, androidDrawableDataBarCpp);
        }
    }

}

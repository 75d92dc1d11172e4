/*
 * Concrete binding that writes the bound clause's full company name into a private TextView of the
 * company list item. Each change is recorded as a bit in mDirtyFlags and followed by a rebind
 * request. executeBindings consumes these bits: it copies and zeroes the flags inside a
 * synchronized block, then sets the text if a relevant bit was raised.
 */
package terms.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.features.terms.BR;
import app.statement.model.StatementClause;

public class ItemCompanyListBindingImpl extends ItemCompanyListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView companyName;

    /**
     * All bits are set at start, so hasPendingBindings is true before the first binding pass; 0x1
     * means the item changed and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ItemCompanyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * The views array comes from mapBindings with two slots, where 0 holds the root container and
     * 1 the company name. Passing 0 to the superclass means no observable fields are tracked,
     * which matches onFieldChange returning false.
     */
    private ItemCompanyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.companyName = (TextView) bindings[1];
        this.companyName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((StatementClause) variable);
        }
        else {
            // Unknown variable ids are left untouched and reported by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable StatementClause Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because clearing happens inside the lock, a setItem that races this pass raises its
            // bit again and gets a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemCompanyFullName = null;
        StatementClause item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemCompanyFullName = item.getCompanyFullName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.companyName, itemCompanyFullName);
        }
    }
}

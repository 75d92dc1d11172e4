/*
 * Concrete binding for a layout with no variables: the constructor maps views by id into a
 * five-slot array, hands four of them to the parent constructor and links the root to this
 * binding. A dirty-flag long, guarded by synchronized(this), tracks pending work. invalidateAll
 * sets it and requests a rebind, and executeBindings only clears it, because there are no
 * expressions to evaluate.
 */
package app.poi.route.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import pl.lorletix.features.dashboard_trafficinfo.R;

public class UserEmptyPoiBindingImpl extends UserEmptyPoiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root layout, so the
        // ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.achtungIcon, 2);
        sViewsWithIds.put(R.id.guideLine30, 3);
        sViewsWithIds.put(R.id.emptyPoiText, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public UserEmptyPoiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserEmptyPoiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, matching onFieldChange returning false unconditionally;
        // slots are passed in the parent constructor's parameter order, which is why slot 2 comes
        // before slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (CardView) bindings[1]
            , (TextView) bindings[4]
            , (Guideline) bindings[3]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // The root layout's tag is cleared, then setRootTag links root to this binding.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks a full rebind as pending; hasPendingBindings reports true
                // until executeBindings resets the flags to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

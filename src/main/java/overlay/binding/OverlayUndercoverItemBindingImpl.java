/*
 * Shows the name of a PoiType in the item's text view, tracking changes with a dirty-flag bitmask.
 * setPoiType and invalidateAll set bits and request a rebind; executeBindings clears the bits
 * under the lock, maps the type to a string resource through PoiMappingsKt and sets it as the
 * text. The separator is registered by id, the other two views come by position.
 */
package overlay.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.poi.PoiType;
import app.poi.hud.PoiMappingsKt;
import app.mobile.features.overlay.BR;
import pl.lorletix.features.overlay.R;

public class OverlayUndercoverItemBindingImpl extends OverlayUndercoverItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.separator to slot 2 of the bindings array, which the constructor passes to the
        // superclass as the separator.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public OverlayUndercoverItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OverlayUndercoverItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            );
        // Slot 0 is the root LinearLayout and slot 1 the text view that executeBindings fills;
        // neither is exposed as a public field.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind without any variable having changed; both bits lie
                // inside the 0x3 mask checked below.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id is rejected with false and leaves the state untouched.
        if (BR.poiType == variableId) {
            setPoiType((PoiType) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPoiType(@Nullable PoiType PoiType) {
        this.mPoiType = PoiType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.poiType);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PoiType poiType = mPoiType;
        int poiTypeGetStringResId = 0;
        // A null poiType is still passed to getStringResId, so that mapping decides the text for a
        // missing type.
        if ((dirtyFlags & 0x3L) != 0) {

                // read PoiMappingsKt.getStringResId(poiType)
                poiTypeGetStringResId = PoiMappingsKt.getStringResId(poiType);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The int overload treats the result as a string resource id.
            this.mboundView1.setText(poiTypeGetStringResId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): poiType
        flag 1 (0x2L): null
    flag mapping end*/
}

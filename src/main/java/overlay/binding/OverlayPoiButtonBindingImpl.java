/*
 * Fills the POI button's icon and label from a PoiButton2 using a dirty-flag bitmask. setPoi and
 * invalidateAll set bits and request a rebind; executeBindings later takes and clears the bits
 * under the lock, reads the icon, default icon resource, label width and default label resource
 * from the POI, and pushes them into the views. The constructor maps the three views and marks
 * everything invalid so the first pass binds them.
 */
package overlay.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import app.util2.BindingAdapters;
import app.mobile.features.overlay.BR;
import app.overlay.poibuttons.PoiButton2;

public class OverlayPoiButtonBindingImpl extends OverlayPoiButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public OverlayPoiButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-element view array that the private constructor casts by
        // index: 0 button, 1 image, 2 text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OverlayPoiButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers left in the layout once the views have
        // been mapped.
        this.button.setTag(null);
        this.imagePoi.setTag(null);
        this.textName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit tied to no variable, and executeBindings treats it like a POI
                // change because both fall within the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids other than poi so callers can tell the variable was not consumed.
        if (BR.poi == variableId) {
            setPoi((PoiButton2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPoi(@Nullable PoiButton2 Poi) {
        this.mPoi = Poi;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.poi);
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
        PoiButton2 poi = mPoi;
        Integer poiGetLabelWidthGetRootContext = null;
        int poiGetDefaultLabelRes = 0;
        Drawable poiGetIconGetRootContext = null;
        int poiGetDefaultIconRes = 0;
        // 0x3 covers both the poi bit and the invalidate-all bit; for example after setPoi, 0x1 &
        // 0x3 is non-zero so the values are re-read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null poi the locals keep their defaults: a null drawable and tint value,
                // and zero resource ids.
                if (poi != null) {
                    // read poi.getLabelWidth(getRoot().getContext())
                    poiGetLabelWidthGetRootContext = poi.getLabelWidth(getRoot().getContext());
                    // read poi.getDefaultLabelRes()
                    poiGetDefaultLabelRes = poi.getDefaultLabelRes();
                    // read poi.getIcon(getRoot().getContext())
                    poiGetIconGetRootContext = poi.getIcon(getRoot().getContext());
                    // read poi.getDefaultIconRes()
                    poiGetDefaultIconRes = poi.getDefaultIconRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imagePoi, poiGetIconGetRootContext);
            BindingAdapters.setImageRes(this.imagePoi, poiGetDefaultIconRes);
            BindingAdapters.setImageTint(this.imagePoi, poiGetLabelWidthGetRootContext);
            // The int overload treats the value as a string resource id rather than text to
            // display.
            this.textName.setText(poiGetDefaultLabelRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): poi
        flag 1 (0x2L): null
    flag mapping end*/
}

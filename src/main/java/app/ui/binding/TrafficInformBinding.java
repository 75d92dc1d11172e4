/*
 * Data-binding implementation for a row that shows an image driven by a label string and a text
 * built from a Review model. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and runs only the adapters whose
 * inputs changed. Bit 0x1 marks the model, 0x2 the label and 0x4 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.gps.model.Review;
import app.build.BR;
import app.util4.TrafficBindings;
import pl.lorletix.pelnodex.mobi.android.core.R;

public class TrafficInformBinding extends RalleVikDetailsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the key view's id to slot 3 of the four-slot bindings array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.key, 3);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public TrafficInformBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TrafficInformBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Resets the tags of the bound views to null now that mapBindings has placed the views in
        // the array.
        this.poiImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Marks every input dirty, so the first executeBindings fills both the image and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, but 0x4 is part of both masks, 0x6 and 0x5, so both
            // adapters still run.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((Review) variable);
        } else if (BR.label == variableId) {
            setLabel((String) variable);
        } else {
            // An unknown variable id leaves all state untouched and reports false to the caller.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable Review TrafficString) {
        this.mModel = TrafficString;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String IconUrl) {
        this.mLabel = IconUrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Review model = this.mModel;
        final String label = this.mLabel;


        // 0x6 means the label changed or everything was invalidated. After only setLabel the flags
        // are 0x2, so 0x2 & 0x6 runs bindImage, while 0x2 & 0x5 is zero and the text is left as it
        // is.
        if ((dirtyFlags & 0x6L) != 0) {


            TrafficBindings.bindImage(this.poiImage, null, label);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TrafficBindings.bindTrafficText(this.valueText, model, null);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

}

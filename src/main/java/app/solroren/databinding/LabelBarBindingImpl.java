/*
 * Concrete binding that pushes the icon and text variables into an ImageView and a TextView.
 * Setters store the value, set a dirty bit and request a rebind; executeBindings later takes and
 * clears the bits under a lock and updates only the views whose bits are set. The constructor maps
 * the three views from the inflated tree, and invalidateAll then marks everything so the first
 * pass writes both views.
 */
package app.solroren.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.solroren.BR;

/**
 * An implementation of LabelBarBinding
 * that supports Data Binding.
 */
public class LabelBarBindingImpl extends LabelBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout labelBar;
    @NonNull
    private final ImageView labelIcon2;
    @NonNull
    private final TextView labelText2;

    public LabelBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views, indexed 0 to 2, from the tree; no includes or extra
        // id-only views are listed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LabelBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable objects are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.labelBar = (LinearLayout) bindings[0];
        this.labelBar.setTag(null);
        this.labelIcon2 = (ImageView) bindings[1];
        this.labelIcon2.setTag(null);
        this.labelText2 = (TextView) bindings[2];
        this.labelText2.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with the all-bindings bit before requesting the
        // first rebind.
        invalidateAll();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a setter running after this point sets
            // a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable labelIcon = mLabelIcon;
        java.lang.String labelText = mLabelText;
        // 0x5 matches the icon bit or the all bit: after only setLabelText the flags are 0x2, 0x2
        // & 0x5 is 0, and the image is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.labelIcon2, labelIcon);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.labelText2, labelText);
        }
    }
    // dirty flags: 0x1L labelIcon, 0x2L labelText, 0x4L all bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through and return false; a value of the wrong type throws
        // ClassCastException in the cast.
        if (BR.labelIcon == variableId) {
            setLabelIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.labelText == variableId) {
            setLabelText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabelIcon(@Nullable android.graphics.drawable.Drawable LabelIcon) {
        this.mLabelIcon = LabelIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.labelIcon);
        // notifyPropertyChanged informs listeners of the property, and requestRebind schedules
        // executeBindings.
        super.requestRebind();
    }
    @Override
    public void setLabelText(@Nullable java.lang.String LabelText) {
        this.mLabelText = LabelText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.labelText);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

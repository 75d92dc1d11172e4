/*
 * Data binding for a menu row that has a text view and a placeholder view, driven by a
 * DrawerSectionItem set through setViewModel or through setVariable with BR.item. Setters mark
 * bits in dirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the instance lock, reads the label resource and visibility flag from the model, and applies them
 * to the two views. Bit 0x1 marks a model change and bit 0x2 marks a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.build.BR;
import app.drawer.menu.DrawerSectionItem;

public class ItemTextBinding extends PelnodexMenuSeparatorBinding {
    /**
     * Both tables are null: there are no included layouts and no views found by plain id, so
     * mapBindings relies only on tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextView textView;

    @NonNull
    private final View dummyView;

    // runtime flags
    private long dirtyFlags = -1;

    /**
     * mapBindings collects the 3 bound views into an array: the row layout at index 0, the text
     * view at index 1 and the dummy view at index 2.
     */
    public ItemTextBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent,
                        root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 0 means no observable fields are tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        // initialize components
        this.layoutRoot = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been mapped into its field.
        this.layoutRoot.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.dummyView = (View) bindings[2];
        this.dummyView.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll then sets flag 0x2 and
        // schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until a pass clears the flags, and again after any
            // setter runs.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int textId = 0;
        boolean textVisible = false;
        // take the pending flags and clear them
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit for the next pass instead of being cleared.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DrawerSectionItem viewModel = this.mViewModel;
        long dirtyFlagsCopy = dirtyFlags;
        // Mask 3 covers both the model bit and the invalidation bit. With a null model, textId
        // stays 0 and textVisible stays false.
        if ((dirtyFlagsCopy & 3L) != 0) {
            if (viewModel != null) {
                // read viewModel.getTextId()
                textId = viewModel.getTextId();
                // read viewModel.getTextVisible()
                textVisible = viewModel.getTextVisible();
            }
        }

        // This value follows textVisible directly and is applied to dummyView. The next value is
        // its inverse and is applied to textView. With textVisible false, textView becomes VISIBLE
        // and dummyView GONE.
        int androidxDatabindingViewDataBindingSafeUnboxTextVisible =
                textVisible ? View.VISIBLE : View.GONE;

        int androidxDatabindingViewDataBindingSafeUnboxTextVisibleAndroidViewViewGONEAndroidViewViewVISIBLE =
                textVisible ? View.GONE : View.VISIBLE;
        if ((dirtyFlagsCopy & 3L) != 0) {
            this.textView.setText(textId);
            // the text view and the dummy view are shown alternately
            this.textView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxTextVisibleAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.dummyView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxTextVisible);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are overwritten rather than combined, because 0x2 alone already covers
            // everything executeBindings checks.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DrawerSectionItem viewModel) {
        // mViewModel is inherited from the superclass and is assigned outside the lock; only the
        // dirty bit is set under it.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id and leaves the state unchanged. A BR.item value
        // that is not a DrawerSectionItem fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setViewModel((DrawerSectionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

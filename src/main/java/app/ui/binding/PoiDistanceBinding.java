/*
 * Data-binding class that shows a point-of-interest button: an icon with a background and tints, a
 * name, and either a count or an empty label. Setting the view model marks a dirty bit and
 * requests a rebind. The framework then calls executeBindings, which reads the view model once and
 * pushes every derived value onto the views. Rebinds are requested by setViewModel and
 * invalidateAll, and no fields inside the view model are observed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.build.BR;
import app.report.dvr.PoiType;
import app.util2.BindingAdapters;

public class PoiDistanceBinding extends PoiButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * setViewModel sets bit 1 and invalidateAll sets bit 2. Starting at -1 makes
     * hasPendingBindings report true before the first bind.
     */
    private long mDirtyFlags = -1L;

    public PoiDistanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        int text = 0;
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PoiType viewModel = this.mViewModel;

        Integer iconRes = null;

        int imageRes = 0;
        int textRes = 0;
        int textCountVisibility = 0;
        int textCountEmptyVisibility = 0;
        Integer backgroundTint = null;

        Integer iconTint = null;


        java.lang.String textCountString = null;

        if ((dirtyFlags & 3) != 0) {


            // With a null view model the count stays 0, so the empty label is chosen, and the
            // icon, tint and image values stay null or 0.
            if (viewModel != null) {
                iconRes = viewModel.getIconRes();
                backgroundTint = viewModel.resolveColor(this.getRoot().getContext());
                text = viewModel.getCount();
                iconTint = viewModel.resolveSecondaryColor(this.getRoot().getContext());
                textRes = viewModel.getTextRes();
                imageRes =viewModel.getImageRes();
            }

            // A count of 0 selects the empty label. For count 0, textCount gets GONE (8) and
            // textCountEmpty gets VISIBLE (0). For count 5, textCount shows "5" and is VISIBLE
            // while textCountEmpty is GONE.
            boolean viewModelCountEq0 = text == 0;

            if ((dirtyFlags & 3) != 0) {
                if (viewModelCountEq0) {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                } else {

                    dirtyFlags |= 4;
                    dirtyFlags |= 16;
                }
            }

            if (viewModelCountEq0) {
                textCountVisibility = 8;
            } else {
                textCountVisibility = 0;
            }

            if (viewModelCountEq0) {
                textCountEmptyVisibility = 0;
            } else {
                textCountEmptyVisibility = 8;
            }
            textCountString = String.valueOf(text);

        }

        // Views are touched only when bit 1 or bit 2 is set, so a pass without either leaves them
        // as they are.
        if ((dirtyFlags & 3) != 0) {

            BindingAdapters.setBackgroundRes(this.imagePoi, iconRes);
            BindingAdapters.setBackgroundTint(this.imagePoi, backgroundTint);
            BindingAdapters.setImageRes(this.imagePoi, imageRes);
            BindingAdapters.setImageTint(this.imagePoi, iconTint);
            TextViewBindingAdapter.setText(this.textCount, textCountString);
            this.textCount.setVisibility(textCountVisibility);
            this.textCountEmpty.setVisibility(textCountEmptyVisibility);
            this.textName.setText(textRes);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 2 instead of OR-ing it in is enough, because mask 3 in executeBindings
            // covers it and every view is then rebound from the current view model.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other ID returns false, and a value of the wrong type
        // throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((PoiType) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PoiType Poi) {
        this.mViewModel = Poi;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private PoiDistanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.button.setTag(null);
        this.imagePoi.setTag(null);
        this.textCount.setTag(null);
        this.textCountEmpty.setTag(null);
        this.textName.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

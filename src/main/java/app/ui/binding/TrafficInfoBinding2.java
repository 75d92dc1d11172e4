/*
 * Data-binding implementation that fills a traffic information card's title and description from a
 * TrafficInformationItem. setTrafficState stores the item, sets dirty bit 0x2 and requests a
 * rebind. executeBindings then reads and clears the bits under the object lock. When the item bit
 * or a full invalidation (0x4) is pending, it copies the item's title and description into two
 * text views. The close listener given to setTrafficInfo is only stored: it marks nothing dirty
 * and executeBindings doesn't read it. The constructor calls invalidateAll, so the first pass
 * always runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.build.BR;
import app.traffic.informing.CloseClickListener;
import app.traffic.informing.TrafficInformationItem;

import pl.lorletix.pelnodex.mobi.android.core.R;

public class TrafficInfoBinding2 extends OverviewTrafficInfoPoiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trafficInfoReportContainer, 3);
        sViewsWithIds.put(R.id.trafficInfoPoiIcon, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // requests
    private long mDirtyFlags = -1L;

    public TrafficInfoBinding2(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // Five slots: 0 is the root FrameLayout, 1 and 2 are text views, and 3 and 4 are the
        // id-found views; indices 1 to 4 are handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TrafficInfoBinding2(DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags of the root and the two bound text views are cleared after capture; setRootTag then
        // associates this binding with root.
        this.trafficInfoDescText.setTag(null);
        this.trafficInfoTypeDesc.setTag(null);
        setRootTag(root);
        // rebind dirty flags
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, which alone passes the 0x6 checks in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The BR variable id picks the setter; an unknown id returns false and changes nothing,
        // and a value of the wrong type throws ClassCastException.
        if (BR.potiListener == variableId) {
            setTrafficInfo((CloseClickListener) variable);
        } else if (BR.tiModel == variableId) {
            setTrafficState((TrafficInformationItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTrafficInfo(@Nullable CloseClickListener potiListener) {
        // Stores the listener without setting a dirty bit or requesting a rebind.
        this.mTrafficInfo = potiListener;
    }

    @Override
    public void setTrafficState(@Nullable TrafficInformationItem tiModel) {
        this.mTrafficState = tiModel;
        synchronized (this) {
            // Either 0x2 from here or 0x4 from invalidateAll satisfies the 0x6 mask, and either
            // one causes both text views to be rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tiModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tiModelDescription = null;
        TrafficInformationItem tiModel = this.mTrafficState;
        String tiModelTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null item both strings stay null, so both text views are set to null text and
            // end up empty rather than keeping the previous item's text.
            if (tiModel != null) {
                // read tiModel.description
                tiModelDescription = tiModel.getDescription();
                // read tiModel.title
                tiModelTitle = tiModel.getTitle();
            }
        }
        // The same mask is checked again to write the values read above; the flags were already
        // captured, so a setter running now only affects the next pass.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.trafficInfoDescText, tiModelDescription);
            TextViewBindingAdapter.setText(this.trafficInfoTypeDesc, tiModelTitle);
        }
    }
}

/*
 * Data-binding implementation that shows the title and description of a TrafficInformationItem in
 * two TextViews of a layout rooted in a FrameLayout. Setting the item, directly or through
 * setVariable, marks a dirty bit and requests a rebind. executeBindings later takes and clears the
 * flags under the object's lock and pushes the item's texts through
 * TrafficBindings.bindTrafficInfo. Bit 2 means the item changed and bit 4 means everything is
 * invalid; executeBindings acts when either is set.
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

import app.traffic.informing.CloseClickListener;
import app.traffic.informing.TrafficInformationItem;
import app.util4.TrafficBindings;
import app.build.BR;
import pl.lorletix.pelnodex.mobi.android.core.R;

public class TrafficInfoBinding3 extends ReportTrafficInfoPoiBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views found by id to slots 3 and 4 of the array built by mapBindings; the
     * constructor reads slots 0 to 2 as the root frame and the two TextViews.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set guarded by synchronized(this); a non-zero value means a rebind is pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout rootLayout;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.trafficInfoReportContainer, 3);
        viewsWithIds.put(R.id.trafficInfoPoiIcon, 4);
    }

    public TrafficInfoBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into a five-slot array, then passes it to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are copied and cleared in one locked step, so a setter running during binding
            // sets fresh bits for the next pass rather than being lost.
            this.mDirtyFlags = 0L;
        }
        TrafficInformationItem trafficInformationItem = this.trafficInfoCategory;
        String title = null;
        String description = null;
        // Mask 6 covers both bits: after setTrafficInfoCategory the flags are 2 and 2 & 6 = 2;
        // after invalidateAll they are 4 and 4 & 6 = 4. With a null item, both texts stay null but
        // are still bound.
        if ((dirtyFlags & 6) != 0 && trafficInformationItem != null) {
            description = trafficInformationItem.getDescription();
            title = trafficInformationItem.getTitle();
        }
        if ((dirtyFlags & 6) != 0) {
            TrafficBindings.bindTrafficInfo(this.descText, description, null);
            TrafficBindings.bindTrafficInfo(this.typeDesc, title, null);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super constructor gets a count of 0), so there
        // is nothing to react to.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // app.ui.binding.ReportTrafficInfoPoiBinding
    public void setTrafficInfoReport(@Nullable CloseClickListener PotiListener) {
        // Sets no dirty bit and requests no rebind; executeBindings does not read this field.
        this.trafficInfoReport = PotiListener;
    }

    @Override // app.ui.binding.ReportTrafficInfoPoiBinding
    public void setTrafficInfoCategory(@Nullable TrafficInformationItem TiModel) {
        this.trafficInfoCategory = TiModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.trafficInfoCategory);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; a known id with a value of the wrong type fails with
        // ClassCastException in the cast.
        if (BR.trafficInfoReport == variableId) {
            setTrafficInfoReport((CloseClickListener) variable);
            return true;
        } else if (BR.trafficInfoCategory != variableId) {
            return false;
        } else {
            setTrafficInfoCategory((TrafficInformationItem) variable);
            return true;
        }
    }

    private TrafficInfoBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[4], (ConstraintLayout) bindings[3], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        FrameLayout rootFrame = (FrameLayout) bindings[0];
        this.rootLayout = rootFrame;
        // Clears the tags of the root and the two bound TextViews once their views have been
        // collected.
        rootFrame.setTag(null);
        this.descText.setTag(null);
        this.typeDesc.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with 4, so the first executeBindings fills both texts, and
        // schedules that pass.
        invalidateAll();
    }
}

/*
 * Binds a GuideLane value to a lane row. Setting the value marks a dirty bit and requests a
 * rebind; executeBindings later turns the lane into an icon resource through ManeuverIcons and
 * applies it to the lane image. Two bits are tracked: 0x1 for the lane value and 0x2 for a full
 * invalidation. Every read or write of them happens under the binding's own lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.build.BR;
import app.util2.BindingAdapters;
import app.navi.topguide.ManeuverIcons;
import navi.guide.lane.GuideLane;
import pl.lorletix.pelnodex.mobi.android.core.R;

public class GuideLaneItemBinding extends ItemGuideLaneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Puts the separator in slot 2 of the three-slot array built by mapBindings; the
        // constructor reads slots 0 and 1 as the container and the lane image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 2);
    }

    @NonNull
    private final LinearLayout container;

    @NonNull
    private final ImageView laneImage;

    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public GuideLaneItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GuideLaneItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[2]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.laneImage = (ImageView) bindings[1];
        this.laneImage.setTag(null);
        this.setRootTag(root);
        // Sets the flags to 0x2, so the first executeBindings applies an icon even if setLaneInfo
        // is never called, using whatever laneInfo holds then.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long prevDirtyFlags;
        // Snapshot and clear happen atomically, so a bit set by setLaneInfo after this point
        // survives for the next pass instead of being lost.
        synchronized (this) {
            prevDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GuideLane laneInfo = this.laneInfo;
        // read ManeuverIcons.iconResource(laneInfo)
        int androidDatabindingAdaptersGuideLaneBindingAdaptersLaneImage = 0;
        // Mask 0x3 covers both bits. For example, after construction (0x2) and one setLaneInfo
        // (0x3), a single pass sets the image once and leaves the flags at 0.
        if ((prevDirtyFlags & 0x3L) != 0) {



            androidDatabindingAdaptersGuideLaneBindingAdaptersLaneImage = ManeuverIcons.iconResource(laneInfo);
        }
        if ((prevDirtyFlags & 0x3L) != 0) {

            BindingAdapters.setImageRes(this.laneImage, androidDatabindingAdaptersGuideLaneBindingAdaptersLaneImage);
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        super.requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          // Unknown ids return false, so the caller knows the variable is not used here; a value
          // that is not a GuideLane fails the cast.
          if (BR.laneInfo == variableId) {
            setLaneInfo((GuideLane) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLaneInfo(@Nullable GuideLane laneInfo) {
        super.laneInfo = laneInfo;
        synchronized(this) {
            // OR keeps a pending 0x2 bit instead of overwriting it, unlike invalidateAll, which
            // assigns.
            this.mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(BR.laneInfo);
        super.requestRebind();
    }

  
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): laneInfo
        flag 1 (0x2L): null
    flag mapping end*/
}

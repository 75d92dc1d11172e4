/*
 * Data-binding implementation that shows one SectionPoi as a tinted icon and a formatted distance
 * and wires a close button to an InformActionListener. The two setters store their variable, set a
 * dirty bit and request a rebind. executeBindings later reads and clears the bits under the object
 * lock and updates only the views those bits affect. Bit 0x1 marks the listener, 0x2 the POI and
 * 0x4 a full invalidation, which the constructor triggers so the first pass sets every view. The
 * close button goes through IndexedClickListener to onItemClick, which reads the current listener
 * and POI at click time.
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
import app.dashboard.click.IndexedClickListener;
import pl.talrolor.client.mobi.android.common.newmap.inform.InformActionListener;
import pl.talrolor.client.mobi.android.common.newmap.inform.InformFormatter;
import app.poi.PoiType;
import app.poi.model.types.SectionPoi;
import app.util2.BindingAdapters;

public class PoiDetailsBinding extends MapInformMiniSectionBinding implements IndexedClickListener.IndexedClickCallback {

    /**
     * Both null: there are no included layouts and no views located by id only, so mapBindings
     * finds all five views through the layout's binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Inner layout with no superclass field; executeBindings tints its background with the icon
     * colour.
     */
    @NonNull
    private final LinearLayout mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback;
    // requests
    private long mDirtyFlags = -1L;

    public PoiDetailsBinding(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root) {
        // Five is the number of bound views: indices 2 to 4 go to the superclass fields and 0 and
        // 1 are kept here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PoiDetailsBinding(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        // Tags are cleared once each view has been captured, and setRootTag then associates this
        // binding with the root.
        this.buttonInformClose.setTag(null);
        this.imageViewPoi.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textViewDistance.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new IndexedClickListener(this, 1);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 0x4, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, which drops pending 0x1 and 0x2 bits; nothing is lost,
            // because 0x4 alone passes every check in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id so the caller can tell the variable doesn't belong to
        // this layout; a wrong type for a known id throws ClassCastException.
        if (BR.listener == variableId) {
            setInformState((InformActionListener) variable);
        } else if (BR.inform == variableId) {
            setInformPoi((SectionPoi) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInformState(@Nullable InformActionListener listener) {
        this.mInformState = listener;
        synchronized (this) {
            // Bit 0x1 is never tested in executeBindings, so a new listener redraws nothing; it
            // takes effect at the next click because onItemClick reads the field then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setInformPoi(@Nullable SectionPoi inform) {
        this.mInformPoi = inform;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.inform);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset under the lock, so a setter that runs during this pass sets a fresh
            // bit that survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SectionPoi informPoi = this.mInformPoi;
        PoiType informPoiPoiType = null;
        int informPoiDistance = 0;
        int poiIconRes = 0;
        int poiIconColor = 0;
        int poiTextColor = 0;
        String formattedDistance = null;

        // Mask 0x6 means the POI bit or the full-invalidate bit is set. A null POI leaves the type
        // null and the distance 0, and these still go to the formatter, so the views show its
        // output for no type and zero distance instead of keeping old content.
        if ((dirtyFlags & 0x6L) != 0) {
            if (informPoi != null) {
                // read inform.poiType
                informPoiPoiType = informPoi.getPoiType();
                // read inform.distance
                informPoiDistance = informPoi.getDistance();
            }
            poiIconRes = InformFormatter.getPoiIconRes(informPoiPoiType);
            poiIconColor = InformFormatter.getPoiTintColor(informPoiPoiType, getRoot().getContext());
            poiTextColor = InformFormatter.getPoiTextColor(informPoiPoiType, getRoot().getContext());
            formattedDistance = InformFormatter.formatDistance(informPoiDistance, getRoot().getContext());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only when 0x4 is present, as after construction; the callback object is fixed,
            // so a POI change doesn't re-set it.
            this.buttonInformClose.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The icon's background takes the text colour, while the image tint and the container
            // background take the tint colour.
            BindingAdapters.setBackgroundTint(this.imageViewPoi, poiTextColor);
            BindingAdapters.setImageRes(this.imageViewPoi, poiIconRes);
            BindingAdapters.setImageTint(this.imageViewPoi, poiIconColor);
            BindingAdapters.setBackgroundTint(this.mboundView1, poiIconColor);
            TextViewBindingAdapter.setText(this.textViewDistance, formattedDistance);
            this.textViewDistance.setTextColor(poiTextColor);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int storedIndex, View view) {
        InformActionListener informState = this.mInformState;
        SectionPoi informPoi = this.mInformPoi;

        // A null listener makes the click do nothing; a null POI is passed through as it is.
        boolean informStateNonNull = informState != null;

        if (informStateNonNull) {
            informState.onInformDismissed(informPoi);
        }
    }
}

/*
 * Fills a compact road POI card from a RoadPoiInform and routes clicks on two icons to an
 * InformActionListener. Setters store the variable, raise a bit in mDirtyFlags and request a
 * rebind; executeBindings later snapshots and clears those bits under the lock and updates only
 * the views whose inputs changed. Clicks go through IndexedClickListener objects that call back
 * into onItemClick with their index, which reads the listener and POI at click time, so changing
 * either needs no view update.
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
import app.poi.model.types.RoadPoiInform;
import app.util2.BindingAdapters;

public class ItemRoutePoiDetailsBindingImpl extends MapInformMiniUndercoverBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout leftContainer;
    @NonNull
    private final LinearLayout rightContainer;
    @NonNull
    private final ImageView leftIcon;
    @NonNull
    private final ImageView rightIcon;
    // listeners
    @Nullable
    private final View.OnClickListener secondClickListener;
    @Nullable
    private final View.OnClickListener firstClickListener;

    public ItemRoutePoiDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the six tagged views into an array indexed by tag number, which the
        // private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemRoutePoiDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 2 and 3 become the superclass's imagePoi and textDistance; indices 0, 1, 4 and 5
        // are held in this class's own fields.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.imagePoi.setTag(null);
        this.leftContainer = (LinearLayout) bindings[0];
        this.leftContainer.setTag(null);
        this.rightContainer = (LinearLayout) bindings[1];
        this.rightContainer.setTag(null);
        this.leftIcon = (ImageView) bindings[4];
        this.leftIcon.setTag(null);
        this.rightIcon = (ImageView) bindings[5];
        this.rightIcon.setTag(null);
        this.textDistance.setTag(null);
        setRootTag(root);
        // listeners
        this.secondClickListener = new app.dashboard.click.IndexedClickListener(this, 2);
        this.firstClickListener = new app.dashboard.click.IndexedClickListener(this, 1);
        // Sets only the initial flag 0x4, which in executeBindings both computes the POI views and
        // attaches the click listeners.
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
        // Flags are read and cleared under the lock so a setter running during this pass marks a
        // bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoadPoiInform poi = this.mPoi;
        int imagePoiBgColor = 0;
        int textDistanceTextColor = 0;
        int poiIconRes = 0;
        int imagePoiTintColor = 0;
        int distance = 0;
        String distanceText = null;
        PoiType poiType = null;

        // 0x6 covers a changed poi (0x2) and the initial pass (0x4); a change to undercoverInfo
        // alone (0x1) skips all view work. With a null poi the formatter calls receive a null type
        // and a distance of 0.
        if ((dirtyFlags & 0x6L) != 0) {

                if (poi != null) {
                    // read poi.poiType
                    poiType = poi.getPoiType();
                    // read poi.distance
                    distance = poi.getDistance();
                }


                // read InformFormatter.getPoiIconRes(poiType)
                poiIconRes = InformFormatter.getPoiIconRes(poiType);
                // read InformFormatter.getPoiTintColor(poiType, getRoot().getContext())
                imagePoiTintColor = InformFormatter.getPoiTintColor(poiType, getRoot().getContext());
                // read InformFormatter.getPoiTextColor(poiType, getRoot().getContext())
                textDistanceTextColor = InformFormatter.getPoiTextColor(poiType, getRoot().getContext());
                // read InformFormatter.formatDistance(distance, getRoot().getContext())
                distanceText = InformFormatter.formatDistance(distance, getRoot().getContext());

                // The image background tint reuses the text colour, while the image tint and the
                // right container's background tint share the tint colour.
                imagePoiBgColor = textDistanceTextColor;
            }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setBackgroundTint(this.imagePoi, imagePoiBgColor);
            BindingAdapters.setImageRes(this.imagePoi, poiIconRes);
            BindingAdapters.setImageTint(this.imagePoi, imagePoiTintColor);
            BindingAdapters.setBackgroundTint(this.rightContainer, imagePoiTintColor);
            TextViewBindingAdapter.setText(this.textDistance, distanceText);
            this.textDistance.setTextColor(textDistanceTextColor);
        }
        // Listeners are attached only on the initial pass; they need no later update because they
        // read state at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.leftIcon.setOnClickListener(firstClickListener);
            this.rightIcon.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // undercoverInfo
        InformActionListener undercoverInfo = this.mUndercoverInfo;
        // poi
        RoadPoiInform poi = this.mPoi;
        // undercoverInfo != null
        boolean undercoverInfoJavaLangObjectNull = false;
        // undercoverInfo != null
        undercoverInfoJavaLangObjectNull = (undercoverInfo) != (null);

        // Source 1 (left icon) minimises and source 2 (right icon) closes the inform for the
        // current poi, which may be null; with no listener set the click does nothing.
        switch(sourceId) {
            case 1: {
                // undercoverInfo != null
                if (undercoverInfoJavaLangObjectNull) {
                    // undercoverInfo.onInformMinimized(poi)
                    undercoverInfo.onInformMinimized(poi);
                }
                break;
            }
            case 2: {
                // undercoverInfo != null
                if (undercoverInfoJavaLangObjectNull) {
                    // undercoverInfo.onInformClosed(poi)
                    undercoverInfo.onInformClosed(poi);
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replacing rather than OR-ing drops any pending 0x1 or 0x2 bits, which is
                // harmless because 0x4 alone triggers every view update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than undercoverInfo and poi, so callers can tell the
        // variable does not belong to this layout; a value of the wrong type makes the cast throw.
        boolean variableSet = true;
        if (BR.undercoverInfo == variableId) {
            setUndercoverInfo((InformActionListener) variable);
        }
        else if (BR.poi == variableId) {
            setPoi((RoadPoiInform) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUndercoverInfo(@Nullable InformActionListener undercoverInfo) {
        this.mUndercoverInfo = undercoverInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.undercoverInfo);
        super.requestRebind();
    }

    @Override
    public void setPoi(@Nullable RoadPoiInform poi) {
        this.mPoi = poi;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.poi);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): undercoverInfo
        flag 1 (0x2L): poi
        flag 2 (0x4L): initial binding, sets the click listeners
    flag mapping end*/


}

/*
 * Binds a point of interest and an action listener to a small info panel. setPoiData and
 * setPlaceData store their value, set a dirty bit and ask for a rebind. executeBindings then runs
 * the POI's type and distance through InformFormatter to get an icon, two colours and the distance
 * text. The two icon views carry IndexedClickListener instances built with this binding and the
 * indexes 1 and 2, and onItemClick forwards those indexes to the current listener along with the
 * current POI. The listener is read at click time, so only POI changes and the full refresh from
 * invalidateAll rewrite the views.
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

import app.poi.PoiType;
import app.poi.model.types.UserPoi;
import app.util2.BindingAdapters;
import pl.talrolor.client.mobi.android.common.newmap.inform.InformActionListener;
import pl.talrolor.client.mobi.android.common.newmap.inform.InformFormatter;
import app.build.BR;
import app.dashboard.click.IndexedClickListener;

public class InformItemBindingImpl extends MapInformMiniBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    
    // views
    @NonNull
    private final LinearLayout leftLayout;
    @NonNull
    private final LinearLayout rightLayout;
    @NonNull
    private final ImageView firstIcon;
    @NonNull
    private final ImageView secondIcon;
    /**
     * Created once in the constructor and attached to firstIcon on the first full pass. The field
     * is final, so the same instance serves every click.
     */
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;

    public InformItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 sizes the view array that mapBindings fills; the private constructor reads slots 0 to
        // 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit. It is the only bit that attaches the click listeners,
            // and through the 0x6 mask it also reapplies the POI views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two variables belong to this layout. Any other id returns false, and a value of the
        // wrong type fails its cast.
        if (BR.placeData == variableId) {
            setPlaceData((InformActionListener) variable);
        }
        else if (BR.poiData == variableId) {
            setPoiData((UserPoi) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlaceData(@Nullable InformActionListener Listener) {
        this.mPlaceData = Listener;
        synchronized(this) {
            // Bit 0x1 lies outside both masks in executeBindings, so changing only the listener
            // leaves every view as it is. onItemClick picks up the new listener from mPlaceData at
            // click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.placeData);
        super.requestRebind();
    }

    @Override
    public void setPoiData(@Nullable UserPoi Inform) {
        this.mPoiData = Inform;
        synchronized(this) {
            // Bit 0x2 falls in the 0x6 mask, so the next pass recomputes and rewrites all views
            // derived from the POI.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.poiData);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock. Bits set while this pass runs stay in
        // mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserPoi PoiData = this.mPoiData;
        String InformFormatterFormatDistancePoiDataGetDistanceGetRoot7 = null;
        PoiType PoiDataGetPoiType0 = null;
        int InformFormatterGetPoiTextColorPoiDataGetPoiTypeGetRoot36 = 0;
        int PoiDataGetDistance5 = 0;
        int InformFormatterGetPoiIconResPoiDataGetPoiType1 = 0;
        int InformFormatterGetPoiTintColorPoiDataGetPoiTypeGetRoot22 = 0;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null POI, the type stays null and the distance stays 0, and these
                // defaults are still passed to the formatter calls below.
                if (PoiData != null) {
                    // read poiData.poiType
                    PoiDataGetPoiType0 = PoiData.getPoiType();
                    // read poiData.distance
                    PoiDataGetDistance5 = PoiData.getDistance();
                }
                // read InformFormatter.getPoiIconRes(poiData.poiType)
                InformFormatterGetPoiIconResPoiDataGetPoiType1 = InformFormatter.getPoiIconRes(PoiDataGetPoiType0);
                // read InformFormatter.getPoiTintColor(poiData.poiType, getRoot().context)
                InformFormatterGetPoiTintColorPoiDataGetPoiTypeGetRoot22 = InformFormatter.getPoiTintColor(PoiDataGetPoiType0, getRoot().getContext());
                // read InformFormatter.getPoiTextColor(poiData.poiType, getRoot().context)
                InformFormatterGetPoiTextColorPoiDataGetPoiTypeGetRoot36 = InformFormatter.getPoiTextColor(PoiDataGetPoiType0, getRoot().getContext());
                // read InformFormatter.formatDistance(poiData.distance, getRoot().context)
                InformFormatterFormatDistancePoiDataGetDistanceGetRoot7 = InformFormatter.formatDistance(PoiDataGetDistance5, getRoot().getContext());
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The text colour drives both poiImage's background and distanceText's colour. The
            // tint colour drives both poiImage's icon tint and rightLayout's background.
            BindingAdapters.setBackgroundTint(this.poiImage, InformFormatterGetPoiTextColorPoiDataGetPoiTypeGetRoot36);
            BindingAdapters.setImageRes(this.poiImage, InformFormatterGetPoiIconResPoiDataGetPoiType1);
            BindingAdapters.setImageTint(this.poiImage, InformFormatterGetPoiTintColorPoiDataGetPoiTypeGetRoot22);
            BindingAdapters.setBackgroundTint(this.rightLayout, InformFormatterGetPoiTintColorPoiDataGetPoiTypeGetRoot22);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, InformFormatterFormatDistancePoiDataGetDistanceGetRoot7);
            this.distanceText.setTextColor(InformFormatterGetPoiTextColorPoiDataGetPoiTypeGetRoot36);
        }
        // Listeners are attached only when the full-refresh bit is set, and the constructor sets
        // it through invalidateAll, so they are in place after the first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstIcon.setOnClickListener(this.firstClickListener);
            this.secondIcon.setOnClickListener(this.secondClickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // placeData != null
        boolean placeDataJavaLangObjectNull = false;
        // placeData
        InformActionListener placeData = this.mPlaceData;
        // poiData
        UserPoi poiData = this.mPoiData;
        // The listener and the POI are read from the fields at click time. With no listener a
        // click does nothing, while a null POI is still passed on.
        placeDataJavaLangObjectNull = (placeData) != (null);

        switch(sourceId) {
            // Index 1 is the one given to firstClickListener and reports the panel as minimized.
            // Index 2 belongs to secondClickListener and reports it closed. Any other index does
            // nothing.
            case 1: {
                if (placeDataJavaLangObjectNull) {
                    placeData.onInformMinimized(poiData);
                }
                break;
            }
            case 2: {
                if (placeDataJavaLangObjectNull) {
                    placeData.onInformClosed(poiData);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): placeData
        flag 1 (0x2L): poiData
        flag 2 (0x4L): null
    flag mapping end*/

    private InformItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (the POI image) and slot 3 (the distance text) become the superclass fields
        // poiImage and distanceText. The 0 observed fields matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.poiImage.setTag(null);
        this.leftLayout = (LinearLayout) bindings[0];
        this.leftLayout.setTag(null);
        this.rightLayout = (LinearLayout) bindings[1];
        this.rightLayout.setTag(null);
        this.firstIcon = (ImageView) bindings[4];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView) bindings[5];
        this.secondIcon.setTag(null);
        this.distanceText.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new IndexedClickListener(this, 1);
        this.secondClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }
}

/*
 * Ties a small POI info panel to two variables, a PolygonPoi and an InformActionListener, and
 * keeps its views in step with them. Setters and setVariable record which variable changed in a
 * bit mask and request a rebind. executeBindings later takes and clears that mask, derives an
 * icon, colors and a distance string from the POI through InformFormatter, and applies them with
 * BindingAdapters. Two IndexedClickListener instances route clicks on two images back to
 * onItemClick, which forwards the current POI to the listener.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.talrolor.client.mobi.android.common.newmap.inform.InformActionListener;
import pl.talrolor.client.mobi.android.common.newmap.inform.InformFormatter;
import app.build.BR;
import app.dashboard.click.IndexedClickListener;
import app.poi.model.types.PolygonPoi;
import app.util2.BindingAdapters;

public class InfoPanelBindingImpl extends MapInformMiniStaticBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than routeDirection or poi, so the caller can tell the
        // variable was not handled. A value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.routeDirection == variableId) {
            setRouteDirection((InformActionListener) variable);
        } else if (BR.poi == variableId) {
            setPoi((PolygonPoi) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRouteDirection(@Nullable InformActionListener RouteDirection) {
        this.mRouteDirection = RouteDirection;
        synchronized (this) {
            // Bit 0x1 marks the listener as changed. executeBindings applies nothing for this bit
            // alone, because the listener is read only when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.routeDirection);
        super.requestRebind();
    }

    @Override
    public void setPoi(@Nullable PolygonPoi Poi) {
        this.mPoi = Poi;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.poi);
        super.requestRebind();
    }

    public InfoPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects six views into an array laid out as the private constructor reads it: 0 and 1
        // are layouts, 2 is the POI image, 3 is the distance text, and 4 and 5 are the clickable
        // images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private InfoPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields. None are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.poiImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.distanceText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new IndexedClickListener(this, 1);
        mCallback3 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing, because 0x4 on its own satisfies both checks in
                // executeBindings and so forces a full pass.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the mask in one step means a setter that runs during binding
            // sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.poi.model.types.PolygonPoi poi = mPoi;
        int poiPoiTypeGetPoiImageText = 0;
        app.poi.PoiType poiPoiType = null;
        int poiPoiTypeGetPoiTintColor = 0;
        int poiPoiTypeGetPoiBackgroundColor = 0;
        int poiDistance = 0;
        java.lang.String informFormatterFormatDistancePoiDistance = null;

        // 0x6 selects a POI change (0x2) or a full refresh (0x4). For example, setPoi leaves 0x2,
        // and 0x2 & 0x6 is nonzero, so this block runs; a listener-only change of 0x1 skips it.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null POI, the formatter calls still run and receive a null type and a
                // distance of 0.
                if (poi != null) {
                    // read poi.poiType
                    poiPoiType = poi.getPoiType();
                    // read poi.distance
                    poiDistance = poi.getDistance();
                }


                // read InformFormatter.getPoiIconRes(poi.poiType)
                poiPoiTypeGetPoiImageText = InformFormatter.getPoiIconRes(poiPoiType);
                // read InformFormatter.getPoiTintColor(poi.poiType, RootView.context)
                poiPoiTypeGetPoiTintColor = InformFormatter.getPoiTintColor(poiPoiType, getRoot().getContext());
                // read InformFormatter.getPoiTextColor(poi.poiType, RootView.context)
                poiPoiTypeGetPoiBackgroundColor = InformFormatter.getPoiTextColor(poiPoiType, getRoot().getContext());
                // read InformFormatter.formatDistance(poi.distance, RootView.context)
                informFormatterFormatDistancePoiDistance = InformFormatter.formatDistance(poiDistance, getRoot().getContext());
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setBackgroundTint(this.poiImage, poiPoiTypeGetPoiBackgroundColor);
            BindingAdapters.setImageRes(this.poiImage, poiPoiTypeGetPoiImageText);
            BindingAdapters.setImageTint(this.poiImage, poiPoiTypeGetPoiTintColor);
            // The getPoiTintColor result tints the image and the background of mboundView1. The
            // getPoiTextColor result becomes the image's background tint and the distance text
            // color.
            BindingAdapters.setBackgroundTint(this.mboundView1, poiPoiTypeGetPoiTintColor);
            TextViewBindingAdapter.setText(this.distanceText, informFormatterFormatDistancePoiDistance);
            this.distanceText.setTextColor(poiPoiTypeGetPoiBackgroundColor);
        }
        // Listeners are attached only on a full refresh, since they never change after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // poi
        app.poi.model.types.PolygonPoi poi = mPoi;
        // routeDirection
        pl.talrolor.client.mobi.android.common.newmap.inform.InformActionListener routeDirection = mRouteDirection;
        // routeDirection != null
        boolean routeDirectionJavaLangObjectNull = false;



        // mPoi is read at click time, so the listener receives whichever POI is bound then,
        // possibly null. A null listener or any other source id makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // routeDirection != null
                routeDirectionJavaLangObjectNull = (routeDirection) != (null);
                if (routeDirectionJavaLangObjectNull) {


                    routeDirection.onInformMinimized(poi);
                }
                break;
            }
            case 2: {
                // routeDirection != null
                routeDirectionJavaLangObjectNull = (routeDirection) != (null);
                if (routeDirectionJavaLangObjectNull) {


                    routeDirection.onInformClosed(poi);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a TrafficInformationItem and a CloseClickListener onto the traffic-info views inherited
 * from BottomTrafficInfoPoiBinding. Setters store a variable, set a dirty bit and request a
 * rebind; executeBindings takes and clears the bits under the object lock, derives delay, icon,
 * description, title and coordinates, and passes them to TrafficBindings. Clicks on the close
 * button go through an IndexedClickListener back to onItemClick, which forwards them to the
 * current listener.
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

import java.util.List;

import app.build.BR;
import app.dashboard.click.IndexedClickListener;
import app.gps.model.Polygon2;
import app.traffic.informing.CloseClickListener;
import app.traffic.informing.TrafficInformationItem;
import app.util4.TrafficBindings;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.core.R;

public class TrafficInfoBinding extends BottomTrafficInfoPoiBinding implements IndexedClickListener.IndexedClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {sViewsWithIds.put(R.id.trafficInfoMapContainer, 6);
    }
    // views
    @NonNull
    private final FrameLayout mRootLayout;
    /**
     * Created once in the constructor with callback id 1; it stays attached and reads the listener
     * only when clicked.
     */
    @Nullable
    private final View.OnClickListener mCloseCallback;

    public TrafficInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-element array: slot 0 is the FrameLayout root, slots 1 to 5
        // the views with bindings, slot 6 the id-only map container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TrafficInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.closeButton.setTag(null);
        this.delayText.setTag(null);
        this.descText.setTag(null);
        this.poiIcon.setTag(null);
        this.typeDescText.setTag(null);
        setRootTag(root);
        // listeners
        mCloseCallback = new IndexedClickListener(this, 1);
        // Field initialisers run after the superclass constructor, so mDirtyFlags already holds
        // all ones here; invalidateAll then replaces that with 0x4, the full-rebind bit.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: bit 0x4 alone makes executeBindings attach the click listener
            // and refresh every traffic view, since both the 0x4 and 0x6 checks pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.poiListener == variableId) {
            // A value of the wrong type throws ClassCastException; unknown variable ids return
            // false and change nothing.
            setPoiInfo((CloseClickListener) variable);
        } else {
            if (BR.tiModel != variableId) {
                return false;
            }
            setTrafficInfo((TrafficInformationItem) variable);
        }
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPoiInfo(@Nullable CloseClickListener PoiListener) {
        this.poiInfo = PoiListener;
        synchronized(this) {
            // Bit 0x1 triggers no view update in executeBindings; the listener is read at click
            // time in onItemClick instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.poiListener);
        super.requestRebind();
    }
    @Override
    public void setTrafficInfo(@Nullable TrafficInformationItem TiModel) {
        this.trafficInfo = TiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tiModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter running during
            // binding leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer delay = null;
        int icon = 0;
        List<Coordinates> coordinatesList = null;
        String desc = null;
        Polygon2 polygon = null;
        TrafficInformationItem trafficInfo = this.trafficInfo;
        int androidDatabindingViewDataBindingSafeUnboxDelay = 0;
        boolean trafficInfoCoordinatesValueNotNull = false;
        Coordinates trafficInfoCoordinatesValue = null;
        String trafficInfoTitle = null;
        Coordinates coordinatesListGet0 = null;

        // With a null item every value keeps its default: icon 0, null texts, delay unboxed to 0
        // and no coordinates, which sends control to the polygon path.
        if ((dirtyFlags & 0x6L) != 0) {
            if (trafficInfo != null) {
                icon = trafficInfo.getDesctiptionIcon();
                desc = trafficInfo.getDescription();
                trafficInfoTitle = trafficInfo.getTitle();
                trafficInfoCoordinatesValue = trafficInfo.getCoordinates();
                delay = trafficInfo.getDelay();
            }

            trafficInfoCoordinatesValueNotNull = (trafficInfoCoordinatesValue) != (null);
            androidDatabindingViewDataBindingSafeUnboxDelay = ViewDataBinding.safeUnbox(delay);

            // Without own coordinates, the polygon's first point is read as a fallback
            if (trafficInfoCoordinatesValueNotNull) {
                // Bits 0x8 and 0x10 are local to this pass and pick the coordinate source; only
                // 0x8 has work attached.
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if (trafficInfo != null) {
                polygon = trafficInfo.getPolygon();
            }
            if (polygon != null) {
                coordinatesList = polygon.getCoordinates();
            }
            if (coordinatesList != null) {
                // Example: an item with null coordinates and a polygon of points A and B binds
                // descText with A.
                coordinatesListGet0 = coordinatesList.get(0);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            trafficInfoCoordinatesValue = ((!trafficInfoCoordinatesValueNotNull) ? (coordinatesListGet0) : (trafficInfoCoordinatesValue));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(mCloseCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TrafficBindings.bindDelay(this.delayText, androidDatabindingViewDataBindingSafeUnboxDelay);
            TrafficBindings.bindTrafficInfo(this.descText, desc, trafficInfoCoordinatesValue);
            TrafficBindings.bindImage(this.poiIcon, icon, null);
            TrafficBindings.bindTrafficInfo(this.typeDescText, trafficInfoTitle, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because the close button is the only listener routed here; with
        // no listener set, the click does nothing.
        CloseClickListener poiInfo = this.poiInfo;

        if (poiInfo != null) {
            poiInfo.onCloseClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

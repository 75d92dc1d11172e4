/*
 * Data-binding implementation for a traffic-information overlay row: it shows an item's title,
 * description, location, delay and icon, and routes clicks on its close button to a
 * CloseClickListener. Setters store a variable, set a dirty bit and request a rebind.
 * executeBindings later snapshots and clears those bits under a lock and pushes derived values
 * into the views through TrafficBindings. Bit 1 marks the listener, bit 2 the item and bit 4 a
 * full invalidation, while bits 8 and 16 are set internally to pick the location source.
 */
package overlay.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.gps.model.Polygon2;
import app.build.BR;
import app.trafficinfo.listener.BindingClickListener;
import app.traffic.informing.CloseClickListener;
import app.traffic.informing.TrafficInformationItem;
import app.util4.TrafficBindings;

import java.util.List;

import pl.lorletix.features.overlay.R;
import pl.lorletix.libraries.network.model.Coordinates;

public class TrafficInfoReportBindingImpl extends OverlayTrafficInformBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout trafficInfoContainer;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression; the container is stored in slot 6 of
        // the array filled by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trafficInfoReportContainer, 6);
    }

    public TrafficInfoReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                TrafficInfoReportBindingImpl.sIncludes, TrafficInfoReportBindingImpl.sViewsWithIds));
    }

    private TrafficInfoReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[5], (TextView) bindings[3], (TextView) bindings[4],
                (ImageView) bindings[1], (ConstraintLayout) bindings[6], (TextView) bindings[2]);
        this.trafficInfoContainer = (LinearLayout) bindings[0];
        // Clears the binding tags the layout put on these views once they have been mapped.
        this.trafficInfoContainer.setTag(null);
        this.trafficInfoCloseButton.setTag(null);
        this.trafficInfoDelay.setTag(null);
        this.trafficInfoDescText.setTag(null);
        this.trafficInfoPoiIcon.setTag(null);
        this.trafficInfoTypeDesc.setTag(null);
        setRootTag(root);
        // One shared listener with source id 1; onCloseClick ignores the id and forwards only the
        // view.
        this.mCallback1 = new BindingClickListener(this, 1);
        // Sets the bits for the first pass: flag 4 makes executeBindings install the click
        // listener and also satisfies the mask 6 check, so item-derived views are bound even
        // before setTrafficInfo is called.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a setter running during this pass sets fresh bits and
            // schedules another pass rather than being lost.
            this.mDirtyFlags = 0;
        }
        int descriptionIcon = 0;
        String description = null;
        Integer delay = null;
        int delayValue = 0;
        String title = null;
        boolean trafficInfoNull = false;
        Coordinates coordinates3 = null;
        Polygon2 polygon = null;
        boolean trafficInfoCoordinatesNull = false;
        Coordinates coordinates2 = null;
        TrafficInformationItem item = this.trafficInfo;
        // Mask 6 is the item bit or the full-invalidation bit; a listener-only change (bit 1)
        // skips all view updates because the click path reads the listener at click time.
        long dirtyFlagsDelta = dirtyFlags & 6;
        if (dirtyFlagsDelta != 0) {
            whenNotNull:
            {
                if (item != null) {
                    // Set true when an item exists; the values below then come from it.
                    trafficInfoNull = true;
                }
                if (trafficInfoNull) {
                    descriptionIcon = item.getDesctiptionIcon();
                    description = item.getDescription();
                    title = item.getTitle();
                    coordinates3 = item.getCoordinates();
                    delay = item.getDelay();
                }
                whenNotNull2:
                {
                    if (coordinates3 != null) {
                        trafficInfoCoordinatesNull = true;
                    }
                    // safeUnbox yields 0 for a null delay, so a missing item or delay binds as 0.
                    delayValue = safeUnbox(delay);
                }
                if (dirtyFlagsDelta != 0) {
                    // Flag 8 asks for the polygon's first point when the item has no coordinates
                    dirtyFlags |= trafficInfoCoordinatesNull ? 16 : 8;
                }
            }
        }
        if ((dirtyFlags & 8) != 0) {
            if (item != null) {
                polygon = item.getPolygon();
            }
            List<Coordinates> coordinates = null;
            whenNotNull3:
            {
                if (polygon != null) {
                    coordinates = polygon.getCoordinates();
                }
                if (coordinates != null) {
                    coordinates2 = coordinates.get(0);
                }
            }
        }
        Coordinates value = null;
        if ((dirtyFlags & 6) != 0) {
            // Chooses the item's own coordinates when present, otherwise the polygon's first
            // point, or null when neither exists.
            value = trafficInfoCoordinatesNull ? coordinates3 : coordinates2;
        }
        if ((dirtyFlags & 4) != 0) {
            // Installed only on a full invalidation, since the listener object never changes.
            this.trafficInfoCloseButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 6) != 0) {
            TrafficBindings.bindDelay(this.trafficInfoDelay, delayValue);
            TrafficBindings.bindTrafficInfo(this.trafficInfoDescText, description, value);
            TrafficBindings.bindImage(this.trafficInfoPoiIcon, descriptionIcon, null);
            TrafficBindings.bindTrafficInfo(this.trafficInfoTypeDesc, title, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setTrafficReport(@Nullable CloseClickListener TrafficReport) {
        this.trafficReport = TrafficReport;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.poiListener);
        super.requestRebind();
    }

    /**
     * Reads the listener at click time, so setTrafficReport takes effect without a rebind; with no
     * listener the click is dropped.
     */
    @Override
    public final void onCloseClick(int sourceId, View callbackArg_0) {
        CloseClickListener trafficReport = this.trafficReport;
        boolean trafficReportJavaLangObjectNull = false;
        if (trafficReport != null) {
            trafficReportJavaLangObjectNull = true;
        }
        if (trafficReportJavaLangObjectNull) {
            trafficReport.onCloseClick(callbackArg_0);
        }
    }

    @Override
    public void setTrafficInfo(@Nullable TrafficInformationItem TrafficInfo) {
        this.trafficInfo = TrafficInfo;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        // Item changes are announced under the tiModel id, which setVariable maps back to this
        // setter.
        notifyPropertyChanged(BR.tiModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.poiListener == variableId) {
            setTrafficReport((CloseClickListener) variable);
        }
        else if (BR.tiModel == variableId) {
            setTrafficInfo((TrafficInformationItem) variable);
        }
        else {
            // Unknown ids are reported as not set by returning false, leaving state and dirty bits
            // unchanged.
            variableSet = false;
        }
        return variableSet;
    }
}

/*
 * Declares the data binding for the bottom traffic info panel. It holds six child views and two
 * bindable variables, a CloseClickListener and a TrafficInformationItem, and leaves the setters
 * for those variables abstract for a subclass. Every factory method resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout resource and casts the
 * result to this type. The non-deprecated overloads supply DataBindingUtil's default component,
 * while the deprecated ones take it explicitly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.traffic.informing.CloseClickListener;
import app.traffic.informing.TrafficInformationItem;
import pl.lorletix.pelnodex.mobi.android.core.R;

public abstract class BottomTrafficInfoPoiBinding extends ViewDataBinding {
    /**
     * Read back unchanged by getPoiInfo. Nothing in this class assigns it, so its value depends on
     * the subclass's setPoiInfo.
     */
    @Bindable
    public CloseClickListener poiInfo;

    @Bindable
    public TrafficInformationItem trafficInfo;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView delayText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final ConstraintLayout mapContainer;

    @NonNull
    public final ImageView poiIcon;

    @NonNull
    public final TextView typeDescText;

    /**
     * The first three arguments go straight to ViewDataBinding; the rest are the layout's child
     * views, stored as final fields.
     */
    public BottomTrafficInfoPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView trafficInfoCloseButton, TextView trafficInfoDelay,
            TextView trafficInfoDescText, ConstraintLayout trafficInfoMapContainer,
            ImageView trafficInfoPoiIcon, TextView trafficInfoTypeDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = trafficInfoCloseButton;
        this.delayText = trafficInfoDelay;
        this.descText = trafficInfoDescText;
        this.mapContainer = trafficInfoMapContainer;
        this.poiIcon = trafficInfoPoiIcon;
        this.typeDescText = trafficInfoTypeDesc;
    }

    public abstract void setPoiInfo(@Nullable CloseClickListener info);

    public abstract void setTrafficInfo(@Nullable TrafficInformationItem info);

    public static BottomTrafficInfoPoiBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout rather than inflating a new one.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomTrafficInfoPoiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomTrafficInfoPoiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateRootComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public CloseClickListener getPoiInfo() {
        return this.poiInfo;
    }

    @Nullable
    public TrafficInformationItem getTrafficInfo() {
        return this.trafficInfo;
    }

    @NonNull
    @Deprecated
    public static BottomTrafficInfoPoiBinding inflateRootComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Passes root and attachToRoot through to the library's inflation. Unlike the ViewBinding
        // classes here, attaching is left to the inflater rather than done with a separate
        // addView.
        return (BottomTrafficInfoPoiBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.bottom_traffic_info_poi, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BottomTrafficInfoPoiBinding inflateComponent(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (BottomTrafficInfoPoiBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.bottom_traffic_info_poi, null, false, component);
    }

    @Deprecated
    public static BottomTrafficInfoPoiBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        // Takes the component first and the view second, the reverse of this method's own
        // parameter order.
        return (BottomTrafficInfoPoiBinding) ViewDataBinding.bind(component, view,
                R.layout.bottom_traffic_info_poi);
    }
}

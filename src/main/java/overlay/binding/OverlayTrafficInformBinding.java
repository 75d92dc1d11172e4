/*
 * Declares the data-binding class for R.layout.view_overlay_traffic_inform: six typed views plus
 * two bindable variables, a TrafficInformationItem and a CloseClickListener. The class is
 * abstract. Its static bind and inflate methods let the data-binding library create the concrete
 * binding for that layout id and cast it to this type, and the concrete class implements both
 * setters. The non-deprecated entry points pass DataBindingUtil's default component; the
 * deprecated ones take it as an argument.
 */
package overlay.binding;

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
import pl.lorletix.features.overlay.R;

public abstract class OverlayTrafficInformBinding extends ViewDataBinding {

    @NonNull
    public final ImageView trafficInfoCloseButton;

    @NonNull
    public final TextView trafficInfoDelay;

    @NonNull
    public final TextView trafficInfoDescText;

    @NonNull
    public final ImageView trafficInfoPoiIcon;

    @NonNull
    public final ConstraintLayout trafficInfoReportContainer;

    @NonNull
    public final TextView trafficInfoTypeDesc;

    /**
     * Public field that getTrafficInfo reads; assigning it directly bypasses setTrafficInfo, so
     * whatever the concrete setter does is skipped.
     */
    @Bindable
    public TrafficInformationItem trafficInfo;
    @Bindable
    public CloseClickListener trafficReport;

    /**
     * Public but on an abstract class, so it runs only from a concrete subclass constructor; it
     * hands the component, root and local field count to ViewDataBinding and stores the six views.
     */
    public OverlayTrafficInformBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView trafficInfoCloseButton, TextView trafficInfoDelay, TextView trafficInfoDescText, ImageView trafficInfoPoiIcon, ConstraintLayout trafficInfoReportContainer, TextView trafficInfoTypeDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trafficInfoCloseButton = trafficInfoCloseButton;
        this.trafficInfoDelay = trafficInfoDelay;
        this.trafficInfoDescText = trafficInfoDescText;
        this.trafficInfoPoiIcon = trafficInfoPoiIcon;
        this.trafficInfoReportContainer = trafficInfoReportContainer;
        this.trafficInfoTypeDesc = trafficInfoTypeDesc;
    }

    public static OverlayTrafficInformBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout using the default component, through the
        // explicit-component variant.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OverlayTrafficInformBinding bindWithComponent(@NonNull View view, @Nullable Object _bindingComponent) {
        return (OverlayTrafficInformBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.view_overlay_traffic_inform);
    }

    @NonNull
    public static OverlayTrafficInformBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, through inflateWithComponent and the default
        // component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OverlayTrafficInformBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Unlike the view-binding classes here, attachment is left to the library: root and
        // attachToRoot are forwarded to the inflation call.
        return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OverlayTrafficInformBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (OverlayTrafficInformBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_overlay_traffic_inform, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static OverlayTrafficInformBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Passes a null root and false, so the binding's root view comes back detached.
        return (OverlayTrafficInformBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_overlay_traffic_inform, null, false, _bindingComponent);
    }

    @Nullable
    public CloseClickListener getTrafficReport() {
        // Returns the listener last stored, which is null until one is set.
        return trafficReport;
    }

    /**
     * Abstract: the concrete binding decides how a new listener is stored and applied to the
     * views.
     */
    public abstract void setTrafficReport(@Nullable CloseClickListener closeClickListener);

    @Nullable
    public TrafficInformationItem getTrafficInfo() {
        return trafficInfo;
    }

    /**
     * Abstract like setTrafficReport; the concrete binding stores the item and applies it to the
     * views.
     */
    public abstract void setTrafficInfo(@Nullable TrafficInformationItem trafficInformationItem);
}

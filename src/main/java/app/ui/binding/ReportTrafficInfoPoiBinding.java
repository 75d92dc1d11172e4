/*
 * Declares a data-binding class for the traffic info report POI layout, holding four views and two
 * bindable variables: a CloseClickListener and a TrafficInformationItem. The setters are abstract,
 * so a concrete subclass has to store the values and apply them to the views; the getters only
 * read the fields. Every inflateView and bindView overload routes to ViewDataBinding's
 * inflateInternal or bind with the report_traffic_info_poi layout id. When no component is given,
 * they use DataBindingUtil's default component.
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

public abstract class ReportTrafficInfoPoiBinding extends ViewDataBinding {
    @NonNull
    public final TextView descText;
    @NonNull
    public final ImageView poiIcon;
    @NonNull
    public final ConstraintLayout reportContainer;
    @NonNull
    public final TextView typeDesc;
    /**
     * Read back by getTrafficInfoReport. The field is public, so writing it directly does not go
     * through the abstract setter.
     */
    @Bindable
    public CloseClickListener trafficInfoReport;
    @Bindable
    public TrafficInformationItem trafficInfoCategory;

    /**
     * _bindingComponent, _root and _localFieldCount pass unchanged to ViewDataBinding. The four
     * views are supplied by the caller rather than found by id here.
     */
    public ReportTrafficInfoPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView descText, ImageView poiIcon, ConstraintLayout reportContainer, TextView typeDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descText = descText;
        this.poiIcon = poiIcon;
        this.reportContainer = reportContainer;
        this.typeDesc = typeDesc;
    }

    public abstract void setTrafficInfoReport(@Nullable CloseClickListener trafficInfoReport);

    @Nullable
    public CloseClickListener getTrafficInfoReport() {
        return trafficInfoReport;
    }

    public abstract void setTrafficInfoCategory(@Nullable TrafficInformationItem trafficInfoCategory);

    @Nullable
    public TrafficInformationItem getTrafficInfoCategory() {
        return trafficInfoCategory;
    }

    @NonNull
    public static ReportTrafficInfoPoiBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReportTrafficInfoPoiBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Casts the result of inflateInternal, which holds only if the binding created for this
        // layout id is a ReportTrafficInfoPoiBinding.
        return (ReportTrafficInfoPoiBinding) inflateInternal(inflater, R.layout.report_traffic_info_poi, null, false, _bindingComponent);
    }

    @NonNull
    public static ReportTrafficInfoPoiBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReportTrafficInfoPoiBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ReportTrafficInfoPoiBinding) inflateInternal(inflater, R.layout.report_traffic_info_poi, root, attachToRoot, _bindingComponent);
    }

    public static ReportTrafficInfoPoiBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReportTrafficInfoPoiBinding bindView(@NonNull View view, @Nullable Object _bindingComponent) {
        // bind does not inflate anything. It wraps an existing view, and the layout id selects
        // which binding class is built for it.
        return (ReportTrafficInfoPoiBinding) bind(_bindingComponent, view, R.layout.report_traffic_info_poi);
    }
}

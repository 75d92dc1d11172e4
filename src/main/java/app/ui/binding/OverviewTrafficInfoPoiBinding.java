/*
 * Holds four child views of the overview_traffic_info_poi data-binding layout, among them a
 * ConstraintLayout container, plus two bindable variables. The variables are a CloseClickListener
 * and a TrafficInformationItem. Callers get an instance from inflate or bind, which pass this
 * layout id to ViewDataBinding, and then set the variables. The setters are abstract and left to a
 * concrete subclass, and the getters return the stored @Bindable fields unchanged.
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

public abstract class OverviewTrafficInfoPoiBinding extends ViewDataBinding {
  @NonNull
  public final TextView trafficInfoDescText;

  @NonNull
  public final ImageView trafficInfoPoiIcon;

  @NonNull
  public final ConstraintLayout trafficInfoReportContainer;

  @NonNull
  public final TextView trafficInfoTypeDesc;

  @Bindable
  public CloseClickListener mTrafficInfo;

  @Bindable
  public TrafficInformationItem mTrafficState;

  public OverviewTrafficInfoPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView trafficInfoDescText, ImageView trafficInfoPoiIcon,
      ConstraintLayout trafficInfoReportContainer, TextView trafficInfoTypeDesc) {
    // The count goes to the ViewDataBinding constructor, which uses it to size its tracking of
    // observable fields. The four views are then stored as given, with no checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.trafficInfoDescText = trafficInfoDescText;
    this.trafficInfoPoiIcon = trafficInfoPoiIcon;
    this.trafficInfoReportContainer = trafficInfoReportContainer;
    this.trafficInfoTypeDesc = trafficInfoTypeDesc;
  }

  /**
   * Abstract, so the effect of a new listener on the views depends on the implementing subclass.
   */
  public abstract void setTrafficInfo(@Nullable CloseClickListener trafficInfo);

  @Nullable
  public CloseClickListener getTrafficInfo() {
    return mTrafficInfo;
  }

  /**
   * Abstract like setTrafficInfo. Passing null is allowed by the annotation, and what happens next
   * is up to the subclass.
   */
  public abstract void setTrafficState(@Nullable TrafficInformationItem trafficState);

  @Nullable
  public TrafficInformationItem getTrafficState() {
    return mTrafficState;
  }

  @NonNull
  public static OverviewTrafficInfoPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so everyday callers never touch the deprecated
    // overload that takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverviewTrafficInfoPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id is always overview_traffic_info_poi. The root and attachToRoot arguments are
    // forwarded unchanged, so attaching follows the library's usual inflate rules.
    return ViewDataBinding.<OverviewTrafficInfoPoiBinding>inflateInternal(inflater, R.layout.overview_traffic_info_poi, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static OverviewTrafficInfoPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverviewTrafficInfoPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<OverviewTrafficInfoPoiBinding>inflateInternal(inflater, R.layout.overview_traffic_info_poi, null, false, bindingComponent);
  }

  public static OverviewTrafficInfoPoiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverviewTrafficInfoPoiBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast requires the view to have been inflated from overview_traffic_info_poi. Any other
    // layout can fail here with ClassCastException.
    return (OverviewTrafficInfoPoiBinding)bind(bindingComponent, view, R.layout.overview_traffic_info_poi);
  }
}

/*
 * Abstract data binding for the poi_on_route_item layout: it holds the layout's child views plus a
 * model and a colors variable, and offers static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.poi_on_route_item.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). Subclasses implement
 * setModel and setColors, while getModel and getColors just return mModel and mColors, which stay
 * null until assigned.
 */
package app.poi.route.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.route.poi2.PoiMarkerColors;
import app.route.poi2.PoiOnRouteItemModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import pl.lorletix.features.dashboard_trafficinfo.R;

public abstract class PoiOnRouteItemBinding extends ViewDataBinding {
  /**
   * The view fields are final: each is set once in the constructor from a view already found in
   * the inflated layout.
   */
  @NonNull
  public final View above;

  @NonNull
  public final View below;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final TextView dist;

  @NonNull
  public final ConstraintLayout infoTitleContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView title;

  /**
   * Currently bound model and colors; either may be null.
   */
  @Bindable
  public PoiOnRouteItemModel mModel;

  @Bindable
  public PoiMarkerColors mColors;

  public PoiOnRouteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View above, View below, ImageView circle, TextView dist,
      ConstraintLayout infoTitleContainer, RecyclerView recyclerView, TextView sub,
      TextView title) {
    // _localFieldCount goes unchanged to ViewDataBinding; the view references are stored only
    // after the superclass is initialized.
    super(_bindingComponent, _root, _localFieldCount);
    this.above = above;
    this.below = below;
    this.circle = circle;
    this.dist = dist;
    this.infoTitleContainer = infoTitleContainer;
    this.recyclerView = recyclerView;
    this.sub = sub;
    this.title = title;
  }

  /**
   * Implemented by the concrete binding; null is accepted.
   */
  public abstract void setModel(@Nullable PoiOnRouteItemModel model);

  public abstract void setColors(@Nullable PoiMarkerColors colors);

  @Nullable
  public PoiOnRouteItemModel getModel() {
    return mModel;
  }

  @Nullable
  public PoiMarkerColors getColors() {
    return mColors;
  }

  @NonNull
  public static PoiOnRouteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, since the component overload passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PoiOnRouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent at once; with false, parent
    // only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PoiOnRouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (PoiOnRouteItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.poi_on_route_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static PoiOnRouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PoiOnRouteItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.poi_on_route_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static PoiOnRouteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PoiOnRouteItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PoiOnRouteItemBinding)ViewDataBinding.bind(component, view, R.layout.poi_on_route_item);
  }
}

/*
 * Declares the views and two bindable variables of the route_poi_item layout as an abstract
 * data-binding base; a concrete subclass implements setPoiModel and setPoiState and moves the
 * values into the views. Static bind and inflate delegate to ViewDataBinding with the
 * route_poi_item layout id and cast the result, using DataBindingUtil's default component unless
 * one is passed. All nine view fields are declared @NonNull and set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.route.poi2.PoiMarkerColors;
import app.route.poi2.PoiOnRouteItemModel;
import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Data binding for the route_poi_item layout, holding its views and bindable variables.
 */
public abstract class RoutePoiItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView circleIcon;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final ConstraintLayout infoTitleContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View viewAbove;

  @NonNull
  public final View viewBelow;

  /**
   * Read back unchanged by getPoiModel; only the subclass's setter implementation decides when it
   * is written.
   */
  @Bindable
  public PoiOnRouteItemModel mPoiModel;

  @Bindable
  public PoiMarkerColors mPoiState;

  /**
   * Parameters arrive in a different order and with shorter names than the fields: above and below
   * go to viewAbove and viewBelow, circle to circleIcon, dist to distanceText, progressBar0 to
   * progressBar, sub and title to subtitleText and titleText; swapping two arguments of the same
   * type would compile but bind the wrong views.
   */
  public RoutePoiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View above, View below, ImageView circle, TextView dist,
      ConstraintLayout infoTitleContainer, ProgressBar progressBar0, RecyclerView recyclerView,
      TextView sub, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAbove = above;
    this.viewBelow = below;
    this.circleIcon = circle;
    this.distanceText = dist;
    this.infoTitleContainer = infoTitleContainer;
    this.progressBar = progressBar0;
    this.recyclerView = recyclerView;
    this.subtitleText = sub;
    this.titleText = title;
  }

  public abstract void setPoiModel(@Nullable PoiOnRouteItemModel poiModel);

  public abstract void setPoiState(@Nullable PoiMarkerColors poiState);

  @Nullable
  public PoiOnRouteItemModel getPoiModel() {
    return mPoiModel;
  }

  @Nullable
  public PoiMarkerColors getPoiState() {
    return mPoiState;
  }

  /**
   * The view must be the root of a route_poi_item layout, since the lookup inside
   * bindWithComponent is keyed by that layout id.
   */
  public static RoutePoiItemBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoutePoiItemBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (RoutePoiItemBinding)ViewDataBinding.bind(component, view, R.layout.route_poi_item);
  }

  @NonNull
  public static RoutePoiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoutePoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoutePoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates route_poi_item, attaches it to root only when attachToRoot is true,
    // and returns the binding created for it.
    return (RoutePoiItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.route_poi_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RoutePoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RoutePoiItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.route_poi_item, null, false, component);
  }
}

/*
 * Declares the data-binding contract for the map_inform_mini_static layout: two views (a POI image
 * and a distance text) and two bindable variables (a PolygonPoi and an InformActionListener). The
 * setters are abstract, and the getters only read the m-prefixed fields, so what a getter returns
 * depends on how the implementing setter handles those fields. Each inflate and bind overload goes
 * through ViewDataBinding with the given component, or with DataBindingUtil's default component
 * when none is passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.poi.model.types.PolygonPoi;
import pl.talrolor.client.mobi.android.common.newmap.inform.InformActionListener;
import pl.lorletix.pelnodex.mobi.android.core.R;

public abstract class MapInformMiniStaticBinding extends ViewDataBinding {
  @NonNull
  public final ImageView poiImage;

  @NonNull
  public final TextView distanceText;

  @Bindable
  public PolygonPoi mPoi;

  @Bindable
  public InformActionListener mRouteDirection;

  /**
   * The constructor only stores the two view references. The root, the component and the count of
   * observed local fields are passed unchanged to ViewDataBinding.
   */
  public MapInformMiniStaticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView poiImage, TextView distanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poiImage = poiImage;
    this.distanceText = distanceText;
  }

  public abstract void setPoi(@Nullable PolygonPoi poi);

  @Nullable
  public PolygonPoi getPoi() {
    return mPoi;
  }

  public abstract void setRouteDirection(@Nullable InformActionListener routeDirection);

  @Nullable
  public InformActionListener getRouteDirection() {
    return mRouteDirection;
  }

  @NonNull
  public static MapInformMiniStaticBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil's default component is null unless the app has registered one, so this call
    // behaves like passing null explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapInformMiniStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapInformMiniStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates map_inform_mini_static and returns the binding that data binding
    // maps to that layout ID, typed as this class.
    return ViewDataBinding.<MapInformMiniStaticBinding>inflateInternal(inflater, R.layout.map_inform_mini_static, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MapInformMiniStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached, so the caller must
    // add binding.getRoot() to a container itself.
    return ViewDataBinding.<MapInformMiniStaticBinding>inflateInternal(inflater, R.layout.map_inform_mini_static, null, false, component);
  }

  public static MapInformMiniStaticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapInformMiniStaticBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding mapped to this layout ID for an already inflated
    // view. The cast throws ClassCastException if that binding is not a
    // MapInformMiniStaticBinding.
    return (MapInformMiniStaticBinding)ViewDataBinding.bind(component, view, R.layout.map_inform_mini_static);
  }
}

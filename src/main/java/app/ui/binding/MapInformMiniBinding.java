/*
 * Declares the data-binding base for the mini map inform layout. It exposes the layout's POI image
 * and distance text, plus two bindable variables: a place listener and a user POI. Every inflate
 * and bind overload goes through ViewDataBinding, and the default binding component from
 * DataBindingUtil is used when none is given. The setters are abstract, so a concrete subclass
 * decides how a new value is stored and propagated, while the getters here just read the
 * m-prefixed fields.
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

import pl.talrolor.client.mobi.android.common.newmap.inform.InformActionListener;
import app.poi.model.types.UserPoi;
import pl.lorletix.pelnodex.mobi.android.core.R;

public abstract class MapInformMiniBinding extends ViewDataBinding {
  @NonNull
  public final ImageView poiImage;

  @NonNull
  public final TextView distanceText;

  @Bindable
  public InformActionListener mPlaceData;

  @Bindable
  public UserPoi mPoiData;

  public MapInformMiniBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView poiImage, TextView distanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poiImage = poiImage;
    this.distanceText = distanceText;
  }

  public abstract void setPlaceData(@Nullable InformActionListener placeData);

  @Nullable
  public InformActionListener getPlaceData() {
    return mPlaceData;
  }

  public abstract void setPoiData(@Nullable UserPoi poiData);

  @Nullable
  public UserPoi getPoiData() {
    return mPoiData;
  }

  @NonNull
  public static MapInformMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, which is null unless one was set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapInformMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates map_inform_mini_dynamic and returns its binding; the cast holds
    // only if that layout's binding extends this class.
    return (MapInformMiniBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.map_inform_mini_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static MapInformMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapInformMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MapInformMiniBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.map_inform_mini_dynamic, null, false, component);
  }

  public static MapInformMiniBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapInformMiniBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against this layout id. Unlike the view-binding classes, no
    // per-view null checks are made here.
    return (MapInformMiniBinding) ViewDataBinding.bind(component, view,
        R.layout.map_inform_mini_dynamic);
  }
}

/*
 * Declares the data-binding contract for a small inform view that shows a POI image and a distance
 * text, bound to a RoadPoiInform and an InformActionListener. Concrete subclasses implement the
 * two setters, while the getters read the bindable fields directly. The static inflate and bind
 * methods get the subclass through ViewDataBinding using the map_inform_mini_undercover layout.
 * Unless a component is passed, they use DataBindingUtil's default binding component.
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
import app.poi.model.types.RoadPoiInform;

import pl.lorletix.pelnodex.mobi.android.core.R;

public abstract class MapInformMiniUndercoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePoi;

  @NonNull
  public final TextView textDistance;

  /**
   * Read by getPoi. This class never assigns it, so only subclass code can change it.
   */
  @Bindable
  public RoadPoiInform mPoi;

  @Bindable
  public InformActionListener mUndercoverInfo;

  /**
   * Passes the binding component, the root view and the count of observed local fields up to
   * ViewDataBinding, then keeps the two child views.
   */
  public MapInformMiniUndercoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imagePoi, TextView textDistance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePoi = imagePoi;
    this.textDistance = textDistance;
  }

  public abstract void setPoi(@Nullable RoadPoiInform poi);

  @Nullable
  public RoadPoiInform getPoi() {
    return mPoi;
  }

  public abstract void setUndercoverInfo(@Nullable InformActionListener undercoverInfo);

  @Nullable
  public InformActionListener getUndercoverInfo() {
    return mUndercoverInfo;
  }

  @NonNull
  public static MapInformMiniUndercoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapInformMiniUndercoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the given component instead of the default one. inflateInternal inflates the layout and
   * returns the binding created for it.
   */
  @NonNull
  @Deprecated
  public static MapInformMiniUndercoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapInformMiniUndercoverBinding>inflateInternal(inflater, R.layout.map_inform_mini_undercover, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MapInformMiniUndercoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapInformMiniUndercoverBinding>inflateInternal(inflater, R.layout.map_inform_mini_undercover, null, false, component);
  }

  public static MapInformMiniUndercoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapInformMiniUndercoverBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding registered for this layout id, and the cast narrows
    // it to this type.
    return (MapInformMiniUndercoverBinding)ViewDataBinding.bind(component, view, R.layout.map_inform_mini_undercover);
  }
}

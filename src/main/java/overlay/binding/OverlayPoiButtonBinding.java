/*
 * Declares the data-binding contract for the POI button layout: three views reached as fields and
 * one bindable PoiButton2 variable whose setter a subclass supplies. All inflate overloads funnel
 * into ViewDataBinding.inflateInternal with the overlay_poi_button layout, and both bind overloads
 * into ViewDataBinding.bind, passing the default binding component when none is given.
 */
package overlay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import app.overlay.poibuttons.PoiButton2;
import pl.lorletix.features.overlay.R;

public abstract class OverlayPoiButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout button;

  @NonNull
  public final ImageView imagePoi;

  @NonNull
  public final TextView textName;

  /**
   * Held here so getPoi can return it; the subclass's setPoi assigns it and schedules a rebind.
   */
  @Bindable
  public PoiButton2 mPoi;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the generated
   * implementation passes 0.
   */
  public OverlayPoiButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout button, ImageView imagePoi, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imagePoi = imagePoi;
    this.textName = textName;
  }

  /**
   * The implementation stores the value in mPoi, marks it dirty and requests a rebind so the views
   * refresh.
   */
  public abstract void setPoi(@Nullable PoiButton2 poi);

  @Nullable
  public PoiButton2 getPoi() {
    return mPoi;
  }

  @NonNull
  public static OverlayPoiButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OverlayPoiButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static OverlayPoiButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on the data-binding mapper returning this layout's generated binding class.
    return (OverlayPoiButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.overlay_poi_button, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static OverlayPoiButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (OverlayPoiButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.overlay_poi_button, null, false, bindingComponent);
  }

  public static OverlayPoiButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static OverlayPoiButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (OverlayPoiButtonBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.overlay_poi_button);
  }
}

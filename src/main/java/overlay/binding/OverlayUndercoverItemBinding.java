/*
 * Declares the data-binding contract for one undercover list item: a separator view exposed as a
 * field and a bindable PoiType variable set by the generated subclass. Inflate overloads route to
 * ViewDataBinding.inflateInternal with overlay_undercover_item and bind overloads to
 * ViewDataBinding.bind, substituting the default binding component when none is supplied.
 */
package overlay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import app.poi.PoiType;
import pl.lorletix.features.overlay.R;

public abstract class OverlayUndercoverItemBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  /**
   * Read back by getPoiType; the subclass setter assigns it and also triggers a rebind.
   */
  @Bindable
  public PoiType mPoiType;

  public OverlayUndercoverItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules executeBindings to update
   * the item's text.
   */
  public abstract void setPoiType(@Nullable PoiType poiType);

  @Nullable
  public PoiType getPoiType() {
    return mPoiType;
  }

  @NonNull
  public static OverlayUndercoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OverlayUndercoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static OverlayUndercoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (OverlayUndercoverItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.overlay_undercover_item, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static OverlayUndercoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false leaves the new view detached and without parent layout params.
    return (OverlayUndercoverItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.overlay_undercover_item, null, false, bindingComponent);
  }

  public static OverlayUndercoverItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static OverlayUndercoverItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (OverlayUndercoverItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.overlay_undercover_item);
  }
}

/*
 * Abstract data-binding base for the poi_button layout. It keeps the button container, the image
 * and three text views, plus the bindable mViewModel that subclasses set through setViewModel.
 * Every static factory ends in the data-binding library, either inflating poi_button or binding an
 * existing view. The overloads without a component use DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.report.dvr.PoiType;
import pl.lorletix.pelnodex.mobi.android.core.R;

public abstract class PoiButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout button;

  @NonNull
  public final ImageView imagePoi;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textCountEmpty;

  @NonNull
  public final TextView textName;

  @Bindable
  public PoiType mViewModel;

  public PoiButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout button, ImageView imagePoi, TextView textCount, TextView textCountEmpty,
      TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imagePoi = imagePoi;
    this.textCount = textCount;
    this.textCountEmpty = textCountEmpty;
    this.textName = textName;
  }

  public abstract void setViewModel(@Nullable PoiType viewModel);

  @Nullable
  public PoiType getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PoiButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PoiButtonBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateAndAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PoiButtonBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates poi_button, attaches it to root only when attachToRoot is true and
    // returns the binding, which is cast to this type.
    return (PoiButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.poi_button, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PoiButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent, so the returned root is left unattached.
    return (PoiButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.poi_button, null, false, component);
  }

  public static PoiButtonBinding bind(@NonNull View view) {
    // The view must come from poi_button; ViewDataBinding.bind maps it against that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PoiButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (PoiButtonBinding)ViewDataBinding.bind(component, view, R.layout.poi_button);
  }
}

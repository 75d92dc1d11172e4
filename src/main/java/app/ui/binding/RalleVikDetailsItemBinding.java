/*
 * Abstract data-binding class for the traffic_poi_details_item layout. It exposes a POI image, key
 * and value text views, and two bindable variables: a Review model and a String label. The setters
 * are abstract and left to a concrete subclass, and the getters only read the m-fields. Every
 * inflate and bind overload delegates to ViewDataBinding with the layout id, using the default
 * component from DataBindingUtil when none is passed.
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

import app.gps.model.Review;
import pl.lorletix.pelnodex.mobi.android.core.R;

public abstract class RalleVikDetailsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView poiImage;

  @NonNull
  public final TextView keyText;

  @NonNull
  public final TextView valueText;

  /**
   * Public and never assigned in this class; getModel returns it directly, so it is null until
   * something sets it.
   */
  @Bindable
  public Review mModel;

  /**
   * Like mModel, this field is not written here; getLabel returns it as is.
   */
  @Bindable
  public String mLabel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the three views are stored as given.
   */
  public RalleVikDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView poiImage, TextView keyText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poiImage = poiImage;
    this.keyText = keyText;
    this.valueText = valueText;
  }

  public abstract void setModel(@Nullable Review model);

  @Nullable
  public Review getModel() {
    return mModel;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @NonNull
  public static RalleVikDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RalleVikDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Casts whatever inflateInternal returns for this layout. With a null root and attachToRoot
    // false, the view is created unattached.
    return (RalleVikDetailsItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.traffic_poi_details_item, null, false, component);
  }

  @NonNull
  public static RalleVikDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RalleVikDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view bindings above, attaching is left to inflateInternal, which receives root
    // and attachToRoot directly.
    return (RalleVikDetailsItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.traffic_poi_details_item, root, attachToRoot, component);
  }

  /**
   * No id lookup happens here; ViewDataBinding.bind does the work from the layout id, and its
   * result is cast to this type.
   */
  public static RalleVikDetailsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RalleVikDetailsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RalleVikDetailsItemBinding) ViewDataBinding.bind(component, view,
        R.layout.traffic_poi_details_item);
  }
}

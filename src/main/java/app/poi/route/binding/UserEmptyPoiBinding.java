/*
 * Declares the data binding for the fragment_user_empty_poi layout: a card with a warning icon, a
 * message text and a guideline, and no bindable variables. Its static inflate and bind overloads
 * all route to ViewDataBinding with this layout id and cast the result to this type. They fill in
 * DataBindingUtil's default component when the caller passes none. A subclass provides the
 * concrete binding.
 */
package app.poi.route.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.lorletix.features.dashboard_trafficinfo.R;

public abstract class UserEmptyPoiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView achtungIcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView emptyPoiText;

  @NonNull
  public final Guideline guideLine30;

  /**
   * Views arrive in parameter order from the concrete subclass. _localFieldCount is the number of
   * observable fields ViewDataBinding should track.
   */
  public UserEmptyPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView achtungIcon, CardView cardView, TextView emptyPoiText, Guideline guideLine30) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achtungIcon = achtungIcon;
    this.cardView = cardView;
    this.emptyPoiText = emptyPoiText;
    this.guideLine30 = guideLine30;
  }

  @NonNull
  public static UserEmptyPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserEmptyPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserEmptyPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight to ViewDataBinding, so with true the inflated view is added
    // to root during inflation.
    return ViewDataBinding.<UserEmptyPoiBinding>inflateInternal(inflater, R.layout.fragment_user_empty_poi, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserEmptyPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserEmptyPoiBinding>inflateInternal(inflater, R.layout.fragment_user_empty_poi, null, false, component);
  }

  public static UserEmptyPoiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserEmptyPoiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for this view's layout is a UserEmptyPoiBinding.
    return (UserEmptyPoiBinding)bind(component, view, R.layout.fragment_user_empty_poi);
  }
}

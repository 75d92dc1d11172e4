/*
 * Declares the data-binding contract for the fragment_user_details_poi layout: the views of a POI
 * details card plus two bindable variables, a UserPoiItem model and a calendar-icon visibility
 * flag. The actual binding work is left to a subclass, which implements the two abstract setters
 * and supplies the views through the public constructor. Every static inflate and bind overload
 * resolves to ViewDataBinding's inflateInternal or bind with this layout id. Each passes
 * DataBindingUtil's default component unless one is given, and casts the result to this type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.lorletix.features.dashboard_trafficinfo.R;

import app.trafficinfo.UserPoiItem;

public abstract class UserDetailsPoiBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout DateContainer;

  @NonNull
  public final ImageView achtungIcon;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ConstraintLayout btnContainer;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView detailsBtnText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final Guideline guideLine30;

  @NonNull
  public final Guideline guideLine80;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView poiIcon;

  @NonNull
  public final TextView poiSubtitle;

  @NonNull
  public final TextView poiTitle;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView typeDescriptionText;

  /**
   * The subclass's setPoiModel writes this field and schedules a rebind; getPoiModel returns it
   * unchanged.
   */
  @Bindable
  public UserPoiItem mPoiModel;

  /**
   * Holds the last value passed to setCalendarIconVisible. It can be null because it is a boxed
   * Boolean.
   */
  @Bindable
  public Boolean mCalendarIconVisible;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The views must
   * arrive in the order of the parameters that follow, which the subclass takes from its bindings
   * array.
   */
  public UserDetailsPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout DateContainer, ImageView achtungIcon, ImageView badge,
      ConstraintLayout btnContainer, ImageView calendarIcon, CardView cardView,
      TextView descriptionText, TextView detailsBtnText, TextView endText, Guideline guideLine30,
      Guideline guideLine80, ImageView nextBtn, ImageView poiIcon, TextView poiSubtitle,
      TextView poiTitle, View separator, TextView startText, TextView typeDescriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.DateContainer = DateContainer;
    this.achtungIcon = achtungIcon;
    this.badge = badge;
    this.btnContainer = btnContainer;
    this.calendarIcon = calendarIcon;
    this.cardView = cardView;
    this.descriptionText = descriptionText;
    this.detailsBtnText = detailsBtnText;
    this.endText = endText;
    this.guideLine30 = guideLine30;
    this.guideLine80 = guideLine80;
    this.nextBtn = nextBtn;
    this.poiIcon = poiIcon;
    this.poiSubtitle = poiSubtitle;
    this.poiTitle = poiTitle;
    this.separator = separator;
    this.startText = startText;
    this.typeDescriptionText = typeDescriptionText;
  }

  /**
   * Implemented by the subclass, which also decides whether a new model triggers a rebind.
   */
  public abstract void setPoiModel(@Nullable UserPoiItem poiModel);

  @Nullable
  public UserPoiItem getPoiModel() {
    return mPoiModel;
  }

  public abstract void setCalendarIconVisible(@Nullable Boolean calendarIconVisible);

  @Nullable
  public Boolean getCalendarIconVisible() {
    return mCalendarIconVisible;
  }

  @NonNull
  public static UserDetailsPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload taking a component, but uses the app-wide default DataBindingComponent,
    // which may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserDetailsPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailsPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation and binding creation to ViewDataBinding. attachToRoot is passed through
    // unchanged, so attaching happens during inflation rather than by a separate addView.
    return ViewDataBinding.<UserDetailsPoiBinding>inflateInternal(inflater, 
      R.layout.fragment_user_details_poi, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserDetailsPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserDetailsPoiBinding>inflateInternal(inflater, 
      R.layout.fragment_user_details_poi, null, false, component);
  }

  public static UserDetailsPoiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDetailsPoiBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the static ViewDataBinding.bind with this layout id. The cast assumes the binding built
    // for this view is a UserDetailsPoiBinding.
    return (UserDetailsPoiBinding)bind(component, view, R.layout.fragment_user_details_poi);
  }
}

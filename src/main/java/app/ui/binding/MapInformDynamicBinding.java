/*
 * Declares the views and bindable variables of the map_inform_dynamic layout as a data-binding
 * base whose variable setters are abstract, so a concrete subclass writes the values into the
 * views. The static bind and inflate methods delegate to ViewDataBinding, which picks the binding
 * for the layout id, and cast the result to this type. View fields are fixed at construction; the
 * four m-prefixed variables change later through the setters and are read back through the plain
 * getters. Overloads without a component argument substitute DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.talrolor.client.mobi.android.common.newmap.inform.InformActionListener;
import app.poi.model.types.UserPoi;
import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Data binding for the map_inform_dynamic layout, holding its views and bindable variables.
 */
public abstract class MapInformDynamicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonInformCancel;

  @Nullable
  public final ImageView buttonInformClose;

  @Nullable
  public final ImageView buttonInformConfirm;

  @NonNull
  public final ImageView buttonInformMinimize;

  @Nullable
  public final ImageView buttonNaviInformCancel;

  @Nullable
  public final ImageView buttonNaviInformClose;

  @Nullable
  public final ImageView buttonNaviInformConfirm;

  @NonNull
  public final LinearLayout containerInform;

  @NonNull
  public final RelativeLayout distanceTextRelativeLayout;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageViewPoi;

  @NonNull
  public final TextView textViewDistance;

  @NonNull
  public final TextView textViewTime;

  @Nullable
  public final ImageView topbarInformCloseButton;

  @Nullable
  public final ImageView topbarInformConfirmButton;

  @NonNull
  public final RelativeLayout topbarInformDistanceTimeLayout;

  /**
   * getInformState returns this field as it is; only the subclass's setter implementation decides
   * when it is written.
   */
  @Bindable
  public InformActionListener mInformState;

  /**
   * Boxed Boolean, so null is a third state besides true and false; callers unboxing getMinimized
   * must handle null.
   */
  @Bindable
  public Boolean mMinimized;

  @Bindable
  public Boolean mNaviMode;

  @Bindable
  public UserPoi mPoiInfo;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which sizes its observable-field
   * tracking from it; the view arguments are stored in the matching fields without checks.
   */
  public MapInformDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonInformCancel, ImageView buttonInformClose, ImageView buttonInformConfirm,
      ImageView buttonInformMinimize, ImageView buttonNaviInformCancel,
      ImageView buttonNaviInformClose, ImageView buttonNaviInformConfirm,
      LinearLayout containerInform, RelativeLayout distanceTextRelativeLayout, ImageView imageArrow,
      ImageView imageViewPoi, TextView textViewDistance, TextView textViewTime,
      ImageView topbarInformCloseButton, ImageView topbarInformConfirmButton,
      RelativeLayout topbarInformDistanceTimeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonInformCancel = buttonInformCancel;
    this.buttonInformClose = buttonInformClose;
    this.buttonInformConfirm = buttonInformConfirm;
    this.buttonInformMinimize = buttonInformMinimize;
    this.buttonNaviInformCancel = buttonNaviInformCancel;
    this.buttonNaviInformClose = buttonNaviInformClose;
    this.buttonNaviInformConfirm = buttonNaviInformConfirm;
    this.containerInform = containerInform;
    this.distanceTextRelativeLayout = distanceTextRelativeLayout;
    this.imageArrow = imageArrow;
    this.imageViewPoi = imageViewPoi;
    this.textViewDistance = textViewDistance;
    this.textViewTime = textViewTime;
    this.topbarInformCloseButton = topbarInformCloseButton;
    this.topbarInformConfirmButton = topbarInformConfirmButton;
    this.topbarInformDistanceTimeLayout = topbarInformDistanceTimeLayout;
  }

  /**
   * Abstract: what setting a variable does to the views depends entirely on the implementing
   * subclass.
   */
  public abstract void setInformState(@Nullable InformActionListener informState);

  public abstract void setMinimized(@Nullable Boolean minimized);

  public abstract void setNaviMode(@Nullable Boolean naviMode);

  public abstract void setPoiInfo(@Nullable UserPoi poiInfo);

  @Nullable
  public InformActionListener getInformState() {
    return mInformState;
  }

  @Nullable
  public Boolean getMinimized() {
    return mMinimized;
  }

  @Nullable
  public Boolean getNaviMode() {
    return mNaviMode;
  }

  @Nullable
  public UserPoi getPoiInfo() {
    return mPoiInfo;
  }

  /**
   * Binds an already inflated view; it must be the root of map_inform_dynamic, since
   * bindWithComponent asks ViewDataBinding for that layout id.
   */
  public static MapInformDynamicBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapInformDynamicBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding returns the binding class mapped to map_inform_dynamic.
    return (MapInformDynamicBinding)ViewDataBinding.bind(component, view, R.layout.map_inform_dynamic);
  }

  @NonNull
  public static MapInformDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload, which inflates without a parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapInformDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapInformDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MapInformDynamicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.map_inform_dynamic,
            root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MapInformDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root gets no layout parameters from a parent
    // and is left detached.
    return (MapInformDynamicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.map_inform_dynamic, null, false, component);
  }
}

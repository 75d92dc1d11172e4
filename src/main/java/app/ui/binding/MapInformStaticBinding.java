/*
 * Declares the data-binding holder for the map_inform_static layout. It holds fourteen view
 * references and four bindable variables (confirmMode, naviMode, informModel, poiInfo). The
 * variable setters are abstract, so a concrete subclass decides how each value reaches the views,
 * while the getters only read back the fields. Every inflate and bind overload passes the layout
 * id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and uses DataBindingUtil's
 * default component when none is given.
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
import app.poi.model.types.PolygonPoi;
import pl.lorletix.pelnodex.mobi.android.core.R;

public abstract class MapInformStaticBinding extends ViewDataBinding {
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
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageViewPoi;

  @NonNull
  public final TextView textViewDistance;

  @Nullable
  public final ImageView topbarInformCloseButton;

  @Nullable
  public final ImageView topbarInformConfirmButton;

  @NonNull
  public final RelativeLayout topbarInformDistanceTimeLayout;

  /**
   * Boxed Boolean with no initial value, so getConfirmMode returns null until a value is assigned.
   * Code that reads it must handle null as well as true and false.
   */
  @Bindable
  public Boolean confirmMode;

  @Bindable
  public Boolean naviMode;

  /**
   * Starts as null. getInformModel returns exactly what is stored here.
   */
  @Bindable
  public PolygonPoi informModel;

  @Bindable
  public InformActionListener poiInfo;

  /**
   * Each view argument is stored as given, with no null checks. _localFieldCount goes to
   * ViewDataBinding, which uses it to size its tracking of observable local fields.
   */
  public MapInformStaticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonInformCancel, ImageView buttonInformClose, ImageView buttonInformConfirm,
      ImageView buttonInformMinimize, ImageView buttonNaviInformCancel,
      ImageView buttonNaviInformClose, ImageView buttonNaviInformConfirm,
      LinearLayout containerInform, ImageView imageArrow, ImageView imageViewPoi,
      TextView textViewDistance, ImageView topbarInformCloseButton,
      ImageView topbarInformConfirmButton, RelativeLayout topbarInformDistanceTimeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonInformCancel = buttonInformCancel;
    this.buttonInformClose = buttonInformClose;
    this.buttonInformConfirm = buttonInformConfirm;
    this.buttonInformMinimize = buttonInformMinimize;
    this.buttonNaviInformCancel = buttonNaviInformCancel;
    this.buttonNaviInformClose = buttonNaviInformClose;
    this.buttonNaviInformConfirm = buttonNaviInformConfirm;
    this.containerInform = containerInform;
    this.imageArrow = imageArrow;
    this.imageViewPoi = imageViewPoi;
    this.textViewDistance = textViewDistance;
    this.topbarInformCloseButton = topbarInformCloseButton;
    this.topbarInformConfirmButton = topbarInformConfirmButton;
    this.topbarInformDistanceTimeLayout = topbarInformDistanceTimeLayout;
  }

  /**
   * Implemented by the concrete binding. getConfirmMode below reports only what is held in the
   * confirmMode field.
   */
  public abstract void setConfirmMode(@Nullable Boolean confirmMode);

  @Nullable
  public Boolean getConfirmMode() {
    return confirmMode;
  }

  public abstract void setNaviMode(@Nullable Boolean naviMode);

  @Nullable
  public Boolean getNaviMode() {
    return naviMode;
  }

  public abstract void setInformModel(@Nullable PolygonPoi informModel);

  @Nullable
  public PolygonPoi getInformModel() {
    return informModel;
  }

  public abstract void setPoiInfo(@Nullable InformActionListener poiInfo);

  @Nullable
  public InformActionListener getPoiInfo() {
    return poiInfo;
  }

  @NonNull
  public static MapInformStaticBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, or null when none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapInformStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapInformStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding mapped to this layout id. Unlike
    // the view-binding classes here, attachToRoot is passed straight through.
    return ViewDataBinding.<MapInformStaticBinding>inflateInternal(inflater, R.layout.map_inform_static, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MapInformStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the root gets no parent
    // layout params.
    return ViewDataBinding.<MapInformStaticBinding>inflateInternal(inflater, R.layout.map_inform_static, null, false, component);
  }

  public static MapInformStaticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapInformStaticBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id. The view must be the root of
    // map_inform_static for the cast to hold.
    return (MapInformStaticBinding)bind(component, view, R.layout.map_inform_static);
  }
}

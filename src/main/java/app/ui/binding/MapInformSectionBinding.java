/*
 * Declares the abstract data-binding class for the map_inform_section layout, with its views, its
 * four bindable variables and the static factories that create it. The view fields are set once in
 * the constructor; the variables are changed only through abstract setters, and each getter
 * returns its field unchanged. Each factory delegates to ViewDataBinding, either inflateInternal
 * or bind, with the map_inform_section layout id and casts the result to this type. Overloads that
 * take no component use DataBindingUtil's default component; the overloads that take one
 * explicitly are marked deprecated.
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
import app.poi.model.types.SectionPoi;
import pl.lorletix.pelnodex.mobi.android.core.R;

public abstract class MapInformSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView additionalText;

  /**
   * May be null, unlike most views here, so callers must check before use; the same holds for
   * buttonNaviInformClose and topbarInformCloseButton.
   */
  @Nullable
  public final ImageView buttonInformClose;

  @NonNull
  public final ImageView buttonInformMinimize;

  @Nullable
  public final ImageView buttonNaviInformClose;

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

  @Nullable
  public final ImageView topbarInformCloseButton;

  @NonNull
  public final RelativeLayout topbarInformDistanceTimeLayout;

  /**
   * Bindable variable; it starts null and is written only through the abstract setInformData.
   */
  @Bindable
  public SectionPoi mInformData;

  /**
   * Boxed Boolean, so it can be null as well as true or false; code that unboxes it must check for
   * null first.
   */
  @Bindable
  public Boolean mExpandedFlag;

  @Bindable
  public Boolean mVisibleFlag;

  @Bindable
  public InformActionListener mInformPoi;

  public MapInformSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView additionalText, ImageView buttonInformClose, ImageView buttonInformMinimize,
      ImageView buttonNaviInformClose, LinearLayout containerInform,
      RelativeLayout distanceTextRelativeLayout, ImageView imageArrow, ImageView imageViewPoi,
      TextView textViewDistance, ImageView topbarInformCloseButton,
      RelativeLayout topbarInformDistanceTimeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalText = additionalText;
    this.buttonInformClose = buttonInformClose;
    this.buttonInformMinimize = buttonInformMinimize;
    this.buttonNaviInformClose = buttonNaviInformClose;
    this.containerInform = containerInform;
    this.distanceTextRelativeLayout = distanceTextRelativeLayout;
    this.imageArrow = imageArrow;
    this.imageViewPoi = imageViewPoi;
    this.textViewDistance = textViewDistance;
    this.topbarInformCloseButton = topbarInformCloseButton;
    this.topbarInformDistanceTimeLayout = topbarInformDistanceTimeLayout;
  }

  public abstract void setInformData(@Nullable SectionPoi informData);

  @Nullable
  public SectionPoi getInformData() {
    return mInformData;
  }

  public abstract void setExpandedFlag(@Nullable Boolean expandedFlag);

  /**
   * Returns null until a value has been set, because the field has no initial value.
   */
  @Nullable
  public Boolean getExpandedFlag() {
    return mExpandedFlag;
  }

  public abstract void setVisibleFlag(@Nullable Boolean visibleFlag);

  @Nullable
  public Boolean getVisibleFlag() {
    return mVisibleFlag;
  }

  public abstract void setInformPoi(@Nullable InformActionListener informPoi);

  @Nullable
  public InformActionListener getInformPoi() {
    return mInformPoi;
  }

  @NonNull
  public static MapInformSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns whatever component was registered with DataBindingUtil, which
    // can be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapInformSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapInformSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root is used only for
    // layout params, and the binding for map_inform_section is returned cast to this type.
    return (MapInformSectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_inform_section,
        root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MapInformSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root's layout params come only from the layout file.
    return (MapInformSectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_inform_section,
        null, false, component);
  }

  public static MapInformSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapInformSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree already inflated from map_inform_section; the layout id tells ViewDataBinding
    // which binding to build.
    return (MapInformSectionBinding)ViewDataBinding.bind(component, view, R.layout.map_inform_section);
  }
}

/*
 * Holds the three child views of the map_inform_mini_section data-binding layout and two bindable
 * variables, a SectionPoi and an InformActionListener. Instances come from the inflate or bind
 * factories, which hand this layout id to the ViewDataBinding helpers. The variables are then
 * supplied through the setters. Those setters are abstract here, so a concrete subclass provides
 * them, while the getters only read the @Bindable fields.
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
import app.poi.model.types.SectionPoi;
import pl.lorletix.pelnodex.mobi.android.core.R;

public abstract class MapInformMiniSectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonInformClose;

  @NonNull
  public final ImageView imageViewPoi;

  @NonNull
  public final TextView textViewDistance;

  @Bindable
  public SectionPoi mInformPoi;

  @Bindable
  public InformActionListener mInformState;

  public MapInformMiniSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonInformClose, ImageView imageViewPoi, TextView textViewDistance) {
    // _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of the
    // observable fields it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonInformClose = buttonInformClose;
    this.imageViewPoi = imageViewPoi;
    this.textViewDistance = textViewDistance;
  }

  /**
   * Abstract, so what storing a value does, including whether it refreshes the views, depends on
   * the subclass.
   */
  public abstract void setInformPoi(@Nullable SectionPoi informPoi);

  @Nullable
  public SectionPoi getInformPoi() {
    return mInformPoi;
  }

  public abstract void setInformState(@Nullable InformActionListener informState);

  @Nullable
  public InformActionListener getInformState() {
    return mInformState;
  }

  @NonNull
  public static MapInformMiniSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads fill in DataBindingUtil's default component, so callers reach
    // the deprecated ones only to pass a specific binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapInformMiniSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id picks what is inflated, and the type argument fixes the returned binding type.
    // attachToRoot is handed to the library, unlike the manual addView used by the view-binding
    // classes.
    return ViewDataBinding.<MapInformMiniSectionBinding>inflateInternal(inflater, R.layout.map_inform_mini_section, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MapInformMiniSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapInformMiniSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The same as the overload above, with no parent and no attaching.
    return ViewDataBinding.<MapInformMiniSectionBinding>inflateInternal(inflater, R.layout.map_inform_mini_section, null, false, bindingComponent);
  }

  public static MapInformMiniSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapInformMiniSectionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The library result is cast to this class, so the view must come from map_inform_mini_section
    // or the cast can fail with ClassCastException.
    return (MapInformMiniSectionBinding)bind(bindingComponent, view, R.layout.map_inform_mini_section);
  }
}

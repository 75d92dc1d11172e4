/*
 * Abstract data-binding class for the label_bar layout with two bindable variables, an icon
 * drawable and a text string. The getters read the public fields directly, while the setters are
 * left to a subclass that records the change and schedules a rebind. The static inflate and bind
 * methods supply the default binding component when none is passed and delegate to ViewDataBinding
 * to create the concrete instance.
 */
package app.solroren.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.lorletix.features.solroren.R;

public abstract class LabelBarBinding extends ViewDataBinding {
  @Bindable
  public Drawable mLabelIcon;

  @Bindable
  public String mLabelText;

  public LabelBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mLabelIcon and mark it for rebinding; getLabelIcon
   * only reads the field.
   */
  public abstract void setLabelIcon(@Nullable Drawable labelIcon);

  @Nullable
  public Drawable getLabelIcon() {
    return mLabelIcon;
  }

  public abstract void setLabelText(@Nullable String labelText);

  @Nullable
  public String getLabelText() {
    return mLabelText;
  }

  @NonNull
  public static LabelBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and does not attach to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LabelBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LabelBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates label_bar and returns the binding tied to the created views.
    return ViewDataBinding.<LabelBarBinding>inflateInternal(inflater, R.layout.label_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LabelBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LabelBarBinding>inflateInternal(inflater, R.layout.label_bar, null, false, component);
  }

  public static LabelBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LabelBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for label_bar is a LabelBarBinding.
    return (LabelBarBinding)bind(component, view, R.layout.label_bar);
  }
}

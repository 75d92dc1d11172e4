/*
 * Abstract data binding for the device details fragment. It exposes nineteen views, fixed at
 * construction by the subclass from the inflated tree. It also holds three bindable variables, the
 * pairing state, the peripheral info and a SolnoriaOnePlus object, stored in public m-fields.
 * Changes go through the abstract setters, while the getters only read the m-fields. The static
 * inflate and bind methods resolve the layout id through ViewDataBinding and cast the result to
 * this type.
 */
package app.alert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dfu.SolnoriaOnePlus;
import app.alert.solnoria.PairingState;
import app.alert.solnoria.PeripheralInfo;

import pl.lorletix.pelnodex.alert.R;

/**
 * Data-binding base for fragment_pelnodex_alert_details. Views are fixed at construction. The three
 * variables live in the m-fields, and only the subclass setters mark them dirty and request a
 * rebind.
 */
public abstract class FragmentPelnodexAlertDetailsBinding extends ViewDataBinding {
  /**
   * Filled from the view with id backImageView.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView batteryDescription;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final Button disconnectButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout goToSettings;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Declared as a ConstraintLayout despite its name, so callers must not treat it as a
   * LinearLayout.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final TextView serialNumberTitle;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView pelnodexAlert;

  /**
   * If assigned directly, the value reaches the views only when a setter or invalidateAll later
   * schedules a pass that covers the connection-state views.
   */
  @Bindable
  public PairingState mConnectionState;

  @Bindable
  public PeripheralInfo mDeviceInformation;

  @Bindable
  public SolnoriaOnePlus mPeripherial;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the implementation passes 0 because it
   * observes no fields.
   */
  public FragmentPelnodexAlertDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImage, TextView batteryDescription,
      ConstraintLayout constraintLayout2, Button disconnectButton, FrameLayout frameLayout,
      RelativeLayout goToSettings, Guideline guideline2, ImageView imageView,
      LinearLayout linearLayout, LinearLayout linearLayout2, ConstraintLayout linearLayout3,
      LinearLayout linearLayout4, NestedScrollView scrollView, SeekBar seekBar,
      TextView serialNumber, TextView serialNumberTitle, TextView textView, TextView textView3,
      TextView pelnodexAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.batteryDescription = batteryDescription;
    this.constraintLayout2 = constraintLayout2;
    this.disconnectButton = disconnectButton;
    this.frameLayout = frameLayout;
    this.goToSettings = goToSettings;
    this.guideline2 = guideline2;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.serialNumber = serialNumber;
    this.serialNumberTitle = serialNumberTitle;
    this.textView = textView;
    this.textView3 = textView3;
    this.pelnodexAlert = pelnodexAlert;
  }

  /**
   * null is accepted. The views then fall back to defaults such as the red status background and a
   * cleared status text.
   */
  public abstract void setConnectionState(@Nullable PairingState connectionState);

  @Nullable
  public PairingState getConnectionState() {
    return mConnectionState;
  }

  /**
   * null is accepted; the battery status then binds as false and the serial number text as null.
   */
  public abstract void setDeviceInformation(@Nullable PeripheralInfo deviceInformation);

  @Nullable
  public PeripheralInfo getDeviceInformation() {
    return mDeviceInformation;
  }

  /**
   * null is accepted; the seek bar progress then binds as 0.
   */
  public abstract void setPeripherial(@Nullable SolnoriaOnePlus peripherial);

  @Nullable
  public SolnoriaOnePlus getPeripherial() {
    return mPeripherial;
  }

  /**
   * Uses the app-wide default binding component held by DataBindingUtil.
   */
  @NonNull
  public static FragmentPelnodexAlertDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPelnodexAlertDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPelnodexAlertDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root is handled inside inflateInternal together with the component, unlike the
    // view-binding classes, which call addView themselves.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pelnodex_alert_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPelnodexAlertDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pelnodex_alert_details, null, false, component);
  }

  /**
   * For a view already inflated from this layout, with the default component.
   */
  public static FragmentPelnodexAlertDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPelnodexAlertDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding returning a binding of this type for
    // fragment_pelnodex_alert_details.
    return (FragmentPelnodexAlertDetailsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_pelnodex_alert_details);
  }
}

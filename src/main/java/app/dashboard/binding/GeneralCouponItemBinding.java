/*
 * Declares the data-binding class for the general coupon list item. It keeps typed references to
 * nine views and a bindable GeneralCoupon value. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item layout id, which produce
 * the concrete binding. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). Setting a coupon goes through the abstract
 * setGeneralCoupon; the shown code only reads the field, through getGeneralCoupon.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.lorletix.libraries.network.model.dashboard.GeneralCoupon;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Abstract because setGeneralCoupon has no body here; the object returned by inflate or bind is a
 * concrete subclass.
 */
public abstract class GeneralCouponItemBinding extends ViewDataBinding {
  @Bindable
  public GeneralCoupon mGeneralCoupon;

  @NonNull
  public final CardView container;

  @NonNull
  public final TextView couponDiscount;

  @NonNull
  public final LinearLayout expiryDateLayout;

  @NonNull
  public final TextView generalCouponDate;

  @NonNull
  public final ImageView generalCouponExpiryTimeClock;

  @NonNull
  public final ImageView generalCouponImage;

  @NonNull
  public final RelativeLayout generalCouponImageLayout;

  @NonNull
  public final ImageView generalCouponLogo;

  @NonNull
  public final TextView generalCouponText;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  public GeneralCouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView container, TextView couponDiscount, LinearLayout expiryDateLayout,
      TextView generalCouponDate, ImageView generalCouponExpiryTimeClock,
      ImageView generalCouponImage, RelativeLayout generalCouponImageLayout,
      ImageView generalCouponLogo, TextView generalCouponText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.couponDiscount = couponDiscount;
    this.expiryDateLayout = expiryDateLayout;
    this.generalCouponDate = generalCouponDate;
    this.generalCouponExpiryTimeClock = generalCouponExpiryTimeClock;
    this.generalCouponImage = generalCouponImage;
    this.generalCouponImageLayout = generalCouponImageLayout;
    this.generalCouponLogo = generalCouponLogo;
    this.generalCouponText = generalCouponText;
  }

  /**
   * Declared here without a body; a null argument is allowed by its annotation.
   */
  public abstract void setGeneralCoupon(@Nullable GeneralCoupon generalCoupon);

  @Nullable
  public GeneralCoupon getGeneralCoupon() {
    return mGeneralCoupon;
  }

  @NonNull
  public static GeneralCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so results match the deprecated overload given that same
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GeneralCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GeneralCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal does the inflating and attaching and returns the binding typed for
    // R.layout.item_general_coupon.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_general_coupon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GeneralCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_general_coupon, null, false, component);
  }

  public static GeneralCouponItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GeneralCouponItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the base type; the cast holds only if the view was inflated from
    // item_general_coupon.
    return (GeneralCouponItemBinding)bind(component, view, R.layout.item_general_coupon);
  }
}

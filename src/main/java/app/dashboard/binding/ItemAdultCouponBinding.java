/*
 * Holder for a coupon list item built on ViewDataBinding: nine child views in final fields, plus a
 * bindable GeneralCoupon that the concrete subclass applies through setGeneralCoupon. Instances
 * come only from the static factories. Every factory passes R.layout.item_adult_coupon to the
 * data-binding runtime and uses DataBindingUtil's default component when none is given. The result
 * is typed to this abstract class, so the data-binding runtime chooses the concrete subclass.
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

public abstract class ItemAdultCouponBinding extends ViewDataBinding {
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

  @Bindable
  public GeneralCoupon mGeneralCoupon;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its set of observed fields from
   * it; the view arguments are stored without null checks.
   */
  public ItemAdultCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setGeneralCoupon(@Nullable GeneralCoupon generalCoupon);

  @Nullable
  public GeneralCoupon getGeneralCoupon() {
    return mGeneralCoupon;
  }

  @NonNull
  public static ItemAdultCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false) with the default component, because the
    // two-argument overload passes a null root and attach false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdultCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdultCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id through the data-binding runtime and returns the
    // binding it maps to that layout.
    return ViewDataBinding.<ItemAdultCouponBinding>inflateInternal(inflater, R.layout.item_adult_coupon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAdultCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdultCouponBinding>inflateInternal(inflater, R.layout.item_adult_coupon, null, false, component);
  }

  public static ItemAdultCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdultCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_adult_coupon, so that the runtime
    // maps it to a subclass of this type.
    return (ItemAdultCouponBinding)ViewDataBinding.bind(component, view, R.layout.item_adult_coupon);
  }
}

/*
 * Data-binding base for the item_ad_coupon layout, holding the coupon image, the card container,
 * and an AdCoupon variable that the layout can read. A concrete subclass must supply
 * setBindingComponent. The static inflate and bind overloads all route through ViewDataBinding
 * with the item_ad_coupon layout id, using DataBindingUtil's default component when none is given.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.common.binding.AdCoupon;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public abstract class ItemAdCouponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adCouponImage;

  @NonNull
  public final CardView adContainer;

  /**
   * Storage for the layout variable; getBindingComponent returns it, and it is null until
   * something assigns it.
   */
  @Bindable
  public AdCoupon mBindingComponent;

  /**
   * The first three arguments go unchanged to ViewDataBinding; the two views become the public
   * fields.
   */
  public ItemAdCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adCouponImage, CardView adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adCouponImage = adCouponImage;
    this.adContainer = adContainer;
  }

  public abstract void setBindingComponent(@Nullable AdCoupon bindingComponent);

  @Nullable
  public AdCoupon getBindingComponent() {
    return mBindingComponent;
  }

  @NonNull
  public static ItemAdCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and delegate to
    // the deprecated ones that take an explicit component.
    return ItemAdCouponBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ItemAdCouponBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_ad_coupon and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemAdCouponBinding>inflateInternal(inflater, R.layout.item_ad_coupon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAdCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the root gets no
    // container layout params.
    return ViewDataBinding.<ItemAdCouponBinding>inflateInternal(inflater, R.layout.item_ad_coupon, null, false, component);
  }

  public static ItemAdCouponBinding bind(@NonNull View view) {
    return ItemAdCouponBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout id and casts the result to this type.
    return (ItemAdCouponBinding)bind(component, view, R.layout.item_ad_coupon);
  }
}

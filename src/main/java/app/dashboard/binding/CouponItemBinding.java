/*
 * Declares a data-binding base for a coupon item: typed references to nine views plus one bindable
 * EvlanorCoupon variable. Every inflate overload ends in inflateInternal with item_evlanor_coupon,
 * filling in DataBindingUtil's default component when no component is given. Both bind overloads
 * resolve the binding through the base class by that same layout id and cast the result.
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

import pl.lorletix.libraries.network.model.dashboard.EvlanorCoupon;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * A subclass must implement setEvlanorCoupon. Instances come from inflate or bind, both of which use
 * the layout item_evlanor_coupon.
 */
public abstract class CouponItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView container;

  @NonNull
  public final LinearLayout expiryLayout;

  @NonNull
  public final TextView evlanorCouponDate;

  @NonNull
  public final ImageView evlanorCouponExpiryTimeClock;

  @NonNull
  public final ImageView evlanorCouponImage;

  @NonNull
  public final RelativeLayout evlanorCouponImageLayout;

  @NonNull
  public final TextView evlanorCouponText;

  @NonNull
  public final ImageView evlanorLogoAlnoza;

  @NonNull
  public final ImageView evlanorOvalLogo;

  /**
   * Stays null until setEvlanorCoupon assigns it, so getEvlanorCoupon can return null.
   */
  @Bindable
  public EvlanorCoupon evlanorCoupon;

  /**
   * Public, so subclasses can call it. The component, root and _localFieldCount go to
   * ViewDataBinding, and each view argument is stored as given.
   */
  public CouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView container, LinearLayout expiryLayout, TextView evlanorCouponDate,
      ImageView evlanorCouponExpiryTimeClock, ImageView evlanorCouponImage,
      RelativeLayout evlanorCouponImageLayout, TextView evlanorCouponText, ImageView evlanorLogoAlnoza,
      ImageView evlanorOvalLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.expiryLayout = expiryLayout;
    this.evlanorCouponDate = evlanorCouponDate;
    this.evlanorCouponExpiryTimeClock = evlanorCouponExpiryTimeClock;
    this.evlanorCouponImage = evlanorCouponImage;
    this.evlanorCouponImageLayout = evlanorCouponImageLayout;
    this.evlanorCouponText = evlanorCouponText;
    this.evlanorLogoAlnoza = evlanorLogoAlnoza;
    this.evlanorOvalLogo = evlanorOvalLogo;
  }

  /**
   * Accepts null as annotated. getEvlanorCoupon reads the public field, so it shows a new value
   * only if the implementation writes evlanorCoupon.
   */
  public abstract void setEvlanorCoupon(@Nullable EvlanorCoupon evlanorCoupon);

  @Nullable
  public EvlanorCoupon getEvlanorCoupon() {
    // Returns the field directly, so the result is whatever was last written to it, whether by the
    // setter or by direct assignment to the public field.
    return evlanorCoupon;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with a null root and false, so the inflated item is not attached
    // to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type. The layout id tells the base class which
    // layout to inflate and bind.
    return ViewDataBinding.<CouponItemBinding>inflateInternal(inflater, R.layout.item_evlanor_coupon, root, attachToRoot, component);
  }

  public static CouponItemBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to produce. The cast holds only for views
    // inflated from item_evlanor_coupon.
    return (CouponItemBinding)bind(component, view, R.layout.item_evlanor_coupon);
  }
}

/*
 * Wires a GeneralCouponViewHolder to its item layout. The constructor looks up six views in the
 * inflated item by resource id and stores them in the holder's fields, and unbind clears them
 * again. Construction must come first, and unbind can run only once per instance, because it also
 * drops the stored holder reference.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.coupons.general;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class GeneralCouponRecyclerAdapter$GeneralCouponViewHolder_ViewBinding implements Unbinder {
  private GeneralCouponRecyclerAdapter.GeneralCouponViewHolder target;

  @UiThread
  public GeneralCouponRecyclerAdapter$GeneralCouponViewHolder_ViewBinding(GeneralCouponRecyclerAdapter.GeneralCouponViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing from the layout or the view has
    // another type, so the layout and the holder fields must change together.
    target.couponImage = Utils.findRequiredViewAsType(source, R.id.general_coupon_image, "field 'couponImage'", ImageView.class);
    target.couponDiscount = Utils.findRequiredViewAsType(source, R.id.coupon_discount, "field 'couponDiscount'", TextView.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.general_coupon_logo, "field 'logoImage'", ImageView.class);
    target.couponDescription = Utils.findRequiredViewAsType(source, R.id.general_coupon_text, "field 'couponDescription'", TextView.class);
    target.expireDate = Utils.findRequiredViewAsType(source, R.id.general_coupon_date, "field 'expireDate'", TextView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralCouponRecyclerAdapter.GeneralCouponViewHolder target = this.target;
    // A second call finds target already null and throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponImage = null;
    target.couponDiscount = null;
    target.logoImage = null;
    target.couponDescription = null;
    target.expireDate = null;
    target.container = null;
  }
}

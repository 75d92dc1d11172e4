/*
 * Fills the view holder's five view fields from an item view and clears them again on unbind. The
 * constructor stores the holder in target, which unbind uses as its state. The first unbind nulls
 * each field, and any later call throws IllegalStateException because target is already null.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.coupons.evlanor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class EvlanorCouponRecyclerAdapter$EvlanorCouponViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public EvlanorCouponRecyclerAdapter$EvlanorCouponViewHolder_ViewBinding(EvlanorCouponRecyclerAdapter.EvlanorCouponViewHolder target, View source) {
    this.target = target;

    // container is looked up as a plain View because the adapter only sets a click listener on it.
    // The others are cast to ImageView or TextView, and the lookup fails if the layout holds
    // another type.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.couponImage = Utils.findRequiredViewAsType(source, R.id.evlanor_coupon_image, "field 'couponImage'", ImageView.class);
    target.couponOvalLogo = Utils.findRequiredViewAsType(source, R.id.evlanor_oval_logo, "field 'couponOvalLogo'", ImageView.class);
    target.actionText = Utils.findRequiredViewAsType(source, R.id.evlanor_coupon_text, "field 'actionText'", TextView.class);
    target.expireDate = Utils.findRequiredViewAsType(source, R.id.evlanor_coupon_date, "field 'expireDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvlanorCouponRecyclerAdapter.EvlanorCouponViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.couponImage = null;
    target.couponOvalLogo = null;
    target.actionText = null;
    target.expireDate = null;
  }

  private EvlanorCouponRecyclerAdapter.EvlanorCouponViewHolder target;
}

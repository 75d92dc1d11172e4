/*
 * Connects DropletEvlanorCouponFragment to its inflated layout. The constructor finds each bound
 * id under the source view, assigns it to the matching package-private field, and wires the two
 * buttons to onTakeLaterClick and onTookButtonClick. unbind clears all fields and listeners and
 * may run only once per binding.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.coupons.droplet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.BarcodeView;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.AbstractDashboardFragment_ViewBinding;

public class DropletEvlanorCouponFragment_ViewBinding extends AbstractDashboardFragment_ViewBinding {
  /**
   * Non-null until unbind, which nulls it so that a repeated call throws.
   */
  private DropletEvlanorCouponFragment target;

  /**
   * Held so that unbind can remove the click listeners, which reference target.
   */
  private View takeLaterView;
  private View tookView;

  public DropletEvlanorCouponFragment_ViewBinding(final DropletEvlanorCouponFragment target,
      View source) {
    // Base views are bound first.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException with the given description when the id is missing
    // or the view has the wrong type.
    target.pointValueText = Utils.findRequiredViewAsType(source, R.id.points_value_text, "field 'pointValueText'", TextView.class);
    target.barcode = Utils.findRequiredViewAsType(source, R.id.barcode_image, "field 'barcode'", BarcodeView.class);
    target.couponBarcode = Utils.findRequiredViewAsType(source, R.id.coupon_barcode, "field 'couponBarcode'", BarcodeView.class);
    target.couponNumberText = Utils.findRequiredViewAsType(source, R.id.coupon_number_text, "field 'couponNumberText'", TextView.class);
    target.descriptionCouponText = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'descriptionCouponText'", TextView.class);
    target.expireText = Utils.findRequiredViewAsType(source, R.id.expire_text, "field 'expireText'", TextView.class);
    // One lookup serves both the field and the click listener.
    View view = Utils.findRequiredView(source, R.id.take_later_button, "field 'takeLaterButton' and method 'onTakeLaterClick'");
    target.takeLaterButton = Utils.castView(view, R.id.take_later_button, "field 'takeLaterButton'", Button.class);
    this.takeLaterView = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables clicks, so a
    // fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTakeLaterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.took_button, "field 'tookButton' and method 'onTookButtonClick'");
    target.tookButton = Utils.castView(view, R.id.took_button, "field 'tookButton'", Button.class);
    this.tookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTookButtonClick();
      }
    });
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.alnoza_card_number_text, "field 'cardNumber'", TextView.class);
    target.alnozaCardTitle = Utils.findRequiredViewAsType(source, R.id.alnozaCardTitle, "field 'alnozaCardTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DropletEvlanorCouponFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Nulled first, so any later unbind fails fast.
    this.target = null;

    // Drops the fragment's references to the old views.
    target.pointValueText = null;
    target.barcode = null;
    target.couponBarcode = null;
    target.couponNumberText = null;
    target.descriptionCouponText = null;
    target.expireText = null;
    target.takeLaterButton = null;
    target.tookButton = null;
    target.cardNumber = null;
    target.alnozaCardTitle = null;

    // Removing listeners breaks the views' references back to the fragment.
    takeLaterView.setOnClickListener(null);
    takeLaterView = null;
    tookView.setOnClickListener(null);
    tookView = null;

    // Base bindings are cleared last, the reverse of the constructor.
    super.unbind();
  }
}

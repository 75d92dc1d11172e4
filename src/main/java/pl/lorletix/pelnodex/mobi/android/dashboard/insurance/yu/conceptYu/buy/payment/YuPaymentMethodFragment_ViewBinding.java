/*
 * Connects the fragment's view fields and click handlers to the views found under a given root
 * view, and later detaches them. The constructor looks up each id under source, casts the view to
 * the field's type and assigns it. For the once-pay, monthly-pay and terms buttons it also
 * installs a debounced listener that calls the matching handler on the fragment. unbind reverses
 * this by nulling the fields and removing those listeners, so it must run once, after the
 * constructor has finished.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuPaymentMethodFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private YuPaymentMethodFragment target;

  /**
   * The clickable views are kept apart from target's fields because unbind nulls those fields
   * before it removes the listeners.
   */
  private View oncePayButtonView;
  private View monthlyPayButtonView;
  private View paymentsTermsButtonView;

  @UiThread
  public YuPaymentMethodFragment_ViewBinding(final YuPaymentMethodFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent under source or the view has a different
    // type; the quoted text names the field in that error message.
    target.yuPaymentMonthlyRb = Utils.findRequiredViewAsType(source, R.id.yu_payment_monthly_rb, "field 'yuPaymentMonthlyRb'", RadioButton.class);
    target.yuPaymentOnceRb = Utils.findRequiredViewAsType(source, R.id.yu_payment_once_rb, "field 'yuPaymentOnceRb'", RadioButton.class);
    target.monthlyPrizeText = Utils.findRequiredViewAsType(source, R.id.monthlyPrizeText, "field 'monthlyPrizeText'", TextView.class);
    target.fullPrizeText = Utils.findRequiredViewAsType(source, R.id.fullPrizeText, "field 'fullPrizeText'", TextView.class);
    // Looked up once as a plain View, then cast for the field and kept untyped here for the
    // listener and for unbind.
    view = Utils.findRequiredView(source, R.id.oncePayButton, "field 'oncePayButton' and method 'onOncePayButtonClicked'");
    target.oncePayButton = Utils.castView(view, R.id.oncePayButton, "field 'oncePayButton'", RelativeLayout.class);
    oncePayButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onOncePayButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOncePayButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.monthlyPayButton, "field 'monthlyPayButton' and method 'onMonthlyPayButtonClicked'");
    target.monthlyPayButton = Utils.castView(view, R.id.monthlyPayButton, "field 'monthlyPayButton'", RelativeLayout.class);
    monthlyPayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonthlyPayButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.paymentsTermsButton, "field 'paymentsTermsButton' and method 'onPaymentsTermsButtonClicked'");
    target.paymentsTermsButton = Utils.castView(view, R.id.paymentsTermsButton, "field 'paymentsTermsButton'", TextView.class);
    paymentsTermsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentsTermsButtonClicked();
      }
    });
    target.tvMonthlyPayment = Utils.findRequiredViewAsType(source, R.id.yu_payment_monthly_tv, "field 'tvMonthlyPayment'", TextView.class);
    target.monthlyUnavailableLayout = Utils.findRequiredViewAsType(source, R.id.layout_monthly_unavailable, "field 'monthlyUnavailableLayout'", RelativeLayout.class);
    target.ivMonthlyPayment = Utils.findRequiredViewAsType(source, R.id.iv_monthly_payment, "field 'ivMonthlyPayment'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuPaymentMethodFragment target = this.target;
    // A second call fails here, before touching the view references that the first call already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yuPaymentMonthlyRb = null;
    target.yuPaymentOnceRb = null;
    target.monthlyPrizeText = null;
    target.fullPrizeText = null;
    target.oncePayButton = null;
    target.monthlyPayButton = null;
    target.paymentsTermsButton = null;
    target.tvMonthlyPayment = null;
    target.monthlyUnavailableLayout = null;
    target.ivMonthlyPayment = null;

    // Each anonymous listener captures the fragment, so removing it stops a view that outlives the
    // fragment from keeping the fragment reachable.
    oncePayButtonView.setOnClickListener(null);
    oncePayButtonView = null;
    monthlyPayButtonView.setOnClickListener(null);
    monthlyPayButtonView = null;
    paymentsTermsButtonView.setOnClickListener(null);
    paymentsTermsButtonView = null;
  }
}

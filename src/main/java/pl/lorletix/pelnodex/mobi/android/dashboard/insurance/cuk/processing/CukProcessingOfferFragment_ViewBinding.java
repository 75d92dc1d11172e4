/*
 * Looks up CukProcessingOfferFragment's four text views in the inflated view and assigns them to
 * its fields, then nulls them again on unbind.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.cuk.processing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class CukProcessingOfferFragment_ViewBinding implements Unbinder {
  private CukProcessingOfferFragment target;

  @UiThread
  public CukProcessingOfferFragment_ViewBinding(CukProcessingOfferFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view that is not a TextView fails at
    // bind time rather than later.
    target.brandModelText = Utils.findRequiredViewAsType(source, R.id.brand_and_model_car, "field 'brandModelText'", TextView.class);
    target.carDriverInfo = Utils.findRequiredViewAsType(source, R.id.car_and_driver_info, "field 'carDriverInfo'", TextView.class);
    target.vinText = Utils.findRequiredViewAsType(source, R.id.vin_car, "field 'vinText'", TextView.class);
    target.tvInsureAnother = Utils.findRequiredViewAsType(source, R.id.insure_another_car, "field 'tvInsureAnother'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CukProcessingOfferFragment target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to the old view hierarchy after
    // unbind.
    target.brandModelText = null;
    target.carDriverInfo = null;
    target.vinText = null;
    target.tvInsureAnother = null;
  }
}

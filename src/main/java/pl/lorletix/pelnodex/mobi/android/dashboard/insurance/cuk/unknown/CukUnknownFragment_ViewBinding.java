/*
 * Connects CukUnknownFragment's four TextView fields to views inside a given root view and later
 * clears them. The constructor looks up each id and requires a TextView. unbind nulls the fields
 * and may run only once per binding object.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.cuk.unknown;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class CukUnknownFragment_ViewBinding implements Unbinder {
  private CukUnknownFragment target;

  @UiThread
  public CukUnknownFragment_ViewBinding(CukUnknownFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The quoted
    // field name appears in that error.
    target.brandModelText = Utils.findRequiredViewAsType(source, R.id.brand_and_model_car, "field 'brandModelText'", TextView.class);
    target.carDriverInfo = Utils.findRequiredViewAsType(source, R.id.car_and_driver_info, "field 'carDriverInfo'", TextView.class);
    target.vinText = Utils.findRequiredViewAsType(source, R.id.vin_car, "field 'vinText'", TextView.class);
    target.tvInsureAnother = Utils.findRequiredViewAsType(source, R.id.insure_another_car, "field 'tvInsureAnother'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CukUnknownFragment target = this.target;
    // Clearing the target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandModelText = null;
    target.carDriverInfo = null;
    target.vinText = null;
    target.tvInsureAnother = null;
  }
}

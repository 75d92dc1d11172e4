/*
 * Connects a ConnectConditionFragment to its layout. The constructor finds the next button, the
 * site link, the skip link, the car image and the two car text views in the source view and stores
 * them in the fragment's fields, and unbind sets those fields back to null. An instance binds one
 * fragment and can be unbound once.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps.add;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class ConnectConditionFragment_ViewBinding implements Unbinder {
  private ConnectConditionFragment target;

  @UiThread
  public ConnectConditionFragment_ViewBinding(ConnectConditionFragment target, View source) {
    this.target = target;

    // Each view is required: a missing id, or a view of another type, fails at bind time, so
    // onViewCreated can attach listeners to these fields.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'btnNext'", Button.class);
    target.tvConnectSite = Utils.findRequiredViewAsType(source, R.id.connect_add_subtitle, "field 'tvConnectSite'", TextView.class);
    target.tvAddCarSkip = Utils.findRequiredViewAsType(source, R.id.connect_add_car_skip, "field 'tvAddCarSkip'", TextView.class);
    target.imgCarStatus = Utils.findRequiredViewAsType(source, R.id.connect_add_car_status_image, "field 'imgCarStatus'", ImageView.class);
    target.tvAddCar = Utils.findRequiredViewAsType(source, R.id.connect_add_car_brand, "field 'tvAddCar'", TextView.class);
    target.tvAddCarSub = Utils.findRequiredViewAsType(source, R.id.connect_add_car_details, "field 'tvAddCarSub'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectConditionFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.tvConnectSite = null;
    target.tvAddCarSkip = null;
    target.imgCarStatus = null;
    target.tvAddCar = null;
    target.tvAddCarSub = null;
  }
}

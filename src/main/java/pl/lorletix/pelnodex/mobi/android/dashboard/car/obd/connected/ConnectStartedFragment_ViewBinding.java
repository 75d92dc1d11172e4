/*
 * Connects ConnectStartedFragment's view fields to its layout and later releases them. The
 * constructor finds each id in the inflated source view and assigns it to the matching field,
 * throwing if a view is missing or of the wrong type. unbind sets all of those fields back to
 * null.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.connected;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class ConnectStartedFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the bindings as cleared.
   */
  private ConnectStartedFragment target;

  @UiThread
  public ConnectStartedFragment_ViewBinding(ConnectStartedFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error that is thrown when the id is absent or of
    // another type.
    target.cvEngineError = Utils.findRequiredViewAsType(source, R.id.engine_error, "field 'cvEngineError'", CardView.class);
    target.cvEngineLoad = Utils.findRequiredViewAsType(source, R.id.engine_load, "field 'cvEngineLoad'", CardView.class);
    target.cvEngineRpm = Utils.findRequiredViewAsType(source, R.id.engine_rpm, "field 'cvEngineRpm'", CardView.class);
    target.cvCoolerTemp = Utils.findRequiredViewAsType(source, R.id.cooler_temp, "field 'cvCoolerTemp'", CardView.class);
    target.cvEngineSpeed = Utils.findRequiredViewAsType(source, R.id.engine_speed, "field 'cvEngineSpeed'", CardView.class);
    target.imgEngineError = Utils.findRequiredViewAsType(source, R.id.engine_error_image, "field 'imgEngineError'", ImageView.class);
    target.rlEngine_error_count = Utils.findRequiredViewAsType(source, R.id.engine_error_count, "field 'rlEngine_error_count'", RelativeLayout.class);
    target.tvErrorCount = Utils.findRequiredViewAsType(source, R.id.engine_error_count_text, "field 'tvErrorCount'", TextView.class);
    target.tvEngineErrorTitle = Utils.findRequiredViewAsType(source, R.id.engine_error_title, "field 'tvEngineErrorTitle'", TextView.class);
    target.btnReconnect = Utils.findRequiredViewAsType(source, R.id.reconnect_button, "field 'btnReconnect'", Button.class);
    target.tvConnectStatus = Utils.findRequiredViewAsType(source, R.id.connect_status_description, "field 'tvConnectStatus'", TextView.class);
    target.connectComputerLayout = Utils.findRequiredViewAsType(source, R.id.connect_computer_layout, "field 'connectComputerLayout'", ViewGroup.class);
    target.connectComputerButton = Utils.findRequiredViewAsType(source, R.id.connect_computer_button, "field 'connectComputerButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectStartedFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, the btnReconnect check in updateConnectionState skips state updates
    // that arrive after the view is gone.
    target.cvEngineError = null;
    target.cvEngineLoad = null;
    target.cvEngineRpm = null;
    target.cvCoolerTemp = null;
    target.cvEngineSpeed = null;
    target.imgEngineError = null;
    target.rlEngine_error_count = null;
    target.tvErrorCount = null;
    target.tvEngineErrorTitle = null;
    target.btnReconnect = null;
    target.tvConnectStatus = null;
    target.connectComputerLayout = null;
    target.connectComputerButton = null;
  }
}

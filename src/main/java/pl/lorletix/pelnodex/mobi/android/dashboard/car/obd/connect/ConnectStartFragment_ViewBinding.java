/*
 * Binds the two buttons of ConnectStartFragment from a view hierarchy and clears them again. The
 * constructor looks up each view by id and expected type and fails if one is missing. unbind nulls
 * both fields and the stored target, so a second unbind throws IllegalStateException.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.connect;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class ConnectStartFragment_ViewBinding implements Unbinder {
  private ConnectStartFragment target;

  @UiThread
  public ConnectStartFragment_ViewBinding(ConnectStartFragment target, View source) {
    this.target = target;

    target.btnConnectStart = Utils.findRequiredViewAsType(source, R.id.connect_button, "field 'btnConnectStart'", Button.class);
    target.btnMoreInfo = Utils.findRequiredViewAsType(source, R.id.connect_more_info, "field 'btnMoreInfo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectStartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConnectStart = null;
    target.btnMoreInfo = null;
  }
}

/*
 * Assigns YuMaintenanceFragment.breakText from the inflated layout and fails fast if that view is
 * missing or is not a TextView. unbind clears the field again. There are no click handlers here,
 * so there are no listeners to remove. A second unbind throws IllegalStateException.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.technicalbreak;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuMaintenanceFragment_ViewBinding implements Unbinder {
  private YuMaintenanceFragment target;

  @UiThread
  public YuMaintenanceFragment_ViewBinding(YuMaintenanceFragment target, View source) {
    this.target = target;

    target.breakText = Utils.findRequiredViewAsType(source, R.id.breakText, "field 'breakText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuMaintenanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.breakText = null;
  }
}

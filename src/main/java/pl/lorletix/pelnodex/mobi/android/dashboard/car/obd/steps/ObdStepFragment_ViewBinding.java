/*
 * Connects an ObdStepFragment to its layout. The constructor looks up the next button, the message
 * container and the two error text views in the source view and stores them in the fragment's
 * fields, and unbind clears those fields again. Each instance binds one fragment and can be
 * unbound once.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class ObdStepFragment_ViewBinding implements Unbinder {
  private ObdStepFragment target;

  @UiThread
  public ObdStepFragment_ViewBinding(ObdStepFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids, or holds a view of another
    // type, fails at bind time instead of leaving a null field.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'btnNext'", Button.class);
    target.rlMessageContainer = Utils.findRequiredViewAsType(source, R.id.messageContainer, "field 'rlMessageContainer'", RelativeLayout.class);
    target.tvErrorTitle = Utils.findRequiredViewAsType(source, R.id.error_title, "field 'tvErrorTitle'", TextView.class);
    target.tvErrorDescription = Utils.findRequiredViewAsType(source, R.id.error_description, "field 'tvErrorDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObdStepFragment target = this.target;
    // Clearing target before the fields makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.rlMessageContainer = null;
    target.tvErrorTitle = null;
    target.tvErrorDescription = null;
  }
}

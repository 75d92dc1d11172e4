/*
 * Binds and unbinds ObdStepThreeFragment's animated bar and step-text label, after and before the
 * base binding handles its own views. Both lookups use ButterKnife's required-view check, so a
 * layout without animation_view or step_three_text fails at bind time, and unbind may be called
 * only once.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps.three;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.ObdConnectionAnimatedBar;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps.ObdStepFragment_ViewBinding;

public class ObdStepThreeFragment_ViewBinding extends ObdStepFragment_ViewBinding {
  private ObdStepThreeFragment fragment;

  @UiThread
  public ObdStepThreeFragment_ViewBinding(ObdStepThreeFragment target, View source) {
    super(target, source);

    this.fragment = target;

    target.obdConnectionAnimatedBar = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'obdConnectionAnimatedBar'", ObdConnectionAnimatedBar.class);
    target.stateText = Utils.findRequiredViewAsType(source, R.id.step_three_text, "field 'stateText'", TextView.class);
  }

  @Override
  public void unbind() {
    ObdStepThreeFragment target = fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.obdConnectionAnimatedBar = null;
    // Nulling stateText is what makes the null check in the fragment's onStateChanged skip late
    // updates.
    target.stateText = null;

    super.unbind();
  }
}

/*
 * Binds and unbinds ObdStepOneFragment's animated bar: the constructor first lets the base binding
 * do its work, then looks up animation_view in the source view as an ObdConnectionAnimatedBar, and
 * unbind clears that field before delegating to the base class.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps.one;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.ObdConnectionAnimatedBar;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps.ObdStepFragment_ViewBinding;

public class ObdStepOneFragment_ViewBinding extends ObdStepFragment_ViewBinding {
  private ObdStepOneFragment fragment;

  @UiThread
  public ObdStepOneFragment_ViewBinding(ObdStepOneFragment target, View source) {
    super(target, source);

    this.fragment = target;

    target.obdConnectionAnimatedBar = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'obdConnectionAnimatedBar'", ObdConnectionAnimatedBar.class);
  }

  @Override
  public void unbind() {
    ObdStepOneFragment target = fragment;
    // A second unbind fails here because the first call already cleared the fragment reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.obdConnectionAnimatedBar = null;

    super.unbind();
  }
}

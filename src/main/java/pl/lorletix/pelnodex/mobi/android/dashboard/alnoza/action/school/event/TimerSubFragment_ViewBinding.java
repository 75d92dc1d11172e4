/*
 * Binds TimerSubFragment's countdown TextView into its timer field and nulls it on unbind; a
 * second unbind throws because the fragment reference is already cleared.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.event;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class TimerSubFragment_ViewBinding implements Unbinder {
  private TimerSubFragment fragment;

  @UiThread
  public TimerSubFragment_ViewBinding(TimerSubFragment target, View source) {
    this.fragment = target;

    // Throws at bind time if the id is missing or the view is not a TextView.
    target.timer = Utils.findRequiredViewAsType(source, R.id.evlanor_school_timer_start_date, "field 'timer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerSubFragment target = this.fragment;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    target.timer = null;
  }
}

/*
 * Binds PassingFragment's three text views by id with ButterKnife and nulls them on unbind. No
 * listeners are attached, so unbind only clears fields and may run once.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.event;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class PassingFragment_ViewBinding implements Unbinder {
  private PassingFragment target;

  public PassingFragment_ViewBinding(PassingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so a layout lacking
    // any of the three fails when binding rather than later.
    target.passesCounter = Utils.findRequiredViewAsType(source, R.id.evlanor_passes_counter, "field 'passesCounter'", TextView.class);
    target.jacpotCount = Utils.findRequiredViewAsType(source, R.id.evlanor_jackpot_count, "field 'jacpotCount'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.evlanor_school_date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    PassingFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passesCounter = null;
    target.jacpotCount = null;
    target.date = null;
  }
}

/*
 * Binds PriceFragment's single date view with ButterKnife and clears it on unbind, which may be
 * called only once.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.event;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class PriceFragment_ViewBinding implements Unbinder {
  private PriceFragment target;

  public PriceFragment_ViewBinding(PriceFragment target, View source) {
    this.target = target;

    // Throws if the layout has no such id or the view is not a TextView.
    target.date = Utils.findRequiredViewAsType(source, R.id.evlanor_school_date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    PriceFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
  }
}

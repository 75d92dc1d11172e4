/*
 * Binds the fragment's grid and empty-state views after the parent binding has bound its own. On
 * unbind it clears these two fields before letting the parent clear its part, and a second unbind
 * throws because the stored target is already null.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.coupons.general;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.AbstractDashboardFragment_ViewBinding;

public class GeneralCouponsFragment_ViewBinding extends AbstractDashboardFragment_ViewBinding {
  private GeneralCouponsFragment target;

  @UiThread
  public GeneralCouponsFragment_ViewBinding(GeneralCouponsFragment target, View source) {
    // The parent binding runs first, so the superclass's views are in place before these two
    // lookups.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.generalCouponsRecycler, "field 'recyclerView'", RecyclerView.class);
    target.noCouponsLayout = Utils.findRequiredViewAsType(source, R.id.no_coupons_layout, "field 'noCouponsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GeneralCouponsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noCouponsLayout = null;

    super.unbind();
  }
}

/*
 * Connects RepairShopFragment's view fields to views in its inflated layout and wires the
 * phone-help click. The constructor lets the superclass bind its own fields first. It then looks
 * up each required view by id, casts it, and keeps the phone-help view so unbind can detach the
 * listener later. unbind clears the fragment's fields and that listener, then calls the superclass
 * unbind.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.repair.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.AbstractDashboardFragment_ViewBinding;

public class RepairShopFragment_ViewBinding extends AbstractDashboardFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind. A null value means the bindings were already cleared.
   */
  private RepairShopFragment target3;

  private View phoneHelpView;

  @UiThread
  public RepairShopFragment_ViewBinding(final RepairShopFragment target, View source) {
    super(target, source);

    this.target3 = target;

    View view;
    // The description string names the field and method, and ends up in the error raised if the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, pl.lorletix.pelnodex.mobi.android.dashboard.R.id.profi_auto_phone_help, "field 'phoneHelp' and method 'onPhoneHelpClick'");
    target.phoneHelp = Utils.castView(view, pl.lorletix.pelnodex.mobi.android.dashboard.R.id.profi_auto_phone_help, "field 'phoneHelp'", TextView.class);
    phoneHelpView = view;
    // DebouncingOnClickListener drops clicks that repeat in quick succession, so a double tap
    // starts the dialler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPhoneHelpClick(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, pl.lorletix.pelnodex.mobi.android.dashboard.R.id.profi_auto_recycler, "field 'recyclerView'", RecyclerView.class);
    target.noShops = Utils.findRequiredViewAsType(source, pl.lorletix.pelnodex.mobi.android.dashboard.R.id.profi_auto_no_shops, "field 'noShops'", TextView.class);
    target.noGps = Utils.findRequiredViewAsType(source, pl.lorletix.pelnodex.mobi.android.dashboard.R.id.profi_auto_no_gps, "field 'noGps'", TextView.class);
    target.profiContainer = Utils.findRequiredView(source, pl.lorletix.pelnodex.mobi.android.dashboard.R.id.profi_auto_header, "field 'profiContainer'");
    target.shopsHeader = Utils.findRequiredViewAsType(source, pl.lorletix.pelnodex.mobi.android.dashboard.R.id.profi_auto_shops_header, "field 'shopsHeader'", TextView.class);
    target.divider = Utils.findRequiredView(source, pl.lorletix.pelnodex.mobi.android.dashboard.R.id.profi_auto_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    RepairShopFragment target = this.target3;
    // A second unbind fails here, because target3 was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target.phoneHelp = null;
    target.recyclerView = null;
    target.noShops = null;
    target.noGps = null;
    target.profiContainer = null;
    target.shopsHeader = null;
    target.divider = null;

    // The listener is removed so the view no longer refers back to the fragment, and the view
    // reference is dropped.
    phoneHelpView.setOnClickListener(null);
    phoneHelpView = null;

    // The superclass bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}

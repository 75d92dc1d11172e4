/*
 * Looks up the activity's three policy EditText views by id and stores them in its fields, and
 * wires the close and add buttons to onCloseClicked and onAddClicked through debouncing listeners
 * that drop rapid repeat clicks. unbind reverses this once: it nulls the fields and removes the
 * listeners, and a second call throws.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import pl.lorletix.pelnodex.mobi.android.resources.R;

public class PolicyFillDataActivity_ViewBinding implements Unbinder {
  private PolicyFillDataActivity target;

  private View closeButton;

  private View addButton;

  @UiThread
  public PolicyFillDataActivity_ViewBinding(PolicyFillDataActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolicyFillDataActivity_ViewBinding(final PolicyFillDataActivity target, View source) {
    this.target = target;

    View view;
    target.editPolicyDate = Utils.findRequiredViewAsType(source, R.id.edit_policy_end_date, "field 'editPolicyDate'", EditText.class);
    target.editRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.edit_registration, "field 'editRegistrationNumber'", EditText.class);
    target.editOcPrice = Utils.findRequiredViewAsType(source, R.id.edit_oc_price, "field 'editOcPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseClicked'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.addPolicy, "method 'onAddClicked'");
    addButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyFillDataActivity target = this.target;
    // The target field doubles as the bound flag; clearing it before the other steps makes any
    // later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPolicyDate = null;
    target.editRegistrationNumber = null;
    target.editOcPrice = null;

    // Removing the listeners stops the buttons from keeping a reference to the activity through
    // the captured target.
    closeButton.setOnClickListener(null);
    closeButton = null;
    addButton.setOnClickListener(null);
    addButton = null;
  }
}

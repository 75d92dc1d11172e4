/*
 * Attaches PolicyFragment's recycler and add-button layout fields to views under a root view and
 * sends add-policy button clicks to onPolicyAddClick. The button view is kept only so unbind can
 * remove its listener. unbind clears the fields and the listener and throws if called a second
 * time.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.policy.haspolicy;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class PolicyFragment_ViewBinding implements Unbinder {
  private PolicyFragment target;

  private View addPolicyButtonView;

  @UiThread
  public PolicyFragment_ViewBinding(final PolicyFragment target, View source) {
    this.target = target;

    View view;
    target.policyRecycler = Utils.findRequiredViewAsType(source, R.id.policiesRecyclerView, "field 'policyRecycler'", RecyclerView.class);
    target.addButtonLayout = Utils.findRequiredViewAsType(source, R.id.addButtonLayout, "field 'addButtonLayout'", LinearLayout.class);
    // The button is looked up without a type because it serves only as a click source and is not
    // stored in the fragment.
    view = Utils.findRequiredView(source, R.id.addPolicyButton, "method 'onPolicyAddClick'");
    addPolicyButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one, so a
    // fast double tap calls onPolicyAddClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPolicyAddClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.policyRecycler = null;
    target.addButtonLayout = null;

    // Removing the listener releases its reference to the fragment along with the stored view.
    addPolicyButtonView.setOnClickListener(null);
    addPolicyButtonView = null;
  }
}

/*
 * Binds the detail activity's title, three policy EditText views and policy image into its fields,
 * and wires the image and the close, delete, legal and save buttons to their handlers through
 * debouncing listeners that drop rapid repeat clicks. Every lookup is required, so a missing id
 * fails during construction. unbind may run only once; it nulls the fields, detaches all five
 * listeners and throws if called again.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import pl.lorletix.pelnodex.mobi.android.resources.R;

public class PolicyInsuranceDetailActivity_ViewBinding implements Unbinder {
  private PolicyInsuranceDetailActivity target;

  private View policyImageView;
  private View closeButton;

  private View deleteButton;

  private View legalButton;

  private View saveButton;

  @UiThread
  public PolicyInsuranceDetailActivity_ViewBinding(PolicyInsuranceDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolicyInsuranceDetailActivity_ViewBinding(final PolicyInsuranceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.topBarTitle, "field 'textTitle'", TextView.class);
    target.editPolicyDate = Utils.findRequiredViewAsType(source, R.id.edit_policy_end_date, "field 'editPolicyDate'", EditText.class);
    target.editRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.edit_registration, "field 'editRegistrationNumber'", EditText.class);
    target.editOcPrice = Utils.findRequiredViewAsType(source, R.id.edit_oc_price, "field 'editOcPrice'", EditText.class);
    // The policy image view serves twice: castView checks it is an ImageView for the policyImage
    // field, and the same view keeps a click listener for onZoomClicked, held in policyImageView
    // so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.policy_image, "field 'policyImage' and method 'onZoomClicked'");
    target.policyImage = Utils.castView(view, R.id.policy_image, "field 'policyImage'", ImageView.class);
    policyImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZoomClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseClicked'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteButton, "method 'onDeleteClicked'");
    deleteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.legal_basis, "method 'onLegalClicked'");
    legalButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLegalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_save, "method 'onSaveClicked'");
    saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyInsuranceDetailActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.editPolicyDate = null;
    target.editRegistrationNumber = null;
    target.editOcPrice = null;
    target.policyImage = null;

    // Each stored view loses its listener so the views no longer hold the activity through the
    // captured target.
    policyImageView.setOnClickListener(null);
    policyImageView = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
    deleteButton.setOnClickListener(null);
    deleteButton = null;
    legalButton.setOnClickListener(null);
    legalButton = null;
    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}

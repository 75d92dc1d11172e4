/*
 * Binds the policy_fill_data_dialog layout under a RelativeLayout root. It holds two text input
 * layouts, each with a CustomEditText, plus a progress bar, a title, and cancel and save buttons.
 * Inflation hands the root to bind, which checks eight ids in the order the fields are declared
 * and throws naming the first missing one. Since the constructor is private and only bind calls
 * it, every binding holds eight non-null children.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import pl.lorletix.pelnodex.mobi.android.common.ui.controllers.CustomEditText;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class PolicyFillDataDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView dialogTitleText;

  /**
   * Each input is a layout plus its edit text, looked up by separate ids. findViewById searches
   * the whole tree under the root, so the edit text is found whether or not it sits inside its
   * layout.
   */
  @NonNull
  public final TextInputLayout ocExpireLayout;

  @NonNull
  public final CustomEditText ocExpireText;

  /**
   * Typed as AndroidX ContentLoadingProgressBar, whose show and hide apply a minimum delay and a
   * minimum display time, so the layout element must be that class.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextInputLayout reviewExpireLayout;

  @NonNull
  public final CustomEditText reviewExpireText;

  @NonNull
  public final Button saveButton;

  private PolicyFillDataDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelButton, @NonNull TextView dialogTitleText,
      @NonNull TextInputLayout ocExpireLayout, @NonNull CustomEditText ocExpireText,
      @NonNull ContentLoadingProgressBar progressBar,
      @NonNull TextInputLayout reviewExpireLayout, @NonNull CustomEditText reviewExpireText,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialogTitleText = dialogTitleText;
    this.ocExpireLayout = ocExpireLayout;
    this.ocExpireText = ocExpireText;
    this.progressBar = progressBar;
    this.reviewExpireLayout = reviewExpireLayout;
    this.reviewExpireText = reviewExpireText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyFillDataDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the result is a detached view whose layout params come from whatever later
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyFillDataDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false here and is done once, by the addView below; passing true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.policy_fill_data_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyFillDataDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = (Button) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_title_text;
      TextView dialogTitleText = (TextView) rootView.findViewById(id);
      if (dialogTitleText == null) {
        break missingId;
      }

      id = R.id.oc_expire_layout;
      TextInputLayout ocExpireLayout = (TextInputLayout) rootView.findViewById(id);
      if (ocExpireLayout == null) {
        break missingId;
      }

      id = R.id.oc_expire_text;
      CustomEditText ocExpireText = (CustomEditText) rootView.findViewById(id);
      if (ocExpireText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.review_expire_layout;
      TextInputLayout reviewExpireLayout = (TextInputLayout) rootView.findViewById(id);
      if (reviewExpireLayout == null) {
        break missingId;
      }

      id = R.id.review_expire_text;
      CustomEditText reviewExpireText = (CustomEditText) rootView.findViewById(id);
      if (reviewExpireText == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = (Button) rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      // The root cast runs after all eight lookups, so a wrong root type surfaces as
      // ClassCastException only when every child was found.
      return new PolicyFillDataDialogBinding((RelativeLayout) rootView, cancelButton,
          dialogTitleText, ocExpireLayout, ocExpireText, progressBar, reviewExpireLayout,
          reviewExpireText, saveButton);
    }
    // For example, with only save_button absent, id still holds R.id.save_button after the seven
    // successful lookups, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of fragment_profile_password_edit: a title header with a close button, three
 * password input pairs for the current, new and repeated new password, a forgot-password button, a
 * save button and a progress indicator. As in the other bindings, inflate creates the tree and
 * passes its root to bind, which resolves all thirteen views by id. If one is missing, bind throws
 * a NullPointerException naming it; otherwise it returns an instance holding every view and the
 * root. Nested ConstraintLayouts count as required views too, so removing one of these containers
 * from the layout breaks binding even if its children remain.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.profile.R;

public final class ProfilePasswordEditBinding implements ViewBinding {
  /**
   * Root of the whole screen, returned by getRoot. bind casts the view it receives to this type,
   * so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextInputLayout currentPasswordEditLayout;

  @NonNull
  public final TextInputEditText currentPasswordEditText;

  /**
   * A ConstraintLayout nested inside the root, found by id like any other view, because
   * findViewById searches the root and all of its descendants. titleHeaderLayout is bound the same
   * way.
   */
  @NonNull
  public final ConstraintLayout editTextFieldsLayout;

  @NonNull
  public final Button forgotPasswordTextButton;

  @NonNull
  public final TextInputLayout newPasswordEditLayout;

  @NonNull
  public final TextInputEditText newPasswordEditText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextInputLayout repeatNewPasswordEditLayout;

  @NonNull
  public final TextInputEditText repeatNewPasswordEditText;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ConstraintLayout titleHeaderLayout;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Reached only from bind after all thirteen lookups succeed. Every field is assigned here
   * exactly once and stays final.
   */
  private ProfilePasswordEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextInputLayout currentPasswordEditLayout,
      @NonNull TextInputEditText currentPasswordEditText,
      @NonNull ConstraintLayout editTextFieldsLayout, @NonNull Button forgotPasswordTextButton,
      @NonNull TextInputLayout newPasswordEditLayout,
      @NonNull TextInputEditText newPasswordEditText,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull TextInputLayout repeatNewPasswordEditLayout,
      @NonNull TextInputEditText repeatNewPasswordEditText, @NonNull Button saveButton,
      @NonNull ConstraintLayout titleHeaderLayout, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.currentPasswordEditLayout = currentPasswordEditLayout;
    this.currentPasswordEditText = currentPasswordEditText;
    this.editTextFieldsLayout = editTextFieldsLayout;
    this.forgotPasswordTextButton = forgotPasswordTextButton;
    this.newPasswordEditLayout = newPasswordEditLayout;
    this.newPasswordEditText = newPasswordEditText;
    this.progressIndicator = progressIndicator;
    this.repeatNewPasswordEditLayout = repeatNewPasswordEditLayout;
    this.repeatNewPasswordEditText = repeatNewPasswordEditText;
    this.saveButton = saveButton;
    this.titleHeaderLayout = titleHeaderLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePasswordEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePasswordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fragment_profile_password_edit, whose name differs from this class's
    // name. The parent is used only to build the root's layout params; attaching happens
    // separately.
    View root = inflater.inflate(R.layout.fragment_profile_password_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePasswordEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go in the order of the fields. For example, if progress_indicator is missing, the
    // seven views before it are found, id holds progress_indicator, and the last five are never
    // looked up.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.current_password_edit_layout;
      TextInputLayout currentPasswordEditLayout = rootView.findViewById(id);
      if (currentPasswordEditLayout == null) {
        break missingId;
      }

      id = R.id.current_password_edit_text;
      TextInputEditText currentPasswordEditText = rootView.findViewById(id);
      if (currentPasswordEditText == null) {
        break missingId;
      }

      id = R.id.edit_text_fields_layout;
      ConstraintLayout editTextFieldsLayout = rootView.findViewById(id);
      if (editTextFieldsLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password_text_button;
      Button forgotPasswordTextButton = rootView.findViewById(id);
      if (forgotPasswordTextButton == null) {
        break missingId;
      }

      id = R.id.new_password_edit_layout;
      TextInputLayout newPasswordEditLayout = rootView.findViewById(id);
      if (newPasswordEditLayout == null) {
        break missingId;
      }

      id = R.id.new_password_edit_text;
      TextInputEditText newPasswordEditText = rootView.findViewById(id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.repeat_new_password_edit_layout;
      TextInputLayout repeatNewPasswordEditLayout = rootView.findViewById(id);
      if (repeatNewPasswordEditLayout == null) {
        break missingId;
      }

      id = R.id.repeat_new_password_edit_text;
      TextInputEditText repeatNewPasswordEditText = rootView.findViewById(id);
      if (repeatNewPasswordEditText == null) {
        break missingId;
      }

      // This id constant is spelled saveButton in camelCase, unlike the snake_case ids around it,
      // so it must be used under exactly that name.
      id = R.id.saveButton;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title_header_layout;
      ConstraintLayout titleHeaderLayout = rootView.findViewById(id);
      if (titleHeaderLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when none of the thirteen lookups returned null. A root that is not a
      // ConstraintLayout fails with ClassCastException here rather than with the missing-view
      // message.
      return new ProfilePasswordEditBinding((ConstraintLayout) rootView, closeButton,
          currentPasswordEditLayout, currentPasswordEditText, editTextFieldsLayout,
          forgotPasswordTextButton, newPasswordEditLayout, newPasswordEditText, progressIndicator,
          repeatNewPasswordEditLayout, repeatNewPasswordEditText, saveButton, titleHeaderLayout,
          titleText);
    }
    // Converts the last id tried into its package:type/name resource name for the message. An id
    // that the resources do not know makes getResourceName throw before the NullPointerException
    // is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

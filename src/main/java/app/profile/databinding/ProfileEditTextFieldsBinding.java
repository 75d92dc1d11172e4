/*
 * Holds direct references to the ten views of the profile_edit_text_fields layout: input layouts
 * paired with edit texts for nick, email, password and phone, plus two buttons. inflate creates
 * the tree and passes its root to bind. bind resolves every view by id once, stops at the first
 * absent one and names it, and otherwise wraps the results together with the root. All fields are
 * final, so the binding is a fixed snapshot of one tree, and callers read views from it instead of
 * repeating findViewById.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.profile.R;

public final class ProfileEditTextFieldsBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot. It is the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button editEmailTextButton;

  @NonNull
  public final Button editPasswordTextButton;

  /**
   * Each input is bound as two fields: the TextInputLayout, which shows the hint and any error,
   * and the TextInputEditText inside it, which holds the typed text. Nick, password and phone are
   * split the same way.
   */
  @NonNull
  public final TextInputLayout emailEditLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout nickEditLayout;

  @NonNull
  public final TextInputEditText nickEditText;

  @NonNull
  public final TextInputLayout passwordEditLayout;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout phoneEditLayout;

  @NonNull
  public final TextInputEditText phoneEditText;

  /**
   * Only bind calls this, after all ten lookups have returned non-null views, so no field is ever
   * null.
   */
  private ProfileEditTextFieldsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button editEmailTextButton, @NonNull Button editPasswordTextButton,
      @NonNull TextInputLayout emailEditLayout, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout nickEditLayout, @NonNull TextInputEditText nickEditText,
      @NonNull TextInputLayout passwordEditLayout, @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout phoneEditLayout, @NonNull TextInputEditText phoneEditText) {
    this.rootView = rootView;
    this.editEmailTextButton = editEmailTextButton;
    this.editPasswordTextButton = editPasswordTextButton;
    this.emailEditLayout = emailEditLayout;
    this.emailEditText = emailEditText;
    this.nickEditLayout = nickEditLayout;
    this.nickEditText = nickEditText;
    this.passwordEditLayout = passwordEditLayout;
    this.passwordEditText = passwordEditText;
    this.phoneEditLayout = phoneEditLayout;
    this.phoneEditText = phoneEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditTextFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditTextFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent. Adding it is a separate step that needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.profile_edit_text_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditTextFieldsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first null ends the block. If edit_email_text_button is found but
    // edit_password_text_button is not, id still holds the second one and the other eight lookups
    // never run.
    missingId: {
      id = R.id.edit_email_text_button;
      Button editEmailTextButton = rootView.findViewById(id);
      if (editEmailTextButton == null) {
        break missingId;
      }

      id = R.id.edit_password_text_button;
      Button editPasswordTextButton = rootView.findViewById(id);
      if (editPasswordTextButton == null) {
        break missingId;
      }

      id = R.id.email_edit_layout;
      TextInputLayout emailEditLayout = rootView.findViewById(id);
      if (emailEditLayout == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      TextInputEditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.nick_edit_layout;
      TextInputLayout nickEditLayout = rootView.findViewById(id);
      if (nickEditLayout == null) {
        break missingId;
      }

      id = R.id.nick_edit_text;
      TextInputEditText nickEditText = rootView.findViewById(id);
      if (nickEditText == null) {
        break missingId;
      }

      id = R.id.password_edit_layout;
      TextInputLayout passwordEditLayout = rootView.findViewById(id);
      if (passwordEditLayout == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      TextInputEditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.phone_edit_layout;
      TextInputLayout phoneEditLayout = rootView.findViewById(id);
      if (phoneEditLayout == null) {
        break missingId;
      }

      id = R.id.phone_edit_text;
      TextInputEditText phoneEditText = rootView.findViewById(id);
      if (phoneEditText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. findViewById also checks the root
      // itself, so an id on the root would be matched too.
      return new ProfileEditTextFieldsBinding((ConstraintLayout) rootView, editEmailTextButton,
          editPasswordTextButton, emailEditLayout, emailEditText, nickEditLayout, nickEditText,
          passwordEditLayout, passwordEditText, phoneEditLayout, phoneEditText);
    }
    // Turns the numeric id into its readable resource name for the message. An id that is not in
    // the resources makes getResourceName throw before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

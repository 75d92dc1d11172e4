/*
 * Binds the e-mail edit fragment layout: a close button, e-mail and password text inputs with
 * their wrapping layouts, a forgot-password button, a save button, a progress indicator and a
 * title header. Both inflate overloads end in bind, which resolves each view by id in field order.
 * It returns one holder rooted at a ConstraintLayout, or throws a NullPointerException naming the
 * first missing view's resource.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import pl.lorletix.features.profile.R;

public final class FragmentProfileEmailEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Same object as the root view; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout editEmailMainLayout;

  /**
   * Distinct from editEmailMainLayout: this one is found by the edit_text_fields_layout id inside
   * the root.
   */
  @NonNull
  public final ConstraintLayout editTextFieldsLayout;

  @NonNull
  public final TextInputLayout emailEditLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final Button forgotPasswordTextButton;

  @NonNull
  public final TextInputLayout passwordEditLayout;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ConstraintLayout titleHeaderLayout;

  @NonNull
  public final MaterialTextView titleText;

  private FragmentProfileEmailEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ConstraintLayout editEmailMainLayout,
      @NonNull ConstraintLayout editTextFieldsLayout,
      @NonNull TextInputLayout emailEditLayout, @NonNull TextInputEditText emailEditText,
      @NonNull Button forgotPasswordTextButton, @NonNull TextInputLayout passwordEditLayout,
      @NonNull TextInputEditText passwordEditText,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull Button saveButton,
      @NonNull ConstraintLayout titleHeaderLayout, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.editEmailMainLayout = editEmailMainLayout;
    this.editTextFieldsLayout = editTextFieldsLayout;
    this.emailEditLayout = emailEditLayout;
    this.emailEditText = emailEditText;
    this.forgotPasswordTextButton = forgotPasswordTextButton;
    this.passwordEditLayout = passwordEditLayout;
    this.passwordEditText = passwordEditText;
    this.progressIndicator = progressIndicator;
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
  public static FragmentProfileEmailEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEmailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only shapes layout params; attachToParent true needs a
    // non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_profile_email_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEmailEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the first absent view in the order below is the one named in the error.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // The root itself serves as the main layout, so no id is checked here; a root that is not a
      // ConstraintLayout fails with ClassCastException at this cast, before the remaining lookups.
      ConstraintLayout editEmailMainLayout = (ConstraintLayout) rootView;

      id = R.id.edit_text_fields_layout;
      ConstraintLayout editTextFieldsLayout = rootView.findViewById(id);
      if (editTextFieldsLayout == null) {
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

      id = R.id.forgot_password_text_button;
      Button forgotPasswordTextButton = rootView.findViewById(id);
      if (forgotPasswordTextButton == null) {
        break missingId;
      }

      id = R.id.password_edit_layout;
      TextInputLayout passwordEditLayout = rootView.findViewById(id);
      if (passwordEditLayout == null) {
        break missingId;
      }

      // The password layout and its edit text are separate views, each needing its own id, just as
      // for the e-mail pair above.
      id = R.id.password_edit_text;
      TextInputEditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The save button is found under the id saveButton, unlike the snake_case ids used by the
      // other lookups, so a layout must declare it under that exact name.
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

      // The root is passed twice, as rootView and as editEmailMainLayout, so both fields refer to
      // the same ConstraintLayout.
      return new FragmentProfileEmailEditBinding((ConstraintLayout) rootView, closeButton,
          editEmailMainLayout, editTextFieldsLayout, emailEditLayout, emailEditText,
          forgotPasswordTextButton, passwordEditLayout, passwordEditText, progressIndicator,
          saveButton, titleHeaderLayout, titleText);
    }
    // Resolves the recorded numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

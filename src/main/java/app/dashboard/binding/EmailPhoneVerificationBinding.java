/*
 * Holds the seven views of an email and phone entry form inflated from
 * fragment_fentador_too_early. These are a custom email field with its wrapper, phone code and
 * phone number inputs each inside a TextInputLayout, and a send button. inflate builds the tree
 * and passes the root to bind. bind resolves the ids one at a time and throws on the first absent
 * one, so a constructed binding never holds null views.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.lorletix.pelnodex.mobi.android.common.ui.controllers.CustomEditText;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class EmailPhoneVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CustomEditText, so the view under emailEditText must be that class or a subclass; any
   * other class fails the lookup's implicit cast with ClassCastException.
   */
  @NonNull
  public final CustomEditText emailEditText;

  /**
   * The three TextInputLayout fields are the wrappers around the email, phone code and phone
   * number inputs, kept separate from the edit texts they contain.
   */
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText phoneCodeEditText;

  @NonNull
  public final TextInputLayout phoneCodeInputLayout;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final Button send;

  private EmailPhoneVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText emailEditText, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText phoneCodeEditText, @NonNull TextInputLayout phoneCodeInputLayout,
      @NonNull TextInputEditText phoneNumberEditText, @NonNull TextInputLayout phoneNumberLayout,
      @NonNull Button send) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.phoneCodeEditText = phoneCodeEditText;
    this.phoneCodeInputLayout = phoneCodeInputLayout;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberLayout = phoneNumberLayout;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates fragment_fentador_too_early; bind then checks that this layout carries every id the
    // fields need.
    View root = inflater.inflate(R.layout.fragment_fentador_too_early, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailPhoneVerificationBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checks run in the order emailEditText, email_layout, phoneCodeEditText,
      // phoneCodeInputLayout, phoneNumberEditText, phone_number_layout, send; the first missing
      // one in this order is the one reported.
      id = R.id.emailEditText;
      CustomEditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.phoneCodeEditText;
      TextInputEditText phoneCodeEditText = rootView.findViewById(id);
      if (phoneCodeEditText == null) {
        break missingId;
      }

      id = R.id.phoneCodeInputLayout;
      TextInputLayout phoneCodeInputLayout = rootView.findViewById(id);
      if (phoneCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      TextInputEditText phoneNumberEditText = rootView.findViewById(id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      // Field names are camelCase while this resource id is snake_case; renaming the id in the
      // layout requires changing this reference too.
      id = R.id.phone_number_layout;
      TextInputLayout phoneNumberLayout = rootView.findViewById(id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      // Requires a LinearLayout root; findViewById searched the whole subtree, so the seven views
      // may be nested at any depth.
      return new EmailPhoneVerificationBinding((LinearLayout) rootView, emailEditText, emailLayout,
          phoneCodeEditText, phoneCodeInputLayout, phoneNumberEditText, phoneNumberLayout, send);
    }
    // E.g. a layout lacking only the send button passes six checks and reports the send id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

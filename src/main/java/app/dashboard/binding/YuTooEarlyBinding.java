/*
 * Binds a layout that holds two text entry pairs, each a CustomEditText and a TextInputLayout,
 * under a LinearLayout root. inflate builds the tree and delegates to bind, which checks the four
 * ids in order and stops at the first missing one, reporting it by resource name. The private
 * constructor only stores the views it is given, and getRoot exposes the root.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import pl.lorletix.pelnodex.mobi.android.common.ui.controllers.CustomEditText;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuTooEarlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText emailEditText;

  /**
   * Found under R.id.email_layout, an underscored id unlike the camel-case id used for
   * emailEditText, so this field's name does not match its resource id; phoneNumberLayout is
   * handled the same way.
   */
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final CustomEditText phoneNumberEditText;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  private YuTooEarlyBinding(@NonNull LinearLayout rootView, @NonNull CustomEditText emailEditText,
      @NonNull TextInputLayout emailLayout, @NonNull CustomEditText phoneNumberEditText,
      @NonNull TextInputLayout phoneNumberLayout) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberLayout = phoneNumberLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YuTooEarlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuTooEarlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException before bind
    // ever runs.
    View root = inflater.inflate(R.layout.fragment_yu_too_early, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuTooEarlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emailEditText;
      CustomEditText emailEditText = (CustomEditText) rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = (TextInputLayout) rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      CustomEditText phoneNumberEditText = (CustomEditText) rootView.findViewById(id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      TextInputLayout phoneNumberLayout = (TextInputLayout) rootView.findViewById(id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed, so a root of another
      // type fails here with ClassCastException rather than with the missing-view message.
      return new YuTooEarlyBinding((LinearLayout) rootView, emailEditText, emailLayout,
          phoneNumberEditText, phoneNumberLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the credientials_dialog layout, a LinearLayout holding two TextInputEditText fields.
 * inflate builds the tree and passes it to bind. bind finds passwordEdit before userEdit and
 * throws a NullPointerException naming the first one that is missing.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class CredentialsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final TextInputEditText userEdit;

  private CredentialsDialogBinding(@NonNull LinearLayout root,
      @NonNull TextInputEditText passwordEdit, @NonNull TextInputEditText userEdit) {
    this.root = root;
    this.passwordEdit = passwordEdit;
    this.userEdit = userEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CredentialsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CredentialsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind receives the layout's own root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.credientials_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CredentialsDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.passwordEdit;
      TextInputEditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.userEdit;
      TextInputEditText userEdit = rootView.findViewById(id);
      if (userEdit == null) {
        break missingId;
      }

      return new CredentialsDialogBinding((LinearLayout) rootView, passwordEdit, userEdit);
    }
    // getResourceName turns the integer id into its full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

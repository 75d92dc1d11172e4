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

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class ContactDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText phoneCodeEditText;

  @NonNull
  public final TextInputLayout phoneCodeInputLayout;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final Button save;

  /**
   * Private and called only from bind after every lookup has succeeded, so no field can hold null;
   * the two TextInputEditText and two TextInputLayout parameters can be swapped without a compile
   * error.
   */
  private ContactDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText phoneCodeEditText,
      @NonNull TextInputLayout phoneCodeInputLayout, @NonNull TextInputEditText phoneEditText,
      @NonNull TextInputLayout phoneInputLayout, @NonNull Button save) {
    this.rootView = rootView;
    this.phoneCodeEditText = phoneCodeEditText;
    this.phoneCodeInputLayout = phoneCodeInputLayout;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so that layout params fit the parent type; attaching
    // happens below, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. id is assigned
    // before every lookup, so it still holds the failed ID. For example, if phoneEditText and save
    // are both absent, the search stops at phoneEditText, and only that ID is reported.
    missingId: {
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

      id = R.id.phoneEditText;
      TextInputEditText phoneEditText = rootView.findViewById(id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      TextInputLayout phoneInputLayout = rootView.findViewById(id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when every child
      // was found.
      return new ContactDialogBinding((LinearLayout) rootView, phoneCodeEditText,
          phoneCodeInputLayout, phoneEditText, phoneInputLayout, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the add-cession layout, whose root is a LinearLayout, and holds direct references to its
 * add button, bank text field, close button and contact button. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated view to bind. Both routes end
 * in bind, which resolves each child once.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/** ViewBinding for the add-cession activity layout. */
public final class AddCessionBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. bind casts the passed view to
   * LinearLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull private final LinearLayout root;

  @NonNull public final TextView addButton;

  @NonNull public final TextInputEditText bankEditText;

  @NonNull public final ImageView closeButton;

  @NonNull public final ImageView contactButton;

  private AddCessionBinding(@NonNull LinearLayout rootView, @NonNull TextView addButton,
      @NonNull TextInputEditText bankEditText, @NonNull ImageView closeButton,
      @NonNull ImageView contactButton) {
    this.root = rootView;
    this.addButton = addButton;
    this.bankEditText = bankEditText;
    this.closeButton = closeButton;
    this.contactButton = contactButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddCessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when the caller asks to attach. Here the parent only
    // supplies layout params, and the explicit addView below does the attaching, so bind always
    // receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_yu_add_cession, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument inflate passes null together
    // with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCessionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its id.
    int id;
    missingId: {
      id = R.id.addButton;
      TextView addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.bankEditText;
      TextInputEditText bankEditText = rootView.findViewById(id);
      if (bankEditText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contactButton;
      ImageView contactButton = rootView.findViewById(id);
      if (contactButton == null) {
        break missingId;
      }

      return new AddCessionBinding((LinearLayout) rootView, addButton, bankEditText, closeButton,
          contactButton);
    }
    // Reached only through a break, so id holds the id whose lookup failed. For example, with
    // bankEditText absent, id is R.id.bankEditText and getResourceName yields a name of the form
    // package:id/bankEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

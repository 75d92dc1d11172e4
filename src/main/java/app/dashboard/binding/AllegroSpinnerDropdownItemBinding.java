/*
 * Wraps the allegro_spinner_dropdown_item layout, whose root is a single TextView, so binding
 * needs no lookups and the root is the only view exposed.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class AllegroSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private AllegroSpinnerDropdownItemBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static AllegroSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllegroSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.allegro_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllegroSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // This explicit check is needed because the cast below accepts null. Without it, a null
    // rootView would yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new AllegroSpinnerDropdownItemBinding((TextView) rootView);
  }
}

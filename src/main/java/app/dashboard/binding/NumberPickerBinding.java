/*
 * Binds the number_picker_with_selector_wheel layout into an existing parent rather than creating
 * a standalone root. inflate adds the layout's views to the parent, and bind then treats that
 * parent as the root and finds the CustomEditText inside it.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.controllers.CustomEditText;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class NumberPickerBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final CustomEditText editText;

  private NumberPickerBinding(@NonNull View root, @NonNull CustomEditText editText) {
    this.root = root;
    this.editText = editText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static NumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the two-argument inflate attaches to it, and bind then
    // searches the parent rather than a new root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.number_picker_with_selector_wheel, parent);
    return bind(parent);
  }

  @NonNull
  public static NumberPickerBinding bind(@NonNull View rootView) {
    int id = R.id.np__numberpicker_input;
    CustomEditText editText = rootView.findViewById(id);
    if (editText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new NumberPickerBinding(rootView, editText);
  }
}

/*
 * Binds the dialog_new_poi layout, whose LinearLayout root holds a checkbox and an included
 * separator. bind finds both by id and wraps the separator view in its own
 * PreferencesSeparatorBinding. That nested binding is built from the child view, not from this
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class NewPoiDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Nested binding for the included separator view, created by PreferencesSeparatorBinding.bind
   * during this class's bind.
   */
  @NonNull
  public final PreferencesSeparatorBinding separator;

  private NewPoiDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull PreferencesSeparatorBinding separator) {
    this.root = rootView;
    this.checkbox = checkbox;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewPoiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPoiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPoiDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.new_poi_dialog_checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // The separator is located under separator_map_color_scheme. A null result breaks out with
      // that id before the nested bind is attempted.
      id = R.id.separator_map_color_scheme;
      View separatorMapColorScheme = rootView.findViewById(id);
      if (separatorMapColorScheme == null) {
        break missingId;
      }
      PreferencesSeparatorBinding separator = PreferencesSeparatorBinding.bind(separatorMapColorScheme);

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new NewPoiDialogBinding((LinearLayout) rootView, checkbox, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a row layout holding a check box and its label inside a RelativeLayout root. Either
 * inflate overload builds the view tree and passes its root to bind. bind resolves both required
 * children in a fixed order and fails fast with the resource name of the first one it cannot find.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class EquipmentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox itemCheckbox;

  @NonNull
  public final TextView itemCheckboxText;

  private EquipmentItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox itemCheckbox,
      @NonNull TextView itemCheckboxText) {
    this.rootView = rootView;
    this.itemCheckbox = itemCheckbox;
    this.itemCheckboxText = itemCheckboxText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; with attachToParent
    // true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_allegro_equipment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.itemCheckbox;
      CheckBox itemCheckbox = rootView.findViewById(id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.itemCheckboxText;
      TextView itemCheckboxText = rootView.findViewById(id);
      if (itemCheckboxText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new EquipmentItemBinding((RelativeLayout) rootView, itemCheckbox, itemCheckboxText);
    }
    // getResourceName gives the full package:type/entry name, so a missing label produces a
    // message ending in id/itemCheckboxText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

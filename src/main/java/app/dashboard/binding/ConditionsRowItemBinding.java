/*
 * Wraps the conditions_row_item layout and gives callers its checkbox and text view as final
 * fields. Calls flow from inflate, which builds the view tree, to bind, which finds each child,
 * and only then to the private constructor, so no instance ever holds a null view.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class ConditionsRowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppCompatCheckBox conditionsListCheckbox;

  @NonNull
  public final TextView conditionsListText;

  private ConditionsRowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox conditionsListCheckbox, @NonNull TextView conditionsListText) {
    this.root = rootView;
    this.conditionsListCheckbox = conditionsListCheckbox;
    this.conditionsListText = conditionsListText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConditionsRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the layout_
    // attributes on it are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionsRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params fit its type. Attaching happens below, so a
    // null parent with attachToParent true throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.conditions_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionsRowItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.conditions_list_checkbox;
      AppCompatCheckBox conditionsListCheckbox = rootView.findViewById(id);
      if (conditionsListCheckbox == null) {
        break missingId;
      }

      id = R.id.conditions_list_text;
      TextView conditionsListText = rootView.findViewById(id);
      if (conditionsListText == null) {
        break missingId;
      }

      return new ConditionsRowItemBinding((RelativeLayout) rootView, conditionsListCheckbox,
          conditionsListText);
    }
    // Only a break reaches here, so id still names the failed lookup: with the checkbox found and
    // the text absent, the message shows conditions_list_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

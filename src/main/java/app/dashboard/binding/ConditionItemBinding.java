/*
 * Wraps the item_condition layout, a RelativeLayout row with a message TextView and a CheckBox.
 * Calling inflate without a parent gives a detached row. bind checks each child by ID and throws
 * with the missing ID's resource name, so it never returns a holder with null fields.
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

public final class ConditionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final CheckBox toggle;

  private ConditionItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView message,
      @NonNull CheckBox toggle) {
    this.rootView = rootView;
    this.message = message;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterward still applies parent's layout params, while
    // attachToParent alone decides attachment.
    View root = inflater.inflate(R.layout.item_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the ID that was looked up last.
    int id;
    missingId: {
      id = R.id.conditionMessage;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // The ID is conditionSwitch but the view is cast to CheckBox, so the layout element must be
      // a CheckBox or a subclass of it, else ClassCastException.
      id = R.id.conditionSwitch;
      CheckBox toggle = (CheckBox) rootView.findViewById(id);
      if (toggle == null) {
        break missingId;
      }

      return new ConditionItemBinding((RelativeLayout) rootView, message, toggle);
    }
    // If conditionMessage is absent the search stops there, so conditionSwitch is never checked
    // and the message names conditionMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

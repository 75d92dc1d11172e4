/*
 * Holds typed references to the views of the dialog_update_app layout, whose root is a
 * ConstraintLayout. Both inflate overloads create the layout unattached, add the root to the
 * parent only when asked, and then pass the root to bind. bind looks up the two text views and the
 * image view by id, and either builds the binding or throws a NullPointerException naming the
 * first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class DialogUpdateAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView updateAppText;

  @NonNull
  public final TextView updateMessageText;

  @NonNull
  public final ImageView avatarImage;

  private DialogUpdateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView updateAppText, @NonNull TextView updateMessageText,
      @NonNull ImageView avatarImage) {
    this.rootView = rootView;
    this.updateAppText = updateAppText;
    this.updateMessageText = updateMessageText;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is attached at most once, by addView below.
    // Passing parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then parent must not be null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.update_app_tv;
      TextView updateAppText = rootView.findViewById(id);
      if (updateAppText == null) {
        break missingId;
      }

      id = R.id.update_message_tv;
      TextView updateMessageText = rootView.findViewById(id);
      if (updateMessageText == null) {
        break missingId;
      }

      id = R.id.pelnodex_avatar_iv;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type makes bind
      // throw ClassCastException.
      return new DialogUpdateAppBinding((ConstraintLayout) rootView, updateAppText,
          updateMessageText, avatarImage);
    }
    // This line is reached only through break, so id holds the view that was not found, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

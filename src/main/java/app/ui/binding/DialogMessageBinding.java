/*
 * Holds direct references to the message dialog's views so callers reach its two buttons and its
 * text without repeated lookups. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up the three required views and builds the holder only if all are present.
 * getRoot returns the top LinearLayoutCompat, which serves as the dialog content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button messageDialogNegativeButton;

  @NonNull
  public final Button messageDialogPositiveButton;

  @NonNull
  public final TextView messageDialogTextView;

  private DialogMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button messageDialogNegativeButton, @NonNull Button messageDialogPositiveButton,
      @NonNull TextView messageDialogTextView) {
    this.rootView = rootView;
    this.messageDialogNegativeButton = messageDialogNegativeButton;
    this.messageDialogPositiveButton = messageDialogPositiveButton;
    this.messageDialogTextView = messageDialogTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller has to attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.messageDialogNegativeButton;
      Button messageDialogNegativeButton = rootView.findViewById(id);
      if (messageDialogNegativeButton == null) {
        break missingId;
      }
      id = R.id.messageDialogPositiveButton;
      Button messageDialogPositiveButton = rootView.findViewById(id);
      if (messageDialogPositiveButton == null) {
        break missingId;
      }
      id = R.id.messageDialogTextView;
      TextView messageDialogTextView = rootView.findViewById(id);
      if (messageDialogTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a layout with another root type fails here with
      // ClassCastException.
      return new DialogMessageBinding((LinearLayoutCompat) rootView, messageDialogNegativeButton,
          messageDialogPositiveButton, messageDialogTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the ticket return dialog's message and its left and right buttons, all TextViews. inflate
 * builds the layout and passes the root to bind. bind looks up leftButton, message and rightButton
 * in that order and returns an instance only if all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.talrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lorletix.features.talrafen.R;

/**
 * Layout class for {@code fragment_dialog_ticket_return.xml}.
 */
public final class TicketReturnDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView rightButton;

  /**
   * Reached only from bind, so no field is ever null.
   */
  private TicketReturnDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView leftButton, @NonNull TextView message, @NonNull TextView rightButton) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.message = message;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketReturnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketReturnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the value passed to bind is the root, not the
    // parent; a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_dialog_ticket_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketReturnDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.leftButton;
      TextView leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rightButton;
      TextView rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a RelativeLayout.
      return new TicketReturnDialogBinding((RelativeLayout) rootView, leftButton, message,
          rightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a dialog layout whose root is a RelativeLayout to five text views: a header, a message,
 * and cancel, confirm and email buttons. Either inflate overload creates the layout and hands its
 * root to bind. bind looks up each view by id in a fixed order and throws, naming the first one
 * that is absent. The fields are final and set once, so each binding describes one inflated tree.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class DialogYuBokBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView emailButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView message;

  /**
   * Parameters are named after the layout ids and stored under shorter field names; for example,
   * yuDialogBokButtonCancel becomes cancelButton.
   */
  private DialogYuBokBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView yuDialogBokButtonCancel, @NonNull TextView yuDialogBokButtonConfirm,
      @NonNull TextView yuDialogBokButtonEmail, @NonNull TextView yuDialogHeader,
      @NonNull TextView yuDialogMessage) {
    this.rootView = rootView;
    this.cancelButton = yuDialogBokButtonCancel;
    this.confirmButton = yuDialogBokButtonConfirm;
    this.emailButton = yuDialogBokButtonEmail;
    this.header = yuDialogHeader;
    this.message = yuDialogMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYuBokBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from XML are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYuBokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent, while
    // adding it happens only below, on request. parent must be non-null whenever attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_yu_bok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYuBokBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.yu_dialog_bok_button_cancel;
      TextView yuDialogBokButtonCancel = rootView.findViewById(id);
      if (yuDialogBokButtonCancel == null) {
        break missingId;
      }

      id = R.id.yu_dialog_bok_button_confirm;
      TextView yuDialogBokButtonConfirm = rootView.findViewById(id);
      if (yuDialogBokButtonConfirm == null) {
        break missingId;
      }

      id = R.id.yu_dialog_bok_button_email;
      TextView yuDialogBokButtonEmail = rootView.findViewById(id);
      if (yuDialogBokButtonEmail == null) {
        break missingId;
      }

      id = R.id.yu_dialog_header;
      TextView yuDialogHeader = rootView.findViewById(id);
      if (yuDialogHeader == null) {
        break missingId;
      }

      id = R.id.yu_dialog_message;
      TextView yuDialogMessage = rootView.findViewById(id);
      if (yuDialogMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, which happens only
      // after all five lookups have succeeded.
      return new DialogYuBokBinding((RelativeLayout) rootView, yuDialogBokButtonCancel,
          yuDialogBokButtonConfirm, yuDialogBokButtonEmail, yuDialogHeader, yuDialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the payment cancel dialog's close button, error message and proceed button, all plain
 * TextViews, for direct access. inflate builds the layout and defers to bind. bind looks up each
 * id in order and either returns a complete instance or throws a NullPointerException naming the
 * first missing view.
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
 * Layout class for {@code fragment_dialog_payment_cancel.xml}.
 */
public final class PaymentCancelDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView proceedButton;

  /**
   * Reachable only from bind, so all three references are non-null.
   */
  private PaymentCancelDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeButton, @NonNull TextView errorMessage,
      @NonNull TextView proceedButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.errorMessage = errorMessage;
    this.proceedButton = proceedButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the new root, which bind needs;
    // attaching, if asked, happens next.
    View root = inflater.inflate(R.layout.fragment_dialog_payment_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCancelDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.proceedButton;
      TextView proceedButton = rootView.findViewById(id);
      if (proceedButton == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new PaymentCancelDialogBinding((RelativeLayout) rootView, closeButton, errorMessage,
          proceedButton);
    }
    // Resolves the last id tried, which is the first one not found, to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the prepayment status dialog's close button and error message, both TextViews. inflate
 * builds the layout and passes its root to bind. bind checks closeButton first and returns an
 * instance only after finding both ids. Otherwise it throws a NullPointerException naming the
 * missing one.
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
 * Layout class for {@code fragment_dialog_prepayment_status.xml}.
 */
public final class PrepaymentStatusDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView errorMessage;

  /**
   * Called only from bind, once both lookups have succeeded.
   */
  private PrepaymentStatusDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeButton, @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepaymentStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the dialog root with no parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaymentStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that inflate returns the new root for bind; a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_prepayment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaymentStatusDialogBinding bind(@NonNull View rootView) {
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

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PrepaymentStatusDialogBinding((RelativeLayout) rootView, closeButton, errorMessage
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.talrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import d.b.m0;
import d.b.o0;

import pl.lorletix.features.talrafen.R;

/**
 * Layout class for {@code fragment_dialog_payment_cancel.xml}.
 */
public final class PaymentCancelDialogBinding implements d.x0.b_2 {
  @m0
  private final RelativeLayout rootView;

  @m0
  public final TextView closeButton;

  @m0
  public final TextView errorMessage;

  @m0
  public final TextView proceedButton;

  private PaymentCancelDialogBinding(@m0 RelativeLayout rootView,
      @m0 TextView closeButton, @m0 TextView errorMessage,
      @m0 TextView proceedButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.errorMessage = errorMessage;
    this.proceedButton = proceedButton;
  }

  @Override
  @m0
  public RelativeLayout getRoot() {
    return rootView;
  }

  @m0
  public static PaymentCancelDialogBinding inflate(@m0 LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @m0
  public static PaymentCancelDialogBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of parent. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_payment_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup, in this order, decides which id the NullPointerException names. A
   * non-RelativeLayout root fails the cast.
   */
  @m0
  public static PaymentCancelDialogBinding bind(@m0 View rootView) {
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

      return new PaymentCancelDialogBinding((RelativeLayout) rootView, closeButton, errorMessage,
          proceedButton);
    }
    // getResourceName turns the numeric id into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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
 * Layout class for {@code fragment_dialog_prepayment_status.xml}.
 */
public final class PrepaymentStatusDialogBinding implements d.x0.b_2 {
  @m0
  private final RelativeLayout rootView;

  @m0
  public final TextView closeButton;

  @m0
  public final TextView errorMessage;

  private PrepaymentStatusDialogBinding(@m0 RelativeLayout rootView,
      @m0 TextView closeButton, @m0 TextView errorMessage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.errorMessage = errorMessage;
  }

  @Override
  @m0
  public RelativeLayout getRoot() {
    return rootView;
  }

  @m0
  public static PrepaymentStatusDialogBinding inflate(@m0 LayoutInflater inflater) {
    // No parent is given, so the root's layout params from XML are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @m0
  public static PrepaymentStatusDialogBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root, which bind needs. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_prepayment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * closeButton is checked before errorMessage, and the first missing one is reported. rootView
   * must be a RelativeLayout.
   */
  @m0
  public static PrepaymentStatusDialogBinding bind(@m0 View rootView) {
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

      return new PrepaymentStatusDialogBinding((RelativeLayout) rootView, closeButton, errorMessage
      );
    }
    // The numeric id becomes package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

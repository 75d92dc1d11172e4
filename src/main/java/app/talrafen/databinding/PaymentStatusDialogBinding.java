package app.talrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import d.b.m0;
import d.b.o0;

import pl.lorletix.features.talrafen.R;

/**
 * Layout class for {@code fragment_dialog_payment_status.xml}.
 */
public final class PaymentStatusDialogBinding implements d.x0.b_2 {
  @m0
  private final RelativeLayout rootView;

  /**
   * This is bound from R.id.dialog_progress_bar, not an id named progressBar. The progress field
   * below is a different view.
   */
  @m0
  public final ProgressBar progressBar;

  @m0
  public final ImageView icon;

  @m0
  public final TextView message;

  @m0
  public final MaterialButton nextButton;

  @m0
  public final RelativeLayout progress;

  @m0
  public final TextView title;

  private PaymentStatusDialogBinding(@m0 RelativeLayout rootView,
      @m0 ProgressBar progressBar, @m0 ImageView icon, @m0 TextView message,
      @m0 MaterialButton nextButton, @m0 RelativeLayout progress,
      @m0 TextView title) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.icon = icon;
    this.message = message;
    this.nextButton = nextButton;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @m0
  public RelativeLayout getRoot() {
    return rootView;
  }

  @m0
  public static PaymentStatusDialogBinding inflate(@m0 LayoutInflater inflater) {
    // No parent means the root's XML layout params are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @m0
  public static PaymentStatusDialogBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, which bind needs. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in this order, and the first missing one stops binding. Each found view must
   * match its field type, and rootView must be a RelativeLayout.
   */
  @m0
  public static PaymentStatusDialogBinding bind(@m0 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progress;
      RelativeLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new PaymentStatusDialogBinding((RelativeLayout) rootView, progressBar, icon, message,
          nextButton, progress, title);
    }
    // getResourceName gives the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

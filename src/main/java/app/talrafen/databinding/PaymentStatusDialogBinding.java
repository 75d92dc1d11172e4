/*
 * Gives typed access to the payment status dialog's views: a progress bar and its container, an
 * icon, a title, a message and a next button. bind looks them up by id in a fixed order and
 * returns an instance only when all six exist. Otherwise it throws a NullPointerException naming
 * the first id not found. Both inflate overloads end in bind.
 */
package app.talrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lorletix.features.talrafen.R;

/**
 * Layout class for {@code fragment_dialog_payment_status.xml}.
 */
public final class PaymentStatusDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the id dialog_progress_bar, not from an id named progressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * A RelativeLayout found under the id progress, distinct from progressBar above.
   */
  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final TextView title;

  private PaymentStatusDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ImageView icon, @NonNull TextView message,
      @NonNull MaterialButton nextButton, @NonNull RelativeLayout progress,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.icon = icon;
    this.message = message;
    this.nextButton = nextButton;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root view that bind received.
    return rootView;
  }

  @NonNull
  public static PaymentStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root. The root is added to parent afterwards only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentStatusDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If this id is absent, the exception names dialog_progress_bar, not progressBar.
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

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new PaymentStatusDialogBinding((RelativeLayout) rootView, progressBar, icon, message,
          nextButton, progress, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

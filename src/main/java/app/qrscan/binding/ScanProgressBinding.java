/*
 * Gives typed access to the dialog_scan_progress layout: a progress bar and two texts under a
 * FrameLayout root. It can be inflated on its own, or bound to a view already inside another
 * layout, as MotoAztecCaptureBinding.bind does for its scan_progress_layout. bind finds each of
 * the three views by id and throws a NullPointerException naming the first one missing.
 */
package app.qrscan.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.qrscan.R;

public final class ScanProgressBinding implements ViewBinding {
  /**
   * A FrameLayout, unlike the RelativeLayout roots of the other layouts here, so a view handed to
   * bind must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView progressLoadingText;

  @NonNull
  public final TextView progressTitleText;

  private ScanProgressBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressLoading,
      @NonNull TextView progressLoadingText, @NonNull TextView progressTitleText) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
    this.progressLoadingText = progressLoadingText;
    this.progressTitleText = progressTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for the root's layout params; attaching is done below, so the same
    // root is bound either way, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_scan_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanProgressBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Left by break on the first null lookup, with id still holding that id; if
    // progressLoadingText is missing, progressLoading was found and the message names
    // progressLoadingText.
    missingId: {
      id = R.id.progressLoading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.progressLoadingText;
      TextView progressLoadingText = rootView.findViewById(id);
      if (progressLoadingText == null) {
        break missingId;
      }

      id = R.id.progressTitleText;
      TextView progressTitleText = rootView.findViewById(id);
      if (progressTitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ScanProgressBinding((FrameLayout) rootView, progressLoading, progressLoadingText,
          progressTitleText);
    }
    // getResourceName maps the int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed references to the activity_solroren views: the back button, a content FrameLayout,
 * the title, a progress layout, a snackbar host and the top bar. inflate builds the tree from that
 * layout and bind looks up each child by id in that order, stopping at the first absent one with
 * an exception that names it. Lookups happen once, in bind; after that callers use the final
 * fields.
 */
package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.solroren.R;

/**
 * Binds activity_solroren. All six child views are mandatory, and the root must be a
 * CoordinatorLayout.
 */
public final class SolrorenActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView solrorenTitle;

  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  @NonNull
  public final LinearLayout topBar;

  private SolrorenActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton, @NonNull FrameLayout container,
      @NonNull TextView solrorenTitle, @NonNull RelativeLayout progress,
      @NonNull CoordinatorLayout snackbarContainer, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.solrorenTitle = solrorenTitle;
    this.progress = progress;
    this.snackbarContainer = snackbarContainer;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrorenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given; the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrorenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives the layout's root; attachment is
    // handled on the next line.
    View root = inflater.inflate(R.layout.activity_solroren, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrorenActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; e.g. if progress is missing the block exits with id equal to
    // R.id.progress.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.solrorenTitle;
      TextView solrorenTitle = rootView.findViewById(id);
      if (solrorenTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      RelativeLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.snackbarContainer;
      // Found by id, independently of the root cast below; it must be a CoordinatorLayout or the
      // assignment throws ClassCastException.
      CoordinatorLayout snackbarContainer = rootView.findViewById(id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only once every lookup has returned a view.
      return new SolrorenActivityBinding((CoordinatorLayout) rootView, backButton, container,
          solrorenTitle, progress, snackbarContainer, topBar);
    }
    // Builds the message from the resource name, which ends in id/ followed by the missing view's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

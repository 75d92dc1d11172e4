/*
 * Holds typed references to the navigation progress layout: a root FrameLayout, a text view and a
 * progress bar. inflate builds the layout and passes it to bind, which looks up the two children
 * by id and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class NaviProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView calculatingText;

  /**
   * Same FrameLayout as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final FrameLayout naviProgressContainer;

  @NonNull
  public final ProgressBar progressView;

  private NaviProgressBinding(@NonNull FrameLayout rootView, @NonNull TextView calculatingText,
      @NonNull FrameLayout naviProgressContainer, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.calculatingText = calculatingText;
    this.naviProgressContainer = naviProgressContainer;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NaviProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NaviProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; the addView below
    // attaches and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.navi_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NaviProgressBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.calculatingText;
      TextView calculatingText = rootView.findViewById(id);
      if (calculatingText == null) {
        break missingId;
      }

      // The container is the root itself, so it cannot be missing; the cast fails with
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout naviProgressContainer = (FrameLayout) rootView;

      id = R.id.progressView;
      ProgressBar progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      return new NaviProgressBinding((FrameLayout) rootView, calculatingText, naviProgressContainer,
          progressView);
    }
    // Reached only after a break, when id holds the last id looked up, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a small layout made of a LinearLayout root, a retry button and a progress bar, exposing
 * them as final fields. inflate passes the inflated root to bind. bind takes the root as the
 * container, finds the two children by id and throws NullPointerException naming the first one
 * that is absent.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class LayoutAllegroAuctionsEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind uses the root itself, so this field and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout auctionsErrorContainer;

  @NonNull
  public final Button tryAgainButton;

  @NonNull
  public final ProgressBar tryAgainProgress;

  private LayoutAllegroAuctionsEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout auctionsErrorContainer, @NonNull Button tryAgainButton,
      @NonNull ProgressBar tryAgainProgress) {
    this.rootView = rootView;
    this.auctionsErrorContainer = auctionsErrorContainer;
    this.tryAgainButton = tryAgainButton;
    this.tryAgainProgress = tryAgainProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllegroAuctionsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllegroAuctionsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout params. Attaching is done by hand
    // below so that bind always receives this layout's own root; a null parent with attachToParent
    // true throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_allegro_auctions_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllegroAuctionsEmptyBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int viewId;
    missingId: {
      // The root is cast first, so a root of another type throws ClassCastException before either
      // id is checked.
      LinearLayout auctionsErrorContainer = (LinearLayout) rootView;

      viewId = R.id.tryAgainButton;
      Button tryAgainButton = (Button) rootView.findViewById(viewId);
      if (tryAgainButton == null) {
        break missingId;
      }

      viewId = R.id.tryAgainProgress;
      ProgressBar tryAgainProgress = (ProgressBar) rootView.findViewById(viewId);
      if (tryAgainProgress == null) {
        break missingId;
      }

      return new LayoutAllegroAuctionsEmptyBinding((LinearLayout) rootView, auctionsErrorContainer,
          tryAgainButton, tryAgainProgress);
    }
    // Reached only through a break. viewId names the failed lookup, and tryAgainButton is checked
    // before tryAgainProgress, so it is reported first when both are missing.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_fentador_path, a RelativeLayout root holding back and contact buttons, a
 * RelativeLayout container, a RelativeLayout toolbar, and a LinearLayout of progress dots.
 * Inflation always goes through bind. bind resolves the five children in field order and
 * constructs the binding only once all are found; otherwise it throws, naming the first absent
 * one.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/** ViewBinding for the path activity layout. */
public final class PathBinding implements ViewBinding {
  @NonNull private final RelativeLayout root;

  @NonNull public final ImageView backButton;

  @NonNull public final ImageView contactButton;

  /**
   * container and toolbar are both RelativeLayouts, so swapped ids in the layout would still bind
   * without error and point each field at the other view.
   */
  @NonNull public final RelativeLayout container;

  @NonNull public final LinearLayout progressDotsContainer;

  @NonNull public final RelativeLayout toolbar;

  private PathBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView contactButton, @NonNull RelativeLayout container,
      @NonNull LinearLayout progressDotsContainer, @NonNull RelativeLayout toolbar) {
    this.root = rootView;
    this.backButton = backButton;
    this.contactButton = contactButton;
    this.container = container;
    this.progressDotsContainer = progressDotsContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is always the layout's own root, which bind casts to
    // RelativeLayout. The parent here only provides layout params for the new root.
    View root = inflater.inflate(R.layout.activity_fentador_path, parent, false);
    // Calling with true and a null parent fails at addView. The one-argument overload avoids this
    // by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PathBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its id.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contactButton;
      ImageView contactButton = rootView.findViewById(id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progressDotsContainer;
      LinearLayout progressDotsContainer = rootView.findViewById(id);
      if (progressDotsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new PathBinding((RelativeLayout) rootView, backButton, contactButton, container,
          progressDotsContainer, toolbar);
    }
    // Reached only by a break. With backButton and contactButton found but container absent, id is
    // R.id.container, and progressDotsContainer and toolbar are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the nearby_list_state_item layout, a RelativeLayout root holding an error panel with a
 * retry button and a shimmer container. The inflate overloads inflate that layout and pass it to
 * bind. Bind casts the root for the container field, then checks the other three children by id in
 * order and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class NearbyListStateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout as rootView, since bind assigns the cast root rather than
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final Button tryAgainBtn;

  private NearbyListStateItemBinding(@NonNull RelativeLayout rootView,
                                     @NonNull RelativeLayout container,
                                     @NonNull LinearLayout errorContainer,
                                     @NonNull ShimmerFrameLayout shimmerContainer,
                                     @NonNull Button tryAgainBtn) {
    this.rootView = rootView;
    this.container = container;
    this.errorContainer = errorContainer;
    this.shimmerContainer = shimmerContainer;
    this.tryAgainBtn = tryAgainBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyListStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyListStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false gives the root layout parameters from parent
    // without adding it. The explicit addView below does the attaching, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.nearby_list_state_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyListStateItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.errorContainer;
      LinearLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.shimmerContainer;
      ShimmerFrameLayout shimmerContainer = rootView.findViewById(id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.tryAgainBtn;
      Button tryAgainBtn = rootView.findViewById(id);
      if (tryAgainBtn == null) {
        break missingId;
      }

      return new NearbyListStateItemBinding((RelativeLayout) rootView, container, errorContainer,
          shimmerContainer, tryAgainBtn);
    }
    // id is the errorContainer, shimmerContainer or tryAgainBtn id, whichever lookup broke out of
    // the block first, so only one missing view is reported even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

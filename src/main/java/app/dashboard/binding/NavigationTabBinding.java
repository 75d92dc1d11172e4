/*
 * Binds the seven views of one navigation tab from layout_navigation_tab, whose root is a
 * FrameLayout. icon, title and notificationLayout each have a matching field with a Shimmer
 * suffix. bind looks up all seven ids, returns the binding only when every one is found, and
 * otherwise throws naming the first missing one.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class NavigationTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconShimmer;

  @NonNull
  public final TextView notificationLayout;

  @NonNull
  public final TextView notificationLayoutShimmer;

  /**
   * ShimmerFrameLayout comes from the Facebook Shimmer library. The binding only looks it up and
   * does not start or stop its animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleShimmer;

  private NavigationTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView iconShimmer, @NonNull TextView notificationLayout,
      @NonNull TextView notificationLayoutShimmer, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull TextView title, @NonNull TextView titleShimmer) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconShimmer = iconShimmer;
    this.notificationLayout = notificationLayout;
    this.notificationLayoutShimmer = notificationLayoutShimmer;
    this.shimmerContainer = shimmerContainer;
    this.title = title;
    this.titleShimmer = titleShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only supplies LayoutParams here. Attaching happens through addView,
    // which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_navigation_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationTabBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup leaves the block with id set to that view's id. A view present under the id
    // but of another class throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconShimmer;
      ImageView iconShimmer = rootView.findViewById(id);
      if (iconShimmer == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      TextView notificationLayout = rootView.findViewById(id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.notificationLayoutShimmer;
      TextView notificationLayoutShimmer = rootView.findViewById(id);
      if (notificationLayoutShimmer == null) {
        break missingId;
      }

      id = R.id.shimmerContainer;
      ShimmerFrameLayout shimmerContainer = rootView.findViewById(id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleShimmer;
      TextView titleShimmer = rootView.findViewById(id);
      if (titleShimmer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new NavigationTabBinding((FrameLayout) rootView, icon, iconShimmer,
          notificationLayout, notificationLayoutShimmer, shimmerContainer, title, titleShimmer);
    }
    // The message carries the full resource name, such as one ending in id/titleShimmer when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

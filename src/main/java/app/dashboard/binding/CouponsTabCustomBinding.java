/*
 * Wraps the coupons_tab_custom layout, whose root is a CustomTabView, and exposes a title, a
 * notification count text and the RelativeLayout around it. inflate creates the tree and passes it
 * to bind. bind resolves the three children in a fixed order and only then constructs the holder,
 * so callers receive either all views or a NullPointerException naming the first absent ID.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.CustomTabView;

public final class CouponsTabCustomBinding implements ViewBinding {
  @NonNull
  private final CustomTabView rootView;

  @NonNull
  public final TextView notificationCount;

  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final TextView title;

  private CouponsTabCustomBinding(@NonNull CustomTabView rootView,
      @NonNull TextView notificationCount, @NonNull RelativeLayout notificationLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.notificationCount = notificationCount;
    this.notificationLayout = notificationLayout;
    this.title = title;
  }

  /**
   * The covariant return type lets callers use CustomTabView members on the root without casting.
   */
  @Override
  @NonNull
  public CustomTabView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsTabCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsTabCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment is left to the attachToParent check
    // below.
    View root = inflater.inflate(R.layout.coupons_tab_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsTabCustomBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the ID that was looked up last.
    int id;
    missingId: {
      // findViewById searches the whole subtree from the root, so notification_count may sit
      // inside notification_layout; lookup order only affects which missing ID gets reported.
      id = R.id.notification_count;
      TextView notificationCount = (TextView) rootView.findViewById(id);
      if (notificationCount == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      RelativeLayout notificationLayout = (RelativeLayout) rootView.findViewById(id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting to CustomTabView requires the layout root to be that class; any other view there
      // throws ClassCastException.
      return new CouponsTabCustomBinding((CustomTabView) rootView, notificationCount,
          notificationLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

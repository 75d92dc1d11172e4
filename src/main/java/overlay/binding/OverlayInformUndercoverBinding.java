/*
 * Holds the undercover inform overlay's views: a LinearLayout root and eight children, three of
 * them TextViews bound from overlayUndercover ids. inflate builds
 * R.layout.view_overlay_inform_undercover and hands the root to bind. bind finds each child by id
 * in a fixed order and throws on the first missing one, so a returned binding never has a null
 * field. Its first five ids are the same ones the dynamic binding looks up; each lookup stays
 * inside the given root's subtree.
 */
package overlay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.overlay.R;

public final class OverlayInformUndercoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout distanceTextRelativeLayout;

  @NonNull
  public final ImageView informArrow;

  @NonNull
  public final ImageView informClose;

  @NonNull
  public final TextView informDistance;

  @NonNull
  public final ImageView informIcon;

  /**
   * Bound from R.id.overlayUndercoverRoadMark; the three undercover fields each drop the overlay
   * prefix of their ids.
   */
  @NonNull
  public final TextView undercoverRoadMark;

  @NonNull
  public final TextView undercoverSubtitle;

  @NonNull
  public final TextView undercoverTitle;

  /**
   * Private and called only from bind after all eight lookups succeed.
   */
  private OverlayInformUndercoverBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout distanceTextRelativeLayout, @NonNull ImageView informArrow,
      @NonNull ImageView informClose, @NonNull TextView informDistance,
      @NonNull ImageView informIcon, @NonNull TextView undercoverRoadMark,
      @NonNull TextView undercoverSubtitle, @NonNull TextView undercoverTitle) {
    this.rootView = rootView;
    this.distanceTextRelativeLayout = distanceTextRelativeLayout;
    this.informArrow = informArrow;
    this.informClose = informClose;
    this.informDistance = informDistance;
    this.informIcon = informIcon;
    this.undercoverRoadMark = undercoverRoadMark;
    this.undercoverSubtitle = undercoverSubtitle;
    this.undercoverTitle = undercoverTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayInformUndercoverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout params are dropped and the caller sets them
    // when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayInformUndercoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a given parent only provides layout params; addView attaches
    // afterwards, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_overlay_inform_undercover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayInformUndercoverBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view; with
    // overlayUndercoverSubtitle absent, six lookups pass and the message names that id.
    missingId: {
      id = R.id.distanceTextRelativeLayout;
      RelativeLayout distanceTextRelativeLayout = rootView.findViewById(id);
      if (distanceTextRelativeLayout == null) {
        break missingId;
      }

      id = R.id.overlayInformArrow;
      ImageView informArrow = rootView.findViewById(id);
      if (informArrow == null) {
        break missingId;
      }

      id = R.id.overlayInformClose;
      ImageView informClose = rootView.findViewById(id);
      if (informClose == null) {
        break missingId;
      }

      id = R.id.overlayInformDistance;
      TextView informDistance = rootView.findViewById(id);
      if (informDistance == null) {
        break missingId;
      }

      id = R.id.overlayInformIcon;
      ImageView informIcon = rootView.findViewById(id);
      if (informIcon == null) {
        break missingId;
      }

      id = R.id.overlayUndercoverRoadMark;
      TextView undercoverRoadMark = rootView.findViewById(id);
      if (undercoverRoadMark == null) {
        break missingId;
      }

      id = R.id.overlayUndercoverSubtitle;
      TextView undercoverSubtitle = rootView.findViewById(id);
      if (undercoverSubtitle == null) {
        break missingId;
      }

      id = R.id.overlayUndercoverTitle;
      TextView undercoverTitle = rootView.findViewById(id);
      if (undercoverTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new OverlayInformUndercoverBinding((LinearLayout) rootView,
          distanceTextRelativeLayout, informArrow, informClose, informDistance, informIcon,
          undercoverRoadMark, undercoverSubtitle, undercoverTitle);
    }
    // Converts the failing id to its package:type/entry name so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

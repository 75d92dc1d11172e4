/*
 * Binds the waypoint list item layout, a RelativeLayout root containing a material card, four
 * image views, two text views and two linear layouts. Both inflate overloads inflate the layout
 * and pass it to bind, which looks up all nine children by id and throws with the name of the
 * first one absent. The binding holds nothing but these references, so one instance belongs to one
 * inflated item.
 */
package app.ui.binding;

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

import com.google.android.material.card.MaterialCardView;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class WaypointItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addWayPointButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout bottomDots;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final LinearLayout topDots;

  @NonNull
  public final TextView wayPointText;

  @NonNull
  public final ImageView waypointImage;

  /**
   * The only card-typed child; findViewById is generic, so a view with this id of another type
   * fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final MaterialCardView waypointLayout;

  @NonNull
  public final TextView waypointNumberText;

  private WaypointItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addWayPointButton, @NonNull ImageView backButton,
      @NonNull LinearLayout bottomDots, @NonNull ImageView clearButton,
      @NonNull LinearLayout topDots, @NonNull TextView wayPointText,
      @NonNull ImageView waypointImage, @NonNull MaterialCardView waypointLayout,
      @NonNull TextView waypointNumberText) {
    this.rootView = rootView;
    this.addWayPointButton = addWayPointButton;
    this.backButton = backButton;
    this.bottomDots = bottomDots;
    this.clearButton = clearButton;
    this.topDots = topDots;
    this.wayPointText = wayPointText;
    this.waypointImage = waypointImage;
    this.waypointLayout = waypointLayout;
    this.waypointNumberText = waypointNumberText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaypointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaypointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and throws if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_waypoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaypointItemBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id, which is reported below.
    int id;
    // The lookup order decides which id is reported: if backButton and clearButton are both
    // missing, id holds R.id.backButton when the block exits.
    missingId: {
      id = R.id.addWayPointButton;
      ImageView addWayPointButton = rootView.findViewById(id);
      if (addWayPointButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomDots;
      LinearLayout bottomDots = rootView.findViewById(id);
      if (bottomDots == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageView clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.topDots;
      LinearLayout topDots = rootView.findViewById(id);
      if (topDots == null) {
        break missingId;
      }

      id = R.id.wayPointText;
      TextView wayPointText = rootView.findViewById(id);
      if (wayPointText == null) {
        break missingId;
      }

      id = R.id.waypointImage;
      ImageView waypointImage = rootView.findViewById(id);
      if (waypointImage == null) {
        break missingId;
      }

      id = R.id.waypointLayout;
      MaterialCardView waypointLayout = rootView.findViewById(id);
      if (waypointLayout == null) {
        break missingId;
      }

      id = R.id.waypointNumberText;
      TextView waypointNumberText = rootView.findViewById(id);
      if (waypointNumberText == null) {
        break missingId;
      }

      // All nine references are non-null at this point; only the cast of the root to
      // RelativeLayout can still fail.
      return new WaypointItemBinding((RelativeLayout) rootView, addWayPointButton, backButton,
          bottomDots, clearButton, topDots, wayPointText, waypointImage, waypointLayout,
          waypointNumberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_waypoints_editor layout: an add button, a back button and a recycler inside a
 * LinearLayout root. inflate and bind follow one path, with bind finding the three children by id
 * and throwing for the first absent one. waypointsContainer is not looked up; it is the root
 * itself, so it and getRoot return the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class WaypointsEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView addWayPointButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView wayPointsRecycler;

  /**
   * Same object as root, assigned from the cast root in bind.
   */
  @NonNull
  public final LinearLayout waypointsContainer;

  private WaypointsEditorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addWayPointButton, @NonNull ImageView backButton,
      @NonNull RecyclerView wayPointsRecycler, @NonNull LinearLayout waypointsContainer) {
    this.root = rootView;
    this.addWayPointButton = addWayPointButton;
    this.backButton = backButton;
    this.wayPointsRecycler = wayPointsRecycler;
    this.waypointsContainer = waypointsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WaypointsEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaypointsEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned. If attachToParent is true, the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_waypoints_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaypointsEditorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      id = R.id.wayPointsRecycler;
      RecyclerView wayPointsRecycler = rootView.findViewById(id);
      if (wayPointsRecycler == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed, so a missing child is reported
      // before a wrong root type would throw ClassCastException.
      LinearLayout waypointsContainer = (LinearLayout) rootView;

      return new WaypointsEditorBinding((LinearLayout) rootView, addWayPointButton, backButton,
          wayPointsRecycler, waypointsContainer);
    }
    // Reached only through a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds view_marker_arrow_traffic_jam, a RelativeLayout root holding a container layout and an
 * ArrowView. inflate builds the tree, attaches it when asked and passes it to bind. bind looks up
 * the two children in order and throws a NullPointerException naming the first missing id. A
 * returned binding therefore always has both fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.ArrowView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class TrafficJamArrowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerTrafficArrow;

  @NonNull
  public final ArrowView trafficArrow;

  private TrafficJamArrowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerTrafficArrow, @NonNull ArrowView trafficArrow) {
    this.rootView = rootView;
    this.containerTrafficArrow = containerTrafficArrow;
    this.trafficArrow = trafficArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficJamArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficJamArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the view the parent's layout params. The
    // view is added only when attachToParent is set.
    View root = inflater.inflate(R.layout.view_marker_arrow_traffic_jam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficJamArrowBinding bind(@NonNull View rootView) {
    // id records the last id tried. If the container is found but traffic_arrow is not, id equals
    // R.id.traffic_arrow at the break.
    int id;
    missingId: {
      id = R.id.container_traffic_arrow;
      RelativeLayout containerTrafficArrow = rootView.findViewById(id);
      if (containerTrafficArrow == null) {
        break missingId;
      }

      id = R.id.traffic_arrow;
      // Assigning to ArrowView casts the lookup result, so a view of another type with this id
      // throws ClassCastException instead.
      ArrowView trafficArrow = rootView.findViewById(id);
      if (trafficArrow == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new TrafficJamArrowBinding((RelativeLayout) rootView, containerTrafficArrow,
          trafficArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

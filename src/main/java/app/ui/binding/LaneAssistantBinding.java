/*
 * Binds a lane-guidance layout with a LinearLayout root that shows a road mark, a destination
 * line, a distance line and a RecyclerView of lanes. bind verifies the four children in order and
 * reuses the root as the container, and both inflate overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * A view binding for the {@code fragment_lane_assistant} layout.
 */
public final class LaneAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destinationRoadMark;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final RecyclerView guideLanesRecycler;

  /**
   * Refers to the same LinearLayout as rootView, so changes made through either name affect one
   * view.
   */
  @NonNull
  public final LinearLayout laneAssistantContainer;

  private LaneAssistantBinding(@NonNull LinearLayout rootView,
      @NonNull TextView destinationRoadMark, @NonNull TextView destinationText,
      @NonNull TextView distanceText, @NonNull RecyclerView guideLanesRecycler,
      @NonNull LinearLayout laneAssistantContainer) {
    this.rootView = rootView;
    this.destinationRoadMark = destinationRoadMark;
    this.destinationText = destinationText;
    this.distanceText = distanceText;
    this.guideLanesRecycler = guideLanesRecycler;
    this.laneAssistantContainer = laneAssistantContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaneAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaneAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is joined by addView below, so a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_lane_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaneAssistantBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.destinationRoadMark;
      TextView destinationRoadMark = rootView.findViewById(id);
      if (destinationRoadMark == null) {
        break missingId;
      }

      id = R.id.destinationText;
      TextView destinationText = rootView.findViewById(id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      // The recycler is only found here, not configured; its adapter and layout manager are left
      // to the caller.
      id = R.id.guideLanesRecycler;
      RecyclerView guideLanesRecycler = rootView.findViewById(id);
      if (guideLanesRecycler == null) {
        break missingId;
      }

      // The container is the root view itself.
      LinearLayout laneAssistantContainer = (LinearLayout) rootView;

      // The root is cast twice to LinearLayout; a root of another type throws ClassCastException
      // at the earlier container cast before this line.
      return new LaneAssistantBinding((LinearLayout) rootView, destinationRoadMark,
          destinationText, distanceText, guideLanesRecycler, laneAssistantContainer);
    }
    // id names the first lookup that returned null, so a layout lacking both distanceText and
    // guideLanesRecycler reports only distanceText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

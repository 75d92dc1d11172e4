/*
 * Wraps a traffic-info item with seven required child views under a RelativeLayout root: two plain
 * views, four RelativeLayouts and one TextView for the speed. Both inflate overloads load the
 * layout detached, optionally add it to the parent and pass the root to bind. bind looks up the
 * seven ids in a fixed order and builds the binding only when every one is found. Otherwise it
 * throws NullPointerException naming the first missing id, so all public fields of a returned
 * binding are non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class TrafficInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View trafficInfoColor1;

  @NonNull
  public final View trafficInfoColor2;

  @NonNull
  public final RelativeLayout trafficInfoLayout1;

  @NonNull
  public final RelativeLayout trafficInfoLayout2;

  @NonNull
  public final RelativeLayout trafficInfoLayoutColor1;

  @NonNull
  public final RelativeLayout trafficInfoLayoutColor2;

  @NonNull
  public final TextView trafficInfoSpeed;

  /**
   * Arguments arrive in the order bind finds them. Several share a type, so swapping two
   * same-typed arguments would still compile but mix up the views.
   */
  private TrafficInfoItemBinding(@NonNull RelativeLayout rootView, @NonNull View trafficInfoColor1,
      @NonNull View trafficInfoColor2, @NonNull RelativeLayout trafficInfoLayout1,
      @NonNull RelativeLayout trafficInfoLayout2, @NonNull RelativeLayout trafficInfoLayoutColor1,
      @NonNull RelativeLayout trafficInfoLayoutColor2, @NonNull TextView trafficInfoSpeed) {
    this.rootView = rootView;
    this.trafficInfoColor1 = trafficInfoColor1;
    this.trafficInfoColor2 = trafficInfoColor2;
    this.trafficInfoLayout1 = trafficInfoLayout1;
    this.trafficInfoLayout2 = trafficInfoLayout2;
    this.trafficInfoLayoutColor1 = trafficInfoLayoutColor1;
    this.trafficInfoLayoutColor2 = trafficInfoLayoutColor2;
    this.trafficInfoSpeed = trafficInfoSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.traffic_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficInfoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported
    int id;
    // If traffic_info_layout_2 is absent, the first three lookups succeed and id is left on
    // traffic_info_layout_2. The three later lookups are skipped, and the message names only that
    // id even if a later view is missing too.
    missingId: {
      id = R.id.traffic_info_color_1;
      View trafficInfoColor1 = rootView.findViewById(id);
      if (trafficInfoColor1 == null) {
        break missingId;
      }

      id = R.id.traffic_info_color_2;
      View trafficInfoColor2 = rootView.findViewById(id);
      if (trafficInfoColor2 == null) {
        break missingId;
      }

      id = R.id.traffic_info_layout_1;
      RelativeLayout trafficInfoLayout1 = rootView.findViewById(id);
      if (trafficInfoLayout1 == null) {
        break missingId;
      }

      id = R.id.traffic_info_layout_2;
      RelativeLayout trafficInfoLayout2 = rootView.findViewById(id);
      if (trafficInfoLayout2 == null) {
        break missingId;
      }

      id = R.id.traffic_info_layout_color_1;
      RelativeLayout trafficInfoLayoutColor1 = rootView.findViewById(id);
      if (trafficInfoLayoutColor1 == null) {
        break missingId;
      }

      id = R.id.traffic_info_layout_color_2;
      RelativeLayout trafficInfoLayoutColor2 = rootView.findViewById(id);
      if (trafficInfoLayoutColor2 == null) {
        break missingId;
      }

      id = R.id.traffic_info_speed;
      TextView trafficInfoSpeed = rootView.findViewById(id);
      if (trafficInfoSpeed == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout.
      return new TrafficInfoItemBinding((RelativeLayout) rootView, trafficInfoColor1,
          trafficInfoColor2, trafficInfoLayout1, trafficInfoLayout2, trafficInfoLayoutColor1,
          trafficInfoLayoutColor2, trafficInfoSpeed);
    }
    // Reached only through a break, with id on the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

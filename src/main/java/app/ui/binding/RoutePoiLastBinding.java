/*
 * Wraps a route POI list row, rooted at a RelativeLayout, that holds a bottom ring image, a
 * distance text and a separator view. inflate creates the row from item_route_poi_last. bind then
 * resolves the three children by id and throws with the resource name of the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class RoutePoiLastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView bottomRing;

  @NonNull
  public final TextView distanceText;

  /**
   * Typed as a plain View, so any view class with this id passes bind.
   */
  @NonNull
  public final View separator;

  private RoutePoiLastBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bottomRing,
      @NonNull TextView distanceText, @NonNull View separator) {
    this.root = rootView;
    this.bottomRing = bottomRing;
    this.distanceText = distanceText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoutePoiLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached to the parent only when asked and only after inflation, so the parent
   * must be non-null in that case.
   */
  @NonNull
  public static RoutePoiLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_route_poi_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoutePoiLastBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by resource name.
    int id;
    // bottomRing is checked first, then distanceText, then separator. A break leaves id at the one
    // that failed.
    missingId: {
      id = R.id.bottomRing;
      ImageView bottomRing = rootView.findViewById(id);
      if (bottomRing == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout, or the cast throws.
      return new RoutePoiLastBinding((RelativeLayout) rootView, bottomRing, distanceText, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_route_poi_first layout: a RelativeLayout root holding a card container, a start
 * image, a separator and a start text. inflate inflates the layout without attaching it,
 * optionally adds it to the parent, and hands the root to bind. bind finds the four views by ID in
 * a fixed order, throws a NullPointerException naming the first one missing, and casts the root to
 * RelativeLayout when it builds the instance.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class RoutePoiFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView routePoiContainer;

  @NonNull
  public final ImageView routeStartImage;

  /**
   * Typed as plain View, so whatever view type the layout uses for the separator ID is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView startText;

  private RoutePoiFirstBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView routePoiContainer, @NonNull ImageView routeStartImage,
      @NonNull View separator, @NonNull TextView startText) {
    this.rootView = rootView;
    this.routePoiContainer = routePoiContainer;
    this.routeStartImage = routeStartImage;
    this.separator = separator;
    this.startText = startText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoutePoiFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoutePoiFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the item layout itself as root, while parent provides its layout
    // params. For list items, the parent is commonly a RecyclerView that must not receive addView,
    // so attachToParent is then false.
    View root = inflater.inflate(R.layout.item_route_poi_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoutePoiFirstBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its ID in id.
    int id;
    missingId: {
      id = R.id.routePoiContainer;
      CardView routePoiContainer = rootView.findViewById(id);
      if (routePoiContainer == null) {
        break missingId;
      }

      id = R.id.routeStartImage;
      ImageView routeStartImage = rootView.findViewById(id);
      if (routeStartImage == null) {
        break missingId;
      }

      id = R.id.separator;
      // No type is checked beyond View, so this lookup fails only when the ID is absent.
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.startText;
      TextView startText = rootView.findViewById(id);
      if (startText == null) {
        break missingId;
      }

      // Throws ClassCastException if the item root is not a RelativeLayout, after all four lookups
      // have succeeded.
      return new RoutePoiFirstBinding((RelativeLayout) rootView, routePoiContainer, routeStartImage,
          separator, startText);
    }
    // id still holds the failing lookup. For example, if routeStartImage and startText are both
    // missing, the message names routeStartImage because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

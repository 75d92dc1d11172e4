/*
 * Gives typed access to the twelve child views of a route POI list item under a LinearLayout root:
 * a CardView, an image, a name text, two distance texts, a rating bar, a progress bar, a
 * fuel-station text, a separator, a ring image, an extra-view container and a TriangleView.
 * inflate creates the layout and passes it to bind, which looks each view up by id in a fixed
 * order and throws on the first missing one, so a built instance has every field set. It only
 * stores references; the item's content is set by whoever uses them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.TriangleView;
import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Use the static factory methods to create instances of this class,
 * either from a LayoutInflater or from an instantiated View.
 */
public final class ItemRoutePoiLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout additionalViewContainer;

  @NonNull
  public final ImageView bottomRing;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView distanceFromRouteText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView gasStationTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatingBar ratingBarView;

  @NonNull
  public final ImageView routePoiImage;

  @NonNull
  public final TextView routePoiNameText;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View separator;

  /**
   * The view under id triangleView must be a TriangleView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TriangleView triangleView;

  /**
   * Called only from bind once all twelve lookups have succeeded.
   */
  private ItemRoutePoiLeftBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout additionalViewContainer, @NonNull ImageView bottomRing,
      @NonNull CardView cardContainer, @NonNull TextView distanceFromRouteText,
      @NonNull TextView distanceText, @NonNull TextView gasStationTextView,
      @NonNull ProgressBar progressBar, @NonNull RatingBar ratingBarView,
      @NonNull ImageView routePoiImage, @NonNull TextView routePoiNameText,
      @NonNull View separator, @NonNull TriangleView triangleView) {
    this.root = rootView;
    this.additionalViewContainer = additionalViewContainer;
    this.bottomRing = bottomRing;
    this.cardContainer = cardContainer;
    this.distanceFromRouteText = distanceFromRouteText;
    this.distanceText = distanceText;
    this.gasStationTextView = gasStationTextView;
    this.progressBar = progressBar;
    this.ratingBarView = ratingBarView;
    this.routePoiImage = routePoiImage;
    this.routePoiNameText = routePoiNameText;
    this.separator = separator;
    this.triangleView = triangleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRoutePoiLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are dropped and the result is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoutePoiLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching happens in the branch below, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_route_poi_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoutePoiLeftBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each step stores the id before searching, so on break id names the first absent view; e.g.
    // if cardContainer is missing, additionalViewContainer and bottomRing were found and the rest
    // are not searched.
    missingId: {
      id = R.id.additionalViewContainer;
      RelativeLayout additionalViewContainer = rootView.findViewById(id);
      if (additionalViewContainer == null) {
        break missingId;
      }

      id = R.id.bottomRing;
      ImageView bottomRing = rootView.findViewById(id);
      if (bottomRing == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      CardView cardContainer = rootView.findViewById(id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.distanceFromRouteText;
      TextView distanceFromRouteText = rootView.findViewById(id);
      if (distanceFromRouteText == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.gasStationTextView;
      TextView gasStationTextView = rootView.findViewById(id);
      if (gasStationTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ratingBarView;
      RatingBar ratingBarView = rootView.findViewById(id);
      if (ratingBarView == null) {
        break missingId;
      }

      id = R.id.routePoiImage;
      ImageView routePoiImage = rootView.findViewById(id);
      if (routePoiImage == null) {
        break missingId;
      }

      id = R.id.routePoiNameText;
      TextView routePoiNameText = rootView.findViewById(id);
      if (routePoiNameText == null) {
        break missingId;
      }

      id = R.id.separator;
      // Only a null result is checked here, since any view type is accepted.
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.triangleView;
      TriangleView triangleView = rootView.findViewById(id);
      if (triangleView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemRoutePoiLeftBinding((LinearLayout) rootView, additionalViewContainer,
          bottomRing, cardContainer, distanceFromRouteText, distanceText, gasStationTextView,
          progressBar, ratingBarView, routePoiImage, routePoiNameText, separator, triangleView);
    }
    // getResourceName yields the full package:type/entry name for the message, which is thrown as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

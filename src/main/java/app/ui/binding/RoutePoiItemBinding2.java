/*
 * Gives typed access to the twelve views of the item_route_poi layout, whose root is a
 * MaterialCardView. Eleven of the views are descendants of the root, found by id. The twelfth,
 * cardContainer, is the root itself. The inflate overloads build the tree, attach it only when
 * asked, and pass the root to bind. bind looks the children up in a fixed order and stops at the
 * first missing one, throwing with that id's resource name. Otherwise it hands all the references
 * to the private constructor, which stores them unchanged.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class RoutePoiItemBinding2 implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RelativeLayout additionalViewContainer;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final TextView distanceFromRouteText;

  @NonNull
  public final TextView distanceFromUserText;

  @NonNull
  public final RelativeLayout distanceViewContainer;

  @NonNull
  public final TextView gasStationTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rateRestaurantTextView;

  @NonNull
  public final RatingBar ratingBarView;

  @NonNull
  public final ImageView routePoiImage;

  @NonNull
  public final TextView routePoiNameText;

  @NonNull
  public final ImageView sideRouteImage;

  /**
   * The order of the parameters matches the order of the fields, and the call in bind must pass
   * the views in that same order.
   */
  private RoutePoiItemBinding2(@NonNull MaterialCardView rootView,
      @NonNull RelativeLayout additionalViewContainer, @NonNull MaterialCardView cardContainer,
      @NonNull TextView distanceFromRouteText, @NonNull TextView distanceFromUserText,
      @NonNull RelativeLayout distanceViewContainer, @NonNull TextView gasStationTextView,
      @NonNull ProgressBar progressBar, @NonNull TextView rateRestaurantTextView,
      @NonNull RatingBar ratingBarView, @NonNull ImageView routePoiImage,
      @NonNull TextView routePoiNameText, @NonNull ImageView sideRouteImage) {
    this.rootView = rootView;
    this.additionalViewContainer = additionalViewContainer;
    this.cardContainer = cardContainer;
    this.distanceFromRouteText = distanceFromRouteText;
    this.distanceFromUserText = distanceFromUserText;
    this.distanceViewContainer = distanceViewContainer;
    this.gasStationTextView = gasStationTextView;
    this.progressBar = progressBar;
    this.rateRestaurantTextView = rateRestaurantTextView;
    this.ratingBarView = ratingBarView;
    this.routePoiImage = routePoiImage;
    this.routePoiNameText = routePoiNameText;
    this.sideRouteImage = sideRouteImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoutePoiItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoutePoiItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false with a real parent lets the root take its layout params from the parent.
    // Adding it is left to attachToParent, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_route_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoutePoiItemBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id always holds the id of the view being looked up, so after a break it names exactly the
    // view that was absent. Views after it are never searched.
    missingId: {
      id = R.id.additionalViewContainer;
      RelativeLayout additionalViewContainer = rootView.findViewById(id);
      if (additionalViewContainer == null) {
        break missingId;
      }

      // A plain cast, not a lookup. A root of another type throws ClassCastException before the
      // remaining children are searched.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      id = R.id.distanceFromRouteText;
      TextView distanceFromRouteText = rootView.findViewById(id);
      if (distanceFromRouteText == null) {
        break missingId;
      }

      id = R.id.distanceFromUserText;
      TextView distanceFromUserText = rootView.findViewById(id);
      if (distanceFromUserText == null) {
        break missingId;
      }

      id = R.id.distanceViewContainer;
      RelativeLayout distanceViewContainer = rootView.findViewById(id);
      if (distanceViewContainer == null) {
        break missingId;
      }

      id = R.id.gasStationTextView;
      TextView gasStationTextView = rootView.findViewById(id);
      if (gasStationTextView == null) {
        break missingId;
      }

      // findViewById searches the root and all of its descendants and returns the first view with
      // a matching id.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rateRestaurantTextView;
      TextView rateRestaurantTextView = rootView.findViewById(id);
      if (rateRestaurantTextView == null) {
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

      id = R.id.sideRouteImage;
      ImageView sideRouteImage = rootView.findViewById(id);
      if (sideRouteImage == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The root is cast again here for the
      // root field.
      return new RoutePoiItemBinding2((MaterialCardView) rootView, additionalViewContainer,
          cardContainer, distanceFromRouteText, distanceFromUserText, distanceViewContainer,
          gasStationTextView, progressBar, rateRestaurantTextView, ratingBarView, routePoiImage,
          routePoiNameText, sideRouteImage);
    }
    // If ratingBarView is the first absent view, id is R.id.ratingBarView. The message then reads
    // "Missing required view with ID: " followed by its package:id/ratingBarView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

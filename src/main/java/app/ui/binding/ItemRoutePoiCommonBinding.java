/*
 * Gives typed access to the six child views of a route POI list item whose root is a
 * RelativeLayout. The inflate overloads create the tree from item_route_poi_common and hand it to
 * bind. bind checks each child by id in a fixed order and throws a NullPointerException naming the
 * first one not found, so a returned binding never holds a null view. Instances are immutable and
 * tied to the single tree they were built from.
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

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ItemRoutePoiCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout additionalViewContainer;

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
   * Private; only bind calls it, and only after all six lookups succeeded.
   */
  private ItemRoutePoiCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout additionalViewContainer, @NonNull TextView gasStationTextView,
      @NonNull ProgressBar progressBar, @NonNull RatingBar ratingBarView,
      @NonNull ImageView routePoiImage, @NonNull TextView routePoiNameText) {
    this.rootView = rootView;
    this.additionalViewContainer = additionalViewContainer;
    this.gasStationTextView = gasStationTextView;
    this.progressBar = progressBar;
    this.ratingBarView = ratingBarView;
    this.routePoiImage = routePoiImage;
    this.routePoiNameText = routePoiNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoutePoiCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached, so the caller adds the returned root
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoutePoiCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than to the inflater, so the return value is
    // always the item root; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_route_poi_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoutePoiCommonBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookup order decides which id is reported: if progressBar and ratingBarView are both
    // missing, the message names progressBar because it is tried first.
    missingId: {
      id = R.id.additionalViewContainer;
      RelativeLayout additionalViewContainer = rootView.findViewById(id);
      if (additionalViewContainer == null) {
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

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here even though every child was found.
      return new ItemRoutePoiCommonBinding((RelativeLayout) rootView, additionalViewContainer,
          gasStationTextView, progressBar, ratingBarView, routePoiImage, routePoiNameText);
    }
    // id holds whichever lookup broke out, turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

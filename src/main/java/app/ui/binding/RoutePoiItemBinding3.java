/*
 * Binds the item_route_poi_left_middle layout to ten typed references: the LinearLayout root plus
 * nine views that include a card container, three text views, a progress bar, a rating bar, an
 * image and a separator. inflate builds the layout and passes its root to bind, which finds each
 * of the nine views by id and fails with a NullPointerException naming the first id it cannot
 * find. All nine are required, so a successful binding never holds null.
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

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class RoutePoiItemBinding3 implements ViewBinding {

   /**
    * Returned by getRoot; the nine lookups in bind search beneath this view.
    */
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final RelativeLayout additionalViewContainer;
   @NonNull
   public final CardView cardContainer;
   @NonNull
   public final TextView distanceFromRouteText;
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
    * Typed as plain View, so any view class under the separator id is accepted.
    */
   @NonNull
   public final View separator;

   /**
    * Private; only bind calls it, and only after every lookup has returned a non-null view.
    */
   private RoutePoiItemBinding3(@NonNull LinearLayout rootView, @NonNull RelativeLayout additionalViewContainer,
         @NonNull CardView cardContainer, @NonNull TextView distanceFromRouteText,
         @NonNull TextView gasStationTextView, @NonNull ProgressBar progressBar,
         @NonNull RatingBar ratingBarView, @NonNull ImageView routePoiImage,
         @NonNull TextView routePoiNameText, @NonNull View separator) {
      this.rootView = rootView;
      this.additionalViewContainer = additionalViewContainer;
      this.cardContainer = cardContainer;
      this.distanceFromRouteText = distanceFromRouteText;
      this.gasStationTextView = gasStationTextView;
      this.progressBar = progressBar;
      this.ratingBarView = ratingBarView;
      this.routePoiImage = routePoiImage;
      this.routePoiNameText = routePoiNameText;
      this.separator = separator;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static RoutePoiItemBinding3 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static RoutePoiItemBinding3 inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the returned view as this layout's root, which bind expects; parent
      // only supplies layout params here.
      View root = inflater.inflate(R.layout.item_route_poi_left_middle, parent, false);
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static RoutePoiItemBinding3 bind(@NonNull View rootView) {
      // id always holds the view being looked up, so a missing one can be named in the exception.
      int id;
      // Every null result breaks out of this labelled block to the throw below, with id left set
      // to the failing lookup.
      missingId: {
         id = R.id.additionalViewContainer;
         // No explicit cast here: the generic findViewById infers the target type, but a view of
         // another type still fails with ClassCastException at this assignment.
         RelativeLayout additionalViewContainer = rootView.findViewById(id);
         if (additionalViewContainer == null) {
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
         View separator = rootView.findViewById(id);
         if (separator == null) {
            break missingId;
         }

         // The root cast assumes the item's top-level view is a LinearLayout; any other root type
         // throws ClassCastException here.
         return new RoutePoiItemBinding3((LinearLayout) rootView, additionalViewContainer, cardContainer, distanceFromRouteText, gasStationTextView, progressBar, ratingBarView, routePoiImage, routePoiNameText, separator);
      }
      // The resource name gives a readable id, for example the routePoiImage entry, instead of a
      // bare integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

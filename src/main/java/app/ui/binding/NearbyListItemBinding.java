/*
 * Binds the views of the nearby_list_item layout, whose root is a RelativeLayout, to typed public
 * fields. inflate creates the layout and hands its root to bind; callers may also pass an already
 * inflated root to bind. bind works through a fixed sequence of required IDs: badges first, then
 * the data, opening-hours, fuel, photo, rating and title views. It stops with an exception naming
 * the first ID it cannot find, so every field is non-null in any binding it returns. container and
 * getRoot both refer to the root view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class NearbyListItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. container is assigned from the same root, so the two
   * always refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addOpinionText;

  @NonNull
  public final TextView badgeDoorToDoor;

  @NonNull
  public final TextView badgeFlotex;

  @NonNull
  public final TextView badgePromoted;

  /**
   * A RelativeLayout group whose number and text children are bound separately in the next two
   * fields. The 5 percent badge has the same three-part shape.
   */
  @NonNull
  public final RelativeLayout badgePromotion10Percent;

  @NonNull
  public final TextView badgePromotion10PercentNumber;

  @NonNull
  public final TextView badgePromotion10PercentText;

  @NonNull
  public final RelativeLayout badgePromotion5Percent;

  @NonNull
  public final TextView badgePromotion5PercentNumber;

  @NonNull
  public final TextView badgePromotion5PercentText;

  @NonNull
  public final TextView badgeUokik;

  /**
   * Typed as ConstraintLayout, so the layout must declare this ID on a ConstraintLayout or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout badgesContainer;

  /**
   * Not found by ID; bind assigns the root view here.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout dataContainer;

  @NonNull
  public final TextView distanceTextView;

  /**
   * A ConstraintLayout Flow helper, which arranges the views it references inside its
   * ConstraintLayout. Here it is stored like any other view.
   */
  @NonNull
  public final Flow flow1;

  @NonNull
  public final LinearLayout moreInfoContainer;

  @NonNull
  public final TextView noRatingTextView;

  @NonNull
  public final LinearLayout openCloseContainer;

  @NonNull
  public final TextView openCloseDescriptionText;

  @NonNull
  public final TextView openCloseSeparator;

  @NonNull
  public final TextView openCloseText;

  @NonNull
  public final ImageView orderImageView;

  @NonNull
  public final LinearLayout petrolContainer;

  @NonNull
  public final TextView petrolPriceText;

  /**
   * MaterialCardView from the Material Components library; the cast in bind requires that class or
   * a subclass under this ID.
   */
  @NonNull
  public final MaterialCardView petrolTypeContainer;

  @NonNull
  public final TextView petrolTypeText;

  @NonNull
  public final TextView petrolUpdateText;

  /**
   * bind sets no adapter or layout manager; those must come from the layout attributes or from the
   * caller before the list can show items.
   */
  @NonNull
  public final RecyclerView photosRecyclerView;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final RatingBar ratingView;

  @NonNull
  public final TextView ratingsCountText;

  @NonNull
  public final RelativeLayout recommendationOverlay;

  /**
   * ShimmerFrameLayout from the shimmer library; bind only stores it and starts no animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * Typed as plain View, so bind performs no cast and accepts any widget that carries this ID.
   */
  @NonNull
  public final View sidebar;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind. Most parameters are TextView, so swapping two
   * arguments in bind's call compiles but attaches fields to the wrong views. This parameter
   * order, the assignments below and the call in bind must be kept in step.
   */
  private NearbyListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addOpinionText, @NonNull TextView badgeDoorToDoor,
      @NonNull TextView badgeFlotex, @NonNull TextView badgePromoted,
      @NonNull RelativeLayout badgePromotion10Percent,
      @NonNull TextView badgePromotion10PercentNumber,
      @NonNull TextView badgePromotion10PercentText,
      @NonNull RelativeLayout badgePromotion5Percent,
      @NonNull TextView badgePromotion5PercentNumber,
      @NonNull TextView badgePromotion5PercentText, @NonNull TextView badgeUokik,
      @NonNull ConstraintLayout badgesContainer, @NonNull RelativeLayout container,
      @NonNull RelativeLayout dataContainer, @NonNull TextView distanceTextView,
      @NonNull Flow flow1, @NonNull LinearLayout moreInfoContainer,
      @NonNull TextView noRatingTextView, @NonNull LinearLayout openCloseContainer,
      @NonNull TextView openCloseDescriptionText, @NonNull TextView openCloseSeparator,
      @NonNull TextView openCloseText, @NonNull ImageView orderImageView,
      @NonNull LinearLayout petrolContainer, @NonNull TextView petrolPriceText,
      @NonNull MaterialCardView petrolTypeContainer, @NonNull TextView petrolTypeText,
      @NonNull TextView petrolUpdateText, @NonNull RecyclerView photosRecyclerView,
      @NonNull LinearLayout ratingContainer, @NonNull RatingBar ratingView,
      @NonNull TextView ratingsCountText, @NonNull RelativeLayout recommendationOverlay,
      @NonNull ShimmerFrameLayout shimmerContainer, @NonNull View sidebar,
      @NonNull RelativeLayout titleContainer, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addOpinionText = addOpinionText;
    this.badgeDoorToDoor = badgeDoorToDoor;
    this.badgeFlotex = badgeFlotex;
    this.badgePromoted = badgePromoted;
    this.badgePromotion10Percent = badgePromotion10Percent;
    this.badgePromotion10PercentNumber = badgePromotion10PercentNumber;
    this.badgePromotion10PercentText = badgePromotion10PercentText;
    this.badgePromotion5Percent = badgePromotion5Percent;
    this.badgePromotion5PercentNumber = badgePromotion5PercentNumber;
    this.badgePromotion5PercentText = badgePromotion5PercentText;
    this.badgeUokik = badgeUokik;
    this.badgesContainer = badgesContainer;
    this.container = container;
    this.dataContainer = dataContainer;
    this.distanceTextView = distanceTextView;
    this.flow1 = flow1;
    this.moreInfoContainer = moreInfoContainer;
    this.noRatingTextView = noRatingTextView;
    this.openCloseContainer = openCloseContainer;
    this.openCloseDescriptionText = openCloseDescriptionText;
    this.openCloseSeparator = openCloseSeparator;
    this.openCloseText = openCloseText;
    this.orderImageView = orderImageView;
    this.petrolContainer = petrolContainer;
    this.petrolPriceText = petrolPriceText;
    this.petrolTypeContainer = petrolTypeContainer;
    this.petrolTypeText = petrolTypeText;
    this.petrolUpdateText = petrolUpdateText;
    this.photosRecyclerView = photosRecyclerView;
    this.ratingContainer = ratingContainer;
    this.ratingView = ratingView;
    this.ratingsCountText = ratingsCountText;
    this.recommendationOverlay = recommendationOverlay;
    this.shimmerContainer = shimmerContainer;
    this.sidebar = sidebar;
    this.titleContainer = titleContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent, not the
    // item root that bind expects. Attaching is done separately below.
    View root = inflater.inflate(R.layout.nearby_list_item, parent, false);
    // A true attachToParent requires a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyListItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID left in "id".
    int id;
    // Every required view below follows the same three steps: set id, look up and cast, and break
    // if the result is null. A newly added required view must set id first, or the error message
    // will name the previous ID.
    missingId: {
      id = R.id.addOpinionText;
      // findViewById searches the root and all its descendants and returns the first match, so a
      // duplicate ID earlier in the tree would be bound instead.
      TextView addOpinionText = (TextView) rootView.findViewById(id);
      if (addOpinionText == null) {
        break missingId;
      }

      id = R.id.badgeDoorToDoor;
      TextView badgeDoorToDoor = (TextView) rootView.findViewById(id);
      if (badgeDoorToDoor == null) {
        break missingId;
      }

      id = R.id.badgeFlotex;
      TextView badgeFlotex = (TextView) rootView.findViewById(id);
      if (badgeFlotex == null) {
        break missingId;
      }

      id = R.id.badgePromoted;
      TextView badgePromoted = (TextView) rootView.findViewById(id);
      if (badgePromoted == null) {
        break missingId;
      }

      // The 10 and 5 percent badges are each looked up as a RelativeLayout plus its number and
      // text TextViews. All six are required, so a layout variant lacking any of them fails here.
      id = R.id.badgePromotion10Percent;
      RelativeLayout badgePromotion10Percent = (RelativeLayout) rootView.findViewById(id);
      if (badgePromotion10Percent == null) {
        break missingId;
      }

      id = R.id.badgePromotion10PercentNumber;
      TextView badgePromotion10PercentNumber = (TextView) rootView.findViewById(id);
      if (badgePromotion10PercentNumber == null) {
        break missingId;
      }

      id = R.id.badgePromotion10PercentText;
      TextView badgePromotion10PercentText = (TextView) rootView.findViewById(id);
      if (badgePromotion10PercentText == null) {
        break missingId;
      }

      id = R.id.badgePromotion5Percent;
      RelativeLayout badgePromotion5Percent = (RelativeLayout) rootView.findViewById(id);
      if (badgePromotion5Percent == null) {
        break missingId;
      }

      id = R.id.badgePromotion5PercentNumber;
      TextView badgePromotion5PercentNumber = (TextView) rootView.findViewById(id);
      if (badgePromotion5PercentNumber == null) {
        break missingId;
      }

      id = R.id.badgePromotion5PercentText;
      TextView badgePromotion5PercentText = (TextView) rootView.findViewById(id);
      if (badgePromotion5PercentText == null) {
        break missingId;
      }

      id = R.id.badgeUokik;
      TextView badgeUokik = (TextView) rootView.findViewById(id);
      if (badgeUokik == null) {
        break missingId;
      }

      id = R.id.badgesContainer;
      ConstraintLayout badgesContainer = (ConstraintLayout) rootView.findViewById(id);
      if (badgesContainer == null) {
        break missingId;
      }

      // The root is reused rather than looked up. This cast throws ClassCastException if the root
      // is not a RelativeLayout, and it runs only after all the badge lookups before it have
      // succeeded.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.dataContainer;
      RelativeLayout dataContainer = (RelativeLayout) rootView.findViewById(id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = (TextView) rootView.findViewById(id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.flow1;
      // A view under this ID that is not a Flow, or a subclass of it, throws ClassCastException
      // here rather than the missing-view error.
      Flow flow1 = (Flow) rootView.findViewById(id);
      if (flow1 == null) {
        break missingId;
      }

      id = R.id.moreInfoContainer;
      LinearLayout moreInfoContainer = (LinearLayout) rootView.findViewById(id);
      if (moreInfoContainer == null) {
        break missingId;
      }

      id = R.id.noRatingTextView;
      TextView noRatingTextView = (TextView) rootView.findViewById(id);
      if (noRatingTextView == null) {
        break missingId;
      }

      id = R.id.openCloseContainer;
      LinearLayout openCloseContainer = (LinearLayout) rootView.findViewById(id);
      if (openCloseContainer == null) {
        break missingId;
      }

      id = R.id.openCloseDescriptionText;
      TextView openCloseDescriptionText = (TextView) rootView.findViewById(id);
      if (openCloseDescriptionText == null) {
        break missingId;
      }

      id = R.id.openCloseSeparator;
      TextView openCloseSeparator = (TextView) rootView.findViewById(id);
      if (openCloseSeparator == null) {
        break missingId;
      }

      id = R.id.openCloseText;
      TextView openCloseText = (TextView) rootView.findViewById(id);
      if (openCloseText == null) {
        break missingId;
      }

      id = R.id.orderImageView;
      ImageView orderImageView = (ImageView) rootView.findViewById(id);
      if (orderImageView == null) {
        break missingId;
      }

      id = R.id.petrolContainer;
      LinearLayout petrolContainer = (LinearLayout) rootView.findViewById(id);
      if (petrolContainer == null) {
        break missingId;
      }

      id = R.id.petrolPriceText;
      TextView petrolPriceText = (TextView) rootView.findViewById(id);
      if (petrolPriceText == null) {
        break missingId;
      }

      id = R.id.petrolTypeContainer;
      MaterialCardView petrolTypeContainer = (MaterialCardView) rootView.findViewById(id);
      if (petrolTypeContainer == null) {
        break missingId;
      }

      id = R.id.petrolTypeText;
      TextView petrolTypeText = (TextView) rootView.findViewById(id);
      if (petrolTypeText == null) {
        break missingId;
      }

      id = R.id.petrolUpdateText;
      TextView petrolUpdateText = (TextView) rootView.findViewById(id);
      if (petrolUpdateText == null) {
        break missingId;
      }

      id = R.id.photosRecyclerView;
      RecyclerView photosRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (photosRecyclerView == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      LinearLayout ratingContainer = (LinearLayout) rootView.findViewById(id);
      if (ratingContainer == null) {
        break missingId;
      }

      // Cast to android.widget.RatingBar, so the layout must declare that class or a subclass
      // under this ID.
      id = R.id.ratingView;
      RatingBar ratingView = (RatingBar) rootView.findViewById(id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.ratingsCountText;
      TextView ratingsCountText = (TextView) rootView.findViewById(id);
      if (ratingsCountText == null) {
        break missingId;
      }

      id = R.id.recommendationOverlay;
      RelativeLayout recommendationOverlay = (RelativeLayout) rootView.findViewById(id);
      if (recommendationOverlay == null) {
        break missingId;
      }

      id = R.id.shimmerContainer;
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView.findViewById(id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.sidebar;
      // No cast is needed, since findViewById already returns View.
      View sidebar = rootView.findViewById(id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      RelativeLayout titleContainer = (RelativeLayout) rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Arguments mirror the constructor parameters one for one. The root is cast again here to
      // fill rootView, giving the same object already stored in container.
      return new NearbyListItemBinding((RelativeLayout) rootView, addOpinionText, badgeDoorToDoor,
          badgeFlotex, badgePromoted, badgePromotion10Percent, badgePromotion10PercentNumber,
          badgePromotion10PercentText, badgePromotion5Percent, badgePromotion5PercentNumber,
          badgePromotion5PercentText, badgeUokik, badgesContainer, container, dataContainer,
          distanceTextView, flow1, moreInfoContainer, noRatingTextView, openCloseContainer,
          openCloseDescriptionText, openCloseSeparator, openCloseText, orderImageView,
          petrolContainer, petrolPriceText, petrolTypeContainer, petrolTypeText, petrolUpdateText,
          photosRecyclerView, ratingContainer, ratingView, ratingsCountText, recommendationOverlay,
          shimmerContainer, sidebar, titleContainer, titleTextView);
    }
    // With both badgeFlotex and titleTextView absent, the sequence stops at badgeFlotex. id then
    // holds only that ID, and the message ends in id/badgeFlotex.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind declares no throws clause, and no partly filled binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

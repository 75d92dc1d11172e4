/*
 * Holds the views of the fragment_summary layout inside a LinearLayout root: a title, description
 * and logo, an open/close status row, a rating block with a RatingBar and counts, and a card. Each
 * inflate path ends in bind, which fetches thirteen children by id in a fixed order and stops at
 * the first one that is absent, reporting it. summaryContainer is not looked up; it is the root
 * view itself, so it and getRoot return the same object. A holder is built only when every lookup
 * succeeds, so none of its fields is null.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class FragmentSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final LinearLayout openCloseContainer;

  @NonNull
  public final TextView openCloseDescriptionText;

  @NonNull
  public final TextView openCloseSeparator;

  @NonNull
  public final TextView openCloseText;

  @NonNull
  public final TextView rateRestaurantTextView;

  @NonNull
  public final RelativeLayout ratingContainer;

  @NonNull
  public final TextView ratingTextView;

  @NonNull
  public final RatingBar ratingView;

  /**
   * The same object as the private root; bind sets it from the root instead of finding it by id.
   */
  @NonNull
  public final LinearLayout summaryContainer;

  @NonNull
  public final MaterialCardView summaryInfoCard;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView userRatingCountTextView;

  private FragmentSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull ImageView logoImageView,
      @NonNull LinearLayout openCloseContainer, @NonNull TextView openCloseDescriptionText,
      @NonNull TextView openCloseSeparator, @NonNull TextView openCloseText,
      @NonNull TextView rateRestaurantTextView, @NonNull RelativeLayout ratingContainer,
      @NonNull TextView ratingTextView, @NonNull RatingBar ratingView,
      @NonNull LinearLayout summaryContainer, @NonNull MaterialCardView summaryInfoCard,
      @NonNull TextView titleTextView, @NonNull TextView userRatingCountTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.logoImageView = logoImageView;
    this.openCloseContainer = openCloseContainer;
    this.openCloseDescriptionText = openCloseDescriptionText;
    this.openCloseSeparator = openCloseSeparator;
    this.openCloseText = openCloseText;
    this.rateRestaurantTextView = rateRestaurantTextView;
    this.ratingContainer = ratingContainer;
    this.ratingTextView = ratingTextView;
    this.ratingView = ratingView;
    this.summaryContainer = summaryContainer;
    this.summaryInfoCard = summaryInfoCard;
    this.titleTextView = titleTextView;
    this.userRatingCountTextView = userRatingCountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is left unattached and has no layout parameters derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the new view itself. Adding it to
    // the parent afterwards gives the same result, and bind still searches the right hierarchy.
    // Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, only the earliest is named
      // in the exception.
      id = R.id.descriptionTextView;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.openCloseContainer;
      LinearLayout openCloseContainer = rootView.findViewById(id);
      if (openCloseContainer == null) {
        break missingId;
      }

      id = R.id.openCloseDescriptionText;
      TextView openCloseDescriptionText = rootView.findViewById(id);
      if (openCloseDescriptionText == null) {
        break missingId;
      }

      id = R.id.openCloseSeparator;
      TextView openCloseSeparator = rootView.findViewById(id);
      if (openCloseSeparator == null) {
        break missingId;
      }

      id = R.id.openCloseText;
      TextView openCloseText = rootView.findViewById(id);
      if (openCloseText == null) {
        break missingId;
      }

      id = R.id.rateRestaurantTextView;
      TextView rateRestaurantTextView = rootView.findViewById(id);
      if (rateRestaurantTextView == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      RelativeLayout ratingContainer = rootView.findViewById(id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      TextView ratingTextView = rootView.findViewById(id);
      if (ratingTextView == null) {
        break missingId;
      }

      id = R.id.ratingView;
      RatingBar ratingView = rootView.findViewById(id);
      if (ratingView == null) {
        break missingId;
      }

      // There is no lookup and no change to id here: the root is cast and used directly. A root
      // that is not a LinearLayout raises ClassCastException at this point, not the missing-view
      // exception.
      LinearLayout summaryContainer = (LinearLayout) rootView;

      // Checking resumes after the root cast. For example, if only summaryInfoCard is absent, the
      // ten earlier lookups pass and the message names summaryInfoCard.
      id = R.id.summaryInfoCard;
      MaterialCardView summaryInfoCard = rootView.findViewById(id);
      if (summaryInfoCard == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.userRatingCountTextView;
      TextView userRatingCountTextView = rootView.findViewById(id);
      if (userRatingCountTextView == null) {
        break missingId;
      }

      // Every argument has either passed its null check or is the root, which matches the NonNull
      // annotations on the fields.
      return new FragmentSummaryBinding((LinearLayout) rootView, descriptionTextView, logoImageView,
          openCloseContainer, openCloseDescriptionText, openCloseSeparator, openCloseText,
          rateRestaurantTextView, ratingContainer, ratingTextView, ratingView, summaryContainer,
          summaryInfoCard, titleTextView, userRatingCountTextView);
    }
    // id holds the last value assigned before the break, and that is always the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

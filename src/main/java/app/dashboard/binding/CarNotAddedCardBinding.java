/*
 * Connects the inflated car card layout to typed references for its add button, subtitle and three
 * CarRankingView children, so calling code reads them from fields. inflate inflates the card and,
 * when asked, attaches it, then hands off to bind. bind resolves every child by ID and either
 * returns a complete binding or throws, naming the first ID it did not find. The card itself is
 * exposed twice: through getRoot and as cardCarNotAdded.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.car2.views.CarRankingView;

public final class CarNotAddedCardBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final MaterialButton addCarButton;

  /**
   * Bound from capacityRankingNoAdded; the powerRanking and yearRanking fields likewise come from
   * IDs ending in NoAdded, unlike the field names.
   */
  @NonNull
  public final CarRankingView capacityRanking;

  @NonNull
  public final TextView carSubtitle;

  /**
   * Not looked up by ID: bind fills it with the root view, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final CardView cardCarNotAdded;

  @NonNull
  public final CarRankingView powerRanking;

  @NonNull
  public final CarRankingView yearRanking;

  private CarNotAddedCardBinding(@NonNull CardView rootView, @NonNull MaterialButton addCarButton,
      @NonNull CarRankingView capacityRanking, @NonNull TextView carSubtitle,
      @NonNull CardView cardCarNotAdded, @NonNull CarRankingView powerRanking,
      @NonNull CarRankingView yearRanking) {
    this.root = rootView;
    this.addCarButton = addCarButton;
    this.capacityRanking = capacityRanking;
    this.carSubtitle = carSubtitle;
    this.cardCarNotAdded = cardCarNotAdded;
    this.powerRanking = powerRanking;
    this.yearRanking = yearRanking;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static CarNotAddedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarNotAddedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false applies that container's layout params without adding
    // the view yet. If attachToParent is true and parent is null, the addView call below fails.
    View root = inflater.inflate(R.layout.car_not_added_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarNotAddedCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. If addCarButton and capacityRanking
    // exist but carSubtitle does not, id is left as R.id.carSubtitle and the power and year
    // ranking lookups never run.
    missingId: {
      id = R.id.addCarButton;
      MaterialButton addCarButton = rootView.findViewById(id);
      if (addCarButton == null) {
        break missingId;
      }

      id = R.id.capacityRankingNoAdded;
      CarRankingView capacityRanking = rootView.findViewById(id);
      if (capacityRanking == null) {
        break missingId;
      }

      id = R.id.carSubtitle;
      TextView carSubtitle = rootView.findViewById(id);
      if (carSubtitle == null) {
        break missingId;
      }

      // No ID check is needed because the root always exists. The cast throws ClassCastException
      // if the layout's top view is not a CardView.
      CardView cardCarNotAdded = (CardView) rootView;

      id = R.id.powerRankingNoAdded;
      CarRankingView powerRanking = rootView.findViewById(id);
      if (powerRanking == null) {
        break missingId;
      }

      id = R.id.yearRankingNoAdded;
      CarRankingView yearRanking = rootView.findViewById(id);
      if (yearRanking == null) {
        break missingId;
      }

      return new CarNotAddedCardBinding((CardView) rootView, addCarButton, capacityRanking, carSubtitle, cardCarNotAdded, powerRanking, yearRanking);
    }
    // Converts the stored numeric ID into its resource name so the exception text identifies which
    // child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the car_added_card layout: a CardView root holding an arrow, three CarRankingView
 * rankings, two RelativeLayout containers, name and subtitle texts, and a progress bar. Both
 * inflate overloads lead into bind, which finds each child by id in a fixed order and builds the
 * binding only when all of them are present. The card itself is exposed twice, as the root
 * returned by getRoot and as the public cardCarAdded field, and both refer to the same view.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.car2.views.CarRankingView;

/** ViewBinding for res/layout/car_added_card.xml */
public final class CarAddedCardBinding implements ViewBinding {
  @NonNull private final CardView root;

  @NonNull public final ImageView arrow;

  @NonNull public final CarRankingView capacityRanking;

  @NonNull public final RelativeLayout carContainer;

  @NonNull public final RelativeLayout carLayout;

  @NonNull public final TextView carName;

  @NonNull public final TextView carSubtitle;

  /**
   * Same object as root. bind takes it from the passed view itself rather than from a child
   * lookup, so it can never be the missing view that bind reports.
   */
  @NonNull public final CardView cardCarAdded;

  @NonNull public final ProgressBar historyErrorProgress;

  @NonNull public final CarRankingView powerRanking;

  @NonNull public final CarRankingView yearRanking;

  private CarAddedCardBinding(@NonNull CardView rootView, @NonNull ImageView arrow,
      @NonNull CarRankingView capacityRanking, @NonNull RelativeLayout carContainer,
      @NonNull RelativeLayout carLayout, @NonNull TextView carName,
      @NonNull TextView carSubtitle, @NonNull CardView cardCarAdded,
      @NonNull ProgressBar historyErrorProgress, @NonNull CarRankingView powerRanking,
      @NonNull CarRankingView yearRanking) {
    this.root = rootView;
    this.arrow = arrow;
    this.capacityRanking = capacityRanking;
    this.carContainer = carContainer;
    this.carLayout = carLayout;
    this.carName = carName;
    this.carSubtitle = carSubtitle;
    this.cardCarAdded = cardCarAdded;
    this.historyErrorProgress = historyErrorProgress;
    this.powerRanking = powerRanking;
    this.yearRanking = yearRanking;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static CarAddedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarAddedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind always gets the card root, even when attaching. The parent
    // here only supplies layout params, and the addView below performs the actual attachment.
    View root = inflater.inflate(R.layout.car_added_card, parent, false);
    // A true attachToParent requires a non-null parent. The one-argument overload passes null with
    // false and so skips this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarAddedCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its id.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.capacityRanking;
      CarRankingView capacityRanking = rootView.findViewById(id);
      if (capacityRanking == null) {
        break missingId;
      }

      id = R.id.carContainer;
      RelativeLayout carContainer = rootView.findViewById(id);
      if (carContainer == null) {
        break missingId;
      }

      id = R.id.carLayout;
      RelativeLayout carLayout = rootView.findViewById(id);
      if (carLayout == null) {
        break missingId;
      }

      id = R.id.carName;
      TextView carName = rootView.findViewById(id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.carSubtitle;
      TextView carSubtitle = rootView.findViewById(id);
      if (carSubtitle == null) {
        break missingId;
      }

      // The card is the root view itself, so it is cast directly rather than looked up, and no
      // null check is needed. A root that is not a CardView throws ClassCastException here, before
      // the remaining lookups run.
      CardView cardCarAdded = (CardView) rootView;

      id = R.id.historyErrorProgress;
      ProgressBar historyErrorProgress = rootView.findViewById(id);
      if (historyErrorProgress == null) {
        break missingId;
      }

      id = R.id.powerRanking;
      CarRankingView powerRanking = rootView.findViewById(id);
      if (powerRanking == null) {
        break missingId;
      }

      id = R.id.yearRanking;
      CarRankingView yearRanking = rootView.findViewById(id);
      if (yearRanking == null) {
        break missingId;
      }

      // The root is cast again here and passed both as root and as cardCarAdded.
      return new CarAddedCardBinding((CardView) rootView, arrow, capacityRanking, carContainer,
          carLayout, carName, carSubtitle, cardCarAdded, historyErrorProgress, powerRanking,
          yearRanking);
    }
    // id still holds the last id assigned before the break. For example, if arrow through
    // carSubtitle resolve but historyErrorProgress does not, the message names
    // historyErrorProgress, because the card cast between them sets no id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a card layout whose root is a CardView holding an arrow, a car name, an inner
 * RelativeLayout and a progress bar. inflate creates the card and passes it to bind. bind looks up
 * four children by id. It also exposes the root itself a second time as cardCarAdded. A missing
 * child throws a NullPointerException naming the first absent id.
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

public final class VinHistoryCarAddedCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout carLayout;

  @NonNull
  public final TextView carName;

  /**
   * Refers to the same CardView object as rootView, not to a separate child.
   */
  @NonNull
  public final CardView cardCarAdded;

  @NonNull
  public final ProgressBar historyErrorProgress;

  /**
   * Only bind calls this, with all references non-null.
   */
  private VinHistoryCarAddedCardBinding(@NonNull CardView rootView, @NonNull ImageView arrow,
      @NonNull RelativeLayout carLayout, @NonNull TextView carName,
      @NonNull CardView cardCarAdded, @NonNull ProgressBar historyErrorProgress) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.carLayout = carLayout;
    this.carName = carName;
    this.cardCarAdded = cardCarAdded;
    this.historyErrorProgress = historyErrorProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VinHistoryCarAddedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VinHistoryCarAddedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below, and only when requested.
    View root = inflater.inflate(R.layout.vin_history_car_added_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VinHistoryCarAddedCardBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named.
    int id;
    // Lookups run arrow, car layout, car name, then progress bar. With the car name and the
    // progress bar both absent, the car name id is reported.
    missingId: {
      id = R.id.vinHistoryArrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.vinHistoryCarLayout;
      RelativeLayout carLayout = rootView.findViewById(id);
      if (carLayout == null) {
        break missingId;
      }

      id = R.id.vinHistoryCarName;
      TextView carName = rootView.findViewById(id);
      if (carName == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so it never reaches the missing-id path. A root
      // that is not a CardView throws ClassCastException here instead.
      CardView cardCarAdded = (CardView) rootView;

      id = R.id.vinHistoryHistoryErrorProgress;
      ProgressBar historyErrorProgress = rootView.findViewById(id);
      if (historyErrorProgress == null) {
        break missingId;
      }

      return new VinHistoryCarAddedCardBinding((CardView) rootView, arrow, carLayout, carName,
          cardCarAdded, historyErrorProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

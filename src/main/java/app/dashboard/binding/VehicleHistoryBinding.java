/*
 * Gives typed access to a scrolling vehicle-history layout through twenty-one public view fields:
 * cards, ranking and info views, text views, separators, layouts, a refresh button and a recycler.
 * bind looks up twenty of them by id in a fixed order and treats the scrolling root itself as
 * scrollView. It constructs the binding only when every lookup succeeds; the first missing id
 * stops the search and is reported in the thrown exception. inflate only produces the root and
 * hands it to bind, so both entry paths run the same checks.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.car2.views.CarInfoView;
import pl.lorletix.pelnodex.mobi.android.dashboard.car2.views.CarRankingView;

public final class VehicleHistoryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView additionalInfoContainer;

  @NonNull
  public final CarRankingView capacityRanking;

  @NonNull
  public final TextView carDetails;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final TextView historySourceText;

  @NonNull
  public final TextView historyUpdateTime;

  @NonNull
  public final CarInfoView infoInsurance;

  @NonNull
  public final CarInfoView infoMileage;

  @NonNull
  public final CarInfoView infoServicing;

  @NonNull
  public final TextView lampIcon;

  @NonNull
  public final CarRankingView powerRanking;

  @NonNull
  public final Button refreshButton;

  /**
   * Holds the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final LinearLayout summary;

  @NonNull
  public final RecyclerView vehicleHistoryRecycler;

  @NonNull
  public final MaterialCardView vinLayout;

  @NonNull
  public final TextView vinNumberText;

  @NonNull
  public final CarRankingView yearRanking;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Arguments are positional, so bind must pass them in this exact order.
   */
  private VehicleHistoryBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView additionalInfoContainer, @NonNull CarRankingView capacityRanking,
      @NonNull TextView carDetails, @NonNull LinearLayout errorLayout,
      @NonNull RelativeLayout historyLayout, @NonNull TextView historySourceText,
      @NonNull TextView historyUpdateTime, @NonNull CarInfoView infoInsurance,
      @NonNull CarInfoView infoMileage, @NonNull CarInfoView infoServicing,
      @NonNull TextView lampIcon, @NonNull CarRankingView powerRanking,
      @NonNull Button refreshButton, @NonNull NestedScrollView scrollView, @NonNull View separator1,
      @NonNull View separator2, @NonNull LinearLayout summary,
      @NonNull RecyclerView vehicleHistoryRecycler, @NonNull MaterialCardView vinLayout,
      @NonNull TextView vinNumberText, @NonNull CarRankingView yearRanking) {
    this.rootView = rootView;
    this.additionalInfoContainer = additionalInfoContainer;
    this.capacityRanking = capacityRanking;
    this.carDetails = carDetails;
    this.errorLayout = errorLayout;
    this.historyLayout = historyLayout;
    this.historySourceText = historySourceText;
    this.historyUpdateTime = historyUpdateTime;
    this.infoInsurance = infoInsurance;
    this.infoMileage = infoMileage;
    this.infoServicing = infoServicing;
    this.lampIcon = lampIcon;
    this.powerRanking = powerRanking;
    this.refreshButton = refreshButton;
    this.scrollView = scrollView;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.summary = summary;
    this.vehicleHistoryRecycler = vehicleHistoryRecycler;
    this.vinLayout = vinLayout;
    this.vinNumberText = vinNumberText;
    this.yearRanking = yearRanking;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the scroll view itself, which bind casts to
    // NestedScrollView. Attaching separately keeps that true even when attachToParent is set; in
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_vehicle_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleHistoryBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a break leaves the block it names the view
    // that was not found. For example, if errorLayout is missing, the three views found before it
    // are discarded and the message names errorLayout.
    int id;
    missingId: {
      id = R.id.additionalInfoContainer;
      MaterialCardView additionalInfoContainer = (MaterialCardView) rootView.findViewById(id);
      if (additionalInfoContainer == null) {
        break missingId;
      }

      id = R.id.capacityRanking;
      // CarRankingView and CarInfoView lookups are cast like the built-in types. A view of another
      // class with the same id throws ClassCastException rather than the missing-view exception.
      CarRankingView capacityRanking = (CarRankingView) rootView.findViewById(id);
      if (capacityRanking == null) {
        break missingId;
      }

      id = R.id.carDetails;
      TextView carDetails = (TextView) rootView.findViewById(id);
      if (carDetails == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = (LinearLayout) rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      RelativeLayout historyLayout = (RelativeLayout) rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.historySourceText;
      TextView historySourceText = (TextView) rootView.findViewById(id);
      if (historySourceText == null) {
        break missingId;
      }

      id = R.id.historyUpdateTime;
      TextView historyUpdateTime = (TextView) rootView.findViewById(id);
      if (historyUpdateTime == null) {
        break missingId;
      }

      id = R.id.infoInsurance;
      CarInfoView infoInsurance = (CarInfoView) rootView.findViewById(id);
      if (infoInsurance == null) {
        break missingId;
      }

      id = R.id.infoMileage;
      CarInfoView infoMileage = (CarInfoView) rootView.findViewById(id);
      if (infoMileage == null) {
        break missingId;
      }

      id = R.id.infoServicing;
      CarInfoView infoServicing = (CarInfoView) rootView.findViewById(id);
      if (infoServicing == null) {
        break missingId;
      }

      id = R.id.lampIcon;
      TextView lampIcon = (TextView) rootView.findViewById(id);
      if (lampIcon == null) {
        break missingId;
      }

      id = R.id.powerRanking;
      CarRankingView powerRanking = (CarRankingView) rootView.findViewById(id);
      if (powerRanking == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      Button refreshButton = (Button) rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      // The root view itself serves as the scroll view.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // The scroll view needs no lookup and cannot be missing, so the checks go straight from
      // refreshButton to the separators.
      id = R.id.separator1;
      // Separators stay plain View with no cast, so only their presence is checked, not their
      // type.
      View separator1 = rootView.findViewById(id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = rootView.findViewById(id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.summary;
      LinearLayout summary = (LinearLayout) rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.vehicleHistoryRecycler;
      RecyclerView vehicleHistoryRecycler = (RecyclerView) rootView.findViewById(id);
      if (vehicleHistoryRecycler == null) {
        break missingId;
      }

      id = R.id.vinLayout;
      MaterialCardView vinLayout = (MaterialCardView) rootView.findViewById(id);
      if (vinLayout == null) {
        break missingId;
      }

      id = R.id.vinNumberText;
      TextView vinNumberText = (TextView) rootView.findViewById(id);
      if (vinNumberText == null) {
        break missingId;
      }

      id = R.id.yearRanking;
      CarRankingView yearRanking = (CarRankingView) rootView.findViewById(id);
      if (yearRanking == null) {
        break missingId;
      }

      // Reaching this point means all twenty lookups returned non-null, which is what lets every
      // field be declared NonNull.
      return new VehicleHistoryBinding((NestedScrollView) rootView, additionalInfoContainer,
          capacityRanking, carDetails, errorLayout, historyLayout, historySourceText,
          historyUpdateTime, infoInsurance, infoMileage, infoServicing, lampIcon, powerRanking,
          refreshButton, scrollView, separator1, separator2, summary, vehicleHistoryRecycler,
          vinLayout, vinNumberText, yearRanking);
    }
    // Reached only through a break. getResources resolves the id to its full name, so the
    // exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

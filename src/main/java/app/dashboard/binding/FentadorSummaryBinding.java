/*
 * Binds fragment_fentador_summary: four RecyclerViews, several TextViews, a select-all CheckBox
 * with its own RelativeLayout, and a next button, all under a RelativeLayout root. inflate creates
 * the tree and delegates to bind. bind resolves fifteen children by id in a fixed order, then
 * casts the root and builds the instance through the private constructor. Nothing in this class
 * sets adapters, text or listeners on these views.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Holds typed references to the views of fragment_fentador_summary. They are looked up once in bind,
 * so callers never search by id again. Every field is non-null once construction succeeds.
 */
public final class FentadorSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete RelativeLayout type; it is the same object that was
   * passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView agreementsRecycler;

  @NonNull
  public final RecyclerView chosenInsurancesRecycler;

  @NonNull
  public final TextView chosenInsurancesTitle;

  @NonNull
  public final RecyclerView conditionsRecycler;

  @NonNull
  public final TextView endingTextView;

  @NonNull
  public final TextView instalmentsPaymentDate;

  @NonNull
  public final TextView instalmentsPaymentDeadline;

  @NonNull
  public final TextView instalmentsPaymentSecondDate;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView pricePerInstallment;

  @NonNull
  public final TextView priceTotal;

  @NonNull
  public final CheckBox selectAllCheckBox;

  /**
   * A child RelativeLayout separate from rootView; bind requires it as well as selectAllCheckBox
   * itself.
   */
  @NonNull
  public final RelativeLayout selectAllCheckBoxLayout;

  @NonNull
  public final RecyclerView summaryRecycler;

  @NonNull
  public final TextView summaryTitle;

  /**
   * Private, so instances come only from bind, after every argument has passed a null check. The
   * parameter next becomes the field nextButton.
   */
  private FentadorSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView agreementsRecycler, @NonNull RecyclerView chosenInsurancesRecycler,
      @NonNull TextView chosenInsurancesTitle, @NonNull RecyclerView conditionsRecycler,
      @NonNull TextView endingTextView, @NonNull TextView instalmentsPaymentDate,
      @NonNull TextView instalmentsPaymentDeadline, @NonNull TextView instalmentsPaymentSecondDate,
      @NonNull Button next, @NonNull TextView pricePerInstallment, @NonNull TextView priceTotal,
      @NonNull CheckBox selectAllCheckBox, @NonNull RelativeLayout selectAllCheckBoxLayout,
      @NonNull RecyclerView summaryRecycler, @NonNull TextView summaryTitle) {
    this.rootView = rootView;
    this.agreementsRecycler = agreementsRecycler;
    this.chosenInsurancesRecycler = chosenInsurancesRecycler;
    this.chosenInsurancesTitle = chosenInsurancesTitle;
    this.conditionsRecycler = conditionsRecycler;
    this.endingTextView = endingTextView;
    this.instalmentsPaymentDate = instalmentsPaymentDate;
    this.instalmentsPaymentDeadline = instalmentsPaymentDeadline;
    this.instalmentsPaymentSecondDate = instalmentsPaymentSecondDate;
    this.nextButton = next;
    this.pricePerInstallment = pricePerInstallment;
    this.priceTotal = priceTotal;
    this.selectAllCheckBox = selectAllCheckBox;
    this.selectAllCheckBoxLayout = selectAllCheckBoxLayout;
    this.summaryRecycler = summaryRecycler;
    this.summaryTitle = summaryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FentadorSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FentadorSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root and uses parent only for layout
    // params. The addView below then attaches by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fentador_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FentadorSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order listed and the first null wins. If both priceTotal and summaryTitle
    // are absent, id holds R.id.priceTotal at the break and only that name appears in the message.
    // A view that exists under an id but has another class fails differently: findViewById casts
    // to the declared local type, so a ClassCastException is thrown at that assignment.
    missingId: {
      id = R.id.agreementsRecycler;
      RecyclerView agreementsRecycler = rootView.findViewById(id);
      if (agreementsRecycler == null) {
        break missingId;
      }

      id = R.id.chosenInsurancesRecycler;
      RecyclerView chosenInsurancesRecycler = rootView.findViewById(id);
      if (chosenInsurancesRecycler == null) {
        break missingId;
      }

      id = R.id.chosenInsurancesTitle;
      TextView chosenInsurancesTitle = rootView.findViewById(id);
      if (chosenInsurancesTitle == null) {
        break missingId;
      }

      id = R.id.conditionsRecycler;
      RecyclerView conditionsRecycler = rootView.findViewById(id);
      if (conditionsRecycler == null) {
        break missingId;
      }

      id = R.id.endingTextView;
      TextView endingTextView = rootView.findViewById(id);
      if (endingTextView == null) {
        break missingId;
      }

      id = R.id.instalmentsPaymentDate;
      TextView instalmentsPaymentDate = rootView.findViewById(id);
      if (instalmentsPaymentDate == null) {
        break missingId;
      }

      id = R.id.instalmentsPaymentDeadline;
      TextView instalmentsPaymentDeadline = rootView.findViewById(id);
      if (instalmentsPaymentDeadline == null) {
        break missingId;
      }

      id = R.id.instalmentsPaymentSecondDate;
      TextView instalmentsPaymentSecondDate = rootView.findViewById(id);
      if (instalmentsPaymentSecondDate == null) {
        break missingId;
      }

      // The layout id is next, while the result is stored as nextButton.
      id = R.id.next;
      Button next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pricePerInstallment;
      TextView pricePerInstallment = rootView.findViewById(id);
      if (pricePerInstallment == null) {
        break missingId;
      }

      id = R.id.priceTotal;
      TextView priceTotal = rootView.findViewById(id);
      if (priceTotal == null) {
        break missingId;
      }

      id = R.id.selectAllCheckBox;
      CheckBox selectAllCheckBox = rootView.findViewById(id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.selectAllCheckBoxLayout;
      RelativeLayout selectAllCheckBoxLayout = rootView.findViewById(id);
      if (selectAllCheckBoxLayout == null) {
        break missingId;
      }

      id = R.id.summaryRecycler;
      RecyclerView summaryRecycler = rootView.findViewById(id);
      if (summaryRecycler == null) {
        break missingId;
      }

      id = R.id.summaryTitle;
      TextView summaryTitle = rootView.findViewById(id);
      if (summaryTitle == null) {
        break missingId;
      }

      // Built only when all fifteen lookups have passed. The RelativeLayout cast on the root is
      // the last check and throws ClassCastException for any other root type.
      return new FentadorSummaryBinding((RelativeLayout) rootView, agreementsRecycler,
          chosenInsurancesRecycler, chosenInsurancesTitle, conditionsRecycler, endingTextView,
          instalmentsPaymentDate, instalmentsPaymentDeadline, instalmentsPaymentSecondDate, next,
          pricePerInstallment, priceTotal, selectAllCheckBox, selectAllCheckBoxLayout,
          summaryRecycler, summaryTitle);
    }
    // getResourceName gives the full package:type/entry name of the id left in place by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

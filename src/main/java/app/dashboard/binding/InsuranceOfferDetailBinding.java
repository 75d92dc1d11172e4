/*
 * Holds direct references to the 27 child views of a layout whose root is a RelativeLayout, so
 * callers read fields instead of searching the tree. inflate creates the view hierarchy and passes
 * its root to bind. bind looks up each view by id in a fixed order and calls the private
 * constructor only once all 27 are found. If any lookup fails, bind stops at that view and throws
 * a NullPointerException naming its resource id, so a binding never exists with a missing view.
 * The class sets no text, listeners or adapters; all of that is left to the code holding the
 * binding.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Every field is assigned once in the private constructor and never reassigned, so a binding stays
 * tied to the hierarchy it was built from.
 */
public final class InsuranceOfferDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as RelativeLayout because bind casts the
   * layout's root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout additionalInfoContainer;

  @NonNull
  public final ImageView backArrow;

  /**
   * Buttons are bound without click listeners, and whoever holds the binding attaches them through
   * these public fields.
   */
  @NonNull
  public final Button buyBtn;

  @NonNull
  public final LinearLayout documentsContainer;

  /**
   * The three RecyclerView fields get no adapter or layout manager here, and the caller must
   * supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView documentsRecycler;

  @NonNull
  public final TextView halfYearInstallmentsText;

  @NonNull
  public final LinearLayout installmentContainer;

  @NonNull
  public final RelativeLayout installmentInfoContainer;

  @NonNull
  public final TextView installmentInfoText;

  @NonNull
  public final TextView insuranceOptionsText;

  @NonNull
  public final TextView insurancePreambleText;

  @NonNull
  public final RecyclerView labelsRecyclerView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout logoContainer;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView monthlyInstallmentsText;

  @NonNull
  public final Button moreDetailsBtn;

  @NonNull
  public final TextView packageText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final TextView quarterInstallmentsText;

  @NonNull
  public final LinearLayout renewInfoContainer;

  /**
   * The NestedScrollView is a descendant found by id, while the root stays the RelativeLayout
   * returned by getRoot.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView summaryRecyclerView;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Private, so the only way to build an instance is through bind, which guarantees every argument
   * is non-null. Many parameters share a type, so swapping two TextView arguments in the call in
   * bind would compile yet bind the wrong views.
   */
  private InsuranceOfferDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout additionalInfoContainer, @NonNull ImageView backArrow,
      @NonNull Button buyBtn, @NonNull LinearLayout documentsContainer,
      @NonNull RecyclerView documentsRecycler, @NonNull TextView halfYearInstallmentsText,
      @NonNull LinearLayout installmentContainer,
      @NonNull RelativeLayout installmentInfoContainer, @NonNull TextView installmentInfoText,
      @NonNull TextView insuranceOptionsText, @NonNull TextView insurancePreambleText,
      @NonNull RecyclerView labelsRecyclerView, @NonNull ImageView logo,
      @NonNull RelativeLayout logoContainer, @NonNull LinearLayout mainContainer,
      @NonNull TextView monthlyInstallmentsText, @NonNull Button moreDetailsBtn,
      @NonNull TextView packageText, @NonNull TextView percentText, @NonNull TextView priceText,
      @NonNull RelativeLayout progressContainer, @NonNull TextView quarterInstallmentsText,
      @NonNull LinearLayout renewInfoContainer, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView summaryRecyclerView, @NonNull TextView toolbarText,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.additionalInfoContainer = additionalInfoContainer;
    this.backArrow = backArrow;
    this.buyBtn = buyBtn;
    this.documentsContainer = documentsContainer;
    this.documentsRecycler = documentsRecycler;
    this.halfYearInstallmentsText = halfYearInstallmentsText;
    this.installmentContainer = installmentContainer;
    this.installmentInfoContainer = installmentInfoContainer;
    this.installmentInfoText = installmentInfoText;
    this.insuranceOptionsText = insuranceOptionsText;
    this.insurancePreambleText = insurancePreambleText;
    this.labelsRecyclerView = labelsRecyclerView;
    this.logo = logo;
    this.logoContainer = logoContainer;
    this.mainContainer = mainContainer;
    this.monthlyInstallmentsText = monthlyInstallmentsText;
    this.moreDetailsBtn = moreDetailsBtn;
    this.packageText = packageText;
    this.percentText = percentText;
    this.priceText = priceText;
    this.progressContainer = progressContainer;
    this.quarterInstallmentsText = quarterInstallmentsText;
    this.renewInfoContainer = renewInfoContainer;
    this.scrollView = scrollView;
    this.summaryRecyclerView = summaryRecyclerView;
    this.toolbarText = toolbarText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceOfferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached, so the
    // caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself, which bind
    // needs, and not the parent. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_insurance_offer_detail2, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceOfferDetailBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break the code below the block
    // knows which view was missing.
    int id;
    missingId: {
      id = R.id.additionalInfoContainer;
      // findViewById searches the root and its descendants and returns null when nothing has the
      // id, which is the only case that breaks out. A view with the id but of another type throws
      // ClassCastException at the cast instead.
      LinearLayout additionalInfoContainer = (LinearLayout) rootView.findViewById(id);
      if (additionalInfoContainer == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = (ImageView) rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first failure: if both buyBtn and logo are
      // absent, only buyBtn is reported.
      id = R.id.buyBtn;
      Button buyBtn = (Button) rootView.findViewById(id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.documentsContainer;
      LinearLayout documentsContainer = (LinearLayout) rootView.findViewById(id);
      if (documentsContainer == null) {
        break missingId;
      }

      // Each of the 27 lookups is a separate walk of the tree, so bind should run once per
      // inflated hierarchy and the binding be kept.
      id = R.id.documentsRecycler;
      RecyclerView documentsRecycler = (RecyclerView) rootView.findViewById(id);
      if (documentsRecycler == null) {
        break missingId;
      }

      id = R.id.halfYearInstallmentsText;
      TextView halfYearInstallmentsText = (TextView) rootView.findViewById(id);
      if (halfYearInstallmentsText == null) {
        break missingId;
      }

      id = R.id.installmentContainer;
      LinearLayout installmentContainer = (LinearLayout) rootView.findViewById(id);
      if (installmentContainer == null) {
        break missingId;
      }

      id = R.id.installmentInfoContainer;
      RelativeLayout installmentInfoContainer = (RelativeLayout) rootView.findViewById(id);
      if (installmentInfoContainer == null) {
        break missingId;
      }

      id = R.id.installmentInfoText;
      TextView installmentInfoText = (TextView) rootView.findViewById(id);
      if (installmentInfoText == null) {
        break missingId;
      }

      id = R.id.insuranceOptionsText;
      TextView insuranceOptionsText = (TextView) rootView.findViewById(id);
      if (insuranceOptionsText == null) {
        break missingId;
      }

      id = R.id.insurancePreambleText;
      TextView insurancePreambleText = (TextView) rootView.findViewById(id);
      if (insurancePreambleText == null) {
        break missingId;
      }

      id = R.id.labelsRecyclerView;
      RecyclerView labelsRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (labelsRecyclerView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      RelativeLayout logoContainer = (RelativeLayout) rootView.findViewById(id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = (LinearLayout) rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.monthlyInstallmentsText;
      TextView monthlyInstallmentsText = (TextView) rootView.findViewById(id);
      if (monthlyInstallmentsText == null) {
        break missingId;
      }

      id = R.id.moreDetailsBtn;
      Button moreDetailsBtn = (Button) rootView.findViewById(id);
      if (moreDetailsBtn == null) {
        break missingId;
      }

      id = R.id.packageText;
      TextView packageText = (TextView) rootView.findViewById(id);
      if (packageText == null) {
        break missingId;
      }

      id = R.id.percentText;
      TextView percentText = (TextView) rootView.findViewById(id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = (TextView) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      RelativeLayout progressContainer = (RelativeLayout) rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.quarterInstallmentsText;
      TextView quarterInstallmentsText = (TextView) rootView.findViewById(id);
      if (quarterInstallmentsText == null) {
        break missingId;
      }

      id = R.id.renewInfoContainer;
      LinearLayout renewInfoContainer = (LinearLayout) rootView.findViewById(id);
      if (renewInfoContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.summaryRecyclerView;
      RecyclerView summaryRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (summaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarText;
      TextView toolbarText = (TextView) rootView.findViewById(id);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = (RelativeLayout) rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed. The root cast requires the layout's top element
      // to be a RelativeLayout.
      return new InsuranceOfferDetailBinding((RelativeLayout) rootView, additionalInfoContainer,
          backArrow, buyBtn, documentsContainer, documentsRecycler, halfYearInstallmentsText,
          installmentContainer, installmentInfoContainer, installmentInfoText, insuranceOptionsText,
          insurancePreambleText, labelsRecyclerView, logo, logoContainer, mainContainer,
          monthlyInstallmentsText, moreDetailsBtn, packageText, percentText, priceText,
          progressContainer, quarterInstallmentsText, renewInfoContainer, scrollView,
          summaryRecyclerView, toolbarText, topBar);
    }
    // getResourceName gives the full package:type/entry name, for example ending in id/buyBtn when
    // that view is missing, so the message points at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never need a null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

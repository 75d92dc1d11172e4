/*
 * Holds typed references to the views of the fragment_yu_summary layout, whose root is a
 * LinearLayout, so callers reach 33 child views through final fields instead of repeated lookups.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up every
 * child id in a fixed order and calls the private constructor only when all of them are found. A
 * missing id stops the lookups at that point and surfaces as a NullPointerException naming the
 * resource, so a layout edit that drops or renames a view fails when binding rather than at first
 * use. Instances hold nothing beyond these references.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing this
 * layout's fields. Every field is final and set once by the private constructor, so a binding
 * never changes which views it points to.
 */
public final class FragmentYuSummaryBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; it is the same object that was passed
   * to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four RecyclerView fields (this one, conditionsRecycler, yuCoownersRv and yuRiskVariantsRv)
   * are bare references: nothing here sets an adapter or layout manager on them, so the caller
   * must attach those before any rows appear.
   */
  @NonNull
  public final RecyclerView agreementsRecycler;

  @NonNull
  public final RecyclerView conditionsRecycler;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView statementsAndConsentTv;

  /**
   * The checkbox, its text view and its RelativeLayout container have separate ids and are bound
   * as three separate views, and the select-all group below follows the same pattern; this class
   * wires no listener between any of them.
   */
  @NonNull
  public final CheckBox termsConfirmCheckbox;

  @NonNull
  public final TextView termsConfirmCheckboxText;

  @NonNull
  public final RelativeLayout termsConfirmContainer;

  @NonNull
  public final CheckBox termsSelectAllCheckbox;

  @NonNull
  public final TextView termsSelectAllCheckboxText;

  @NonNull
  public final RelativeLayout termsSelectAllContainer;

  @NonNull
  public final TextView yuCarDetailsTv;

  @NonNull
  public final TextView yuCarModelTv;

  @NonNull
  public final TextView yuCarPlateVinTv;

  @NonNull
  public final LinearLayout yuCessionLayout;

  @NonNull
  public final TextView yuCessionTv;

  @NonNull
  public final LinearLayout yuCoownersLayout;

  @NonNull
  public final RecyclerView yuCoownersRv;

  @NonNull
  public final TextView yuInsurancePeriodTv;

  @NonNull
  public final TextView yuInsurerAddressTv;

  @NonNull
  public final TextView yuInsurerNameTv;

  @NonNull
  public final TextView yuInsurerPeselTv;

  @NonNull
  public final TextView yuInsurerPhoneMailTv;

  @NonNull
  public final TextView yuPaymentMethodTv;

  @NonNull
  public final TextView yuPaymentPeriodsTv;

  /**
   * Typed as CardView, so the view with this id in the layout must be a CardView or a subclass, or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CardView yuPaymentValidationContainer;

  @NonNull
  public final TextView yuPaymentValidationSubtitle;

  @NonNull
  public final TextView yuPaymentValidationTitle;

  @NonNull
  public final RecyclerView yuRiskVariantsRv;

  @NonNull
  public final TextView yuSteeringWheelTv;

  @NonNull
  public final TextView yuSummaryChosenInsurances;

  @NonNull
  public final RelativeLayout yuSummaryPriceLayout;

  @NonNull
  public final TextView yuSummaryPriceOverall;

  @NonNull
  public final TextView yuSummaryPriceTv;

  /**
   * Private, so the only way to get an instance is through bind, which passes an argument only
   * after its lookup returned non-null; the constructor itself checks nothing and just stores each
   * reference.
   */
  private FragmentYuSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView agreementsRecycler, @NonNull RecyclerView conditionsRecycler,
      @NonNull ImageView infoIcon, @NonNull TextView statementsAndConsentTv,
      @NonNull CheckBox termsConfirmCheckbox, @NonNull TextView termsConfirmCheckboxText,
      @NonNull RelativeLayout termsConfirmContainer, @NonNull CheckBox termsSelectAllCheckbox,
      @NonNull TextView termsSelectAllCheckboxText,
      @NonNull RelativeLayout termsSelectAllContainer, @NonNull TextView yuCarDetailsTv,
      @NonNull TextView yuCarModelTv, @NonNull TextView yuCarPlateVinTv,
      @NonNull LinearLayout yuCessionLayout, @NonNull TextView yuCessionTv,
      @NonNull LinearLayout yuCoownersLayout, @NonNull RecyclerView yuCoownersRv,
      @NonNull TextView yuInsurancePeriodTv, @NonNull TextView yuInsurerAddressTv,
      @NonNull TextView yuInsurerNameTv, @NonNull TextView yuInsurerPeselTv,
      @NonNull TextView yuInsurerPhoneMailTv, @NonNull TextView yuPaymentMethodTv,
      @NonNull TextView yuPaymentPeriodsTv, @NonNull CardView yuPaymentValidationContainer,
      @NonNull TextView yuPaymentValidationSubtitle, @NonNull TextView yuPaymentValidationTitle,
      @NonNull RecyclerView yuRiskVariantsRv, @NonNull TextView yuSteeringWheelTv,
      @NonNull TextView yuSummaryChosenInsurances, @NonNull RelativeLayout yuSummaryPriceLayout,
      @NonNull TextView yuSummaryPriceOverall, @NonNull TextView yuSummaryPriceTv) {
    this.rootView = rootView;
    this.agreementsRecycler = agreementsRecycler;
    this.conditionsRecycler = conditionsRecycler;
    this.infoIcon = infoIcon;
    this.statementsAndConsentTv = statementsAndConsentTv;
    this.termsConfirmCheckbox = termsConfirmCheckbox;
    this.termsConfirmCheckboxText = termsConfirmCheckboxText;
    this.termsConfirmContainer = termsConfirmContainer;
    this.termsSelectAllCheckbox = termsSelectAllCheckbox;
    this.termsSelectAllCheckboxText = termsSelectAllCheckboxText;
    this.termsSelectAllContainer = termsSelectAllContainer;
    this.yuCarDetailsTv = yuCarDetailsTv;
    this.yuCarModelTv = yuCarModelTv;
    this.yuCarPlateVinTv = yuCarPlateVinTv;
    this.yuCessionLayout = yuCessionLayout;
    this.yuCessionTv = yuCessionTv;
    this.yuCoownersLayout = yuCoownersLayout;
    this.yuCoownersRv = yuCoownersRv;
    this.yuInsurancePeriodTv = yuInsurancePeriodTv;
    this.yuInsurerAddressTv = yuInsurerAddressTv;
    this.yuInsurerNameTv = yuInsurerNameTv;
    this.yuInsurerPeselTv = yuInsurerPeselTv;
    this.yuInsurerPhoneMailTv = yuInsurerPhoneMailTv;
    this.yuPaymentMethodTv = yuPaymentMethodTv;
    this.yuPaymentPeriodsTv = yuPaymentPeriodsTv;
    this.yuPaymentValidationContainer = yuPaymentValidationContainer;
    this.yuPaymentValidationSubtitle = yuPaymentValidationSubtitle;
    this.yuPaymentValidationTitle = yuPaymentValidationTitle;
    this.yuRiskVariantsRv = yuRiskVariantsRv;
    this.yuSteeringWheelTv = yuSteeringWheelTv;
    this.yuSummaryChosenInsurances = yuSummaryChosenInsurances;
    this.yuSummaryPriceLayout = yuSummaryPriceLayout;
    this.yuSummaryPriceOverall = yuSummaryPriceOverall;
    this.yuSummaryPriceTv = yuSummaryPriceTv;
  }

  /**
   * Returns the root given to bind, not a copy. For a binding built by inflate this is the newly
   * inflated view, which is attached to the parent only when attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build layout
   * params from; use the three-argument form when the view will sit in a known ViewGroup.
   */
  @NonNull
  public static FragmentYuSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYuSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's layout_
    // attributes. Attaching is forced off here and done by hand below, because with attachToRoot
    // true the inflater returns the parent instead, and bind would then receive the wrong root.
    View root = inflater.inflate(R.layout.fragment_yu_summary, parent, false);
    // When attachToParent is true the parent must be non-null; with a null parent the addView call
    // throws NullPointerException after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only one built by inflate. Each lookup
   * searches rootView and its descendants, and rootView itself must be a LinearLayout because it
   * is cast when the binding is built.
   */
  @NonNull
  public static FragmentYuSummaryBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A labeled block acts as a single error exit: every failed lookup breaks out to the code
    // after the block, while success returns from inside it, so that code runs only for a missing
    // view. Lookups run in the listed order, so with two views missing the exception names the
    // earlier one; for example, dropping both infoIcon and yu_cession_tv reports infoIcon.
    missingId: {
      id = R.id.agreementsRecycler;
      // findViewById returns the first match of a depth-first search, so an id used twice in the
      // layout binds whichever occurrence comes first. A view with the right id but another type
      // throws ClassCastException on this cast and never reaches the null check.
      RecyclerView agreementsRecycler = (RecyclerView) rootView.findViewById(id);
      if (agreementsRecycler == null) {
        break missingId;
      }

      id = R.id.conditionsRecycler;
      RecyclerView conditionsRecycler = (RecyclerView) rootView.findViewById(id);
      if (conditionsRecycler == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = (ImageView) rootView.findViewById(id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.statementsAndConsentTv;
      TextView statementsAndConsentTv = (TextView) rootView.findViewById(id);
      if (statementsAndConsentTv == null) {
        break missingId;
      }

      // Resource ids here mix snake_case and camelCase while the field names are all camelCase;
      // for example, terms_confirm_checkbox is stored in termsConfirmCheckbox. Renaming an id in
      // the layout means changing the matching R.id reference here.
      id = R.id.terms_confirm_checkbox;
      CheckBox termsConfirmCheckbox = (CheckBox) rootView.findViewById(id);
      if (termsConfirmCheckbox == null) {
        break missingId;
      }

      id = R.id.terms_confirm_checkbox_text;
      TextView termsConfirmCheckboxText = (TextView) rootView.findViewById(id);
      if (termsConfirmCheckboxText == null) {
        break missingId;
      }

      id = R.id.terms_confirm_container;
      RelativeLayout termsConfirmContainer = (RelativeLayout) rootView.findViewById(id);
      if (termsConfirmContainer == null) {
        break missingId;
      }

      id = R.id.terms_select_all_checkbox;
      CheckBox termsSelectAllCheckbox = (CheckBox) rootView.findViewById(id);
      if (termsSelectAllCheckbox == null) {
        break missingId;
      }

      id = R.id.terms_select_all_checkbox_text;
      TextView termsSelectAllCheckboxText = (TextView) rootView.findViewById(id);
      if (termsSelectAllCheckboxText == null) {
        break missingId;
      }

      id = R.id.terms_select_all_container;
      RelativeLayout termsSelectAllContainer = (RelativeLayout) rootView.findViewById(id);
      if (termsSelectAllContainer == null) {
        break missingId;
      }

      id = R.id.yu_car_details_tv;
      TextView yuCarDetailsTv = (TextView) rootView.findViewById(id);
      if (yuCarDetailsTv == null) {
        break missingId;
      }

      id = R.id.yu_car_model_tv;
      TextView yuCarModelTv = (TextView) rootView.findViewById(id);
      if (yuCarModelTv == null) {
        break missingId;
      }

      id = R.id.yu_car_plate_vin_tv;
      TextView yuCarPlateVinTv = (TextView) rootView.findViewById(id);
      if (yuCarPlateVinTv == null) {
        break missingId;
      }

      id = R.id.yu_cession_layout;
      LinearLayout yuCessionLayout = (LinearLayout) rootView.findViewById(id);
      if (yuCessionLayout == null) {
        break missingId;
      }

      id = R.id.yu_cession_tv;
      TextView yuCessionTv = (TextView) rootView.findViewById(id);
      if (yuCessionTv == null) {
        break missingId;
      }

      id = R.id.yu_coowners_layout;
      LinearLayout yuCoownersLayout = (LinearLayout) rootView.findViewById(id);
      if (yuCoownersLayout == null) {
        break missingId;
      }

      id = R.id.yu_coowners_rv;
      RecyclerView yuCoownersRv = (RecyclerView) rootView.findViewById(id);
      if (yuCoownersRv == null) {
        break missingId;
      }

      id = R.id.yu_insurance_period_tv;
      TextView yuInsurancePeriodTv = (TextView) rootView.findViewById(id);
      if (yuInsurancePeriodTv == null) {
        break missingId;
      }

      id = R.id.yu_insurer_address_tv;
      TextView yuInsurerAddressTv = (TextView) rootView.findViewById(id);
      if (yuInsurerAddressTv == null) {
        break missingId;
      }

      id = R.id.yu_insurer_name_tv;
      TextView yuInsurerNameTv = (TextView) rootView.findViewById(id);
      if (yuInsurerNameTv == null) {
        break missingId;
      }

      id = R.id.yu_insurer_pesel_tv;
      TextView yuInsurerPeselTv = (TextView) rootView.findViewById(id);
      if (yuInsurerPeselTv == null) {
        break missingId;
      }

      id = R.id.yu_insurer_phone_mail_tv;
      TextView yuInsurerPhoneMailTv = (TextView) rootView.findViewById(id);
      if (yuInsurerPhoneMailTv == null) {
        break missingId;
      }

      id = R.id.yu_payment_method_tv;
      TextView yuPaymentMethodTv = (TextView) rootView.findViewById(id);
      if (yuPaymentMethodTv == null) {
        break missingId;
      }

      id = R.id.yu_payment_periods_tv;
      TextView yuPaymentPeriodsTv = (TextView) rootView.findViewById(id);
      if (yuPaymentPeriodsTv == null) {
        break missingId;
      }

      id = R.id.yuPaymentValidationContainer;
      CardView yuPaymentValidationContainer = (CardView) rootView.findViewById(id);
      if (yuPaymentValidationContainer == null) {
        break missingId;
      }

      id = R.id.yuPaymentValidationSubtitle;
      TextView yuPaymentValidationSubtitle = (TextView) rootView.findViewById(id);
      if (yuPaymentValidationSubtitle == null) {
        break missingId;
      }

      id = R.id.yuPaymentValidationTitle;
      TextView yuPaymentValidationTitle = (TextView) rootView.findViewById(id);
      if (yuPaymentValidationTitle == null) {
        break missingId;
      }

      id = R.id.yu_risk_variants_rv;
      RecyclerView yuRiskVariantsRv = (RecyclerView) rootView.findViewById(id);
      if (yuRiskVariantsRv == null) {
        break missingId;
      }

      id = R.id.yu_steering_wheel_tv;
      TextView yuSteeringWheelTv = (TextView) rootView.findViewById(id);
      if (yuSteeringWheelTv == null) {
        break missingId;
      }

      id = R.id.yu_summary_chosen_insurances;
      TextView yuSummaryChosenInsurances = (TextView) rootView.findViewById(id);
      if (yuSummaryChosenInsurances == null) {
        break missingId;
      }

      id = R.id.yu_summary_price_layout;
      RelativeLayout yuSummaryPriceLayout = (RelativeLayout) rootView.findViewById(id);
      if (yuSummaryPriceLayout == null) {
        break missingId;
      }

      id = R.id.yu_summary_price_overall;
      TextView yuSummaryPriceOverall = (TextView) rootView.findViewById(id);
      if (yuSummaryPriceOverall == null) {
        break missingId;
      }

      id = R.id.yu_summary_price_tv;
      TextView yuSummaryPriceTv = (TextView) rootView.findViewById(id);
      if (yuSummaryPriceTv == null) {
        break missingId;
      }

      // The root is cast only after all 33 children are found, so a layout whose root is not a
      // LinearLayout passes every lookup and then fails here with ClassCastException.
      return new FragmentYuSummaryBinding((LinearLayout) rootView, agreementsRecycler,
          conditionsRecycler, infoIcon, statementsAndConsentTv, termsConfirmCheckbox,
          termsConfirmCheckboxText, termsConfirmContainer, termsSelectAllCheckbox,
          termsSelectAllCheckboxText, termsSelectAllContainer, yuCarDetailsTv, yuCarModelTv,
          yuCarPlateVinTv, yuCessionLayout, yuCessionTv, yuCoownersLayout, yuCoownersRv,
          yuInsurancePeriodTv, yuInsurerAddressTv, yuInsurerNameTv, yuInsurerPeselTv,
          yuInsurerPhoneMailTv, yuPaymentMethodTv, yuPaymentPeriodsTv, yuPaymentValidationContainer,
          yuPaymentValidationSubtitle, yuPaymentValidationTitle, yuRiskVariantsRv, yuSteeringWheelTv,
          yuSummaryChosenInsurances, yuSummaryPriceLayout, yuSummaryPriceOverall, yuSummaryPriceTv);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, which concat appends to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block; binding a view from the
    // wrong layout crashes at the call to bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

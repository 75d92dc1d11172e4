/*
 * Wraps the RelativeLayout at the root of the package layout and holds a final reference to each
 * of its 33 required child views, so callers use typed fields instead of repeated id lookups. Both
 * inflate overloads end in bind. bind resolves the children by id in a fixed order and builds the
 * object through the private constructor. If an id cannot be found, it throws a
 * NullPointerException naming the first missing one. Once built, no field changes, and getRoot
 * returns the same view that bind received.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * ViewBinding declares only getRoot. Every public field here is final and is set exactly once by
 * the constructor.
 */
public final class InsurancePackageBinding implements ViewBinding {
  /**
   * Kept private so callers reach it through getRoot, which returns it typed as RelativeLayout.
   * bind supplies it by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView autocascoDescriptionText;

  @NonNull
  public final TextView autocascoPrice;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final Button changeAutocascoButton;

  @NonNull
  public final Button chooseAssistanceVariant;

  @NonNull
  public final RelativeLayout discountValueLayout;

  /**
   * expandCollapse and expandableText are looked up from the root like every other field, not from
   * inside expandableTextView. They are therefore found wherever they sit below the root.
   */
  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ExpandableTextView expandableTextView;

  @NonNull
  public final TextView nnwDescriptionText;

  @NonNull
  public final TextView nnwPriceText;

  @NonNull
  public final TextView ocDescriptionText;

  @NonNull
  public final TextView ocPrizeOldText;

  @NonNull
  public final TextView ocPrizeText;

  @NonNull
  public final LinearLayout priceSumLayout;

  @NonNull
  public final TextView readOWUText;

  @NonNull
  public final TextView tvDiscountValueText;

  @NonNull
  public final CheckBox yuAssistanceCheckbox;

  @NonNull
  public final CheckBox yuNNWcheckbox;

  @NonNull
  public final TextView yuPackageAc;

  @NonNull
  public final CheckBox yuPackageAcCb;

  @NonNull
  public final RelativeLayout yuPackageAcContainer;

  @NonNull
  public final ImageView yuPackageAcEditImage;

  @NonNull
  public final TextView yuPackageAssistance;

  @NonNull
  public final RelativeLayout yuPackageAssistanceContainer;

  @NonNull
  public final TextView yuPackageAssistanceDescription;

  @NonNull
  public final ImageView yuPackageAssistanceEditImage;

  @NonNull
  public final TextView yuPackageAssistancePrice;

  @NonNull
  public final RelativeLayout yuPackageBottomContainer;

  @NonNull
  public final TextView yuPackageNww;

  @NonNull
  public final RelativeLayout yuPackageNwwContainer;

  @NonNull
  public final TextView yuPackageOc;

  @NonNull
  public final CheckBox yuPackageOcCb;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup. Each
   * argument is stored in the field of the same name.
   */
  private InsurancePackageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView autocascoDescriptionText, @NonNull TextView autocascoPrice,
      @NonNull Button buyButton, @NonNull Button changeAutocascoButton,
      @NonNull Button chooseAssistanceVariant, @NonNull RelativeLayout discountValueLayout,
      @NonNull ImageButton expandCollapse, @NonNull TextView expandableText,
      @NonNull ExpandableTextView expandableTextView, @NonNull TextView nnwDescriptionText,
      @NonNull TextView nnwPriceText, @NonNull TextView ocDescriptionText,
      @NonNull TextView ocPrizeOldText, @NonNull TextView ocPrizeText,
      @NonNull LinearLayout priceSumLayout, @NonNull TextView readOWUText,
      @NonNull TextView tvDiscountValueText, @NonNull CheckBox yuAssistanceCheckbox,
      @NonNull CheckBox yuNNWcheckbox, @NonNull TextView yuPackageAc,
      @NonNull CheckBox yuPackageAcCb, @NonNull RelativeLayout yuPackageAcContainer,
      @NonNull ImageView yuPackageAcEditImage, @NonNull TextView yuPackageAssistance,
      @NonNull RelativeLayout yuPackageAssistanceContainer,
      @NonNull TextView yuPackageAssistanceDescription,
      @NonNull ImageView yuPackageAssistanceEditImage, @NonNull TextView yuPackageAssistancePrice,
      @NonNull RelativeLayout yuPackageBottomContainer, @NonNull TextView yuPackageNww,
      @NonNull RelativeLayout yuPackageNwwContainer, @NonNull TextView yuPackageOc,
      @NonNull CheckBox yuPackageOcCb) {
    this.root = rootView;
    this.autocascoDescriptionText = autocascoDescriptionText;
    this.autocascoPrice = autocascoPrice;
    this.buyButton = buyButton;
    this.changeAutocascoButton = changeAutocascoButton;
    this.chooseAssistanceVariant = chooseAssistanceVariant;
    this.discountValueLayout = discountValueLayout;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.expandableTextView = expandableTextView;
    this.nnwDescriptionText = nnwDescriptionText;
    this.nnwPriceText = nnwPriceText;
    this.ocDescriptionText = ocDescriptionText;
    this.ocPrizeOldText = ocPrizeOldText;
    this.ocPrizeText = ocPrizeText;
    this.priceSumLayout = priceSumLayout;
    this.readOWUText = readOWUText;
    this.tvDiscountValueText = tvDiscountValueText;
    this.yuAssistanceCheckbox = yuAssistanceCheckbox;
    this.yuNNWcheckbox = yuNNWcheckbox;
    this.yuPackageAc = yuPackageAc;
    this.yuPackageAcCb = yuPackageAcCb;
    this.yuPackageAcContainer = yuPackageAcContainer;
    this.yuPackageAcEditImage = yuPackageAcEditImage;
    this.yuPackageAssistance = yuPackageAssistance;
    this.yuPackageAssistanceContainer = yuPackageAssistanceContainer;
    this.yuPackageAssistanceDescription = yuPackageAssistanceDescription;
    this.yuPackageAssistanceEditImage = yuPackageAssistanceEditImage;
    this.yuPackageAssistancePrice = yuPackageAssistancePrice;
    this.yuPackageBottomContainer = yuPackageBottomContainer;
    this.yuPackageNww = yuPackageNww;
    this.yuPackageNwwContainer = yuPackageNwwContainer;
    this.yuPackageOc = yuPackageOc;
    this.yuPackageOcCb = yuPackageOcCb;
  }

  /**
   * Returns the exact view passed to bind, cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent. The root therefore gets no parent-derived LayoutParams and is not
   * attached, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static InsurancePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static InsurancePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's LayoutParams
    // from the parent's type while leaving attachment to the explicit addView below. With a null
    // parent, the root's layout_ attributes from the XML are dropped.
    View root = inflater.inflate(R.layout.fragment_yu_renew_package, parent, false);
    // Attaching happens before bind. If bind then throws for a missing id, the view has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all 33 children with findViewById, which searches rootView and all its descendants.
   * It accepts any view containing these ids, not only one produced by inflate. However, the final
   * cast needs rootView to be a RelativeLayout, or a ClassCastException follows.
   */
  @NonNull
  public static InsurancePackageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The block is left early only by a break after a null lookup, and the success path returns
    // from inside it. Reaching the code after the block therefore always means the id currently
    // held in id was not found.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if both buyButton
      // and readOWUText are absent, only buyButton's resource name is reported.
      id = R.id.autocascoDescriptionText;
      TextView autocascoDescriptionText = rootView.findViewById(id);
      if (autocascoDescriptionText == null) {
        break missingId;
      }

      id = R.id.autocascoPrice;
      TextView autocascoPrice = rootView.findViewById(id);
      if (autocascoPrice == null) {
        break missingId;
      }

      id = R.id.buyButton;
      Button buyButton = rootView.findViewById(id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.changeAutocascoButton;
      Button changeAutocascoButton = rootView.findViewById(id);
      if (changeAutocascoButton == null) {
        break missingId;
      }

      id = R.id.chooseAssistanceVariant;
      Button chooseAssistanceVariant = rootView.findViewById(id);
      if (chooseAssistanceVariant == null) {
        break missingId;
      }

      id = R.id.discount_value_layout;
      RelativeLayout discountValueLayout = rootView.findViewById(id);
      if (discountValueLayout == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      ImageButton expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      // The result of findViewById is cast on assignment. A view with this id but of another class
      // fails here with ClassCastException rather than being reported as missing.
      id = R.id.expandable_text_view;
      ExpandableTextView expandableTextView = rootView.findViewById(id);
      if (expandableTextView == null) {
        break missingId;
      }

      id = R.id.nnwDescriptionText;
      TextView nnwDescriptionText = rootView.findViewById(id);
      if (nnwDescriptionText == null) {
        break missingId;
      }

      id = R.id.nnwPriceText;
      TextView nnwPriceText = rootView.findViewById(id);
      if (nnwPriceText == null) {
        break missingId;
      }

      id = R.id.ocDescriptionText;
      TextView ocDescriptionText = rootView.findViewById(id);
      if (ocDescriptionText == null) {
        break missingId;
      }

      id = R.id.ocPrizeOldText;
      TextView ocPrizeOldText = rootView.findViewById(id);
      if (ocPrizeOldText == null) {
        break missingId;
      }

      id = R.id.ocPrizeText;
      TextView ocPrizeText = rootView.findViewById(id);
      if (ocPrizeText == null) {
        break missingId;
      }

      id = R.id.price_sum_layout;
      LinearLayout priceSumLayout = rootView.findViewById(id);
      if (priceSumLayout == null) {
        break missingId;
      }

      id = R.id.readOWUText;
      TextView readOWUText = rootView.findViewById(id);
      if (readOWUText == null) {
        break missingId;
      }

      id = R.id.tv_discount_value_text;
      TextView tvDiscountValueText = rootView.findViewById(id);
      if (tvDiscountValueText == null) {
        break missingId;
      }

      id = R.id.yuAssistanceCheckbox;
      CheckBox yuAssistanceCheckbox = rootView.findViewById(id);
      if (yuAssistanceCheckbox == null) {
        break missingId;
      }

      id = R.id.yuNNWcheckbox;
      CheckBox yuNNWcheckbox = rootView.findViewById(id);
      if (yuNNWcheckbox == null) {
        break missingId;
      }

      id = R.id.yu_package_ac;
      TextView yuPackageAc = rootView.findViewById(id);
      if (yuPackageAc == null) {
        break missingId;
      }

      id = R.id.yu_package_ac_cb;
      CheckBox yuPackageAcCb = rootView.findViewById(id);
      if (yuPackageAcCb == null) {
        break missingId;
      }

      id = R.id.yu_package_ac_container;
      RelativeLayout yuPackageAcContainer = rootView.findViewById(id);
      if (yuPackageAcContainer == null) {
        break missingId;
      }

      id = R.id.yu_package_ac_edit_image;
      ImageView yuPackageAcEditImage = rootView.findViewById(id);
      if (yuPackageAcEditImage == null) {
        break missingId;
      }

      id = R.id.yu_package_assistance;
      TextView yuPackageAssistance = rootView.findViewById(id);
      if (yuPackageAssistance == null) {
        break missingId;
      }

      id = R.id.yu_package_assistance_container;
      RelativeLayout yuPackageAssistanceContainer = rootView.findViewById(id);
      if (yuPackageAssistanceContainer == null) {
        break missingId;
      }

      id = R.id.yu_package_assistance_description;
      TextView yuPackageAssistanceDescription = rootView.findViewById(id);
      if (yuPackageAssistanceDescription == null) {
        break missingId;
      }

      id = R.id.yu_package_assistance_edit_image;
      ImageView yuPackageAssistanceEditImage = rootView.findViewById(id);
      if (yuPackageAssistanceEditImage == null) {
        break missingId;
      }

      id = R.id.yu_package_assistance_price;
      TextView yuPackageAssistancePrice = rootView.findViewById(id);
      if (yuPackageAssistancePrice == null) {
        break missingId;
      }

      id = R.id.yu_package_bottom_container;
      RelativeLayout yuPackageBottomContainer = rootView.findViewById(id);
      if (yuPackageBottomContainer == null) {
        break missingId;
      }

      id = R.id.yu_package_nww;
      TextView yuPackageNww = rootView.findViewById(id);
      if (yuPackageNww == null) {
        break missingId;
      }

      id = R.id.yu_package_nww_container;
      RelativeLayout yuPackageNwwContainer = rootView.findViewById(id);
      if (yuPackageNwwContainer == null) {
        break missingId;
      }

      id = R.id.yu_package_oc;
      TextView yuPackageOc = rootView.findViewById(id);
      if (yuPackageOc == null) {
        break missingId;
      }

      id = R.id.yu_package_oc_cb;
      CheckBox yuPackageOcCb = rootView.findViewById(id);
      if (yuPackageOcCb == null) {
        break missingId;
      }

      // Reaching this line means all 33 lookups succeeded. The argument order must match the
      // constructor's parameter order exactly: many parameters share the TextView type, so a swap
      // would still compile and bind the wrong views.
      return new InsurancePackageBinding((RelativeLayout) rootView, autocascoDescriptionText,
          autocascoPrice, buyButton, changeAutocascoButton, chooseAssistanceVariant,
          discountValueLayout, expandCollapse, expandableText, expandableTextView,
          nnwDescriptionText, nnwPriceText, ocDescriptionText, ocPrizeOldText, ocPrizeText,
          priceSumLayout, readOWUText, tvDiscountValueText, yuAssistanceCheckbox, yuNNWcheckbox,
          yuPackageAc, yuPackageAcCb, yuPackageAcContainer, yuPackageAcEditImage,
          yuPackageAssistance, yuPackageAssistanceContainer, yuPackageAssistanceDescription,
          yuPackageAssistanceEditImage, yuPackageAssistancePrice, yuPackageBottomContainer,
          yuPackageNww, yuPackageNwwContainer, yuPackageOc, yuPackageOcCb);
    }
    // getResourceName turns the int id into its package:type/entry form. A missing
    // yu_package_oc_cb, for example, is reported under its full id/yu_package_oc_cb name rather
    // than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means a layout that no longer matches this binding is caught
    // immediately, not when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class FullPackageBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView autocascoDescriptionText;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final Button changeAutocascoButton;

  @NonNull
  public final Button chooseAssistanceVariant;

  @NonNull
  public final RelativeLayout discountValueLayout;

  /**
   * Typed as ImageButton, so the view under expand_collapse must be an ImageButton or a subclass;
   * any other type makes bind fail with ClassCastException, not with the missing-ID error.
   */
  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final TextView expandableText;

  /**
   * expandableText and expandCollapse are looked up from the root, not through this view, so they
   * are found wherever they sit in the tree.
   */
  @NonNull
  public final ExpandableTextView expandableTextView;

  @NonNull
  public final TextView nnwDescriptionText;

  @NonNull
  public final TextView nnwPriceText;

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

  /**
   * The groups differ in size. ac has label, check box, container, edit image and price.
   * assistance adds a description. nww has label, check box and container. oc has label, check box
   * and description. Code that loops over groups must not expect the same members in each.
   */
  @NonNull
  public final TextView yuPackageAc;

  @NonNull
  public final CheckBox yuPackageAcCb;

  @NonNull
  public final RelativeLayout yuPackageAcContainer;

  @NonNull
  public final ImageView yuPackageAcEditImage;

  @NonNull
  public final TextView yuPackageAcPrice;

  @NonNull
  public final TextView yuPackageAssistance;

  @NonNull
  public final CheckBox yuPackageAssistanceCb;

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
  public final CheckBox yuPackageNwwCb;

  @NonNull
  public final RelativeLayout yuPackageNwwContainer;

  @NonNull
  public final TextView yuPackageOc;

  @NonNull
  public final CheckBox yuPackageOcCb;

  @NonNull
  public final TextView yuPackageOcDescription;

  /**
   * Private and reached only from bind once all lookups have succeeded. Most parameters share the
   * type TextView, so a swapped argument still compiles and would silently point a field at the
   * wrong view; keep the order identical to the call in bind.
   */
  private FullPackageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView autocascoDescriptionText, @NonNull Button buyButton,
      @NonNull Button changeAutocascoButton, @NonNull Button chooseAssistanceVariant,
      @NonNull RelativeLayout discountValueLayout, @NonNull ImageButton expandCollapse,
      @NonNull TextView expandableText, @NonNull ExpandableTextView expandableTextView,
      @NonNull TextView nnwDescriptionText, @NonNull TextView nnwPriceText,
      @NonNull TextView ocPrizeOldText, @NonNull TextView ocPrizeText,
      @NonNull LinearLayout priceSumLayout, @NonNull TextView readOWUText,
      @NonNull TextView tvDiscountValueText, @NonNull TextView yuPackageAc,
      @NonNull CheckBox yuPackageAcCb, @NonNull RelativeLayout yuPackageAcContainer,
      @NonNull ImageView yuPackageAcEditImage, @NonNull TextView yuPackageAcPrice,
      @NonNull TextView yuPackageAssistance, @NonNull CheckBox yuPackageAssistanceCb,
      @NonNull RelativeLayout yuPackageAssistanceContainer,
      @NonNull TextView yuPackageAssistanceDescription,
      @NonNull ImageView yuPackageAssistanceEditImage, @NonNull TextView yuPackageAssistancePrice,
      @NonNull RelativeLayout yuPackageBottomContainer, @NonNull TextView yuPackageNww,
      @NonNull CheckBox yuPackageNwwCb, @NonNull RelativeLayout yuPackageNwwContainer,
      @NonNull TextView yuPackageOc, @NonNull CheckBox yuPackageOcCb,
      @NonNull TextView yuPackageOcDescription) {
    this.rootView = rootView;
    this.autocascoDescriptionText = autocascoDescriptionText;
    this.buyButton = buyButton;
    this.changeAutocascoButton = changeAutocascoButton;
    this.chooseAssistanceVariant = chooseAssistanceVariant;
    this.discountValueLayout = discountValueLayout;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.expandableTextView = expandableTextView;
    this.nnwDescriptionText = nnwDescriptionText;
    this.nnwPriceText = nnwPriceText;
    this.ocPrizeOldText = ocPrizeOldText;
    this.ocPrizeText = ocPrizeText;
    this.priceSumLayout = priceSumLayout;
    this.readOWUText = readOWUText;
    this.tvDiscountValueText = tvDiscountValueText;
    this.yuPackageAc = yuPackageAc;
    this.yuPackageAcCb = yuPackageAcCb;
    this.yuPackageAcContainer = yuPackageAcContainer;
    this.yuPackageAcEditImage = yuPackageAcEditImage;
    this.yuPackageAcPrice = yuPackageAcPrice;
    this.yuPackageAssistance = yuPackageAssistance;
    this.yuPackageAssistanceCb = yuPackageAssistanceCb;
    this.yuPackageAssistanceContainer = yuPackageAssistanceContainer;
    this.yuPackageAssistanceDescription = yuPackageAssistanceDescription;
    this.yuPackageAssistanceEditImage = yuPackageAssistanceEditImage;
    this.yuPackageAssistancePrice = yuPackageAssistancePrice;
    this.yuPackageBottomContainer = yuPackageBottomContainer;
    this.yuPackageNww = yuPackageNww;
    this.yuPackageNwwCb = yuPackageNwwCb;
    this.yuPackageNwwContainer = yuPackageNwwContainer;
    this.yuPackageOc = yuPackageOc;
    this.yuPackageOcCb = yuPackageOcCb;
    this.yuPackageOcDescription = yuPackageOcDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Every other field was found within this view's tree, so this is the view to place on screen
    // for the bound fields to be visible.
    return rootView;
  }

  @NonNull
  public static FullPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater ignores the layout params declared on the layout's root; use
    // the three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false only so that layout params match the parent type;
    // addView below does the attaching, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_yu_assemble_full_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPackageBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks out of this labeled block and skips the return, while id keeps the
    // ID that failed. For example, if buyButton and yu_package_oc_cb are both absent, the search
    // stops at buyButton, and only that ID is named.
    missingId: {
      id = R.id.autocascoDescriptionText;
      // findViewById searches rootView and all of its descendants; a view found under an ID but of
      // another type throws ClassCastException on assignment.
      TextView autocascoDescriptionText = rootView.findViewById(id);
      if (autocascoDescriptionText == null) {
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

      // Field names are camel case while some IDs, from here on, use underscores; the lookup
      // depends only on the R.id name, so renaming the field does not affect matching.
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

      // Lookup order matters only for which absent ID is reported; when all views exist, the order
      // does not change the result.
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

      id = R.id.yu_package_ac_price;
      TextView yuPackageAcPrice = rootView.findViewById(id);
      if (yuPackageAcPrice == null) {
        break missingId;
      }

      id = R.id.yu_package_assistance;
      TextView yuPackageAssistance = rootView.findViewById(id);
      if (yuPackageAssistance == null) {
        break missingId;
      }

      id = R.id.yu_package_assistance_cb;
      CheckBox yuPackageAssistanceCb = rootView.findViewById(id);
      if (yuPackageAssistanceCb == null) {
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

      id = R.id.yu_package_nww_cb;
      CheckBox yuPackageNwwCb = rootView.findViewById(id);
      if (yuPackageNwwCb == null) {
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

      id = R.id.yu_package_oc_description;
      TextView yuPackageOcDescription = rootView.findViewById(id);
      if (yuPackageOcDescription == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all thirty-three lookups succeed, so a wrong
      // root type shows up as ClassCastException, not as a missing-ID error.
      return new FullPackageBinding((RelativeLayout) rootView, autocascoDescriptionText, buyButton,
          changeAutocascoButton, chooseAssistanceVariant, discountValueLayout, expandCollapse,
          expandableText, expandableTextView, nnwDescriptionText, nnwPriceText, ocPrizeOldText,
          ocPrizeText, priceSumLayout, readOWUText, tvDiscountValueText, yuPackageAc, yuPackageAcCb,
          yuPackageAcContainer, yuPackageAcEditImage, yuPackageAcPrice, yuPackageAssistance,
          yuPackageAssistanceCb, yuPackageAssistanceContainer, yuPackageAssistanceDescription,
          yuPackageAssistanceEditImage, yuPackageAssistancePrice, yuPackageBottomContainer,
          yuPackageNww, yuPackageNwwCb, yuPackageNwwContainer, yuPackageOc, yuPackageOcCb,
          yuPackageOcDescription);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a missing buyButton gives a message ending in id/buyButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the assemble-package screen to typed fields: a RelativeLayout root with price texts, a
 * discount row, an expandable description, and option rows built from label texts, checkboxes and
 * containers. The inflate overloads produce the tree and pass it to bind. bind resolves 31
 * children by id in a fixed order and throws on the first one that is absent. The private
 * constructor only stores what bind found, so a returned instance has every field set and
 * non-null, and the class holds no other state.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class FragmentYuAssemblePackageBinding implements ViewBinding {
  /**
   * The RelativeLayout that bind received and cast; getRoot hands out this same object, so callers
   * attach the root itself rather than any child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final TextView checkOwuText;

  @NonNull
  public final Button chooseAssistanceButton;

  @NonNull
  public final RelativeLayout discountValueLayout;

  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final TextView expandableText;

  /**
   * The only field typed with a class from the expandabletextview library rather than the
   * platform. bind finds it by id like the others, so the layout must declare that class for this
   * id or the assignment throws ClassCastException.
   */
  @NonNull
  public final ExpandableTextView expandableTextView;

  @NonNull
  public final TextView nnwPriceText;

  @NonNull
  public final TextView ocPrizeOldText;

  @NonNull
  public final TextView ocPrizeText;

  @NonNull
  public final LinearLayout priceSumLayout;

  @NonNull
  public final TextView stealCarPrizeText;

  @NonNull
  public final TextView tvDiscountValueText;

  @NonNull
  public final TextView yuPackageAssistance;

  /**
   * The CheckBox fields are plain view references; this class neither reads nor sets their checked
   * state.
   */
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
  public final TextView yuPackageNnwSum;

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

  @NonNull
  public final TextView yuPackageStealSum;

  @NonNull
  public final TextView yuPackageTheft;

  @NonNull
  public final CheckBox yuPackageTheftCb;

  @NonNull
  public final RelativeLayout yuPackageTheftContainer;

  /**
   * Stores each view exactly as bind passes it, by position. Many parameters share the TextView
   * type, so swapping two arguments here or in bind would compile and silently exchange fields.
   */
  private FragmentYuAssemblePackageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buyButton, @NonNull TextView checkOwuText,
      @NonNull Button chooseAssistanceButton, @NonNull RelativeLayout discountValueLayout,
      @NonNull ImageButton expandCollapse, @NonNull TextView expandableText,
      @NonNull ExpandableTextView expandableTextView, @NonNull TextView nnwPriceText,
      @NonNull TextView ocPrizeOldText, @NonNull TextView ocPrizeText,
      @NonNull LinearLayout priceSumLayout, @NonNull TextView stealCarPrizeText,
      @NonNull TextView tvDiscountValueText, @NonNull TextView yuPackageAssistance,
      @NonNull CheckBox yuPackageAssistanceCb, @NonNull RelativeLayout yuPackageAssistanceContainer,
      @NonNull TextView yuPackageAssistanceDescription,
      @NonNull ImageView yuPackageAssistanceEditImage, @NonNull TextView yuPackageAssistancePrice,
      @NonNull RelativeLayout yuPackageBottomContainer, @NonNull TextView yuPackageNnwSum,
      @NonNull TextView yuPackageNww, @NonNull CheckBox yuPackageNwwCb,
      @NonNull RelativeLayout yuPackageNwwContainer, @NonNull TextView yuPackageOc,
      @NonNull CheckBox yuPackageOcCb, @NonNull TextView yuPackageOcDescription,
      @NonNull TextView yuPackageStealSum, @NonNull TextView yuPackageTheft,
      @NonNull CheckBox yuPackageTheftCb, @NonNull RelativeLayout yuPackageTheftContainer) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.checkOwuText = checkOwuText;
    this.chooseAssistanceButton = chooseAssistanceButton;
    this.discountValueLayout = discountValueLayout;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.expandableTextView = expandableTextView;
    this.nnwPriceText = nnwPriceText;
    this.ocPrizeOldText = ocPrizeOldText;
    this.ocPrizeText = ocPrizeText;
    this.priceSumLayout = priceSumLayout;
    this.stealCarPrizeText = stealCarPrizeText;
    this.tvDiscountValueText = tvDiscountValueText;
    this.yuPackageAssistance = yuPackageAssistance;
    this.yuPackageAssistanceCb = yuPackageAssistanceCb;
    this.yuPackageAssistanceContainer = yuPackageAssistanceContainer;
    this.yuPackageAssistanceDescription = yuPackageAssistanceDescription;
    this.yuPackageAssistanceEditImage = yuPackageAssistanceEditImage;
    this.yuPackageAssistancePrice = yuPackageAssistancePrice;
    this.yuPackageBottomContainer = yuPackageBottomContainer;
    this.yuPackageNnwSum = yuPackageNnwSum;
    this.yuPackageNww = yuPackageNww;
    this.yuPackageNwwCb = yuPackageNwwCb;
    this.yuPackageNwwContainer = yuPackageNwwContainer;
    this.yuPackageOc = yuPackageOc;
    this.yuPackageOcCb = yuPackageOcCb;
    this.yuPackageOcDescription = yuPackageOcDescription;
    this.yuPackageStealSum = yuPackageStealSum;
    this.yuPackageTheft = yuPackageTheft;
    this.yuPackageTheftCb = yuPackageTheftCb;
    this.yuPackageTheftContainer = yuPackageTheftContainer;
  }

  /**
   * Returns the narrower RelativeLayout type, so callers need no cast to use RelativeLayout
   * methods on the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYuAssemblePackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no parent-based layout params are built
    // for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYuAssemblePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attachment is
    // left to the addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_yu_assemble_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYuAssemblePackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findViewById searches the whole subtree including the root, so these views may sit at any
      // depth; only the first match for each id is taken.
      id = R.id.buyButton;
      Button buyButton = rootView.findViewById(id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.checkOwuText;
      TextView checkOwuText = rootView.findViewById(id);
      if (checkOwuText == null) {
        break missingId;
      }

      id = R.id.chooseAssistanceButton;
      Button chooseAssistanceButton = rootView.findViewById(id);
      if (chooseAssistanceButton == null) {
        break missingId;
      }

      // Ids mix snake_case and camelCase while fields are always camelCase, for example
      // discount_value_layout becomes discountValueLayout. Search layouts by the id written here,
      // not by the field name.
      id = R.id.discount_value_layout;
      RelativeLayout discountValueLayout = rootView.findViewById(id);
      if (discountValueLayout == null) {
        break missingId;
      }

      // Typed as ImageButton; because findViewById is generic, a view with this id of another
      // class throws ClassCastException here rather than reaching the null check.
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

      id = R.id.expandable_text_view;
      ExpandableTextView expandableTextView = rootView.findViewById(id);
      if (expandableTextView == null) {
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

      // A LinearLayout, unlike the RelativeLayout containers around it; changing this view's tag
      // in the layout means changing this type too.
      id = R.id.price_sum_layout;
      LinearLayout priceSumLayout = rootView.findViewById(id);
      if (priceSumLayout == null) {
        break missingId;
      }

      id = R.id.stealCarPrizeText;
      TextView stealCarPrizeText = rootView.findViewById(id);
      if (stealCarPrizeText == null) {
        break missingId;
      }

      id = R.id.tv_discount_value_text;
      TextView tvDiscountValueText = rootView.findViewById(id);
      if (tvDiscountValueText == null) {
        break missingId;
      }

      // From here each row is found as a label TextView, then its CheckBox, then extra views. The
      // assistance row has the most, adding a container, description, edit image and price.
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

      id = R.id.yu_package_nnw_sum;
      TextView yuPackageNnwSum = rootView.findViewById(id);
      if (yuPackageNnwSum == null) {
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

      // yu_package_oc has no container id in this list, unlike the assistance, nww and theft rows,
      // so it has no container field.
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

      id = R.id.yu_package_steal_sum;
      TextView yuPackageStealSum = rootView.findViewById(id);
      if (yuPackageStealSum == null) {
        break missingId;
      }

      id = R.id.yu_package_theft;
      TextView yuPackageTheft = rootView.findViewById(id);
      if (yuPackageTheft == null) {
        break missingId;
      }

      id = R.id.yu_package_theft_cb;
      CheckBox yuPackageTheftCb = rootView.findViewById(id);
      if (yuPackageTheftCb == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means all 31 ids were found.
      id = R.id.yu_package_theft_container;
      RelativeLayout yuPackageTheftContainer = rootView.findViewById(id);
      if (yuPackageTheftContainer == null) {
        break missingId;
      }

      // The root cast comes only after all lookups. A layout with a missing child reports that id
      // even if its root is not a RelativeLayout; with every child present, a wrong root type
      // throws ClassCastException here.
      return new FragmentYuAssemblePackageBinding((RelativeLayout) rootView, buyButton, checkOwuText,
          chooseAssistanceButton, discountValueLayout, expandCollapse, expandableText,
          expandableTextView, nnwPriceText, ocPrizeOldText, ocPrizeText, priceSumLayout,
          stealCarPrizeText, tvDiscountValueText, yuPackageAssistance, yuPackageAssistanceCb,
          yuPackageAssistanceContainer, yuPackageAssistanceDescription, yuPackageAssistanceEditImage,
          yuPackageAssistancePrice, yuPackageBottomContainer, yuPackageNnwSum, yuPackageNww,
          yuPackageNwwCb, yuPackageNwwContainer, yuPackageOc, yuPackageOcCb, yuPackageOcDescription,
          yuPackageStealSum, yuPackageTheft, yuPackageTheftCb, yuPackageTheftContainer);
    }
    // getResourceName turns the int held in id into its package:type/entry name, so the exception
    // shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

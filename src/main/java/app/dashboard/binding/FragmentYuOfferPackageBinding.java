/*
 * Gives typed references to the 23 child views of the fragment_yu_offer_package layout, plus its
 * RelativeLayout root. Callers get an instance through either inflate overload, which inflates the
 * layout and passes its root to bind, or by calling bind on a tree that is already inflated. bind
 * resolves the children one id at a time. It then either hands all of them to the private
 * constructor or throws a NullPointerException naming the first absent id. The fields are final,
 * so a binding keeps pointing at the same views for its lifetime.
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
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsButton;
import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsRelativeLayout;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Views for oc and ocac, or oc and ac, come in parallel fields such as discountOcImage and
 * discountOcacImage, or instalmentInfoLayoutOc and instalmentInfoLayoutAc; the binding keeps no
 * link between the members of a pair.
 */
public final class FragmentYuOfferPackageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout discountOcImage;

  @NonNull
  public final RelativeLayout discountOcacImage;

  @NonNull
  public final LinearLayout fragmentYuOfferPackagePriceAcLayout;

  @NonNull
  public final LinearLayout fragmentYuOfferPackagePriceOcLayout;

  @NonNull
  public final LinearLayout instalmentInfoLayoutAc;

  @NonNull
  public final LinearLayout instalmentInfoLayoutOc;

  @NonNull
  public final RelativeLayout ocAcContainer;

  @NonNull
  public final RelativeLayout ocContainer;

  @NonNull
  public final TextView tvDiscountValueText;

  @NonNull
  public final TextView tvDiscountValueTextAc;

  @NonNull
  public final TextView yuOfferCarDetails;

  @NonNull
  public final TextView yuOfferCarName;

  @NonNull
  public final TextView yuOfferDate;

  /**
   * Declared as AnalyticsButton rather than Button, so the element under yu_offer_insurance_car
   * must be that class or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AnalyticsButton yuOfferInsuranceCar;

  @NonNull
  public final Button yuOfferOcBuyOnline;

  /**
   * Like yuOfferOcacLayout, typed as AnalyticsRelativeLayout, so bind's lookup casts to that
   * class.
   */
  @NonNull
  public final AnalyticsRelativeLayout yuOfferOcLayout;

  @NonNull
  public final Button yuOfferOcacBuyOnline;

  @NonNull
  public final AnalyticsRelativeLayout yuOfferOcacLayout;

  @NonNull
  public final TextView yuOfferOwnerName;

  @NonNull
  public final RelativeLayout yuOfferUfgContainer;

  @NonNull
  public final TextView yuOfferUfgCorrect;

  @NonNull
  public final TextView yuOfferUfgLater;

  @NonNull
  public final TextView yuOfferUfgText;

  /**
   * Takes 24 views by position, many of the same type. Swapping two TextView arguments, such as
   * yuOfferCarName and yuOfferCarDetails, still compiles and silently binds fields to the wrong
   * views, so the call in bind must match this order.
   */
  private FragmentYuOfferPackageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout discountOcImage, @NonNull RelativeLayout discountOcacImage,
      @NonNull LinearLayout fragmentYuOfferPackagePriceAcLayout,
      @NonNull LinearLayout fragmentYuOfferPackagePriceOcLayout,
      @NonNull LinearLayout instalmentInfoLayoutAc, @NonNull LinearLayout instalmentInfoLayoutOc,
      @NonNull RelativeLayout ocAcContainer, @NonNull RelativeLayout ocContainer,
      @NonNull TextView tvDiscountValueText, @NonNull TextView tvDiscountValueTextAc,
      @NonNull TextView yuOfferCarDetails, @NonNull TextView yuOfferCarName,
      @NonNull TextView yuOfferDate, @NonNull AnalyticsButton yuOfferInsuranceCar,
      @NonNull Button yuOfferOcBuyOnline, @NonNull AnalyticsRelativeLayout yuOfferOcLayout,
      @NonNull Button yuOfferOcacBuyOnline, @NonNull AnalyticsRelativeLayout yuOfferOcacLayout,
      @NonNull TextView yuOfferOwnerName, @NonNull RelativeLayout yuOfferUfgContainer,
      @NonNull TextView yuOfferUfgCorrect, @NonNull TextView yuOfferUfgLater,
      @NonNull TextView yuOfferUfgText) {
    this.rootView = rootView;
    this.discountOcImage = discountOcImage;
    this.discountOcacImage = discountOcacImage;
    this.fragmentYuOfferPackagePriceAcLayout = fragmentYuOfferPackagePriceAcLayout;
    this.fragmentYuOfferPackagePriceOcLayout = fragmentYuOfferPackagePriceOcLayout;
    this.instalmentInfoLayoutAc = instalmentInfoLayoutAc;
    this.instalmentInfoLayoutOc = instalmentInfoLayoutOc;
    this.ocAcContainer = ocAcContainer;
    this.ocContainer = ocContainer;
    this.tvDiscountValueText = tvDiscountValueText;
    this.tvDiscountValueTextAc = tvDiscountValueTextAc;
    this.yuOfferCarDetails = yuOfferCarDetails;
    this.yuOfferCarName = yuOfferCarName;
    this.yuOfferDate = yuOfferDate;
    this.yuOfferInsuranceCar = yuOfferInsuranceCar;
    this.yuOfferOcBuyOnline = yuOfferOcBuyOnline;
    this.yuOfferOcLayout = yuOfferOcLayout;
    this.yuOfferOcacBuyOnline = yuOfferOcacBuyOnline;
    this.yuOfferOcacLayout = yuOfferOcacLayout;
    this.yuOfferOwnerName = yuOfferOwnerName;
    this.yuOfferUfgContainer = yuOfferUfgContainer;
    this.yuOfferUfgCorrect = yuOfferUfgCorrect;
    this.yuOfferUfgLater = yuOfferUfgLater;
    this.yuOfferUfgText = yuOfferUfgText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYuOfferPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without a parent's layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYuOfferPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind requires; a
    // non-null parent still shapes that root's layout params.
    View root = inflater.inflate(R.layout.fragment_yu_offer_package, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All 23 lookups are of descendants; the root is used only as rootView. The ids are tried in
   * name order, so if both discount_oc_image and yu_offer_ufg_text were absent, the message would
   * report discount_oc_image and say nothing of the second.
   */
  @NonNull
  public static FragmentYuOfferPackageBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.discount_oc_image;
      RelativeLayout discountOcImage = rootView.findViewById(id);
      if (discountOcImage == null) {
        break missingId;
      }

      id = R.id.discount_ocac_image;
      RelativeLayout discountOcacImage = rootView.findViewById(id);
      if (discountOcacImage == null) {
        break missingId;
      }

      id = R.id.fragment_yu_offer_package_price_ac_layout;
      LinearLayout fragmentYuOfferPackagePriceAcLayout = rootView.findViewById(id);
      if (fragmentYuOfferPackagePriceAcLayout == null) {
        break missingId;
      }

      id = R.id.fragment_yu_offer_package_price_oc_layout;
      LinearLayout fragmentYuOfferPackagePriceOcLayout = rootView.findViewById(id);
      if (fragmentYuOfferPackagePriceOcLayout == null) {
        break missingId;
      }

      id = R.id.instalment_info_layout_ac;
      LinearLayout instalmentInfoLayoutAc = rootView.findViewById(id);
      if (instalmentInfoLayoutAc == null) {
        break missingId;
      }

      id = R.id.instalment_info_layout_oc;
      LinearLayout instalmentInfoLayoutOc = rootView.findViewById(id);
      if (instalmentInfoLayoutOc == null) {
        break missingId;
      }

      id = R.id.oc_ac_container;
      RelativeLayout ocAcContainer = rootView.findViewById(id);
      if (ocAcContainer == null) {
        break missingId;
      }

      id = R.id.oc_container;
      RelativeLayout ocContainer = rootView.findViewById(id);
      if (ocContainer == null) {
        break missingId;
      }

      id = R.id.tv_discount_value_text;
      TextView tvDiscountValueText = rootView.findViewById(id);
      if (tvDiscountValueText == null) {
        break missingId;
      }

      id = R.id.tv_discount_value_text_ac;
      TextView tvDiscountValueTextAc = rootView.findViewById(id);
      if (tvDiscountValueTextAc == null) {
        break missingId;
      }

      id = R.id.yu_offer_car_details;
      TextView yuOfferCarDetails = rootView.findViewById(id);
      if (yuOfferCarDetails == null) {
        break missingId;
      }

      id = R.id.yu_offer_car_name;
      TextView yuOfferCarName = rootView.findViewById(id);
      if (yuOfferCarName == null) {
        break missingId;
      }

      id = R.id.yu_offer_date;
      TextView yuOfferDate = rootView.findViewById(id);
      if (yuOfferDate == null) {
        break missingId;
      }

      id = R.id.yu_offer_insurance_car;
      // The assignment casts the result to AnalyticsButton, so an element of a different class
      // under this id throws ClassCastException instead of reaching the null check.
      AnalyticsButton yuOfferInsuranceCar = rootView.findViewById(id);
      if (yuOfferInsuranceCar == null) {
        break missingId;
      }

      id = R.id.yu_offer_oc_buy_online;
      Button yuOfferOcBuyOnline = rootView.findViewById(id);
      if (yuOfferOcBuyOnline == null) {
        break missingId;
      }

      id = R.id.yu_offer_oc_layout;
      // The same cast rule applies here and at yu_offer_ocac_layout, with AnalyticsRelativeLayout.
      AnalyticsRelativeLayout yuOfferOcLayout = rootView.findViewById(id);
      if (yuOfferOcLayout == null) {
        break missingId;
      }

      id = R.id.yu_offer_ocac_buy_online;
      Button yuOfferOcacBuyOnline = rootView.findViewById(id);
      if (yuOfferOcacBuyOnline == null) {
        break missingId;
      }

      id = R.id.yu_offer_ocac_layout;
      AnalyticsRelativeLayout yuOfferOcacLayout = rootView.findViewById(id);
      if (yuOfferOcacLayout == null) {
        break missingId;
      }

      id = R.id.yu_offer_owner_name;
      TextView yuOfferOwnerName = rootView.findViewById(id);
      if (yuOfferOwnerName == null) {
        break missingId;
      }

      id = R.id.yu_offer_ufg_container;
      RelativeLayout yuOfferUfgContainer = rootView.findViewById(id);
      if (yuOfferUfgContainer == null) {
        break missingId;
      }

      id = R.id.yu_offer_ufg_correct;
      TextView yuOfferUfgCorrect = rootView.findViewById(id);
      if (yuOfferUfgCorrect == null) {
        break missingId;
      }

      id = R.id.yu_offer_ufg_later;
      TextView yuOfferUfgLater = rootView.findViewById(id);
      if (yuOfferUfgLater == null) {
        break missingId;
      }

      id = R.id.yu_offer_ufg_text;
      TextView yuOfferUfgText = rootView.findViewById(id);
      if (yuOfferUfgText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a RelativeLayout
      // fails only once every child has been found.
      return new FragmentYuOfferPackageBinding((RelativeLayout) rootView, discountOcImage,
          discountOcacImage, fragmentYuOfferPackagePriceAcLayout,
          fragmentYuOfferPackagePriceOcLayout, instalmentInfoLayoutAc, instalmentInfoLayoutOc,
          ocAcContainer, ocContainer, tvDiscountValueText, tvDiscountValueTextAc,
          yuOfferCarDetails, yuOfferCarName, yuOfferDate, yuOfferInsuranceCar,
          yuOfferOcBuyOnline, yuOfferOcLayout, yuOfferOcacBuyOnline, yuOfferOcacLayout,
          yuOfferOwnerName, yuOfferUfgContainer, yuOfferUfgCorrect, yuOfferUfgLater,
          yuOfferUfgText);
    }
    // Reached only through a break, so id always names a lookup that returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

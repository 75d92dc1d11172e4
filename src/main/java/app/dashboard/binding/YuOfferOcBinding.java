/*
 * Binds the offer screen inflated from R.layout.fragment_yu_offer_oc and exposes twenty-two child
 * views under a RelativeLayout root: text views named for car, owner, date, price and range,
 * layout containers, two buy-online controls and a group of three ufg views. Callers use inflate,
 * or pass an inflated root to bind. bind resolves each id in a fixed order and returns a binding
 * only when all twenty-two are present. The fields are final and set once, so if the view tree is
 * re-created the binding must be rebuilt with bind.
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
import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsLinearLayout;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuOfferOcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a RelativeLayout, so in the layout it is a container, not an ImageView.
   */
  @NonNull
  public final RelativeLayout discountOcImage;

  @NonNull
  public final LinearLayout fragmentYuOfferPackagePriceOcLayout;

  @NonNull
  public final LinearLayout instalmentInfoLayoutOc;

  @NonNull
  public final RelativeLayout ocAcContainer;

  @NonNull
  public final RelativeLayout ocContainer;

  @NonNull
  public final TextView tvDiscountValueText;

  @NonNull
  public final TextView yuOfferCarDetails;

  @NonNull
  public final TextView yuOfferCarName;

  @NonNull
  public final TextView yuOfferDate;

  /**
   * A library AnalyticsButton; the layout must declare this class or a subclass, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AnalyticsButton yuOfferInsuranceCar;

  /**
   * A plain Button, unlike yuOfferOcacBuyOnline, which is bound as a RelativeLayout.
   */
  @NonNull
  public final Button yuOfferOcBuyOnline;

  /**
   * An AnalyticsLinearLayout; like yuOfferInsuranceCar it is typed to the library class, so
   * replacing it with a plain LinearLayout in the layout breaks bind.
   */
  @NonNull
  public final AnalyticsLinearLayout yuOfferOcLayout;

  @NonNull
  public final RelativeLayout yuOfferOcacBuyOnline;

  @NonNull
  public final RelativeLayout yuOfferOcacLayout;

  @NonNull
  public final TextView yuOfferOcacPrice;

  @NonNull
  public final TextView yuOfferOcacPriceZloty;

  /**
   * Uses the same id as LayoutSummaryInstallmentDiscountPriceBinding's field,
   * R.id.yu_offer_ocac_range; findViewById returns the first match in a depth-first search, so if
   * several views carry the id, only that first one is bound here.
   */
  @NonNull
  public final TextView yuOfferOcacRange;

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
   * Only bind calls this, passing non-null views in the same order as its lookups. Many parameters
   * share the types TextView and RelativeLayout, so swapping two arguments still compiles but
   * binds the wrong views.
   */
  private YuOfferOcBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout discountOcImage,
      @NonNull LinearLayout fragmentYuOfferPackagePriceOcLayout,
      @NonNull LinearLayout instalmentInfoLayoutOc, @NonNull RelativeLayout ocAcContainer,
      @NonNull RelativeLayout ocContainer, @NonNull TextView tvDiscountValueText,
      @NonNull TextView yuOfferCarDetails, @NonNull TextView yuOfferCarName,
      @NonNull TextView yuOfferDate, @NonNull AnalyticsButton yuOfferInsuranceCar,
      @NonNull Button yuOfferOcBuyOnline, @NonNull AnalyticsLinearLayout yuOfferOcLayout,
      @NonNull RelativeLayout yuOfferOcacBuyOnline, @NonNull RelativeLayout yuOfferOcacLayout,
      @NonNull TextView yuOfferOcacPrice, @NonNull TextView yuOfferOcacPriceZloty,
      @NonNull TextView yuOfferOcacRange, @NonNull TextView yuOfferOwnerName,
      @NonNull RelativeLayout yuOfferUfgContainer, @NonNull TextView yuOfferUfgCorrect,
      @NonNull TextView yuOfferUfgLater, @NonNull TextView yuOfferUfgText) {
    this.rootView = rootView;
    this.discountOcImage = discountOcImage;
    this.fragmentYuOfferPackagePriceOcLayout = fragmentYuOfferPackagePriceOcLayout;
    this.instalmentInfoLayoutOc = instalmentInfoLayoutOc;
    this.ocAcContainer = ocAcContainer;
    this.ocContainer = ocContainer;
    this.tvDiscountValueText = tvDiscountValueText;
    this.yuOfferCarDetails = yuOfferCarDetails;
    this.yuOfferCarName = yuOfferCarName;
    this.yuOfferDate = yuOfferDate;
    this.yuOfferInsuranceCar = yuOfferInsuranceCar;
    this.yuOfferOcBuyOnline = yuOfferOcBuyOnline;
    this.yuOfferOcLayout = yuOfferOcLayout;
    this.yuOfferOcacBuyOnline = yuOfferOcacBuyOnline;
    this.yuOfferOcacLayout = yuOfferOcacLayout;
    this.yuOfferOcacPrice = yuOfferOcacPrice;
    this.yuOfferOcacPriceZloty = yuOfferOcacPriceZloty;
    this.yuOfferOcacRange = yuOfferOcacRange;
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
  public static YuOfferOcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuOfferOcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent with attach false supplies layout params only; addView does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_yu_offer_oc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuOfferOcBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      // Each step stores the id before it searches, so the code after the block can name it: if
      // only yuOfferUfgText is absent, twenty-one lookups succeed and id ends as
      // R.id.yu_offer_ufg_text.
      id = R.id.discount_oc_image;
      RelativeLayout discountOcImage = rootView.findViewById(id);
      if (discountOcImage == null) {
        break missingId;
      }

      id = R.id.fragment_yu_offer_package_price_oc_layout;
      LinearLayout fragmentYuOfferPackagePriceOcLayout = rootView.findViewById(id);
      if (fragmentYuOfferPackagePriceOcLayout == null) {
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
      // findViewById is generic, so a view of another type at this id fails the cast at this
      // assignment with ClassCastException, before the null check runs.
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
      AnalyticsLinearLayout yuOfferOcLayout = rootView.findViewById(id);
      if (yuOfferOcLayout == null) {
        break missingId;
      }

      id = R.id.yu_offer_ocac_buy_online;
      // Bound as a RelativeLayout, so the layout must use RelativeLayout or a subclass for this
      // id.
      RelativeLayout yuOfferOcacBuyOnline = rootView.findViewById(id);
      if (yuOfferOcacBuyOnline == null) {
        break missingId;
      }

      id = R.id.yu_offer_ocac_layout;
      RelativeLayout yuOfferOcacLayout = rootView.findViewById(id);
      if (yuOfferOcacLayout == null) {
        break missingId;
      }

      id = R.id.yu_offer_ocac_price;
      TextView yuOfferOcacPrice = rootView.findViewById(id);
      if (yuOfferOcacPrice == null) {
        break missingId;
      }

      id = R.id.yu_offer_ocac_price_zloty;
      TextView yuOfferOcacPriceZloty = rootView.findViewById(id);
      if (yuOfferOcacPriceZloty == null) {
        break missingId;
      }

      id = R.id.yu_offer_ocac_range;
      TextView yuOfferOcacRange = rootView.findViewById(id);
      if (yuOfferOcacRange == null) {
        break missingId;
      }

      id = R.id.yu_offer_owner_name;
      TextView yuOfferOwnerName = rootView.findViewById(id);
      if (yuOfferOwnerName == null) {
        break missingId;
      }

      id = R.id.yu_offer_ufg_container;
      // The three ufg views are looked up last, so when views from several groups are missing, the
      // reported id comes from an earlier group.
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

      // Reached only when every lookup above succeeded; the cast of rootView throws
      // ClassCastException if the root is not a RelativeLayout.
      return new YuOfferOcBinding((RelativeLayout) rootView, discountOcImage,
          fragmentYuOfferPackagePriceOcLayout, instalmentInfoLayoutOc, ocAcContainer, ocContainer,
          tvDiscountValueText, yuOfferCarDetails, yuOfferCarName, yuOfferDate, yuOfferInsuranceCar,
          yuOfferOcBuyOnline, yuOfferOcLayout, yuOfferOcacBuyOnline, yuOfferOcacLayout,
          yuOfferOcacPrice, yuOfferOcacPriceZloty, yuOfferOcacRange, yuOfferOwnerName,
          yuOfferUfgContainer, yuOfferUfgCorrect, yuOfferUfgLater, yuOfferUfgText);
    }
    // Reached through any break; getResourceName gives the full resource name for the message, and
    // no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

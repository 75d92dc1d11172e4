/*
 * Binds an evaluation screen layout, rooted in a ScrollView, to its header texts, insurer and
 * licence texts, logo, year picker, card list and conditions controls. inflate creates the tree
 * and passes its root to bind, which looks up every view by id in a fixed order. Nine views are
 * required and abort binding with a NullPointerException naming the first missing one. Four views
 * are optional and are stored as null when absent. Callers must null-check those four fields
 * before using them.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsButton;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.numberpicker.NumberPicker;

public final class FragmentCukEvaluateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Nullable because bind stores whatever findViewById returns without a check. It is null when
   * the inflated layout has no conditions_checkbox.
   */
  @Nullable
  public final AppCompatCheckBox conditionsCheckbox;

  @NonNull
  public final AnalyticsButton conditionsNextButton;

  @Nullable
  public final RelativeLayout conditionsSelectAll;

  @Nullable
  public final TextView conditionsText;

  @NonNull
  public final TextView currentInsurerText;

  @NonNull
  public final TextView drivingLicenseText;

  /**
   * Typed as a plain View, so any widget carrying the cuk_grey_line id satisfies the lookup.
   */
  @NonNull
  public final View greyLine;

  /**
   * Like the conditions checkbox, select-all row and text, this is optional; bind leaves it null
   * when cuk_header_container is absent.
   */
  @Nullable
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView headerCarInfo;

  @NonNull
  public final RecyclerView insuranceCardRecyclerView;

  @NonNull
  public final TextView subheaderCarInfo;

  @NonNull
  public final NumberPicker yearPicker;

  /**
   * Parameters are named after layout ids and stored under shorter names; for example,
   * cukCurrentInsurerTxt becomes currentInsurerText. The nullable parameters receive the unchecked
   * lookups directly.
   */
  private FragmentCukEvaluateBinding(@NonNull ScrollView rootView,
      @Nullable AppCompatCheckBox conditionsCheckbox,
      @NonNull AnalyticsButton conditionsNextButton,
      @Nullable RelativeLayout conditionsSelectAll, @Nullable TextView conditionsText,
      @NonNull TextView cukCurrentInsurerTxt, @NonNull TextView cukDrivingLicenseTxt,
      @NonNull View cukGreyLine, @Nullable LinearLayout cukHeaderContainer,
      @NonNull ImageView cukLogoImage, @NonNull TextView headerCukCarInfo,
      @NonNull RecyclerView insuranceCardRecyclerview, @NonNull TextView subheaderCukCarInfo,
      @NonNull NumberPicker yearPicker) {
    this.rootView = rootView;
    this.conditionsCheckbox = conditionsCheckbox;
    this.conditionsNextButton = conditionsNextButton;
    this.conditionsSelectAll = conditionsSelectAll;
    this.conditionsText = conditionsText;
    this.currentInsurerText = cukCurrentInsurerTxt;
    this.drivingLicenseText = cukDrivingLicenseTxt;
    this.greyLine = cukGreyLine;
    this.headerContainer = cukHeaderContainer;
    this.logoImage = cukLogoImage;
    this.headerCarInfo = headerCukCarInfo;
    this.insuranceCardRecyclerView = insuranceCardRecyclerview;
    this.subheaderCarInfo = subheaderCukCarInfo;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCukEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCukEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so inflate returns the layout's own ScrollView root
    // rather than parent, which is what bind casts.
    View root = inflater.inflate(R.layout.fragment_cuk_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCukEvaluateBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id;
    // optional views may stay null.
    int id;
    missingId: {
      // Optional lookups still assign id but never break. id is overwritten by the next required
      // lookup before any break can read it.
      id = R.id.conditions_checkbox;
      AppCompatCheckBox conditionsCheckbox = rootView.findViewById(id);

      id = R.id.conditions_next_button;
      AnalyticsButton conditionsNextButton = rootView.findViewById(id);
      if (conditionsNextButton == null) {
        break missingId;
      }

      id = R.id.conditions_select_all;
      RelativeLayout conditionsSelectAll = rootView.findViewById(id);

      id = R.id.conditions_text;
      TextView conditionsText = rootView.findViewById(id);

      id = R.id.cuk_current_insurer_txt;
      TextView cukCurrentInsurerTxt = rootView.findViewById(id);
      if (cukCurrentInsurerTxt == null) {
        break missingId;
      }

      id = R.id.cuk_driving_license_txt;
      TextView cukDrivingLicenseTxt = rootView.findViewById(id);
      if (cukDrivingLicenseTxt == null) {
        break missingId;
      }

      id = R.id.cuk_grey_line;
      View cukGreyLine = rootView.findViewById(id);
      if (cukGreyLine == null) {
        break missingId;
      }

      id = R.id.cuk_header_container;
      LinearLayout cukHeaderContainer = rootView.findViewById(id);

      id = R.id.cuk_logo_image;
      ImageView cukLogoImage = rootView.findViewById(id);
      if (cukLogoImage == null) {
        break missingId;
      }

      id = R.id.header_cuk_car_info;
      TextView headerCukCarInfo = rootView.findViewById(id);
      if (headerCukCarInfo == null) {
        break missingId;
      }

      id = R.id.insurance_card_recyclerview;
      RecyclerView insuranceCardRecyclerview = rootView.findViewById(id);
      if (insuranceCardRecyclerview == null) {
        break missingId;
      }

      id = R.id.subheader_cuk_car_info;
      TextView subheaderCukCarInfo = rootView.findViewById(id);
      if (subheaderCukCarInfo == null) {
        break missingId;
      }

      id = R.id.year_picker;
      NumberPicker yearPicker = rootView.findViewById(id);
      if (yearPicker == null) {
        break missingId;
      }

      // Example: if the checkbox and select-all row are absent but all nine required views exist,
      // binding succeeds with those two fields null. If only yearPicker is absent, every earlier
      // view was found and the error names year_picker.
      return new FragmentCukEvaluateBinding((ScrollView) rootView, conditionsCheckbox,
          conditionsNextButton, conditionsSelectAll, conditionsText, cukCurrentInsurerTxt,
          cukDrivingLicenseTxt, cukGreyLine, cukHeaderContainer, cukLogoImage, headerCukCarInfo,
          insuranceCardRecyclerview, subheaderCukCarInfo, yearPicker);
    }
    // Only required lookups break, so id here always names a required view, never an optional one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the promotion layout: a LinearLayout root with an AnalyticsButton, two RelativeLayout
 * containers and three text views. inflate builds the hierarchy and delegates to bind, which looks
 * each child up by id and only constructs the instance when all six are found. The first missing
 * child ends binding with a NullPointerException naming its resource, so a returned instance never
 * holds a null field.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsButton;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class PromotionJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnalyticsButton buttonMoreInfo;

  @NonNull
  public final RelativeLayout discountValueLayout;

  @NonNull
  public final RelativeLayout layoutPromotionDetails;

  @NonNull
  public final TextView tvDiscountValueText;

  @NonNull
  public final TextView tvFragmentYuPromotionJoinTitle;

  @NonNull
  public final TextView tvOc;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so the non-null
   * annotations hold for each argument.
   */
  private PromotionJoinBinding(@NonNull LinearLayout rootView,
      @NonNull AnalyticsButton buttonMoreInfo, @NonNull RelativeLayout discountValueLayout,
      @NonNull RelativeLayout layoutPromotionDetails, @NonNull TextView tvDiscountValueText,
      @NonNull TextView tvFragmentYuPromotionJoinTitle, @NonNull TextView tvOc) {
    this.rootView = rootView;
    this.buttonMoreInfo = buttonMoreInfo;
    this.discountValueLayout = discountValueLayout;
    this.layoutPromotionDetails = layoutPromotionDetails;
    this.tvDiscountValueText = tvDiscountValueText;
    this.tvFragmentYuPromotionJoinTitle = tvFragmentYuPromotionJoinTitle;
    this.tvOc = tvOc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done by hand below so bind
    // always gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_yu_promotion_join, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionJoinBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The six checks run from button_more_info to tv_oc; if both discount_value_layout and tv_oc
      // are missing, id is left at discount_value_layout and only that name reaches the message.
      id = R.id.button_more_info;
      AnalyticsButton buttonMoreInfo = (AnalyticsButton) rootView.findViewById(id);
      if (buttonMoreInfo == null) {
        break missingId;
      }

      id = R.id.discount_value_layout;
      RelativeLayout discountValueLayout = (RelativeLayout) rootView.findViewById(id);
      if (discountValueLayout == null) {
        break missingId;
      }

      id = R.id.layout_promotion_details;
      RelativeLayout layoutPromotionDetails = (RelativeLayout) rootView.findViewById(id);
      if (layoutPromotionDetails == null) {
        break missingId;
      }

      id = R.id.tv_discount_value_text;
      TextView tvDiscountValueText = (TextView) rootView.findViewById(id);
      if (tvDiscountValueText == null) {
        break missingId;
      }

      id = R.id.tv_fragment_yu_promotion_join_title;
      TextView tvFragmentYuPromotionJoinTitle = (TextView) rootView.findViewById(id);
      if (tvFragmentYuPromotionJoinTitle == null) {
        break missingId;
      }

      id = R.id.tv_oc;
      TextView tvOc = (TextView) rootView.findViewById(id);
      if (tvOc == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, which the missing-view
      // message below does not cover.
      return new PromotionJoinBinding((LinearLayout) rootView, buttonMoreInfo, discountValueLayout,
          layoutPromotionDetails, tvDiscountValueText, tvFragmentYuPromotionJoinTitle, tvOc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps yu_risk_variant_item, a RelativeLayout-rooted layout with five TextViews and a
 * RelativeLayout named promotionView. inflate creates the views, optionally attaches them to a
 * parent, and calls bind. bind can also be called on a hierarchy inflated elsewhere. bind finds
 * the six children by id in a fixed order and builds the binding only if all are present.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuRiskVariantItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView beforeDiscountPrice;

  @NonNull
  public final TextView promotionDiscountText;

  /**
   * bind casts whatever sits under the promotionView id to RelativeLayout, so the layout must use
   * that type there or binding throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout promotionView;

  @NonNull
  public final TextView stealCarPrizeText;

  @NonNull
  public final TextView yuPackageTheft;

  @NonNull
  public final TextView yuRiskVariantDescription;

  private YuRiskVariantItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView beforeDiscountPrice, @NonNull TextView promotionDiscountText,
      @NonNull RelativeLayout promotionView, @NonNull TextView stealCarPrizeText,
      @NonNull TextView yuPackageTheft, @NonNull TextView yuRiskVariantDescription) {
    this.root = rootView;
    this.beforeDiscountPrice = beforeDiscountPrice;
    this.promotionDiscountText = promotionDiscountText;
    this.promotionView = promotionView;
    this.stealCarPrizeText = stealCarPrizeText;
    this.yuPackageTheft = yuPackageTheft;
    this.yuRiskVariantDescription = yuRiskVariantDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params until it is added to a container.
   */
  @NonNull
  public static YuRiskVariantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuRiskVariantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false supplies layout params without attaching; attachToParent true needs
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.yu_risk_variant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuRiskVariantItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first missing view.
    int id;
    // Example: if promotionView and yuRiskVariantDescription are both missing, the break fires at
    // promotionView with id set to R.id.promotionView, and only that name appears in the message.
    missingId: {
      id = R.id.beforeDiscountPrice;
      TextView beforeDiscountPrice = (TextView) rootView.findViewById(id);
      if (beforeDiscountPrice == null) {
        break missingId;
      }

      id = R.id.promotionDiscountText;
      TextView promotionDiscountText = (TextView) rootView.findViewById(id);
      if (promotionDiscountText == null) {
        break missingId;
      }

      id = R.id.promotionView;
      RelativeLayout promotionView = (RelativeLayout) rootView.findViewById(id);
      if (promotionView == null) {
        break missingId;
      }

      id = R.id.stealCarPrizeText;
      TextView stealCarPrizeText = (TextView) rootView.findViewById(id);
      if (stealCarPrizeText == null) {
        break missingId;
      }

      // The lookup goes by the yu_package_theft resource id, not the field name, so renaming the
      // field alone does not change which view is found.
      id = R.id.yu_package_theft;
      TextView yuPackageTheft = (TextView) rootView.findViewById(id);
      if (yuPackageTheft == null) {
        break missingId;
      }

      id = R.id.yu_risk_variant_description;
      TextView yuRiskVariantDescription = (TextView) rootView.findViewById(id);
      if (yuRiskVariantDescription == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // once all six lookups have passed.
      return new YuRiskVariantItemBinding((RelativeLayout) rootView, beforeDiscountPrice,
          promotionDiscountText, promotionView, stealCarPrizeText, yuPackageTheft,
          yuRiskVariantDescription);
    }
    // id still holds the resource whose lookup returned null, so getResourceName yields the name
    // of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

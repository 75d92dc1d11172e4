/*
 * Binds the coupon detail layout. inflate creates R.layout.fragment_common_evlanor_coupon, and
 * bind collects its views in a fixed order, stopping at the first required id that is absent and
 * throwing a NullPointerException that names it. Two ids point at included layouts, and the root
 * view of each is handed to ZoomBarcodeButtonBinding.bind to build a nested binding before the
 * lookups continue. The main_layout lookup has no check, so its absence never stops binding. The
 * root must be a RelativeLayout; it is cast only when the binding is built.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.BarcodeView;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.AlnozaCardBarcodeView;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Typed references for R.layout.fragment_common_evlanor_coupon. mainLayout is the only field that
 * may be null. The two zoom fields are nested bindings for included layouts rather than plain
 * views.
 */
public final class FragmentCommonEvlanorCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each id must resolve to a view of its declared class, here AlnozaCardBarcodeView and for
   * couponBarcode BarcodeView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AlnozaCardBarcodeView barcodeImage;

  @NonNull
  public final BarcodeView couponBarcode;

  /**
   * Its root is the view found under coupon_barcode_zoom; the included views are reached through
   * this nested binding.
   */
  @NonNull
  public final ZoomBarcodeButtonBinding couponBarcodeZoom;

  @NonNull
  public final ImageView couponExpiryTimeClock;

  @NonNull
  public final TextView couponNumberText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout expireLayout;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final ImageView logoAlnoza;

  /**
   * Holds whatever the lookup returned, so callers must test it for null before use.
   */
  @Nullable
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageView evlanorCouponDetailsImage;

  @NonNull
  public final ImageView evlanorCouponDetailsLogo;

  @NonNull
  public final View separator;

  @NonNull
  public final ZoomBarcodeButtonBinding alnozaBarcodeZoom;

  @NonNull
  public final TextView alnozaCardNumberText;

  @NonNull
  public final TextView alnozaCardTitle;

  @NonNull
  public final RelativeLayout alnozaContainer;

  /**
   * Private; bind supplies every argument and passes mainLayout through without a check.
   */
  private FragmentCommonEvlanorCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull AlnozaCardBarcodeView barcodeImage, @NonNull BarcodeView couponBarcode,
      @NonNull ZoomBarcodeButtonBinding couponBarcodeZoom,
      @NonNull ImageView couponExpiryTimeClock, @NonNull TextView couponNumberText,
      @NonNull TextView descriptionText, @NonNull LinearLayout expireLayout,
      @NonNull TextView expireText, @NonNull ImageView logoAlnoza, @Nullable RelativeLayout mainLayout,
      @NonNull ImageView evlanorCouponDetailsImage, @NonNull ImageView evlanorCouponDetailsLogo,
      @NonNull View separator, @NonNull ZoomBarcodeButtonBinding alnozaBarcodeZoom,
      @NonNull TextView alnozaCardNumberText, @NonNull TextView alnozaCardTitle,
      @NonNull RelativeLayout alnozaContainer) {
    this.rootView = rootView;
    this.barcodeImage = barcodeImage;
    this.couponBarcode = couponBarcode;
    this.couponBarcodeZoom = couponBarcodeZoom;
    this.couponExpiryTimeClock = couponExpiryTimeClock;
    this.couponNumberText = couponNumberText;
    this.descriptionText = descriptionText;
    this.expireLayout = expireLayout;
    this.expireText = expireText;
    this.logoAlnoza = logoAlnoza;
    this.mainLayout = mainLayout;
    this.evlanorCouponDetailsImage = evlanorCouponDetailsImage;
    this.evlanorCouponDetailsLogo = evlanorCouponDetailsLogo;
    this.separator = separator;
    this.alnozaBarcodeZoom = alnozaBarcodeZoom;
    this.alnozaCardNumberText = alnozaCardNumberText;
    this.alnozaCardTitle = alnozaCardTitle;
    this.alnozaContainer = alnozaContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonEvlanorCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonEvlanorCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching happens through addView only when requested, and that
    // call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_common_evlanor_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonEvlanorCouponBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id in "id".
    int id;
    // For example, a missing coupon_number_text stops the block at the fifth check, and nothing
    // after it is looked up.
    missingId: {
      id = R.id.barcode_image;
      AlnozaCardBarcodeView barcodeImage = rootView.findViewById(id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.coupon_barcode;
      BarcodeView couponBarcode = rootView.findViewById(id);
      if (couponBarcode == null) {
        break missingId;
      }

      id = R.id.coupon_barcode_zoom;
      View couponBarcodeZoom = rootView.findViewById(id);
      if (couponBarcodeZoom == null) {
        break missingId;
      }
      // Runs as soon as the included root is found, so any exception from the nested bind
      // propagates before the later ids of this layout are checked.
      ZoomBarcodeButtonBinding binding_couponBarcodeZoom = ZoomBarcodeButtonBinding.bind(couponBarcodeZoom);

      id = R.id.coupon_expiry_time_clock;
      ImageView couponExpiryTimeClock = rootView.findViewById(id);
      if (couponExpiryTimeClock == null) {
        break missingId;
      }

      id = R.id.coupon_number_text;
      TextView couponNumberText = rootView.findViewById(id);
      if (couponNumberText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.expire_layout;
      LinearLayout expireLayout = rootView.findViewById(id);
      if (expireLayout == null) {
        break missingId;
      }

      id = R.id.expire_text;
      TextView expireText = rootView.findViewById(id);
      if (expireText == null) {
        break missingId;
      }

      id = R.id.logo_alnoza;
      ImageView logoAlnoza = rootView.findViewById(id);
      if (logoAlnoza == null) {
        break missingId;
      }

      // Optional: the result is kept even when null, and with no break this is the one lookup that
      // cannot end binding; the next line overwrites id at once.
      id = R.id.main_layout;
      RelativeLayout mainLayout = rootView.findViewById(id);

      id = R.id.evlanor_coupon_details_image;
      ImageView evlanorCouponDetailsImage = rootView.findViewById(id);
      if (evlanorCouponDetailsImage == null) {
        break missingId;
      }

      id = R.id.evlanor_coupon_details_logo;
      ImageView evlanorCouponDetailsLogo = rootView.findViewById(id);
      if (evlanorCouponDetailsLogo == null) {
        break missingId;
      }

      id = R.id.separator;
      // Typed as plain View, so a view of any class is accepted under this id.
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.alnoza_barcode_zoom;
      View alnozaBarcodeZoom = rootView.findViewById(id);
      if (alnozaBarcodeZoom == null) {
        break missingId;
      }
      // The same nested-binding step as for coupon_barcode_zoom, using the second included root.
      ZoomBarcodeButtonBinding binding_alnozaBarcodeZoom = ZoomBarcodeButtonBinding.bind(alnozaBarcodeZoom);

      id = R.id.alnoza_card_number_text;
      TextView alnozaCardNumberText = rootView.findViewById(id);
      if (alnozaCardNumberText == null) {
        break missingId;
      }

      id = R.id.alnozaCardTitle;
      TextView alnozaCardTitle = rootView.findViewById(id);
      if (alnozaCardTitle == null) {
        break missingId;
      }

      id = R.id.alnoza_container;
      RelativeLayout alnozaContainer = rootView.findViewById(id);
      if (alnozaContainer == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the root is cast here, so a root of the
      // wrong class fails with ClassCastException only after all lookups.
      return new FragmentCommonEvlanorCouponBinding((RelativeLayout) rootView, barcodeImage,
          couponBarcode, binding_couponBarcodeZoom, couponExpiryTimeClock, couponNumberText,
          descriptionText, expireLayout, expireText, logoAlnoza, mainLayout, evlanorCouponDetailsImage,
          evlanorCouponDetailsLogo, separator, binding_alnozaBarcodeZoom, alnozaCardNumberText,
          alnozaCardTitle, alnozaContainer);
    }
    // Only a break reaches here, and id is never main_layout at this point, because that lookup
    // has no break and id is reassigned right after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

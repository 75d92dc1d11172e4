/*
 * Binds the poi_alert_ads_main_view layout, which has three required views (an arrow, a distance
 * text and an image) and two optional layouts. inflate inflates the layout without attaching it,
 * optionally adds it to the parent, and passes the root to bind. bind throws a
 * NullPointerException naming the first required view it cannot find. The optional views are
 * stored as null when absent. The root is not cast, so it may be any View, and it is stored twice:
 * as the private root and as adsAlertRoot.
 */
package app.ui.binding;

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

import pl.lorletix.pelnodex.mobi.android.common.ui.views.Arrow;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class PoiAlertAdsMainViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Arrow adsAlertArrow;

  /**
   * Null whenever the inflated layout has no view with ads_alert_arrow_layout, so every use needs
   * a null check.
   */
  @Nullable
  public final LinearLayout adsAlertArrowLayout;

  @NonNull
  public final TextView adsAlertDistance;

  @NonNull
  public final ImageView adsAlertImage;

  /**
   * Always the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final View adsAlertRoot;

  /**
   * Like adsAlertArrowLayout, this is null when main_left_layout is missing from the inflated
   * layout.
   */
  @Nullable
  public final RelativeLayout mainLeftLayout;

  private PoiAlertAdsMainViewBinding(@NonNull View rootView, @NonNull Arrow adsAlertArrow,
      @Nullable LinearLayout adsAlertArrowLayout, @NonNull TextView adsAlertDistance,
      @NonNull ImageView adsAlertImage, @NonNull View adsAlertRoot,
      @Nullable RelativeLayout mainLeftLayout) {
    this.rootView = rootView;
    this.adsAlertArrow = adsAlertArrow;
    this.adsAlertArrowLayout = adsAlertArrowLayout;
    this.adsAlertDistance = adsAlertDistance;
    this.adsAlertImage = adsAlertImage;
    this.adsAlertRoot = adsAlertRoot;
    this.mainLeftLayout = mainLeftLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiAlertAdsMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiAlertAdsMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.poi_alert_ads_main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiAlertAdsMainViewBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its ID in id; optional views may be null.
    int id;
    missingId: {
      id = R.id.ads_alert_arrow;
      Arrow adsAlertArrow = rootView.findViewById(id);
      if (adsAlertArrow == null) {
        break missingId;
      }

      // Optional lookups never assign id and never break, so a missing arrow layout neither fails
      // the bind nor changes which ID a later failure reports.
      LinearLayout adsAlertArrowLayout = rootView.findViewById(R.id.ads_alert_arrow_layout);

      id = R.id.ads_alert_distance;
      TextView adsAlertDistance = rootView.findViewById(id);
      if (adsAlertDistance == null) {
        break missingId;
      }

      id = R.id.ads_alert_image;
      ImageView adsAlertImage = rootView.findViewById(id);
      if (adsAlertImage == null) {
        break missingId;
      }

      RelativeLayout mainLeftLayout = rootView.findViewById(R.id.main_left_layout);

      // rootView appears twice, as the root and as adsAlertRoot. No cast is made, so unlike the
      // other bindings any root view type is accepted.
      return new PoiAlertAdsMainViewBinding(rootView, adsAlertArrow, adsAlertArrowLayout,
          adsAlertDistance, adsAlertImage, rootView, mainLeftLayout);
    }
    // Because only required lookups set id, the message can only name ads_alert_arrow,
    // ads_alert_distance or ads_alert_image. The first one missing, in that order, is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

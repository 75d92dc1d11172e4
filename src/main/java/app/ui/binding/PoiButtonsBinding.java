/*
 * Binds the POI button panel. inflate loads R.layout.view_poi_buttons, and bind finds the six
 * PoiButton views and the top and bottom rows by id, one at a time in a fixed order. The center
 * row is the only lookup allowed to fail, and it is then stored as null. Any other missing view
 * stops bind with a NullPointerException naming its id. The root is kept as a plain View, is never
 * cast, and is stored twice: as root behind getRoot() and as buttonsRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.buttons.PoiButton;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class PoiButtonsBinding implements ViewBinding {
  /**
   * Typed as View, so the layout's top element may be of any view type.
   */
  @NonNull
  private final View root;

  @NonNull
  public final PoiButton accidentButton;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Null when the inflated layout has no R.id.poiButtons_centerLayout view; check it before use.
   */
  @Nullable
  public final LinearLayout centerLayout;

  @NonNull
  public final PoiButton inspectionButton;

  @NonNull
  public final PoiButton mobileSpeedCamButton;

  @NonNull
  public final PoiButton naviButton;

  @NonNull
  public final PoiButton patrolButton;

  /**
   * The same object as root; bind passes rootView for both.
   */
  @NonNull
  public final View buttonsRoot;

  @NonNull
  public final PoiButton speedCamButton;

  @NonNull
  public final LinearLayout topLayout;

  private PoiButtonsBinding(@NonNull View rootView, @NonNull PoiButton poiButtonsAccident,
      @NonNull LinearLayout poiButtonsBottomLayout, @Nullable LinearLayout poiButtonsCenterLayout,
      @NonNull PoiButton poiButtonsInspection, @NonNull PoiButton poiButtonsMobileSpeedCam,
      @NonNull PoiButton poiButtonsNavi, @NonNull PoiButton poiButtonsPatrol,
      @NonNull View poiButtonsRoot, @NonNull PoiButton poiButtonsSpeedCam,
      @NonNull LinearLayout poiButtonsTopLayout) {
    this.root = rootView;
    this.accidentButton = poiButtonsAccident;
    this.bottomLayout = poiButtonsBottomLayout;
    this.centerLayout = poiButtonsCenterLayout;
    this.inspectionButton = poiButtonsInspection;
    this.mobileSpeedCamButton = poiButtonsMobileSpeedCam;
    this.naviButton = poiButtonsNavi;
    this.patrolButton = poiButtonsPatrol;
    this.buttonsRoot = poiButtonsRoot;
    this.speedCamButton = poiButtonsSpeedCam;
    this.topLayout = poiButtonsTopLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PoiButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. attachToParent true requires a non-null parent,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_poi_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiButtonsBinding bind(@NonNull View rootView) {
    // id records the lookup underway. For example, if both the accident button and the top layout
    // are missing, the message names R.id.poiButtons_accident, the first one checked.
    int id;
    missingId: {
      id = R.id.poiButtons_accident;
      PoiButton poiButtonsAccident = rootView.findViewById(id);
      if (poiButtonsAccident == null) {
        break missingId;
      }

      id = R.id.poiButtons_bottomLayout;
      LinearLayout poiButtonsBottomLayout = rootView.findViewById(id);
      if (poiButtonsBottomLayout == null) {
        break missingId;
      }

      // optional: only present in some layout variants
      id = R.id.poiButtons_centerLayout;
      // Kept as found, null or not. The next assignment to id replaces this one before any error
      // can be raised.
      LinearLayout poiButtonsCenterLayout = rootView.findViewById(id);

      id = R.id.poiButtons_inspection;
      PoiButton poiButtonsInspection = rootView.findViewById(id);
      if (poiButtonsInspection == null) {
        break missingId;
      }

      id = R.id.poiButtons_mobileSpeedCam;
      PoiButton poiButtonsMobileSpeedCam = rootView.findViewById(id);
      if (poiButtonsMobileSpeedCam == null) {
        break missingId;
      }

      id = R.id.poiButtons_navi;
      PoiButton poiButtonsNavi = rootView.findViewById(id);
      if (poiButtonsNavi == null) {
        break missingId;
      }

      id = R.id.poiButtons_patrol;
      PoiButton poiButtonsPatrol = rootView.findViewById(id);
      if (poiButtonsPatrol == null) {
        break missingId;
      }

      id = R.id.poiButtons_speedCam;
      PoiButton poiButtonsSpeedCam = rootView.findViewById(id);
      if (poiButtonsSpeedCam == null) {
        break missingId;
      }

      id = R.id.poiButtons_topLayout;
      LinearLayout poiButtonsTopLayout = rootView.findViewById(id);
      if (poiButtonsTopLayout == null) {
        break missingId;
      }

      // rootView fills both the root and the buttonsRoot parameters, and the center layout passes
      // through even when null.
      return new PoiButtonsBinding(rootView, poiButtonsAccident, poiButtonsBottomLayout, poiButtonsCenterLayout, poiButtonsInspection, poiButtonsMobileSpeedCam, poiButtonsNavi, poiButtonsPatrol, rootView, poiButtonsSpeedCam, poiButtonsTopLayout);
    }
    // Reached only by a break, with id still set to the required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

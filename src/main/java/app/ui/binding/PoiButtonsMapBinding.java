/*
 * Binds a TableLayout of six PoiButton widgets, one each for accident, inspection, mobileSpeedCam,
 * navi, patrol and speedCam. The inflate overloads create the table and delegate to bind, which
 * resolves each poiButtons_ id in turn and throws naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.buttons.PoiButton;
import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * A view binding for the {@code view_poi_buttons_map} layout.
 */
public final class PoiButtonsMapBinding implements ViewBinding {
  /**
   * Returned by getRoot; the six buttons are found by id anywhere beneath it, not only among its
   * direct children.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final PoiButton accidentButton;

  @NonNull
  public final PoiButton inspectionButton;

  @NonNull
  public final PoiButton mobileSpeedCamButton;

  @NonNull
  public final PoiButton naviButton;

  @NonNull
  public final PoiButton patrolButton;

  @NonNull
  public final PoiButton speedCamButton;

  /**
   * Parameter names carry a poiButtons prefix while fields drop it, for example poiButtonsAccident
   * is stored in accidentButton; all six share one type, so argument order is the only guard
   * against swapped buttons.
   */
  private PoiButtonsMapBinding(@NonNull TableLayout rootView, @NonNull PoiButton poiButtonsAccident,
      @NonNull PoiButton poiButtonsInspection, @NonNull PoiButton poiButtonsMobileSpeedCam,
      @NonNull PoiButton poiButtonsNavi, @NonNull PoiButton poiButtonsPatrol,
      @NonNull PoiButton poiButtonsSpeedCam) {
    this.rootView = rootView;
    this.accidentButton = poiButtonsAccident;
    this.inspectionButton = poiButtonsInspection;
    this.mobileSpeedCamButton = poiButtonsMobileSpeedCam;
    this.naviButton = poiButtonsNavi;
    this.patrolButton = poiButtonsPatrol;
    this.speedCamButton = poiButtonsSpeedCam;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiButtonsMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached table with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiButtonsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; addView attaches the root, and a null parent with
    // attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.view_poi_buttons_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiButtonsMapBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.poiButtons_accident;
      // A view with this id that is not a PoiButton makes the assignment throw ClassCastException
      // rather than break to the report below.
      PoiButton accidentButton = rootView.findViewById(id);
      if (accidentButton == null) {
        break missingId;
      }

      id = R.id.poiButtons_inspection;
      PoiButton inspectionButton = rootView.findViewById(id);
      if (inspectionButton == null) {
        break missingId;
      }

      id = R.id.poiButtons_mobileSpeedCam;
      PoiButton mobileSpeedCamButton = rootView.findViewById(id);
      if (mobileSpeedCamButton == null) {
        break missingId;
      }

      id = R.id.poiButtons_navi;
      PoiButton naviButton = rootView.findViewById(id);
      if (naviButton == null) {
        break missingId;
      }

      id = R.id.poiButtons_patrol;
      PoiButton patrolButton = rootView.findViewById(id);
      if (patrolButton == null) {
        break missingId;
      }

      id = R.id.poiButtons_speedCam;
      PoiButton speedCamButton = rootView.findViewById(id);
      if (speedCamButton == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a TableLayout.
      return new PoiButtonsMapBinding((TableLayout) rootView, accidentButton, inspectionButton,
          mobileSpeedCamButton, naviButton, patrolButton, speedCamButton);
    }
    // id holds the failed lookup, such as poiButtons_navi when the three buttons checked before it
    // were found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

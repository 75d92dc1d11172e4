/*
 * Binds the item_floating_additional_inform layout to typed fields: a distance text, two POI
 * images, a secondary RelativeLayout, a SpeedLimitView and a TimeoutIndicatorBackground. inflate
 * builds the view tree unattached, attaches it only when attachToParent is set, and passes the
 * root to bind. bind resolves six child views by id and stops at the first absent one, throwing a
 * NullPointerException that carries its resource name. The root is exposed twice, through getRoot
 * and through the public rootContainer field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.uicomponents.views.SpeedLimitView;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.TimeoutIndicatorBackground;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ItemFloatingAdditionalInformBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final ImageView poiBackground;

  @NonNull
  public final ImageView poiImage;

  /**
   * This is the same object as the private root returned by getRoot; it is taken from the root
   * view itself, not found by id.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * Found under the id rootView2, which is a child view, not the layout root held in
   * rootContainer.
   */
  @NonNull
  public final RelativeLayout secondaryLayout;

  @NonNull
  public final SpeedLimitView speedLimitView;

  @NonNull
  public final TimeoutIndicatorBackground timeoutIndicator;

  private ItemFloatingAdditionalInformBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView distanceText, @NonNull ImageView poiBackground,
      @NonNull ImageView poiImage, @NonNull RelativeLayout rootContainer,
      @NonNull RelativeLayout secondaryLayout, @NonNull SpeedLimitView speedLimitView,
      @NonNull TimeoutIndicatorBackground timeoutIndicator) {
    this.rootView = rootView;
    this.distanceText = distanceText;
    this.poiBackground = poiBackground;
    this.poiImage = poiImage;
    this.rootContainer = rootContainer;
    this.secondaryLayout = secondaryLayout;
    this.speedLimitView = speedLimitView;
    this.timeoutIndicator = timeoutIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatingAdditionalInformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatingAdditionalInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_floating_additional_inform, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than in inflate so the returned view is always the layout
      // root. A null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatingAdditionalInformBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.distanceText;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.poiBackground;
      ImageView poiBackground = rootView.findViewById(id);
      if (poiBackground == null) {
        break missingId;
      }

      id = R.id.poiImage;
      ImageView poiImage = rootView.findViewById(id);
      if (poiImage == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root is always present. id keeps the
      // poiImage id, but no break follows this step, so the error can never name it.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.rootView2;
      RelativeLayout secondaryLayout = rootView.findViewById(id);
      if (secondaryLayout == null) {
        break missingId;
      }

      // SpeedLimitView and TimeoutIndicatorBackground come from other packages. The generic
      // findViewById result is cast to these types, so a view with this id but another class
      // throws ClassCastException.
      id = R.id.speedLimit;
      SpeedLimitView speedLimitView = rootView.findViewById(id);
      if (speedLimitView == null) {
        break missingId;
      }

      id = R.id.timeoutIndicator;
      TimeoutIndicatorBackground timeoutIndicator = rootView.findViewById(id);
      if (timeoutIndicator == null) {
        break missingId;
      }

      // rootView is passed both as the private root and, through rootContainer, as a public field.
      return new ItemFloatingAdditionalInformBinding((RelativeLayout) rootView, distanceText,
          poiBackground, poiImage, rootContainer, secondaryLayout, speedLimitView,
          timeoutIndicator);
    }
    // Each break comes right after its own id assignment, so id names exactly the missing view.
    // For example, a layout lacking speedLimit reports that id even though the views looked up
    // before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

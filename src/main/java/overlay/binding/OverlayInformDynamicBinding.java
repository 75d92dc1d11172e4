/*
 * Holds the dynamic inform overlay's views: a LinearLayout root and twelve children, including a
 * StarsView and a SpeedLimitView from the shared UI library. inflate builds
 * R.layout.view_overlay_inform_dynamic and passes its root to bind. bind finds each child by id in
 * a fixed order and either stores all twelve through the private constructor or throws on the
 * first missing one. Some ids, such as R.id.overlayInformClose and
 * R.id.distanceTextRelativeLayout, are also looked up by the undercover binding; findViewById
 * searches only the given root's subtree, so the two layouts don't clash.
 */
package overlay.binding;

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

import pl.lorletix.features.overlay.R;
import pl.lorletix.libraries.uicomponents.views.SpeedLimitView;
import pl.lorletix.libraries.uicomponents.views.StarsView;

public final class OverlayInformDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other children, its id has no overlay prefix, so it is bound from
   * R.id.distanceTextRelativeLayout under the same name.
   */
  @NonNull
  public final RelativeLayout distanceTextRelativeLayout;

  @NonNull
  public final ImageView informArrow;

  @NonNull
  public final LinearLayout informButtons;

  @NonNull
  public final ImageView informCancel;

  @NonNull
  public final ImageView informClose;

  @NonNull
  public final ImageView informConfirm;

  @NonNull
  public final TextView informDistance;

  @NonNull
  public final ImageView informIcon;

  @NonNull
  public final LinearLayout informMinimize;

  /**
   * Typed as StarsView, so the layout must hold that class or a subclass under
   * R.id.overlayInformRating, or bind fails with ClassCastException.
   */
  @NonNull
  public final StarsView informRating;

  @NonNull
  public final TextView informTime;

  /**
   * Bound from R.id.overlaySpeedLimitView; like the inform fields, the name drops the overlay
   * prefix of its id.
   */
  @NonNull
  public final SpeedLimitView speedLimitView;

  /**
   * Private; reached only from bind once every view is found, so no field is ever null.
   */
  private OverlayInformDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout distanceTextRelativeLayout, @NonNull ImageView informArrow,
      @NonNull LinearLayout informButtons, @NonNull ImageView informCancel,
      @NonNull ImageView informClose, @NonNull ImageView informConfirm,
      @NonNull TextView informDistance, @NonNull ImageView informIcon,
      @NonNull LinearLayout informMinimize, @NonNull StarsView informRating,
      @NonNull TextView informTime, @NonNull SpeedLimitView speedLimitView) {
    this.rootView = rootView;
    this.distanceTextRelativeLayout = distanceTextRelativeLayout;
    this.informArrow = informArrow;
    this.informButtons = informButtons;
    this.informCancel = informCancel;
    this.informClose = informClose;
    this.informConfirm = informConfirm;
    this.informDistance = informDistance;
    this.informIcon = informIcon;
    this.informMinimize = informMinimize;
    this.informRating = informRating;
    this.informTime = informTime;
    this.speedLimitView = speedLimitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayInformDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout params are dropped and the caller must set
    // them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayInformDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a given parent only supplies layout params, and addView attaches
    // afterwards. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_overlay_inform_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayInformDynamicBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // Lookup order decides which id is reported: if both overlayInformRating and overlayInformTime
    // are missing, only overlayInformRating is named, because it is the tenth of twelve lookups
    // and time the eleventh.
    missingId: {
      id = R.id.distanceTextRelativeLayout;
      RelativeLayout distanceTextRelativeLayout = rootView.findViewById(id);
      if (distanceTextRelativeLayout == null) {
        break missingId;
      }

      id = R.id.overlayInformArrow;
      ImageView informArrow = rootView.findViewById(id);
      if (informArrow == null) {
        break missingId;
      }

      id = R.id.overlayInformButtons;
      LinearLayout informButtons = rootView.findViewById(id);
      if (informButtons == null) {
        break missingId;
      }

      id = R.id.overlayInformCancel;
      ImageView informCancel = rootView.findViewById(id);
      if (informCancel == null) {
        break missingId;
      }

      id = R.id.overlayInformClose;
      ImageView informClose = rootView.findViewById(id);
      if (informClose == null) {
        break missingId;
      }

      id = R.id.overlayInformConfirm;
      ImageView informConfirm = rootView.findViewById(id);
      if (informConfirm == null) {
        break missingId;
      }

      id = R.id.overlayInformDistance;
      TextView informDistance = rootView.findViewById(id);
      if (informDistance == null) {
        break missingId;
      }

      id = R.id.overlayInformIcon;
      ImageView informIcon = rootView.findViewById(id);
      if (informIcon == null) {
        break missingId;
      }

      id = R.id.overlayInformMinimize;
      LinearLayout informMinimize = rootView.findViewById(id);
      if (informMinimize == null) {
        break missingId;
      }

      id = R.id.overlayInformRating;
      StarsView informRating = rootView.findViewById(id);
      if (informRating == null) {
        break missingId;
      }

      id = R.id.overlayInformTime;
      TextView informTime = rootView.findViewById(id);
      if (informTime == null) {
        break missingId;
      }

      id = R.id.overlaySpeedLimitView;
      SpeedLimitView speedLimitView = rootView.findViewById(id);
      if (speedLimitView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new OverlayInformDynamicBinding((LinearLayout) rootView,
          distanceTextRelativeLayout, informArrow, informButtons, informCancel, informClose,
          informConfirm, informDistance, informIcon, informMinimize, informRating, informTime,
          speedLimitView);
    }
    // Converts the id left in id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

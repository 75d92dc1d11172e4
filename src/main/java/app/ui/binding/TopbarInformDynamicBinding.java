/*
 * Gives typed access to the topbar_inform_dynamic layout, whose CardView root holds an arrow,
 * distance and time layouts, distance and unit texts, last-notify texts, a POI image, a rating row
 * and a SpeedLimitView. inflate builds the tree unattached, adds it to the parent itself when
 * attachToParent is true, and passes the root to bind. bind looks up fourteen child views by id in
 * a fixed order and stops at the first missing one, throwing a NullPointerException with its
 * resource name. The root CardView is also the public containerCard field, so getRoot and
 * containerCard return the same object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.uicomponents.views.SpeedLimitView;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.Arrow;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class TopbarInformDynamicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found under the id distanceTextRelativeLayout, the only id here without the topbar_inform
   * prefix.
   */
  @NonNull
  public final RelativeLayout distanceTextLayout;

  /**
   * Arrow is a custom view. findViewById's result is cast to it, so a view of another class under
   * this id throws ClassCastException.
   */
  @NonNull
  public final Arrow arrowView;

  @NonNull
  public final RelativeLayout arrowViewLayout;

  /**
   * This is the same object as rootView; it is taken from the root directly rather than looked up
   * by id.
   */
  @NonNull
  public final CardView containerCard;

  @NonNull
  public final RelativeLayout distanceLayout;

  @NonNull
  public final RelativeLayout distanceTimeLayout;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final TextView distanceUnitTv;

  @NonNull
  public final TextView lastNotifyText;

  @NonNull
  public final TextView lastNotifyValue;

  @NonNull
  public final ImageView poiImage;

  /**
   * Typed as LinearLayout, so the view under topbar_inform_poi_rating must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout poiRating;

  @NonNull
  public final RelativeLayout relativeLayoutHigh;

  /**
   * Found under the id topbar_inform_speedLimit and cast to SpeedLimitView, a view from another
   * package.
   */
  @NonNull
  public final SpeedLimitView speedLimitView;

  @NonNull
  public final RelativeLayout timeLayout;

  private TopbarInformDynamicBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout distanceTextLayout, @NonNull Arrow arrowView,
      @NonNull RelativeLayout arrowViewLayout, @NonNull CardView containerCard,
      @NonNull RelativeLayout distanceLayout, @NonNull RelativeLayout distanceTimeLayout,
      @NonNull TextView distanceTv, @NonNull TextView distanceUnitTv,
      @NonNull TextView lastNotifyText, @NonNull TextView lastNotifyValue,
      @NonNull ImageView poiImage, @NonNull LinearLayout poiRating,
      @NonNull RelativeLayout relativeLayoutHigh, @NonNull SpeedLimitView speedLimitView,
      @NonNull RelativeLayout timeLayout) {
    this.rootView = rootView;
    this.distanceTextLayout = distanceTextLayout;
    this.arrowView = arrowView;
    this.arrowViewLayout = arrowViewLayout;
    this.containerCard = containerCard;
    this.distanceLayout = distanceLayout;
    this.distanceTimeLayout = distanceTimeLayout;
    this.distanceTv = distanceTv;
    this.distanceUnitTv = distanceUnitTv;
    this.lastNotifyText = lastNotifyText;
    this.lastNotifyValue = lastNotifyValue;
    this.poiImage = poiImage;
    this.poiRating = poiRating;
    this.relativeLayoutHigh = relativeLayoutHigh;
    this.speedLimitView = speedLimitView;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopbarInformDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarInformDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the CardView root rather than the parent, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.topbar_inform_dynamic, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then parent must be non-null or addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarInformDynamicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Order matters only for the error: if several views are missing, the first one in this
      // sequence is the one reported.
      id = R.id.distanceTextRelativeLayout;
      RelativeLayout distanceTextLayout = rootView.findViewById(id);
      if (distanceTextLayout == null) {
        break missingId;
      }

      id = R.id.topbar_inform_arrow_view;
      Arrow arrowView = rootView.findViewById(id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.topbar_inform_arrow_view_layout;
      RelativeLayout arrowViewLayout = rootView.findViewById(id);
      if (arrowViewLayout == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is cast. id still holds the arrow layout
      // id, but no break follows, so the error never names it. A root that is not a CardView
      // throws ClassCastException rather than the missing-view error.
      CardView containerCard = (CardView) rootView;

      id = R.id.topbar_inform_distance_layout;
      RelativeLayout distanceLayout = rootView.findViewById(id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.topbar_inform_distance_time_layout;
      RelativeLayout distanceTimeLayout = rootView.findViewById(id);
      if (distanceTimeLayout == null) {
        break missingId;
      }

      id = R.id.topbar_inform_distance_tv;
      TextView distanceTv = rootView.findViewById(id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.topbar_inform_distance_unit_tv;
      TextView distanceUnitTv = rootView.findViewById(id);
      if (distanceUnitTv == null) {
        break missingId;
      }

      id = R.id.topbar_inform_last_notify_text;
      TextView lastNotifyText = rootView.findViewById(id);
      if (lastNotifyText == null) {
        break missingId;
      }

      id = R.id.topbar_inform_last_notify_value;
      TextView lastNotifyValue = rootView.findViewById(id);
      if (lastNotifyValue == null) {
        break missingId;
      }

      id = R.id.topbar_inform_poi_image;
      ImageView poiImage = rootView.findViewById(id);
      if (poiImage == null) {
        break missingId;
      }

      id = R.id.topbar_inform_poi_rating;
      LinearLayout poiRating = rootView.findViewById(id);
      if (poiRating == null) {
        break missingId;
      }

      id = R.id.topbar_inform_relative_layout_high;
      RelativeLayout relativeLayoutHigh = rootView.findViewById(id);
      if (relativeLayoutHigh == null) {
        break missingId;
      }

      // This id uses mixed case, unlike its neighbours, so it must match the layout exactly as
      // written.
      id = R.id.topbar_inform_speedLimit;
      SpeedLimitView speedLimitView = rootView.findViewById(id);
      if (speedLimitView == null) {
        break missingId;
      }

      id = R.id.topbar_inform_time_layout;
      RelativeLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as containerCard. Argument
      // order must match the constructor's parameter list, since most of the parameters share a
      // type.
      return new TopbarInformDynamicBinding((CardView) rootView, distanceTextLayout, arrowView,
          arrowViewLayout, containerCard, distanceLayout, distanceTimeLayout, distanceTv,
          distanceUnitTv, lastNotifyText, lastNotifyValue, poiImage, poiRating, relativeLayoutHigh,
          speedLimitView, timeLayout);
    }
    // This line is reached only through break. Because each break follows its own id assignment,
    // id names exactly the view that was absent; for example, a missing time layout reports
    // topbar_inform_time_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

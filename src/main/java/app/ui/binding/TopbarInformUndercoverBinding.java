/*
 * Binds the topbar_inform_undercover layout, whose CardView root holds arrow, distance, POI image
 * and text views for a top-bar notice. inflate inflates the layout without attaching it,
 * optionally adds it to the parent, and passes the root to bind. bind looks up twelve views by ID
 * in a fixed order, treating each as required. It uses the root itself, cast to CardView, as
 * topbarInformContainer. The first missing lookup ends in a NullPointerException naming its
 * resource. A root of the wrong type ends in a ClassCastException.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.Arrow;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class TopbarInformUndercoverBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A separate ID from topbarInformDistanceLayout, so the two are distinct views even though both
   * are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout distanceTextRelativeLayout;

  @NonNull
  public final Arrow topbarInformArrowView;

  @NonNull
  public final RelativeLayout topbarInformArrowViewLayout;

  /**
   * The same object as the root. It is not looked up among the children.
   */
  @NonNull
  public final CardView topbarInformContainer;

  @NonNull
  public final RelativeLayout topbarInformDetailsLayout;

  @NonNull
  public final RelativeLayout topbarInformDistanceLayout;

  @NonNull
  public final TextView topbarInformDistanceTv;

  @NonNull
  public final TextView topbarInformDistanceUnitTv;

  @NonNull
  public final ImageView topbarInformPoiImage;

  @NonNull
  public final RelativeLayout topbarInformRelativeLayoutHigh;

  @NonNull
  public final TextView topbarInformUndercoverNameTv;

  @NonNull
  public final TextView topbarInformUndercoverRoadmark;

  @NonNull
  public final TextView topbarInformUndercoverSubtitle;

  /**
   * Every argument is positional, and five are RelativeLayout and four are TextView, so swapping
   * two of the same type still compiles but binds the wrong views. The order here must match the
   * call in bind.
   */
  private TopbarInformUndercoverBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout distanceTextRelativeLayout, @NonNull Arrow topbarInformArrowView,
      @NonNull RelativeLayout topbarInformArrowViewLayout, @NonNull CardView topbarInformContainer,
      @NonNull RelativeLayout topbarInformDetailsLayout,
      @NonNull RelativeLayout topbarInformDistanceLayout, @NonNull TextView topbarInformDistanceTv,
      @NonNull TextView topbarInformDistanceUnitTv, @NonNull ImageView topbarInformPoiImage,
      @NonNull RelativeLayout topbarInformRelativeLayoutHigh,
      @NonNull TextView topbarInformUndercoverNameTv,
      @NonNull TextView topbarInformUndercoverRoadmark,
      @NonNull TextView topbarInformUndercoverSubtitle) {
    this.rootView = rootView;
    this.distanceTextRelativeLayout = distanceTextRelativeLayout;
    this.topbarInformArrowView = topbarInformArrowView;
    this.topbarInformArrowViewLayout = topbarInformArrowViewLayout;
    this.topbarInformContainer = topbarInformContainer;
    this.topbarInformDetailsLayout = topbarInformDetailsLayout;
    this.topbarInformDistanceLayout = topbarInformDistanceLayout;
    this.topbarInformDistanceTv = topbarInformDistanceTv;
    this.topbarInformDistanceUnitTv = topbarInformDistanceUnitTv;
    this.topbarInformPoiImage = topbarInformPoiImage;
    this.topbarInformRelativeLayoutHigh = topbarInformRelativeLayoutHigh;
    this.topbarInformUndercoverNameTv = topbarInformUndercoverNameTv;
    this.topbarInformUndercoverRoadmark = topbarInformUndercoverRoadmark;
    this.topbarInformUndercoverSubtitle = topbarInformUndercoverSubtitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopbarInformUndercoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarInformUndercoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the CardView root. If attachToParent is true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.topbar_inform_undercover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarInformUndercoverBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its ID in id.
    int id;
    // Every break leaves id set to the lookup that failed. The success path returns from inside
    // the block, so the code after it only runs on failure.
    missingId: {
      // Lookups run in declaration order, and the first missing one is reported. For example, with
      // both topbar_inform_poi_image and topbar_inform_undercover_subtitle absent, the message
      // names topbar_inform_poi_image.
      id = R.id.distanceTextRelativeLayout;
      RelativeLayout distanceTextRelativeLayout = rootView.findViewById(id);
      if (distanceTextRelativeLayout == null) {
        break missingId;
      }

      id = R.id.topbar_inform_arrow_view;
      Arrow topbarInformArrowView = rootView.findViewById(id);
      if (topbarInformArrowView == null) {
        break missingId;
      }

      id = R.id.topbar_inform_arrow_view_layout;
      RelativeLayout topbarInformArrowViewLayout = rootView.findViewById(id);
      if (topbarInformArrowViewLayout == null) {
        break missingId;
      }

      // This cast runs midway through the lookups. With a non-CardView root, a ClassCastException
      // is thrown before the remaining IDs are checked, so a missing topbar_inform_details_layout
      // would then never be reported.
      CardView topbarInformContainer = (CardView) rootView;

      id = R.id.topbar_inform_details_layout;
      RelativeLayout topbarInformDetailsLayout = rootView.findViewById(id);
      if (topbarInformDetailsLayout == null) {
        break missingId;
      }

      id = R.id.topbar_inform_distance_layout;
      RelativeLayout topbarInformDistanceLayout = rootView.findViewById(id);
      if (topbarInformDistanceLayout == null) {
        break missingId;
      }

      id = R.id.topbar_inform_distance_tv;
      TextView topbarInformDistanceTv = rootView.findViewById(id);
      if (topbarInformDistanceTv == null) {
        break missingId;
      }

      id = R.id.topbar_inform_distance_unit_tv;
      TextView topbarInformDistanceUnitTv = rootView.findViewById(id);
      if (topbarInformDistanceUnitTv == null) {
        break missingId;
      }

      id = R.id.topbar_inform_poi_image;
      ImageView topbarInformPoiImage = rootView.findViewById(id);
      if (topbarInformPoiImage == null) {
        break missingId;
      }

      // Like the others, this is a required lookup. If it fails, id holds this ID when the block
      // exits.
      id = R.id.topbar_inform_relative_layout_high;
      RelativeLayout topbarInformRelativeLayoutHigh = rootView.findViewById(id);
      if (topbarInformRelativeLayoutHigh == null) {
        break missingId;
      }

      id = R.id.topbar_inform_undercover_name_tv;
      TextView topbarInformUndercoverNameTv = rootView.findViewById(id);
      if (topbarInformUndercoverNameTv == null) {
        break missingId;
      }

      id = R.id.topbar_inform_undercover_roadmark;
      TextView topbarInformUndercoverRoadmark = rootView.findViewById(id);
      if (topbarInformUndercoverRoadmark == null) {
        break missingId;
      }

      id = R.id.topbar_inform_undercover_subtitle;
      TextView topbarInformUndercoverSubtitle = rootView.findViewById(id);
      if (topbarInformUndercoverSubtitle == null) {
        break missingId;
      }

      // The root is passed both as rootView and as topbarInformContainer. Both are cast to
      // CardView, and the cast at the container line has already succeeded.
      return new TopbarInformUndercoverBinding((CardView) rootView, distanceTextRelativeLayout,
          topbarInformArrowView, topbarInformArrowViewLayout, topbarInformContainer,
          topbarInformDetailsLayout, topbarInformDistanceLayout, topbarInformDistanceTv,
          topbarInformDistanceUnitTv, topbarInformPoiImage, topbarInformRelativeLayoutHigh,
          topbarInformUndercoverNameTv, topbarInformUndercoverRoadmark, topbarInformUndercoverSubtitle);
    }
    // id is never set for the container, so the message always names one of the twelve looked-up
    // views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to nine views of the topbar_inform_section_result layout, whose root is a
 * CardView. Eight of the views are descendants found by id. The ninth, topbarInformContainer, is
 * the root itself. inflate creates the tree, attaches it only when asked, and defers to bind. bind
 * checks each child in a fixed order and throws on the first absent id, otherwise building the
 * holder through the private constructor.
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

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class TopbarInformSectionResultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout dummyClickableView;

  @NonNull
  public final CardView topbarInformContainer;

  @NonNull
  public final ImageView topbarInformPoiImage;

  @NonNull
  public final TextView topbarInformPoints;

  @NonNull
  public final RelativeLayout topbarInformPointsLayout;

  @NonNull
  public final RelativeLayout topbarInformRelativeLayout;

  @NonNull
  public final TextView topbarInformSubtitle;

  @NonNull
  public final RelativeLayout topbarInformTextLayout;

  @NonNull
  public final TextView topbarInformTitle;

  /**
   * The parameters follow the field order, which the call in bind must match.
   */
  private TopbarInformSectionResultBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout dummyClickableView, @NonNull CardView topbarInformContainer,
      @NonNull ImageView topbarInformPoiImage, @NonNull TextView topbarInformPoints,
      @NonNull RelativeLayout topbarInformPointsLayout,
      @NonNull RelativeLayout topbarInformRelativeLayout, @NonNull TextView topbarInformSubtitle,
      @NonNull RelativeLayout topbarInformTextLayout, @NonNull TextView topbarInformTitle) {
    this.rootView = rootView;
    this.dummyClickableView = dummyClickableView;
    this.topbarInformContainer = topbarInformContainer;
    this.topbarInformPoiImage = topbarInformPoiImage;
    this.topbarInformPoints = topbarInformPoints;
    this.topbarInformPointsLayout = topbarInformPointsLayout;
    this.topbarInformRelativeLayout = topbarInformRelativeLayout;
    this.topbarInformSubtitle = topbarInformSubtitle;
    this.topbarInformTextLayout = topbarInformTextLayout;
    this.topbarInformTitle = topbarInformTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopbarInformSectionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarInformSectionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attachToRoot stays false. A true attachToParent then
    // adds the root itself and requires a non-null parent.
    View root = inflater.inflate(R.layout.topbar_inform_section_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarInformSectionResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked top to bottom, and each one is stored in id before its lookup, so a break
    // always leaves the absent view's id behind.
    missingId: {
      // This is checked first, so if the layout lacks it, none of the later lookups run.
      id = R.id.dummy_clickable_view;
      RelativeLayout dummyClickableView = rootView.findViewById(id);
      if (dummyClickableView == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after only
      // dummy_clickable_view has been checked.
      CardView topbarInformContainer = (CardView) rootView;

      id = R.id.topbar_inform_poi_image;
      ImageView topbarInformPoiImage = rootView.findViewById(id);
      if (topbarInformPoiImage == null) {
        break missingId;
      }

      id = R.id.topbar_inform_points;
      TextView topbarInformPoints = rootView.findViewById(id);
      if (topbarInformPoints == null) {
        break missingId;
      }

      id = R.id.topbar_inform_points_layout;
      RelativeLayout topbarInformPointsLayout = rootView.findViewById(id);
      if (topbarInformPointsLayout == null) {
        break missingId;
      }

      id = R.id.topbar_inform_relative_layout;
      RelativeLayout topbarInformRelativeLayout = rootView.findViewById(id);
      if (topbarInformRelativeLayout == null) {
        break missingId;
      }

      id = R.id.topbar_inform_subtitle;
      TextView topbarInformSubtitle = rootView.findViewById(id);
      if (topbarInformSubtitle == null) {
        break missingId;
      }

      id = R.id.topbar_inform_text_layout;
      RelativeLayout topbarInformTextLayout = rootView.findViewById(id);
      if (topbarInformTextLayout == null) {
        break missingId;
      }

      id = R.id.topbar_inform_title;
      TextView topbarInformTitle = rootView.findViewById(id);
      if (topbarInformTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root field and topbarInformContainer get
      // the same view.
      return new TopbarInformSectionResultBinding((CardView) rootView, dummyClickableView,
          topbarInformContainer, topbarInformPoiImage, topbarInformPoints, topbarInformPointsLayout,
          topbarInformRelativeLayout, topbarInformSubtitle, topbarInformTextLayout,
          topbarInformTitle);
    }
    // If, for example, topbar_inform_subtitle is the first view missing, id still holds
    // R.id.topbar_inform_subtitle. The message ends with its package:id/topbar_inform_subtitle
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

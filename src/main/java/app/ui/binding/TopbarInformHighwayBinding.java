/*
 * Binds the highway top-bar inform layout, whose root is a CardView. The root also fills the
 * container field, and bind looks up the image, two text views and two inner layouts by id,
 * throwing with the resource name of the first one missing. Callers reach it through inflate,
 * which inflates the layout and then binds it, or by passing an existing root straight to bind.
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

public final class TopbarInformHighwayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same CardView as rootView; it is public, while rootView stays private behind getRoot.
   */
  @NonNull
  public final CardView topbarInformContainer;

  @NonNull
  public final ImageView topbarInformPoiImage;

  @NonNull
  public final RelativeLayout topbarInformRelativeLayout;

  @NonNull
  public final TextView topbarInformSubtitle;

  @NonNull
  public final RelativeLayout topbarInformTextLayout;

  @NonNull
  public final TextView topbarInformTitle;

  private TopbarInformHighwayBinding(@NonNull CardView rootView,
      @NonNull CardView topbarInformContainer, @NonNull ImageView topbarInformPoiImage,
      @NonNull RelativeLayout topbarInformRelativeLayout, @NonNull TextView topbarInformSubtitle,
      @NonNull RelativeLayout topbarInformTextLayout, @NonNull TextView topbarInformTitle) {
    this.rootView = rootView;
    this.topbarInformContainer = topbarInformContainer;
    this.topbarInformPoiImage = topbarInformPoiImage;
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
  public static TopbarInformHighwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarInformHighwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens here rather than in the inflater, so bind always gets the inflated root
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.topbar_inform_highway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarInformHighwayBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id, which is reported below.
    int id;
    // Every child here is required, so any null lookup exits the block and is reported; this
    // layout has no optional views.
    missingId: {
      // Set before any id is assigned, and it cannot take the missing-view path, but the cast
      // throws ClassCastException if the root is not a CardView.
      CardView topbarInformContainer = (CardView) rootView;

      id = R.id.topbar_inform_poi_image;
      ImageView topbarInformPoiImage = rootView.findViewById(id);
      if (topbarInformPoiImage == null) {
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

      return new TopbarInformHighwayBinding((CardView) rootView, topbarInformContainer,
          topbarInformPoiImage, topbarInformRelativeLayout, topbarInformSubtitle,
          topbarInformTextLayout, topbarInformTitle);
    }
    // id always holds a value here, because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

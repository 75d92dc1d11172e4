/*
 * Wraps the topbar_inform_motile layout, whose root is a CardView holding a POI image, title and
 * subtitle texts and two RelativeLayout wrappers. The inflate overloads produce that tree and
 * delegate to bind. Bind takes the root itself as the container field, then checks the other five
 * views by id in order and throws on the first one missing.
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

public final class TopbarInformBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView object as rootView, assigned from the cast root in bind rather than found by
   * id.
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

  private TopbarInformBinding(@NonNull CardView rootView,
                              @NonNull CardView topbarInformContainer,
                              @NonNull ImageView topbarInformPoiImage,
                              @NonNull RelativeLayout topbarInformRelativeLayout,
                              @NonNull TextView topbarInformSubtitle,
                              @NonNull RelativeLayout topbarInformTextLayout,
                              @NonNull TextView topbarInformTitle) {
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
  public static TopbarInformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false gives the root layout parameters from parent
    // without adding it. The addView below does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.topbar_inform_motile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarInformBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root needs no id check because it is the view passed in. This cast throws
      // ClassCastException before any child lookup runs if the layout root is not a CardView.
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

      return new TopbarInformBinding((CardView) rootView, topbarInformContainer,
          topbarInformPoiImage, topbarInformRelativeLayout, topbarInformSubtitle,
          topbarInformTextLayout, topbarInformTitle);
    }
    // A layout missing topbar_inform_subtitle exits the block after the image and relative-layout
    // lookups pass, and the message names the subtitle id. The later text layout and title lookups
    // are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

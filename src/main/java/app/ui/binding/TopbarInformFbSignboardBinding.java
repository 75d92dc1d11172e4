/*
 * Binds the top-bar signboard layout: a CardView root holding a clickable overlay layout, two
 * logos, a POI image, title and text views, a user layout, a high layout and a travel-time group.
 * The inflate overloads inflate without attaching, add the root to the parent when asked, and call
 * bind. bind checks each child in a fixed order and throws with the resource name of the first one
 * missing. The container is taken straight from the root rather than looked up.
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

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class TopbarInformFbSignboardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout dummyClickableView;

  @NonNull
  public final ImageView fbLogo;

  @NonNull
  public final ImageView imageLogo;

  /**
   * Same CardView instance as the private root, because bind passes the cast root for both.
   */
  @NonNull
  public final CardView topbarInformContainer;

  @NonNull
  public final ImageView topbarSignboardPoiImage;

  @NonNull
  public final RelativeLayout topbarSignboardHighLayout;

  @NonNull
  public final TextView topbarSignboardText;

  @NonNull
  public final TextView topbarSignboardTitle;

  @NonNull
  public final RelativeLayout topbarSignboardUserLayout;

  /**
   * travelTime and travelTimeText are separate TextViews with their own ids, and bind succeeds
   * only if both are present.
   */
  @NonNull
  public final TextView travelTime;

  @NonNull
  public final LinearLayout travelTimeContainer;

  @NonNull
  public final TextView travelTimeText;

  /**
   * The parameters are positional and many share a type: three ImageViews, three RelativeLayouts
   * besides the root, and four TextViews. A reordered call would still compile but would swap the
   * views.
   */
  private TopbarInformFbSignboardBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout dummyClickableView, @NonNull ImageView fbLogo,
      @NonNull ImageView imageLogo, @NonNull CardView topbarInformContainer,
      @NonNull ImageView topbarSignboardInformPoiImage,
      @NonNull RelativeLayout topbarSignboardInformRelativeLayoutHigh,
      @NonNull TextView topbarSignboardInformText, @NonNull TextView topbarSignboardInformTitle,
      @NonNull RelativeLayout topbarSignboardInformUserLayout, @NonNull TextView travelTime,
      @NonNull LinearLayout travelTimeContainer, @NonNull TextView travelTimeText) {
    this.rootView = rootView;
    this.dummyClickableView = dummyClickableView;
    this.fbLogo = fbLogo;
    this.imageLogo = imageLogo;
    this.topbarInformContainer = topbarInformContainer;
    this.topbarSignboardPoiImage = topbarSignboardInformPoiImage;
    this.topbarSignboardHighLayout = topbarSignboardInformRelativeLayoutHigh;
    this.topbarSignboardText = topbarSignboardInformText;
    this.topbarSignboardTitle = topbarSignboardInformTitle;
    this.topbarSignboardUserLayout = topbarSignboardInformUserLayout;
    this.travelTime = travelTime;
    this.travelTimeContainer = travelTimeContainer;
    this.travelTimeText = travelTimeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopbarInformFbSignboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarInformFbSignboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only supplies layout params. If attachToParent is true
    // and the parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.topbar_inform_fb_signboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarInformFbSignboardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dummy_clickable_view;
      RelativeLayout dummyClickableView = rootView.findViewById(id);
      if (dummyClickableView == null) {
        break missingId;
      }

      id = R.id.fb_logo;
      ImageView fbLogo = rootView.findViewById(id);
      if (fbLogo == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      // The cast sits between the lookups. If the root is not a CardView, ClassCastException is
      // thrown after the first three views were found, and the views after it are not checked.
      CardView topbarInformContainer = (CardView) rootView;

      id = R.id.topbar_signboard_inform_poi_image;
      ImageView topbarSignboardInformPoiImage = rootView.findViewById(id);
      if (topbarSignboardInformPoiImage == null) {
        break missingId;
      }

      id = R.id.topbar_signboard_inform_relative_layout_high;
      RelativeLayout topbarSignboardInformRelativeLayoutHigh = rootView.findViewById(id);
      if (topbarSignboardInformRelativeLayoutHigh == null) {
        break missingId;
      }

      id = R.id.topbar_signboard_inform_text;
      TextView topbarSignboardInformText = rootView.findViewById(id);
      if (topbarSignboardInformText == null) {
        break missingId;
      }

      id = R.id.topbar_signboard_inform_title;
      TextView topbarSignboardInformTitle = rootView.findViewById(id);
      if (topbarSignboardInformTitle == null) {
        break missingId;
      }

      id = R.id.topbar_signboard_inform_user_layout;
      RelativeLayout topbarSignboardInformUserLayout = rootView.findViewById(id);
      if (topbarSignboardInformUserLayout == null) {
        break missingId;
      }

      id = R.id.travelTime;
      TextView travelTime = rootView.findViewById(id);
      if (travelTime == null) {
        break missingId;
      }

      id = R.id.travelTimeContainer;
      LinearLayout travelTimeContainer = rootView.findViewById(id);
      if (travelTimeContainer == null) {
        break missingId;
      }

      id = R.id.travelTimeText;
      TextView travelTimeText = rootView.findViewById(id);
      if (travelTimeText == null) {
        break missingId;
      }

      // The root is cast again here for the private field; this succeeds because the same cast
      // already passed above.
      return new TopbarInformFbSignboardBinding((CardView) rootView, dummyClickableView, fbLogo,
          imageLogo, topbarInformContainer, topbarSignboardInformPoiImage,
          topbarSignboardInformRelativeLayoutHigh, topbarSignboardInformText,
          topbarSignboardInformTitle, topbarSignboardInformUserLayout, travelTime,
          travelTimeContainer, travelTimeText);
    }
    // Reached only through a break, with id holding the last id tried. For example, a missing
    // travelTimeContainer leaves id at R.id.travelTimeContainer, after travelTime has passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

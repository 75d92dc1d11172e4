/*
 * Wraps the views of a top-bar thanks card whose root is a MaterialCardView: a close image, a POI
 * avatar and image, two text views and two LinearLayoutCompat containers. Callers inflate the
 * topbar_inform_thanks layout or pass an existing tree to bind. bind resolves children by id in
 * declaration order and throws a NullPointerException carrying the resource name of the first id
 * not found. The root can be reached twice, through getRoot and as topbarInformContainer, and both
 * are the same object. Every field is final, so a binding never changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import pl.lorletix.libraries.uicomponents.views.AvatarView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class TopbarInformThanksBinding implements ViewBinding {
  /**
   * Same object as topbarInformContainer, kept private and exposed through getRoot with its
   * MaterialCardView type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView thanksInformCloseBtn;

  /**
   * Not looked up by id: bind assigns the root here.
   */
  @NonNull
  public final MaterialCardView topbarInformContainer;

  @NonNull
  public final AvatarView topbarInformPoiAvatar;

  @NonNull
  public final ImageView topbarInformPoiImage;

  @NonNull
  public final LinearLayoutCompat topbarInformRelativeLayoutHigh;

  @NonNull
  public final TextView topbarInformThanksNicknameText;

  @NonNull
  public final TextView topbarInformThanksText;

  @NonNull
  public final LinearLayoutCompat topbarInformUserLayout;

  /**
   * Only bind calls this, after all seven id lookups returned non-null views.
   */
  private TopbarInformThanksBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView thanksInformCloseBtn, @NonNull MaterialCardView topbarInformContainer,
      @NonNull AvatarView topbarInformPoiAvatar, @NonNull ImageView topbarInformPoiImage,
      @NonNull LinearLayoutCompat topbarInformRelativeLayoutHigh,
      @NonNull TextView topbarInformThanksNicknameText, @NonNull TextView topbarInformThanksText,
      @NonNull LinearLayoutCompat topbarInformUserLayout) {
    this.rootView = rootView;
    this.thanksInformCloseBtn = thanksInformCloseBtn;
    this.topbarInformContainer = topbarInformContainer;
    this.topbarInformPoiAvatar = topbarInformPoiAvatar;
    this.topbarInformPoiImage = topbarInformPoiImage;
    this.topbarInformRelativeLayoutHigh = topbarInformRelativeLayoutHigh;
    this.topbarInformThanksNicknameText = topbarInformThanksNicknameText;
    this.topbarInformThanksText = topbarInformThanksText;
    this.topbarInformUserLayout = topbarInformUserLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopbarInformThanksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where the returned card goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarInformThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive the root's layout params; adding is done explicitly
    // below, so the return value is always the card itself, and attaching requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.topbar_inform_thanks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarInformThanksBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.thanksInformCloseBtn;
      ImageView thanksInformCloseBtn = rootView.findViewById(id);
      if (thanksInformCloseBtn == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of another type throws ClassCastException after
      // thanksInformCloseBtn is found but before the remaining ids are checked.
      MaterialCardView topbarInformContainer = (MaterialCardView) rootView;

      id = R.id.topbarInformPoiAvatar;
      AvatarView topbarInformPoiAvatar = rootView.findViewById(id);
      if (topbarInformPoiAvatar == null) {
        break missingId;
      }

      id = R.id.topbarInformPoiImage;
      ImageView topbarInformPoiImage = rootView.findViewById(id);
      if (topbarInformPoiImage == null) {
        break missingId;
      }

      // The found view is assigned to LinearLayoutCompat, so a layout defining a different class
      // for this id throws ClassCastException here rather than the missing-view exception.
      id = R.id.topbarInformRelativeLayoutHigh;
      LinearLayoutCompat topbarInformRelativeLayoutHigh = rootView.findViewById(id);
      if (topbarInformRelativeLayoutHigh == null) {
        break missingId;
      }

      id = R.id.topbarInformThanksNicknameText;
      TextView topbarInformThanksNicknameText = rootView.findViewById(id);
      if (topbarInformThanksNicknameText == null) {
        break missingId;
      }

      id = R.id.topbarInformThanksText;
      TextView topbarInformThanksText = rootView.findViewById(id);
      if (topbarInformThanksText == null) {
        break missingId;
      }

      id = R.id.topbarInformUserLayout;
      LinearLayoutCompat topbarInformUserLayout = rootView.findViewById(id);
      if (topbarInformUserLayout == null) {
        break missingId;
      }

      return new TopbarInformThanksBinding((MaterialCardView) rootView, thanksInformCloseBtn,
          topbarInformContainer, topbarInformPoiAvatar, topbarInformPoiImage,
          topbarInformRelativeLayoutHigh, topbarInformThanksNicknameText, topbarInformThanksText,
          topbarInformUserLayout);
    }
    // id holds the lookup that broke out; its resource name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

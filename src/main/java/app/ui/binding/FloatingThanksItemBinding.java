/*
 * Binds the views of the item_floating_thanks_inform layout to typed fields, so callers reach each
 * child without repeating lookups. Callers either use an inflate overload, which inflates the
 * layout and passes its root to bind, or hand an already inflated root to bind directly. bind
 * looks up each required child by ID in a fixed order and throws as soon as one is absent, so any
 * binding it returns has every field set. poiAlertContentRoot is not looked up; it is the root
 * view itself, the same object getRoot returns.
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
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.uicomponents.views.AvatarView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class FloatingThanksItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final RelativeLayout poiAlertContentRoot;

  @NonNull
  public final AvatarView poiAlertThanksPoiAvatar;

  @NonNull
  public final RelativeLayout poiAlertThanksmessageLayout;

  @NonNull
  public final RelativeLayout poiAlertTopBar;

  @NonNull
  public final ImageView poiImage;

  @NonNull
  public final TextView thanksmessageText;

  @NonNull
  public final TextView thanksmessageText2;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded. The
   * arguments are positional, and several share a type (four RelativeLayout, two TextView), so
   * swapping two of them in bind's call still compiles but wires fields to the wrong views.
   */
  private FloatingThanksItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout centerLayout, @NonNull RelativeLayout poiAlertContentRoot,
      @NonNull AvatarView poiAlertThanksPoiAvatar,
      @NonNull RelativeLayout poiAlertThanksmessageLayout, @NonNull RelativeLayout poiAlertTopBar,
      @NonNull ImageView poiImage, @NonNull TextView thanksmessageText,
      @NonNull TextView thanksmessageText2) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.poiAlertContentRoot = poiAlertContentRoot;
    this.poiAlertThanksPoiAvatar = poiAlertThanksPoiAvatar;
    this.poiAlertThanksmessageLayout = poiAlertThanksmessageLayout;
    this.poiAlertTopBar = poiAlertTopBar;
    this.poiImage = poiImage;
    this.thanksmessageText = thanksmessageText;
    this.thanksmessageText2 = thanksmessageText2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingThanksItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingThanksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater would otherwise return the parent rather
    // than the item root, and bind needs the item root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_floating_thanks_inform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingThanksItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID left in "id".
    int id;
    missingId: {
      id = R.id.center_layout;
      LinearLayout centerLayout = (LinearLayout) rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      // The root is cast directly instead of being found by ID, so this throws ClassCastException
      // if the root is not a RelativeLayout. That can only happen after center_layout has been
      // found.
      RelativeLayout poiAlertContentRoot = (RelativeLayout) rootView;

      id = R.id.poiAlert_thanks_poi_avatar;
      AvatarView poiAlertThanksPoiAvatar = (AvatarView) rootView.findViewById(id);
      if (poiAlertThanksPoiAvatar == null) {
        break missingId;
      }

      id = R.id.poiAlert_thanksmessage_layout;
      RelativeLayout poiAlertThanksmessageLayout = (RelativeLayout) rootView.findViewById(id);
      if (poiAlertThanksmessageLayout == null) {
        break missingId;
      }

      id = R.id.poiAlert_topBar;
      RelativeLayout poiAlertTopBar = (RelativeLayout) rootView.findViewById(id);
      if (poiAlertTopBar == null) {
        break missingId;
      }

      id = R.id.poiImage;
      ImageView poiImage = (ImageView) rootView.findViewById(id);
      if (poiImage == null) {
        break missingId;
      }

      id = R.id.thanksmessageText;
      TextView thanksmessageText = (TextView) rootView.findViewById(id);
      if (thanksmessageText == null) {
        break missingId;
      }

      id = R.id.thanksmessageText2;
      TextView thanksmessageText2 = (TextView) rootView.findViewById(id);
      if (thanksmessageText2 == null) {
        break missingId;
      }

      return new FloatingThanksItemBinding((RelativeLayout) rootView, centerLayout,
          poiAlertContentRoot, poiAlertThanksPoiAvatar, poiAlertThanksmessageLayout,
          poiAlertTopBar, poiImage, thanksmessageText, thanksmessageText2);
    }
    // getResourceName gives a name of the form package:type/entry; for example, if only poiImage
    // is absent the message ends in id/poiImage. If several views are missing, only the first in
    // lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the basic inform overlay's views: a FrameLayout root and eight children, among them an
 * AvatarView from the shared UI library. inflate turns R.layout.view_overlay_inform_basic into a
 * tree and passes its root to bind. bind finds each child by id in a fixed order and throws on the
 * first one missing, so every field of a returned binding is non-null. Field names drop the
 * overlay prefix their ids carry, e.g. avatarView comes from R.id.overlayAvatarView.
 */
package overlay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.overlay.R;
import pl.lorletix.libraries.uicomponents.views.AvatarView;

public final class OverlayInformBasicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Must be an AvatarView or a subclass in the layout; any other view under R.id.overlayAvatarView
   * fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView informClose;

  @NonNull
  public final ImageView informIcon;

  @NonNull
  public final RelativeLayout informIconContainer;

  @NonNull
  public final ImageView informMiniIcon;

  @NonNull
  public final ProgressBar informProgress;

  @NonNull
  public final TextView informSubtitle;

  @NonNull
  public final TextView informTitle;

  /**
   * Private and called only from bind, after every lookup has succeeded.
   */
  private OverlayInformBasicBinding(@NonNull FrameLayout rootView, @NonNull AvatarView avatarView,
      @NonNull ImageView informClose, @NonNull ImageView informIcon,
      @NonNull RelativeLayout informIconContainer, @NonNull ImageView informMiniIcon,
      @NonNull ProgressBar informProgress, @NonNull TextView informSubtitle,
      @NonNull TextView informTitle) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.informClose = informClose;
    this.informIcon = informIcon;
    this.informIconContainer = informIconContainer;
    this.informMiniIcon = informMiniIcon;
    this.informProgress = informProgress;
    this.informSubtitle = informSubtitle;
    this.informTitle = informTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayInformBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout params are dropped and the caller sets them
    // when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayInformBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a given parent only provides layout params, and addView attaches the
    // root afterwards. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.view_overlay_inform_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayInformBasicBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // Each step records its id before the lookup, so after a break id holds the first missing one;
    // with overlayInformMiniIcon absent, four lookups pass and the message names that id.
    missingId: {
      id = R.id.overlayAvatarView;
      AvatarView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.overlayInformClose;
      ImageView informClose = rootView.findViewById(id);
      if (informClose == null) {
        break missingId;
      }

      id = R.id.overlayInformIcon;
      ImageView informIcon = rootView.findViewById(id);
      if (informIcon == null) {
        break missingId;
      }

      id = R.id.overlayInformIconContainer;
      RelativeLayout informIconContainer = rootView.findViewById(id);
      if (informIconContainer == null) {
        break missingId;
      }

      id = R.id.overlayInformMiniIcon;
      ImageView informMiniIcon = rootView.findViewById(id);
      if (informMiniIcon == null) {
        break missingId;
      }

      id = R.id.overlayInformProgress;
      ProgressBar informProgress = rootView.findViewById(id);
      if (informProgress == null) {
        break missingId;
      }

      id = R.id.overlayInformSubtitle;
      TextView informSubtitle = rootView.findViewById(id);
      if (informSubtitle == null) {
        break missingId;
      }

      id = R.id.overlayInformTitle;
      TextView informTitle = rootView.findViewById(id);
      if (informTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new OverlayInformBasicBinding((FrameLayout) rootView, avatarView, informClose,
          informIcon, informIconContainer, informMiniIcon, informProgress, informSubtitle,
          informTitle);
    }
    // Turns the numeric id into its package:type/entry name so the exception message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

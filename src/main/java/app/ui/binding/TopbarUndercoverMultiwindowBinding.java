/*
 * Binds the undercover multi-window top bar. The root RelativeLayout is exposed both through
 * getRoot() and as rootLayout, and the close button is the only view bind must find by id. If
 * R.id.topbarInformCloseButton is absent, bind throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class TopbarUndercoverMultiwindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The same object as root; bind casts the root once and passes it for both.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView closeButton;

  private TopbarUndercoverMultiwindowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView topbarInformCloseButton) {
    this.root = rootView;
    this.rootLayout = rootLayout;
    this.closeButton = topbarInformCloseButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopbarUndercoverMultiwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarUndercoverMultiwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true requires a non-null parent for
    // the addView call.
    View root = inflater.inflate(R.layout.topbar_undercover_multiwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarUndercoverMultiwindowBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // even when the close button exists.
    RelativeLayout rootLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      // This is the same id the inform buttons layout uses for its close button. findViewById
      // searches only this root's subtree, so only this layout's button is found.
      id = R.id.topbarInformCloseButton;
      ImageView topbarInformCloseButton = rootView.findViewById(id);
      if (topbarInformCloseButton == null) {
        break missingId;
      }

      return new TopbarUndercoverMultiwindowBinding((RelativeLayout) rootView, rootLayout, topbarInformCloseButton);
    }
    // Reached only when the close button lookup returned null, so the message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

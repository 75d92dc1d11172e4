/*
 * Binds the popup banner container layout. inflate loads R.layout.popup_banner_container, and bind
 * finds the banner progress bar, the FrameLayout for the banner view and the CardView around it,
 * all under a LinearLayout root. Each lookup is required. The first one that returns null ends
 * bind with a NullPointerException naming the missing id; otherwise the binding is built with all
 * three views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class PopupBannerContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ProgressBar bannerProgressBar;

  @NonNull
  public final FrameLayout bannerViewContainer;

  @NonNull
  public final CardView cardViewContainer;

  private PopupBannerContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar bannerProgressBar, @NonNull FrameLayout bannerViewContainer,
      @NonNull CardView cardViewContainer) {
    this.root = rootView;
    this.bannerProgressBar = bannerProgressBar;
    this.bannerViewContainer = bannerViewContainer;
    this.cardViewContainer = cardViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupBannerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The attach step below calls addView on it, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_banner_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBannerContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, in the order progress bar, frame, card. If for example
    // both the frame and the card are missing, the error names R.id.bannerViewContainer.
    missingId: {
      id = R.id.bannerProgressBar;
      ProgressBar bannerProgressBar = rootView.findViewById(id);
      if (bannerProgressBar == null) {
        break missingId;
      }

      id = R.id.bannerViewContainer;
      FrameLayout bannerViewContainer = rootView.findViewById(id);
      if (bannerViewContainer == null) {
        break missingId;
      }

      id = R.id.cardViewContainer;
      CardView cardViewContainer = rootView.findViewById(id);
      if (cardViewContainer == null) {
        break missingId;
      }

      // Constructed only after every lookup succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PopupBannerContainerBinding((LinearLayout) rootView, bannerProgressBar,
          bannerViewContainer, cardViewContainer);
    }
    // getResourceName gives the full resource name of the failing id, so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

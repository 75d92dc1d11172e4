/*
 * Wraps a startup list item rooted at a LinearLayout. It holds a card, an image, title and
 * description texts, a banner container with its progress bar, and a buttons container. inflate
 * builds the view from startup_item, then bind finds all seven children by id and throws with the
 * first missing resource name. A returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class StartupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Found under the banner progress bar id. The banner container itself is the next field.
   */
  @NonNull
  public final ProgressBar bannerProgress;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after all seven lookups succeed.
   */
  private StartupItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar bannerProgress, @NonNull LinearLayout bannerContainer,
      @NonNull LinearLayout buttonsContainer, @NonNull CardView cardContainer,
      @NonNull TextView descText, @NonNull ImageView image, @NonNull TextView titleText) {
    this.root = rootView;
    this.bannerProgress = bannerProgress;
    this.bannerContainer = bannerContainer;
    this.buttonsContainer = buttonsContainer;
    this.cardContainer = cardContainer;
    this.descText = descText;
    this.image = image;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StartupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater call does not attach. addView does so only when attachToParent is true, which
   * needs a non-null parent.
   */
  @NonNull
  public static StartupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.startup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartupItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by resource name.
    int id;
    // Lookups run in this order: banner progress, banner container, buttons, card, description,
    // image, title. If several views are absent, only the earliest in that order is named.
    missingId: {
      id = R.id.bannerProgressBar;
      ProgressBar bannerProgress = rootView.findViewById(id);
      if (bannerProgress == null) {
        break missingId;
      }

      id = R.id.bannerViewContainer;
      LinearLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = rootView.findViewById(id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cardViewContainer;
      CardView cardContainer = rootView.findViewById(id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new StartupItemBinding((LinearLayout) rootView, bannerProgress, bannerContainer,
          buttonsContainer, cardContainer, descText, image, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_car_recognized, a RelativeLayout root holding car, auction-count and min, average
 * and max price texts, an image, a title text, and three LinearLayout children: firstContainer,
 * secondContainer and checkSimiliarCarsButton. The inflate overloads and bind share one path.
 * inflate produces a detached view and optionally adds it to a parent, then bind resolves all ten
 * children by id and throws when any is absent. Views are resolved once, so callers read the
 * public final fields instead of searching the tree again.
 */
package app.dashboard.binding;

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

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/** ViewBinding for res/layout/fragment_car_recognized.xml */
public final class CarRecognizedBinding implements ViewBinding {
  @NonNull private final RelativeLayout root;

  @NonNull public final ImageView allegroImage;

  @NonNull public final TextView auctionsCountText;

  @NonNull public final TextView averagePrizeText;

  @NonNull public final TextView carText;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout. The generic
   * findViewById result is cast on assignment in bind, so a different widget type fails there with
   * ClassCastException.
   */
  @NonNull public final LinearLayout checkSimiliarCarsButton;

  @NonNull public final LinearLayout firstContainer;

  @NonNull public final TextView maxPrizeText;

  @NonNull public final TextView minPrizeText;

  @NonNull public final LinearLayout secondContainer;

  @NonNull public final TextView tvEstimatedValueTitle;

  private CarRecognizedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView allegroImage,
      @NonNull TextView auctionsCountText, @NonNull TextView averagePrizeText,
      @NonNull TextView carText, @NonNull LinearLayout checkSimiliarCarsButton,
      @NonNull LinearLayout firstContainer, @NonNull TextView maxPrizeText,
      @NonNull TextView minPrizeText, @NonNull LinearLayout secondContainer,
      @NonNull TextView tvEstimatedValueTitle) {
    this.root = rootView;
    this.allegroImage = allegroImage;
    this.auctionsCountText = auctionsCountText;
    this.averagePrizeText = averagePrizeText;
    this.carText = carText;
    this.checkSimiliarCarsButton = checkSimiliarCarsButton;
    this.firstContainer = firstContainer;
    this.maxPrizeText = maxPrizeText;
    this.minPrizeText = minPrizeText;
    this.secondContainer = secondContainer;
    this.tvEstimatedValueTitle = tvEstimatedValueTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CarRecognizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarRecognizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind always receives this layout's RelativeLayout root. The parent
    // only lends layout params, and the addView below does the attaching, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_car_recognized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarRecognizedBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its id.
    int id;
    missingId: {
      // The resource id is snake case while the field is camel case, so a failure message shows
      // the resource name allegro_image, not allegroImage.
      id = R.id.allegro_image;
      ImageView allegroImage = rootView.findViewById(id);
      if (allegroImage == null) {
        break missingId;
      }

      id = R.id.auctionsCountText;
      TextView auctionsCountText = rootView.findViewById(id);
      if (auctionsCountText == null) {
        break missingId;
      }

      id = R.id.averagePrizeText;
      TextView averagePrizeText = rootView.findViewById(id);
      if (averagePrizeText == null) {
        break missingId;
      }

      id = R.id.carText;
      TextView carText = rootView.findViewById(id);
      if (carText == null) {
        break missingId;
      }

      id = R.id.checkSimiliarCarsButton;
      LinearLayout checkSimiliarCarsButton = rootView.findViewById(id);
      if (checkSimiliarCarsButton == null) {
        break missingId;
      }

      id = R.id.firstContainer;
      LinearLayout firstContainer = rootView.findViewById(id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.maxPrizeText;
      TextView maxPrizeText = rootView.findViewById(id);
      if (maxPrizeText == null) {
        break missingId;
      }

      id = R.id.minPrizeText;
      TextView minPrizeText = rootView.findViewById(id);
      if (minPrizeText == null) {
        break missingId;
      }

      id = R.id.secondContainer;
      LinearLayout secondContainer = rootView.findViewById(id);
      if (secondContainer == null) {
        break missingId;
      }

      // Last lookup. If only this view is absent, every earlier check passes and the exception
      // names tv_estimated_value_title.
      id = R.id.tv_estimated_value_title;
      TextView tvEstimatedValueTitle = rootView.findViewById(id);
      if (tvEstimatedValueTitle == null) {
        break missingId;
      }

      return new CarRecognizedBinding((RelativeLayout) rootView, allegroImage, auctionsCountText,
          averagePrizeText, carText, checkSimiliarCarsButton, firstContainer, maxPrizeText,
          minPrizeText, secondContainer, tvEstimatedValueTitle);
    }
    // Because id is reassigned before each lookup, a layout missing several views reports only the
    // first one in lookup order. For example, if carText and minPrizeText are both absent, only
    // carText is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the common insurance error layout and wraps its LinearLayout root with a title and
 * subtitle text, a car image and three buttons: errorButton, contactButton and
 * calculateOffersForAnotherCar. inflate delegates to bind, which resolves the six children in
 * alphabetical order of their ids and builds the binding only when every one is found.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class InsuranceCommonErrorBinding implements ViewBinding {
  /**
   * The LinearLayout root itself, kept apart from the six children that bind finds by id below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button calculateOffersForAnotherCar;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final Button contactButton;

  @NonNull
  public final Button errorButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private InsuranceCommonErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Button calculateOffersForAnotherCar, @NonNull ImageView carImage,
      @NonNull Button contactButton, @NonNull Button errorButton, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.calculateOffersForAnotherCar = calculateOffersForAnotherCar;
    this.carImage = carImage;
    this.contactButton = contactButton;
    this.errorButton = errorButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceCommonErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceCommonErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only lends layout params; adding happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_insurance_common_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceCommonErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run calculateOffersForAnotherCar, carImage, contactButton, errorButton,
    // subtitleText, titleText. If contactButton and errorButton are both missing, only
    // contactButton is reported, because the block is left at the first null.
    missingId: {
      id = R.id.calculateOffersForAnotherCar;
      Button calculateOffersForAnotherCar = (Button) rootView.findViewById(id);
      if (calculateOffersForAnotherCar == null) {
        break missingId;
      }

      id = R.id.carImage;
      ImageView carImage = (ImageView) rootView.findViewById(id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.contactButton;
      Button contactButton = (Button) rootView.findViewById(id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.errorButton;
      Button errorButton = (Button) rootView.findViewById(id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all six lookups, so a root of another class fails here
      // with ClassCastException.
      return new InsuranceCommonErrorBinding((LinearLayout) rootView, calculateOffersForAnotherCar,
          carImage, contactButton, errorButton, subtitleText, titleText);
    }
    // getResourceName gives the full package, type and entry name, so a missing title ends the
    // message in id/titleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

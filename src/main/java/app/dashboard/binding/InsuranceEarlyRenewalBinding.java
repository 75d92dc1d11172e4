/*
 * Binds the early-renewal layout, a LinearLayout root holding a button, an image and two texts.
 * inflate creates the tree and passes it to bind, which resolves the four views by id and builds
 * an instance only when all of them exist; otherwise it throws a NullPointerException naming the
 * first one missing.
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

public final class InsuranceEarlyRenewalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button calculateButton;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so every instance has passed bind's four lookups; the arguments are stored unchecked.
   */
  private InsuranceEarlyRenewalBinding(@NonNull LinearLayout rootView,
      @NonNull Button calculateButton, @NonNull ImageView carImage,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.calculateButton = calculateButton;
    this.carImage = carImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceEarlyRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceEarlyRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root. Attaching happens
    // below through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_insurance_to_early_for_renewal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceEarlyRenewalBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one ends the block with its id.
    int id;
    // A break leaves id at the lookup that failed, and the message after the block reports that
    // id.
    missingId: {
      id = R.id.calculateButton;
      Button calculateButton = (Button) rootView.findViewById(id);
      if (calculateButton == null) {
        break missingId;
      }

      id = R.id.carImage;
      ImageView carImage = (ImageView) rootView.findViewById(id);
      if (carImage == null) {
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

      // This cast throws ClassCastException unless the view passed to bind is a LinearLayout.
      return new InsuranceEarlyRenewalBinding((LinearLayout) rootView, calculateButton, carImage,
          subtitleText, titleText);
    }
    // Example: if only titleText is missing, the first three lookups pass, and the message names
    // R.id.titleText in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

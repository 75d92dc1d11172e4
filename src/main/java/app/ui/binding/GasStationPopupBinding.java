/*
 * Wraps the inflated gas station popup layout and holds a typed reference to each of its views, so
 * callers need no lookups of their own. Both inflate overloads build the view tree and pass it to
 * bind. bind resolves each view by ID once and hands them to the private constructor. It throws on
 * the first ID it cannot find, so a binding is only built when every field is non-null. All fields
 * are final, so one binding stays tied to one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class GasStationPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view with ID adressText. bind looks up that ID, so renaming this field leaves
   * the layout alone, but renaming the ID in the layout makes bind throw.
   */
  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView advertImage;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageView coffeeImage;

  @NonNull
  public final LinearLayout fuelContainer;

  /**
   * Holds the view with ID fuelPrizeText, passed in through the constructor parameter of that
   * name.
   */
  @NonNull
  public final TextView fuelPriceText;

  @NonNull
  public final TextView fuelTypeText;

  @NonNull
  public final ImageView hotDogImage;

  @NonNull
  public final TextView lastUpdateText;

  @NonNull
  public final Button leadButton;

  /**
   * Typed as a TextView, so the layout element with ID moreButton must be a TextView or a
   * subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView moreButton;

  @NonNull
  public final RelativeLayout openCloseContainer;

  @NonNull
  public final TextView openCloseDescriptionText;

  @NonNull
  public final TextView openCloseText;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout popupContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private GasStationPopupBinding(@NonNull RelativeLayout rootView, @NonNull TextView adressText,
      @NonNull ImageView advertImage, @NonNull LinearLayout buttonsContainer,
      @NonNull ImageView coffeeImage, @NonNull LinearLayout fuelContainer,
      @NonNull TextView fuelPrizeText, @NonNull TextView fuelTypeText,
      @NonNull ImageView hotDogImage, @NonNull TextView lastUpdateText, @NonNull Button leadButton,
      @NonNull TextView moreButton, @NonNull RelativeLayout openCloseContainer,
      @NonNull TextView openCloseDescriptionText, @NonNull TextView openCloseText,
      @NonNull RelativeLayout popupContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addressText = adressText;
    this.advertImage = advertImage;
    this.buttonsContainer = buttonsContainer;
    this.coffeeImage = coffeeImage;
    this.fuelContainer = fuelContainer;
    this.fuelPriceText = fuelPrizeText;
    this.fuelTypeText = fuelTypeText;
    this.hotDogImage = hotDogImage;
    this.lastUpdateText = lastUpdateText;
    this.leadButton = leadButton;
    this.moreButton = moreButton;
    this.openCloseContainer = openCloseContainer;
    this.openCloseDescriptionText = openCloseDescriptionText;
    this.openCloseText = openCloseText;
    this.popupContainer = popupContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a parent and is not attached
   * anywhere; the caller adds it to a hierarchy itself.
   */
  @NonNull
  public static GasStationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GasStationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the parent's type from
    // the root's layout attributes. Attaching is always left false here and is done by hand below.
    View root = inflater.inflate(R.layout.gas_station_popup_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GasStationPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID that failed, and the
    // exception below reports that one.
    missingId: {
      id = R.id.adressText;
      TextView adressText = rootView.findViewById(id);
      if (adressText == null) {
        break missingId;
      }

      id = R.id.advertImage;
      ImageView advertImage = rootView.findViewById(id);
      if (advertImage == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = rootView.findViewById(id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.coffeeImage;
      ImageView coffeeImage = rootView.findViewById(id);
      if (coffeeImage == null) {
        break missingId;
      }

      id = R.id.fuelContainer;
      LinearLayout fuelContainer = rootView.findViewById(id);
      if (fuelContainer == null) {
        break missingId;
      }

      id = R.id.fuelPrizeText;
      TextView fuelPrizeText = rootView.findViewById(id);
      if (fuelPrizeText == null) {
        break missingId;
      }

      id = R.id.fuelTypeText;
      TextView fuelTypeText = rootView.findViewById(id);
      if (fuelTypeText == null) {
        break missingId;
      }

      id = R.id.hotDogImage;
      ImageView hotDogImage = rootView.findViewById(id);
      if (hotDogImage == null) {
        break missingId;
      }

      id = R.id.lastUpdateText;
      TextView lastUpdateText = rootView.findViewById(id);
      if (lastUpdateText == null) {
        break missingId;
      }

      id = R.id.leadButton;
      Button leadButton = rootView.findViewById(id);
      if (leadButton == null) {
        break missingId;
      }

      id = R.id.moreButton;
      TextView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.openCloseContainer;
      RelativeLayout openCloseContainer = rootView.findViewById(id);
      if (openCloseContainer == null) {
        break missingId;
      }

      id = R.id.openCloseDescriptionText;
      TextView openCloseDescriptionText = rootView.findViewById(id);
      if (openCloseDescriptionText == null) {
        break missingId;
      }

      id = R.id.openCloseText;
      TextView openCloseText = rootView.findViewById(id);
      if (openCloseText == null) {
        break missingId;
      }

      // This cast, like the one in the return, throws ClassCastException if the root is not a
      // RelativeLayout. It runs only after the fourteen lookups above have succeeded.
      RelativeLayout popupContainer = (RelativeLayout) rootView;

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new GasStationPopupBinding((RelativeLayout) rootView, adressText, advertImage,
          buttonsContainer, coffeeImage, fuelContainer, fuelPrizeText, fuelTypeText, hotDogImage,
          lastUpdateText, leadButton, moreButton, openCloseContainer, openCloseDescriptionText,
          openCloseText, popupContainer, titleText);
    }
    // getResourceName gives the full package:type/entry form, so a missing titleText view yields a
    // message ending in ":id/titleText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

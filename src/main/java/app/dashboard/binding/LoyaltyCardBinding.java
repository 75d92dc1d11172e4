/*
 * Binds the card layout, which is inflated directly into a caller-supplied parent rather than into
 * a root of its own, so that parent becomes the binding's root. inflate adds the layout's content
 * to parent and then binds parent. bind looks up four required children by id and throws a
 * NullPointerException with the first missing id's name.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class LoyaltyCardBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was passed in, and no cast is applied
   * to it.
   */
  @NonNull
  private final View root;

  @NonNull
  public final View barcodeImage;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final TextView editCard;

  @NonNull
  public final CardView goToStationButton;

  private LoyaltyCardBinding(@NonNull View rootView, @NonNull View barcodeImage,
      @NonNull TextView cardNumberText, @NonNull TextView editCard,
      @NonNull CardView goToStationButton) {
    this.root = rootView;
    this.barcodeImage = barcodeImage;
    this.cardNumberText = cardNumberText;
    this.editCard = editCard;
    this.goToStationButton = goToStationButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * There is no overload without a parent here: parent is mandatory. It is null-checked explicitly
   * so that the failure names it.
   */
  @NonNull
  public static LoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the layout to parent, so its views become descendants of
    // parent, and binding parent then finds them by id.
    inflater.inflate(R.layout.view_alnoza_card, parent);
    // bind searches every descendant of parent, so these ids must be unique within it. If this
    // layout were inflated into the same parent twice, the lookups would return the views of
    // whichever copy is found first.
    return bind(parent);
  }

  @NonNull
  public static LoyaltyCardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barcode_image;
      View barcodeImage = rootView.findViewById(id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.alnoza_card_number_text;
      TextView cardNumberText = rootView.findViewById(id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.alnoza_edit_card;
      TextView editCard = rootView.findViewById(id);
      if (editCard == null) {
        break missingId;
      }

      id = R.id.alnoza_go_to_station_button;
      CardView goToStationButton = rootView.findViewById(id);
      if (goToStationButton == null) {
        break missingId;
      }

      // rootView is stored uncast, so any view containing the four ids can be bound.
      return new LoyaltyCardBinding(rootView, barcodeImage, cardNumberText, editCard,
          goToStationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the MaterialCardView root of the insurance type item layout to its four required children,
 * two images and two texts. Both inflate overloads end in bind, which looks up each id in order.
 * It either returns a binding or throws a NullPointerException naming the first missing id.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class InsuranceTypeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final TextView typeLowestPrice;

  @NonNull
  public final TextView typeText;

  private InsuranceTypeBinding(@NonNull MaterialCardView rootView, @NonNull ImageView indicator,
      @NonNull ImageView typeImage, @NonNull TextView typeLowestPrice, @NonNull TextView typeText) {
    this.root = rootView;
    this.indicator = indicator;
    this.typeImage = typeImage;
    this.typeLowestPrice = typeLowestPrice;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static InsuranceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to produce LayoutParams for the card. Attaching is left to the
    // check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_insurance_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceTypeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so a card missing both indicator and typeText reports indicator.
      id = R.id.indicator;
      ImageView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.typeImage;
      ImageView typeImage = rootView.findViewById(id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.typeLowestPrice;
      TextView typeLowestPrice = rootView.findViewById(id);
      if (typeLowestPrice == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView. If bind is called on another
      // view type that happens to contain these ids, it fails with ClassCastException after every
      // lookup has passed.
      return new InsuranceTypeBinding((MaterialCardView) rootView, indicator, typeImage,
          typeLowestPrice, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

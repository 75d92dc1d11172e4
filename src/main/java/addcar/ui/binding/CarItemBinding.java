/*
 * Holds the three views of a vehicle list item under a RelativeLayout root. You can inflate the
 * item layout through inflate, which passes the new root to bind, or call bind directly on a root
 * that is already inflated. bind looks up each ID in turn, so a returned binding always has all
 * three views set.
 */
package addcar.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.addcar.R;

/**
 * Binds views from a single vehicle list item.
 */
public final class CarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView carText;

  @NonNull
  public final CardView newCarInfo;

  @NonNull
  public final RadioButton radioButton;

  private CarItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView carText,
      @NonNull CardView newCarInfo, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.carText = carText;
    this.newCarInfo = newCarInfo;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because then it would return the parent instead of
    // the item. The parent is still passed so the item's layout parameters are built for it, and
    // the view is added here by hand.
    View root = inflater.inflate(R.layout.item_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up at each step, so a break out of this block leaves it naming
    // the missing view.
    missingId: {
      id = R.id.carText;
      TextView carText = rootView.findViewById(id);
      if (carText == null) {
        break missingId;
      }

      id = R.id.newCarInfo;
      CardView newCarInfo = rootView.findViewById(id);
      if (newCarInfo == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      return new CarItemBinding((RelativeLayout) rootView, carText, newCarInfo, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

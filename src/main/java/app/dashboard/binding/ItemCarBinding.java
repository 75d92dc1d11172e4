/*
 * Binds the item_car layout, giving typed access to a text view, a card view and a radio button
 * under a RelativeLayout root; inflate builds the tree, and bind resolves the three ids or throws
 * naming the first missing one.
 */
package app.dashboard.binding;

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

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class ItemCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView carText;

  @NonNull
  public final CardView newCarInfo;

  @NonNull
  public final RadioButton radioButton;

  private ItemCarBinding(@NonNull RelativeLayout rootView, @NonNull TextView carText,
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
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that the layout's own root, not parent, goes to bind; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run carText, newCarInfo, radioButton; with newCarInfo and radioButton both absent, the
   * message names newCarInfo.
   */
  @NonNull
  public static ItemCarBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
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

      // The root is cast only after all three children are found, so a root that is not a
      // RelativeLayout throws ClassCastException at this point.
      return new ItemCarBinding((RelativeLayout) rootView, carText, newCarInfo, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the radio_change_position_in_list layout to typed fields: a ConstraintLayout root holding
 * a text view, a LinearLayout and two image views. It can be inflated on its own or bound to an
 * existing view, as RadioBestItemBinding does for its included layout. bind looks up its four
 * required IDs in order and throws a NullPointerException naming the first one missing.
 */
package app.radio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.radio.R;

public final class RadioChangePositionInListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changePositionInList;

  @NonNull
  public final LinearLayout changePositionInListIcon;

  @NonNull
  public final ImageView decreasePositionInListIcon;

  @NonNull
  public final ImageView increasePositionInListIcon;

  private RadioChangePositionInListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView radioChangePositionInList,
      @NonNull LinearLayout radioChangePositionInListIcon,
      @NonNull ImageView radioDecreasePositionInListIcon,
      @NonNull ImageView radioIncreasePositionInListIcon) {
    this.rootView = rootView;
    this.changePositionInList = radioChangePositionInList;
    this.changePositionInListIcon = radioChangePositionInListIcon;
    this.decreasePositionInListIcon = radioDecreasePositionInListIcon;
    this.increasePositionInListIcon = radioIncreasePositionInListIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioChangePositionInListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioChangePositionInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. Attachment happens only through
    // addView below, so bind always receives the new layout root.
    View root = inflater.inflate(R.layout.radio_change_position_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioChangePositionInListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: every null lookup breaks to the throw with
    // id still holding the ID just searched.
    missingId: {
      id = R.id.radioChangePositionInList;
      TextView changePositionInList = rootView.findViewById(id);
      if (changePositionInList == null) {
        break missingId;
      }

      id = R.id.radioChangePositionInListIcon;
      LinearLayout changePositionInListIcon = rootView.findViewById(id);
      if (changePositionInListIcon == null) {
        break missingId;
      }

      id = R.id.radioDecreasePositionInListIcon;
      ImageView decreasePositionInListIcon = rootView.findViewById(id);
      if (decreasePositionInListIcon == null) {
        break missingId;
      }

      id = R.id.radioIncreasePositionInListIcon;
      ImageView increasePositionInListIcon = rootView.findViewById(id);
      if (increasePositionInListIcon == null) {
        break missingId;
      }

      // The cast requires the bound view to be this layout's ConstraintLayout root. When bound
      // from RadioBestItemBinding, that root is the view found under radioBestChangePos.
      return new RadioChangePositionInListBinding((ConstraintLayout) rootView, changePositionInList,
          changePositionInListIcon, decreasePositionInListIcon, increasePositionInListIcon);
    }
    // Resolves the failing ID to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

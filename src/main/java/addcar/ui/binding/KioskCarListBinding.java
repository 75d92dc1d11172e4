/*
 * Gives typed access to the kiosk car-list screen: a back arrow, a RecyclerView of cars, a title
 * text and a next button under a RelativeLayout root. inflate loads the layout and hands it to
 * bind. bind returns a binding only after finding all four views, checking backArrow,
 * carsRecycler, nextButton and titleText in that order; otherwise it throws and names the first
 * one it could not find.
 */
package addcar.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.addcar.R;

/**
 * Binds views from Add Car kiosk car list screen.
 */
public final class KioskCarListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final RecyclerView carsRecycler;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView titleText;

  private KioskCarListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backArrow,
      @NonNull RecyclerView carsRecycler, @NonNull Button nextButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.carsRecycler = carsRecycler;
    this.nextButton = nextButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KioskCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KioskCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root. When attachment is
    // requested, the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_kiosk_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KioskCarListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run inside this labeled block so that any null breaks out to one shared error
    // path, with id set to the ID that failed.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.carsRecycler;
      RecyclerView carsRecycler = rootView.findViewById(id);
      if (carsRecycler == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match the return type of getRoot.
      return new KioskCarListBinding((RelativeLayout) rootView, backArrow, carsRecycler, nextButton,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an inflated layout, a RelativeLayout root with four required children: backArrow,
 * carsRecycler, nextButton and titleText. inflate produces the tree, and bind collects the
 * children by id, throwing on the first missing one. Callers therefore get either all four views
 * or an exception.
 */
package app.dashboard.binding;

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

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class FragmentKioskCarListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final RecyclerView carsRecycler;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView titleText;

  private FragmentKioskCarListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backArrow, @NonNull RecyclerView carsRecycler, @NonNull Button nextButton,
      @NonNull TextView titleText) {
    this.root = rootView;
    this.backArrow = backArrow;
    this.carsRecycler = carsRecycler;
    this.nextButton = nextButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentKioskCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned unattached and its layout_* attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKioskCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the layout root; parent only informs the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_kiosk_car_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKioskCarListBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on a failed lookup it names the missing view.
    int id;
    // With only titleText absent, the three earlier lookups succeed and the exception names
    // titleText.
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

      // The root cast comes after the children are found; a root of another type raises
      // ClassCastException here.
      return new FragmentKioskCarListBinding((RelativeLayout) rootView, backArrow, carsRecycler,
          nextButton, titleText);
    }
    // Reached only via break. A null rootView never gets here, because the first findViewById call
    // already throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

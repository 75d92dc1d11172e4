/*
 * Binds the views of the fragment_navi_top_bar layout into typed fields. bind requires four
 * children, two checkboxes, an options container and a recycler, found in that order, and throws
 * NullPointerException naming the first absent one. The root is kept as a plain View and also
 * serves as waypointContainer, so that field needs no lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class FragmentNaviTopBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCheckBox noFeeCheckbox;

  @NonNull
  public final MaterialCheckBox noFerryCheckbox;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final RecyclerView wayPointsRecycler;

  /**
   * Always the same object as the root, since bind passes rootView for both.
   */
  @NonNull
  public final View waypointContainer;

  private FragmentNaviTopBarBinding(@NonNull View rootView,
      @NonNull MaterialCheckBox noFeeCheckbox, @NonNull MaterialCheckBox noFerryCheckbox,
      @NonNull LinearLayout optionsContainer, @NonNull RecyclerView wayPointsRecycler,
      @NonNull View waypointContainer) {
    this.rootView = rootView;
    this.noFeeCheckbox = noFeeCheckbox;
    this.noFerryCheckbox = noFerryCheckbox;
    this.optionsContainer = optionsContainer;
    this.wayPointsRecycler = wayPointsRecycler;
    this.waypointContainer = waypointContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNaviTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNaviTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens below only when asked, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.fragment_navi_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNaviTopBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id tracks the lookup in progress so that the error after the block can name it.
      id = R.id.noFeeCheckbox;
      MaterialCheckBox noFeeCheckbox = rootView.findViewById(id);
      if (noFeeCheckbox == null) {
        break missingId;
      }

      id = R.id.noFerryCheckbox;
      MaterialCheckBox noFerryCheckbox = rootView.findViewById(id);
      if (noFerryCheckbox == null) {
        break missingId;
      }

      id = R.id.optionsContainer;
      LinearLayout optionsContainer = rootView.findViewById(id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.wayPointsRecycler;
      RecyclerView wayPointsRecycler = rootView.findViewById(id);
      if (wayPointsRecycler == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as waypointContainer; no cast is
      // needed because the root is typed View.
      return new FragmentNaviTopBarBinding(rootView, noFeeCheckbox, noFerryCheckbox,
          optionsContainer, wayPointsRecycler, rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

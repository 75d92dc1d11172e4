package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import d.b.m0;
import d.b.o0;
import d.x0.b_2;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Holds the views of fragment_navi_top_bar. The root is typed as a plain View.
 */
public final class FragmentNaviTopBarBinding implements b_2 {
  @m0
  private final View rootView;

  @m0
  public final MaterialCheckBox noFeeCheckbox;

  @m0
  public final MaterialCheckBox noFerryCheckbox;

  @m0
  public final LinearLayout optionsContainer;

  @m0
  public final RecyclerView wayPointsRecycler;

  @m0
  public final View waypointContainer;

  private FragmentNaviTopBarBinding(@m0 View rootView,
      @m0 MaterialCheckBox noFeeCheckbox, @m0 MaterialCheckBox noFerryCheckbox,
      @m0 LinearLayout optionsContainer, @m0 RecyclerView wayPointsRecycler,
      @m0 View waypointContainer) {
    this.rootView = rootView;
    this.noFeeCheckbox = noFeeCheckbox;
    this.noFerryCheckbox = noFerryCheckbox;
    this.optionsContainer = optionsContainer;
    this.wayPointsRecycler = wayPointsRecycler;
    this.waypointContainer = waypointContainer;
  }

  @Override
  @m0
  public View getRoot() {
    return rootView;
  }

  @m0
  public static FragmentNaviTopBarBinding inflate(@m0 LayoutInflater inflater) {
    // With a null parent, the layout_* attributes of the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @m0
  public static FragmentNaviTopBarBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // This inflates detached and adds to the parent afterwards. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_navi_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static FragmentNaviTopBarBinding bind(@m0 View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // rootView is passed both as the root and as waypointContainer, so the two fields always
      // refer to the same view.
      return new FragmentNaviTopBarBinding(rootView, noFeeCheckbox, noFerryCheckbox,
          optionsContainer, wayPointsRecycler, rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

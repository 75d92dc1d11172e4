/*
 * Wraps an inflated fragment_carscan layout and exposes its ConstraintLayout root, one button, a
 * RelativeLayout and three TextView fields. The static inflate and bind methods are the only ways
 * to create it. inflate builds the tree; bind resolves each child by id and throws
 * NullPointerException naming the first one missing.
 */
package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.solroren.R;

public final class FragmentCarscanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  /**
   * Typed as RelativeLayout, so the layout element with id camera must be a RelativeLayout or a
   * subclass for the implicit cast in bind to succeed.
   */
  @NonNull
  public final RelativeLayout camera;

  @NonNull
  public final TextView labelOr;

  @NonNull
  public final TextView labelTop;

  @NonNull
  public final TextView slot1Name;

  private FragmentCarscanBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull RelativeLayout camera, @NonNull TextView labelOr, @NonNull TextView labelTop,
      @NonNull TextView slot1Name) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.camera = camera;
    this.labelOr = labelOr;
    this.labelTop = labelTop;
    this.slot1Name = slot1Name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false so the result is its own root;
    // attaching, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_carscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarscanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.camera;
      RelativeLayout camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.labelOr;
      TextView labelOr = rootView.findViewById(id);
      if (labelOr == null) {
        break missingId;
      }

      id = R.id.labelTop;
      TextView labelTop = rootView.findViewById(id);
      if (labelTop == null) {
        break missingId;
      }

      id = R.id.slot1Name;
      TextView slot1Name = rootView.findViewById(id);
      if (slot1Name == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new FragmentCarscanBinding((ConstraintLayout) rootView, btnAdd, camera, labelOr,
          labelTop, slot1Name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, not an inflation error, so code that handles
    // layout problems must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

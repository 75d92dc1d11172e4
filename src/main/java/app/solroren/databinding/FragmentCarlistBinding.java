/*
 * Wraps an inflated fragment_carlist layout and exposes its ConstraintLayout root, two buttons, a
 * RecyclerView and two TextView fields. inflate builds the tree and passes it to bind. bind finds
 * each child by id in declaration order and returns the wrapper only when all five exist.
 */
package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.solroren.R;

public final class FragmentCarlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddNew;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView carlistRecyclerView;

  @NonNull
  public final TextView labelOr;

  @NonNull
  public final TextView labelTop;

  private FragmentCarlistBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddNew,
      @NonNull Button btnSave, @NonNull RecyclerView carlistRecyclerView,
      @NonNull TextView labelOr, @NonNull TextView labelTop) {
    this.rootView = rootView;
    this.btnAddNew = btnAddNew;
    this.btnSave = btnSave;
    this.carlistRecyclerView = carlistRecyclerView;
    this.labelOr = labelOr;
    this.labelTop = labelTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false, so the root is
    // neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_carlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run btnAddNew, btnSave, carlistRecyclerView, labelOr, labelTop. If both btnSave and
    // labelOr are absent, only btnSave is reported, because the block is left at the first miss.
    missingId: {
      id = R.id.btnAddNew;
      // findViewById searches rootView and its descendants, so a view with this id anywhere in the
      // tree passes the check.
      Button btnAddNew = rootView.findViewById(id);
      if (btnAddNew == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.carlistRecyclerView;
      RecyclerView carlistRecyclerView = rootView.findViewById(id);
      if (carlistRecyclerView == null) {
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

      return new FragmentCarlistBinding((ConstraintLayout) rootView, btnAddNew, btnSave,
          carlistRecyclerView, labelOr, labelTop);
    }
    // Runs only after a break, when id still holds the id that was being looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the close button and the recycler view of the fragment_history layout.
 * Both inflate methods delegate to bind, which looks up the two views by ID. It returns a binding
 * only when both exist, and otherwise throws for the first one that is absent.
 */
package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.solroren.R;

public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the view passed to bind after a cast to ConstraintLayout, so bind
   * throws a ClassCastException for any other root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final RecyclerView historyRecyclerView;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull RecyclerView historyRecyclerView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.historyRecyclerView = historyRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so parent only provides layout params. The next step does
    // the attaching with addView on parent, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = rootView.findViewById(id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      return new FragmentHistoryBinding((ConstraintLayout) rootView, btnClose, historyRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

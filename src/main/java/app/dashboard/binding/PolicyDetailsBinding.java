/*
 * Binds a screen rooted in a RelativeLayout with a top bar, a back arrow and a RecyclerView for
 * the list. inflate creates the layout and hands the root to bind. bind resolves these three
 * children by id and builds the binding only when all exist. A missing child throws a
 * NullPointerException that names its id.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class PolicyDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final RecyclerView policiesRecycler;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Only bind calls this, once each lookup has returned a view.
   */
  private PolicyDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backArrow,
      @NonNull RecyclerView policiesRecycler, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.policiesRecycler = policiesRecycler;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the screen's own root, so bind searches it and not parent.
    View root = inflater.inflate(R.layout.activity_policy_details2, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyDetailsBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named.
    int id;
    // backArrow is checked first, then policiesRecycler, then topBar. So a layout lacking the
    // RecyclerView and the top bar reports policiesRecycler.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.policiesRecycler;
      // A view with this id that is not a RecyclerView causes ClassCastException at this
      // assignment.
      RecyclerView policiesRecycler = rootView.findViewById(id);
      if (policiesRecycler == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new PolicyDetailsBinding((RelativeLayout) rootView, backArrow, policiesRecycler,
          topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

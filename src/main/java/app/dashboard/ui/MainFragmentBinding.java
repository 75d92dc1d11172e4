/*
 * Wraps the dsvc_fragment_main layout, a RelativeLayout root holding one RecyclerView. Callers
 * either inflate the layout through inflate, which ends in bind, or call bind on a view that is
 * already inflated. bind looks up the child once, so later code reads gridServices as a field
 * instead of searching the view tree.
 */
package app.dashboard.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.dashboard_service.R;

public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView gridServices;

  private MainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView gridServices) {
    this.rootView = rootView;
    this.gridServices = gridServices;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching happens below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dsvc_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.gridServices;
      RecyclerView gridServices = rootView.findViewById(id);
      if (gridServices == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws.
      return new MainFragmentBinding((RelativeLayout) rootView, gridServices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.dashboard.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import d.b.m0;
import d.b.o0;
import d.x0.b_2;

import pl.lorletix.features.dashboard_service.R;

/**
 * Typed view reference for dsvc_fragment_main, looked up once in bind.
 */
public final class MainFragmentBinding implements b_2 {
  @m0
  private final RelativeLayout rootView;

  @m0
  public final RecyclerView gridServices;

  private MainFragmentBinding(@m0 RelativeLayout rootView,
      @m0 RecyclerView gridServices) {
    this.rootView = rootView;
    this.gridServices = gridServices;
  }

  @Override
  @m0
  public RelativeLayout getRoot() {
    return rootView;
  }

  @m0
  public static MainFragmentBinding inflate(@m0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0
  public static MainFragmentBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so addView below does it; attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dsvc_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static MainFragmentBinding bind(@m0 View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.gridServices;
      RecyclerView gridServices = rootView.findViewById(id);
      if (gridServices == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or ClassCastException is
      // thrown here.
      return new MainFragmentBinding((RelativeLayout) rootView, gridServices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

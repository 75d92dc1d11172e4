package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import d.b.m0;
import d.b.o0;

import d.x0.b_2;

import pl.lorletix.features.solroren.R;

/**
 * Binding for fragment_intro_services. Only btnClose is looked up, so bind fails only when that
 * view is absent or the root is not a RelativeLayout.
 */
public final class FragmentIntroServicesBinding implements b_2 {
  @m0
  private final RelativeLayout rootView;

  @m0
  public final Button btnClose;

  private FragmentIntroServicesBinding(@m0 RelativeLayout rootView, @m0 Button btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @m0
  public RelativeLayout getRoot() {
    return rootView;
  }

  @m0
  public static FragmentIntroServicesBinding inflate(@m0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0
  public static FragmentIntroServicesBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and addView does the attaching. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_intro_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static FragmentIntroServicesBinding bind(@m0 View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentIntroServicesBinding((RelativeLayout) rootView, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.alert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import d.b.m0;
import d.b.o0;
import d.x0.b_2;

import pl.lorletix.pelnodex.alert.R;

/**
 * Holds fragment_pelnodex_alert_settings, whose root must be a FrameLayout. Any other root type
 * fails the cast in bind with ClassCastException.
 */
public final class SettingsBinding implements b_2 {
  @m0
  private final FrameLayout rootView;

  @m0
  public final RecyclerView recyclerView;

  private SettingsBinding(@m0 FrameLayout rootView, @m0 RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @m0
  public FrameLayout getRoot() {
    return rootView;
  }

  @m0
  public static SettingsBinding inflate(@m0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0
  public static SettingsBinding inflate(@m0 LayoutInflater inflater, @o0 ViewGroup parent,
      boolean attachToParent) {
    // Returns the layout root even when attaching. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pelnodex_alert_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static SettingsBinding bind(@m0 View rootView) {
    int id;
    // A missing recyclerView exits the block and is reported as a NullPointerException naming the
    // resource.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SettingsBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dcrl_popupmenu layout: a RelativeLayout root holding one RecyclerView.
 * bind finds it by ID and throws a NullPointerException naming the ID if it is missing.
 */
package app.poi.route.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.dashboard_trafficinfo.R;

public final class PopupMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The only child the binding exposes; callers set its adapter and layout manager themselves.
   */
  @NonNull
  public final RecyclerView menuItems;

  private PopupMenuBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView menuItems) {
    this.root = rootView;
    this.menuItems = menuItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached by hand when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dcrl_popupmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure here means id is R.id.menuItems when the exception is
      // built.
      id = R.id.menuItems;
      RecyclerView menuItems = rootView.findViewById(id);
      if (menuItems == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PopupMenuBinding((RelativeLayout) rootView, menuItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

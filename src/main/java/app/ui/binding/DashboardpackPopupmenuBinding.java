/*
 * Binds the dashboardpack_popupmenu layout, whose RelativeLayout root holds a RecyclerView.
 * inflate builds the tree and passes the root to bind. bind finds the RecyclerView by ID and
 * either wraps both views in a new binding or throws a NullPointerException naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class DashboardpackPopupmenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView menuItems;

  private DashboardpackPopupmenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView menuItems) {
    this.rootView = rootView;
    this.menuItems = menuItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardpackPopupmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation. The root is attached only when
   * attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static DashboardpackPopupmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboardpack_popupmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardpackPopupmenuBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // There is a single lookup, so the only ID the error can ever name is menuItems.
    missingId: {
      id = R.id.menuItems;
      RecyclerView menuItems = rootView.findViewById(id);
      if (menuItems == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException after the
      // lookup has already succeeded.
      return new DashboardpackPopupmenuBinding((RelativeLayout) rootView, menuItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

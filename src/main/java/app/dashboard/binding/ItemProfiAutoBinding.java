/*
 * Gives typed access to the list item layout for a single entry: a RelativeLayout root with four
 * TextViews for address, closed state, distance and name. Both inflate overloads hand the layout
 * root to bind, which looks up the four TextViews in order and throws at the first one missing.
 * The private constructor fills the final fields only after every lookup succeeds, so callers can
 * read any field without null checks.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class ItemProfiAutoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView itemProfiAutoAddress;

  @NonNull
  public final TextView itemProfiAutoClosed;

  @NonNull
  public final TextView itemProfiAutoDistance;

  @NonNull
  public final TextView itemProfiAutoName;

  private ItemProfiAutoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemProfiAutoAddress, @NonNull TextView itemProfiAutoClosed,
      @NonNull TextView itemProfiAutoDistance, @NonNull TextView itemProfiAutoName) {
    this.root = rootView;
    this.itemProfiAutoAddress = itemProfiAutoAddress;
    this.itemProfiAutoClosed = itemProfiAutoClosed;
    this.itemProfiAutoDistance = itemProfiAutoDistance;
    this.itemProfiAutoName = itemProfiAutoName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemProfiAutoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfiAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the item root comes back for bind even when a parent is given for layout
    // params.
    View root = inflater.inflate(R.layout.item_profi_auto, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfiAutoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Lookups run in the order address, closed, distance, name. If address and closed are found
    // but distance is not, id holds R.id.item_profi_auto_distance, the name lookup never runs, and
    // distance is the id reported.
    missingId: {
      id = R.id.item_profi_auto_address;
      TextView itemProfiAutoAddress = rootView.findViewById(id);
      if (itemProfiAutoAddress == null) {
        break missingId;
      }

      id = R.id.item_profi_auto_closed;
      TextView itemProfiAutoClosed = rootView.findViewById(id);
      if (itemProfiAutoClosed == null) {
        break missingId;
      }

      id = R.id.item_profi_auto_distance;
      TextView itemProfiAutoDistance = rootView.findViewById(id);
      if (itemProfiAutoDistance == null) {
        break missingId;
      }

      id = R.id.item_profi_auto_name;
      TextView itemProfiAutoName = rootView.findViewById(id);
      if (itemProfiAutoName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ItemProfiAutoBinding((RelativeLayout) rootView, itemProfiAutoAddress,
          itemProfiAutoClosed, itemProfiAutoDistance, itemProfiAutoName);
    }
    // Reached only by a break; the resource name makes the message show the id, for example one
    // ending in id/item_profi_auto_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

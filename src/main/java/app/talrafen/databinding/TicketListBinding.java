/*
 * Wraps the fragment_ticket_list layout, whose RelativeLayout root must contain a RecyclerView
 * found by id. inflate builds the tree and calls bind, which throws a NullPointerException naming
 * the id when the RecyclerView is absent.
 */
package app.talrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.talrafen.R;

public final class TicketListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView ticketRecycler;

  private TicketListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView ticketRecycler) {
    this.root = rootView;
    this.ticketRecycler = ticketRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ticket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketListBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, but on a break id still holds R.id.ticketRecycler for the error
    // message.
    missingId: {
      id = R.id.ticketRecycler;
      RecyclerView ticketRecycler = rootView.findViewById(id);
      if (ticketRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new TicketListBinding((RelativeLayout) rootView, ticketRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

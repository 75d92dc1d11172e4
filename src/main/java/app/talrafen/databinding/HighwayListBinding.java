/*
 * Holds direct references to the three required views of the highway list layout, so callers avoid
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * finds each view by id and returns an instance only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.talrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lorletix.features.talrafen.R;

/**
 * Layout class for {@code fragment_highway_list.xml}.
 */
public final class HighwayListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout etollLayout;

  @NonNull
  public final TextView etollTickets;

  @NonNull
  public final RecyclerView highwayRecycler;

  private HighwayListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout etollLayout,
      @NonNull TextView etollTickets, @NonNull RecyclerView highwayRecycler) {
    this.rootView = rootView;
    this.etollLayout = etollLayout;
    this.etollTickets = etollTickets;
    this.highwayRecycler = highwayRecycler;
  }

  /**
   * Returns the layout's top view, which bind required to be a RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighwayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached layout, with no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighwayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives correct layout params, while false defers attaching to the step below,
    // done only when asked; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_highway_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighwayListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etollLayout;
      RelativeLayout etollLayout = rootView.findViewById(id);
      if (etollLayout == null) {
        break missingId;
      }

      id = R.id.etollTickets;
      TextView etollTickets = rootView.findViewById(id);
      if (etollTickets == null) {
        break missingId;
      }

      id = R.id.highwayRecycler;
      RecyclerView highwayRecycler = rootView.findViewById(id);
      if (highwayRecycler == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, else this cast throws ClassCastException.
      return new HighwayListBinding((RelativeLayout) rootView, etollLayout, etollTickets,
          highwayRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

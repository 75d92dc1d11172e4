package app.talrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import d.b.m0;
import d.b.o0;

import pl.lorletix.features.talrafen.R;

/**
 * Layout class for {@code fragment_highway_list.xml}.
 */
public final class HighwayListBinding implements d.x0.b_2 {
  @m0
  private final RelativeLayout rootView;

  @m0
  public final RelativeLayout etollLayout;

  @m0
  public final TextView etollTickets;

  /**
   * The view with this id must be a RecyclerView, or the generic findViewById cast below fails.
   */
  @m0
  public final RecyclerView highwayRecycler;

  private HighwayListBinding(@m0 RelativeLayout rootView, @m0 RelativeLayout etollLayout,
      @m0 TextView etollTickets, @m0 RecyclerView highwayRecycler) {
    this.rootView = rootView;
    this.etollLayout = etollLayout;
    this.etollTickets = etollTickets;
    this.highwayRecycler = highwayRecycler;
  }

  @Override
  @m0
  public RelativeLayout getRoot() {
    return rootView;
  }

  @m0
  public static HighwayListBinding inflate(@m0 LayoutInflater inflater) {
    // No parent means the root's XML layout params are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @m0
  public static HighwayListBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, which bind needs. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_highway_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first of the three lookups to return null is named in the exception. A root that is not a
   * RelativeLayout fails the cast.
   */
  @m0
  public static HighwayListBinding bind(@m0 View rootView) {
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

      return new HighwayListBinding((RelativeLayout) rootView, etollLayout, etollTickets,
          highwayRecycler);
    }
    // getResourceName turns the id into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

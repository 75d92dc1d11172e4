/*
 * Binds the partners fragment layout, whose root is a RelativeLayout, to typed references for its
 * container, heading text and RecyclerView. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated root view to bind. Both paths end in bind, which
 * looks up each child by ID in a fixed order and returns an immutable holder, or throws naming the
 * first child it could not find.
 */
package app.partners.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.dashboard_partners.R;

public final class FragmentPartnersMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView ourPartners;

  @NonNull
  public final RecyclerView partnersRecyclerView;

  private FragmentPartnersMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView ourPartners,
      @NonNull RecyclerView partnersRecyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.ourPartners = ourPartners;
    this.partnersRecyclerView = partnersRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnersMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnersMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand below, so when
    // attachToParent is true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.partners_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnersMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that view; for
    // example, a layout without ourPartners leaves the block after the second lookup with id equal
    // to R.id.ourPartners.
    missingId: {
      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ourPartners;
      TextView ourPartners = rootView.findViewById(id);
      if (ourPartners == null) {
        break missingId;
      }

      id = R.id.partnersRecyclerView;
      RecyclerView partnersRecyclerView = rootView.findViewById(id);
      if (partnersRecyclerView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so passing a root of another view type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentPartnersMainBinding((RelativeLayout) rootView, container, ourPartners,
          partnersRecyclerView);
    }
    // Reached only through a break, so id holds the first missing view, and its resource name
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

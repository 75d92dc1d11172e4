/*
 * Gives a typed reference to the single TabLayout of R.layout.fragment_offers, whose root is a
 * ConstraintLayout. inflate creates the layout, and bind either finds offersTabLayout or throws a
 * NullPointerException naming that id.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class FragmentOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout offersTabLayout;

  private FragmentOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout offersTabLayout) {
    this.rootView = rootView;
    this.offersTabLayout = offersTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attaching is a separate addView, and it requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffersBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.offersTabLayout;
      TabLayout offersTabLayout = rootView.findViewById(id);
      if (offersTabLayout == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root of the wrong class shows up as
      // ClassCastException, not as a missing-view error.
      return new FragmentOffersBinding((ConstraintLayout) rootView, offersTabLayout);
    }
    // Reached only through the single break, so id here is always R.id.offersTabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

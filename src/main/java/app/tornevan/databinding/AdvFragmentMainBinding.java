/*
 * Binds the adverts fragment layout, a LinearLayout root holding one RecyclerView for the advert
 * list. The inflate overloads delegate to bind, which finds the list by id. It throws a
 * NullPointerException with the id's resource name when the list is absent.
 */
package app.tornevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.tornevan.R;

public final class AdvFragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView advertsRecyclerView;

  private AdvFragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView advertsRecyclerView) {
    this.rootView = rootView;
    this.advertsRecyclerView = advertsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params; a true attachToParent
    // requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.adv_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvFragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.advertsRecyclerView;
      RecyclerView advertsRecyclerView = rootView.findViewById(id);
      if (advertsRecyclerView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new AdvFragmentMainBinding((LinearLayout) rootView, advertsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

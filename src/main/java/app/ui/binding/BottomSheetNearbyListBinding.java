/*
 * Binds the views of the bottom_sheet_nearby_list layout into typed fields. Both inflate overloads
 * lead to bind, which takes the root itself as the nearby list container and looks up three
 * required children. It throws NullPointerException with the resource name of the first one that
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class BottomSheetNearbyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nearbyListContainer;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final RelativeLayout progressBar2;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomSheetNearbyListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nearbyListContainer, @NonNull RelativeLayout progressBar,
      @NonNull RelativeLayout progressBar2, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.nearbyListContainer = nearbyListContainer;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNearbyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNearbyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; with attachToParent true the root is added
    // here, so a null parent then throws.
    View root = inflater.inflate(R.layout.bottom_sheet_nearby_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNearbyListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as nearbyListContainer, so no lookup is done for it; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout nearbyListContainer = (LinearLayout) rootView;

      // Checks run through progressBar, progressBar2 and recyclerView in that order, and id always
      // holds the view just tried, which is the one the error names.
      id = R.id.progressBar;
      RelativeLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      RelativeLayout progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BottomSheetNearbyListBinding((LinearLayout) rootView, nearbyListContainer,
          progressBar, progressBar2, recyclerView);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

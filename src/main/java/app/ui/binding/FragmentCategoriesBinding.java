/*
 * Gives typed access to the two child views of the fragment_categories layout, whose root is a
 * NestedScrollView, so callers need not look them up by id. The inflate overloads build the view
 * tree, add it to the parent only when asked, then pass the root to bind. bind resolves each
 * child, checks that it exists and builds the holder. It fails with a NullPointerException that
 * names the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import pl.teldator.autopay.sdk.views.categories.APGatewayCategoriesView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final APGatewayCategoriesView gatewayCategoriesView;

  @NonNull
  public final FrameLayout topLayout;

  private FragmentCategoriesBinding(@NonNull NestedScrollView rootView,
      @NonNull APGatewayCategoriesView gatewayCategoriesView, @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.gatewayCategoriesView = gatewayCategoriesView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without parent-supplied layout params and attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // from it, while attaching is left to the flag below. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.gatewayCategoriesView;
      APGatewayCategoriesView gatewayCategoriesView = rootView.findViewById(id);
      if (gatewayCategoriesView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      return new FragmentCategoriesBinding((NestedScrollView) rootView, gatewayCategoriesView,
          topLayout);
    }
    // Ids are checked in field order, so when both views are absent the message names
    // gatewayCategoriesView. getResourceName gives the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_vin_history_main layout, whose root is a SwipeRefreshLayout holding a
 * NestedScrollView and a LinearLayout of cards. inflate builds the tree and passes its root to
 * bind. bind looks up the two inner views by id and throws if either is absent.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * rootView and vinHistorySwipeRefresh refer to the same object, because the swipe-refresh view is
 * the layout root itself.
 */
public final class FragmentVinHistoryMainBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout vinHistoryCardsLayout;

  @NonNull
  public final NestedScrollView vinHistoryScrollView;

  @NonNull
  public final SwipeRefreshLayout vinHistorySwipeRefresh;

  private FragmentVinHistoryMainBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout vinHistoryCardsLayout,
      @NonNull NestedScrollView vinHistoryScrollView,
      @NonNull SwipeRefreshLayout vinHistorySwipeRefresh) {
    this.rootView = rootView;
    this.vinHistoryCardsLayout = vinHistoryCardsLayout;
    this.vinHistoryScrollView = vinHistoryScrollView;
    this.vinHistorySwipeRefresh = vinHistorySwipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVinHistoryMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVinHistoryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens separately when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_vin_history_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVinHistoryMainBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id set.
    int id;
    // A break leaves id set to the lookup that failed, and control falls through to the throw
    // below.
    missingId: {
      id = R.id.vinHistoryCardsLayout;
      LinearLayout vinHistoryCardsLayout = rootView.findViewById(id);
      if (vinHistoryCardsLayout == null) {
        break missingId;
      }

      id = R.id.vinHistoryScrollView;
      NestedScrollView vinHistoryScrollView = rootView.findViewById(id);
      if (vinHistoryScrollView == null) {
        break missingId;
      }

      // This view needs no lookup or null check: it is the root, cast directly, so a root of any
      // other type throws ClassCastException.
      SwipeRefreshLayout vinHistorySwipeRefresh = (SwipeRefreshLayout) rootView;

      // Both constructor arguments here come from the same rootView cast.
      return new FragmentVinHistoryMainBinding((SwipeRefreshLayout) rootView,
          vinHistoryCardsLayout, vinHistoryScrollView, vinHistorySwipeRefresh);
    }
    // For example, if vinHistoryScrollView is absent, id holds R.id.vinHistoryScrollView and the
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

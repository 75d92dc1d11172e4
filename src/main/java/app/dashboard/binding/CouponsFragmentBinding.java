package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Views of coupons_fragment, the coupon grid: the refresh container is the root, the grid and the
 * empty-state group sit in its scroll view.
 */
public final class CouponsFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView generalCouponsRecycler;

  @NonNull
  public final LinearLayout noCouponsLayout;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final NestedScrollView scrollView;

  private CouponsFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView generalCouponsRecycler, @NonNull LinearLayout noCouponsLayout,
      @NonNull SwipeRefreshLayout refresh, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.generalCouponsRecycler = generalCouponsRecycler;
    this.noCouponsLayout = noCouponsLayout;
    this.refresh = refresh;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupons_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.generalCouponsRecycler;
      RecyclerView generalCouponsRecycler = rootView.findViewById(id);
      if (generalCouponsRecycler == null) {
        break missingId;
      }
      id = R.id.noCouponsLayout;
      LinearLayout noCouponsLayout = rootView.findViewById(id);
      if (noCouponsLayout == null) {
        break missingId;
      }
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;
      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }
      return new CouponsFragmentBinding((SwipeRefreshLayout) rootView, generalCouponsRecycler,
          noCouponsLayout, refresh, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

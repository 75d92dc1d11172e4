/*
 * Binds the fragment_insurance_main layout: a RelativeLayout root with a swipe-to-refresh wrapper,
 * a nested scroll view, a frame container, a top spacer and an included blocking-progress layout.
 * bind first resolves the included view and wraps it in its own BlockingProgressBinding. It then
 * resolves the plain views in order and aborts with the first missing id. The resulting object
 * exposes the nested binding alongside the direct view references.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class InsuranceMainFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is a nested binding, not a view. Its own fields reach into the included layout,
   * whose root is found through the blocking_progress_layout id.
   */
  @NonNull
  public final BlockingProgressBinding blockingProgressLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Space topSpace;

  private InsuranceMainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull BlockingProgressBinding blockingProgressLayout, @NonNull FrameLayout container,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Space topSpace) {
    this.rootView = rootView;
    this.blockingProgressLayout = blockingProgressLayout;
    this.container = container;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflated RelativeLayout is returned as-is for bind. Any attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_insurance_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceMainFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the first view that was not found.
    int id;
    missingId: {
      // Only the included layout's root is located here by id. The views inside it are resolved by
      // BlockingProgressBinding.bind on the next step.
      id = R.id.blocking_progress_layout;
      View blockingProgressLayout = rootView.findViewById(id);
      if (blockingProgressLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates at once. When that happens, container
      // and the later ids are never checked.
      BlockingProgressBinding binding_blockingProgressLayout = BlockingProgressBinding.bind(blockingProgressLayout);

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      // The nested binding is passed in place of the raw included view. Callers reach its children
      // through blockingProgressLayout.
      return new InsuranceMainFragmentBinding((RelativeLayout) rootView,
          binding_blockingProgressLayout, container, scrollView, swipeRefreshLayout, topSpace);
    }
    // Example: if the included layout binds but scrollView is absent, id holds scrollView. The
    // message therefore names that id, not container or the ids after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

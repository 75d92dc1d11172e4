/*
 * Binds the fragment_car_main tree, whose root is a SwipeRefreshLayout, to a holder. The holder
 * exposes that root as swipeRefresh, plus a LinearLayout and a NestedScrollView that are found by
 * id. inflate passes the tree to bind, which checks cardsLayout and then scrollView and throws
 * with the resource name of the first one missing. Because swipeRefresh is the cast root,
 * getRoot() and swipeRefresh are the same object, so callers can use either one to drive the
 * refresh indicator.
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

public final class CarMainFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout cardsLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private CarMainFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout cardsLayout, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.cardsLayout = cardsLayout;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params, and the tree is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the SwipeRefreshLayout itself, which bind needs
    // for its root casts. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_car_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarMainFragmentBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one is reported by its resource name.
    int id;
    missingId: {
      // If cardsLayout is missing, id still holds R.id.cardsLayout when the block is left, so the
      // message names cardsLayout and scrollView is never looked up.
      id = R.id.cardsLayout;
      LinearLayout cardsLayout = rootView.findViewById(id);
      if (cardsLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast happens after both lookups. A missing child is therefore reported before a
      // wrong root type can throw ClassCastException.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new CarMainFragmentBinding((SwipeRefreshLayout) rootView, cardsLayout, scrollView,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

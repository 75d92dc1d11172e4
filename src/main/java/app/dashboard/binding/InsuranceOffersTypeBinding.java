/*
 * Binds the activity_insurance_offers_type screen layout: the back arrow, a RecyclerView, a
 * NestedScrollView, the toolbar title and the top bar are found under the root and handed to the
 * private constructor together. Both inflate overloads route through bind, so a layout lacking any
 * of these ids fails at creation with an exception naming that resource, rather than later with a
 * null field.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class InsuranceOffersTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Only bind calls this, after each argument has been checked non-null.
   */
  private InsuranceOffersTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backArrow, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView toolbarTitle,
      @NonNull RelativeLayout topBar) {
    this.root = rootView;
    this.backArrow = backArrow;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.toolbarTitle = toolbarTitle;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static InsuranceOffersTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceOffersTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the inflater returns the layout root instead of the
    // parent; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_insurance_offers_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceOffersTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // Five lookups run in order: backArrow, recyclerView, scrollView, toolbarTitle, topBar. If
    // both scrollView and topBar are absent, the block exits at scrollView, so the message names
    // only that one.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      return new InsuranceOffersTypeBinding((RelativeLayout) rootView, backArrow, recyclerView,
          scrollView, toolbarTitle, topBar);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

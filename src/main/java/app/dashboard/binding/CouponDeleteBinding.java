/*
 * Holds a dialog layout rooted in a RelativeLayout with five child views: two action texts, a
 * description, a title and a ContentLoadingProgressBar. Each inflate overload inflates the layout
 * and passes the root to bind. bind looks up the children in a fixed order and builds the instance
 * only when all of them are found. Otherwise it throws a NullPointerException naming the first id
 * it could not find.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class CouponDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelDelete;

  @NonNull
  public final TextView confirmDelete;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  /**
   * Reached only from bind, so all five references are non-null and set once.
   */
  private CouponDeleteBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelDelete,
      @NonNull TextView confirmDelete, @NonNull TextView descriptionText,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelDelete = cancelDelete;
    this.confirmDelete = confirmDelete;
    this.descriptionText = descriptionText;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps parent as the source of layout params only, and the returned root
    // is what bind searches.
    View root = inflater.inflate(R.layout.dialog_coupon_delete, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDeleteBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named.
    int id;
    // Lookup order decides which id is reported when several are absent. For example, with
    // confirmDelete and titleText both missing, only confirmDelete is named.
    missingId: {
      id = R.id.cancelDelete;
      TextView cancelDelete = rootView.findViewById(id);
      if (cancelDelete == null) {
        break missingId;
      }

      id = R.id.confirmDelete;
      TextView confirmDelete = rootView.findViewById(id);
      if (confirmDelete == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A view with this id that is not a ContentLoadingProgressBar throws ClassCastException at
      // this assignment, not the missing-view error.
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new CouponDeleteBinding((RelativeLayout) rootView, cancelDelete, confirmDelete,
          descriptionText, progressBar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

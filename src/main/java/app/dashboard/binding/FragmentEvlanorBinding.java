/*
 * Gives typed fields for the RelativeLayout root of fragment_evlanor and its four children: an
 * ImageView, a LinearLayout, a TextView and a RecyclerView. inflate builds the layout detached,
 * can add it to a parent, and always ends in bind. bind checks the children in declaration order,
 * throws on the first absent one, and only then casts the root to RelativeLayout.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Binding for fragment_evlanor. bind needs all four views, both the coupon list and the no-coupons
 * views, or it throws.
 */
public final class FragmentEvlanorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView noCouponsImage;

  /**
   * Filled from R.id.no_coupons_layout, the only ID in this class not written in camel case, so
   * renaming the field does not change the lookup.
   */
  @NonNull
  public final LinearLayout noCouponsLayout;

  @NonNull
  public final TextView noCouponsText;

  /**
   * Fetched last in bind, so if an earlier view is also missing the error names that one instead.
   */
  @NonNull
  public final RecyclerView evlanorCouponsRecycler;

  private FragmentEvlanorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView noCouponsImage, @NonNull LinearLayout noCouponsLayout,
      @NonNull TextView noCouponsText, @NonNull RecyclerView evlanorCouponsRecycler) {
    this.rootView = rootView;
    this.noCouponsImage = noCouponsImage;
    this.noCouponsLayout = noCouponsLayout;
    this.noCouponsText = noCouponsText;
    this.evlanorCouponsRecycler = evlanorCouponsRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvlanorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvlanorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so root is the layout's own RelativeLayout; parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_evlanor, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvlanorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.noCouponsImage;
      ImageView noCouponsImage = rootView.findViewById(id);
      if (noCouponsImage == null) {
        break missingId;
      }

      id = R.id.no_coupons_layout;
      LinearLayout noCouponsLayout = rootView.findViewById(id);
      if (noCouponsLayout == null) {
        break missingId;
      }

      id = R.id.noCouponsText;
      TextView noCouponsText = rootView.findViewById(id);
      if (noCouponsText == null) {
        break missingId;
      }

      id = R.id.evlanorCouponsRecycler;
      RecyclerView evlanorCouponsRecycler = rootView.findViewById(id);
      if (evlanorCouponsRecycler == null) {
        break missingId;
      }

      // All four lookups passed; a root that is not a RelativeLayout now throws
      // ClassCastException.
      return new FragmentEvlanorBinding((RelativeLayout) rootView, noCouponsImage, noCouponsLayout,
          noCouponsText, evlanorCouponsRecycler);
    }
    // Reports by resource name, so a missing list gives an ID ending in id/evlanorCouponsRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

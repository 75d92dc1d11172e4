/*
 * Binds the adult coupons fragment layout to a RecyclerView for the list, plus an empty-state set
 * made of a LinearLayout, an image and a text. Both inflate overloads end in bind, which requires
 * all four children and throws on the first one it cannot find. Nothing here chooses whether the
 * list or the empty state is visible; calling code works that through the fields.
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

public final class FragmentCouponsAdultsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView adultsCouponsRecycler;

  @NonNull
  public final ImageView noCouponsImage;

  @NonNull
  public final LinearLayout noCouponsLayout;

  @NonNull
  public final TextView noCouponsText;

  private FragmentCouponsAdultsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView adultsCouponsRecycler, @NonNull ImageView noCouponsImage,
      @NonNull LinearLayout noCouponsLayout, @NonNull TextView noCouponsText) {
    this.root = rootView;
    this.adultsCouponsRecycler = adultsCouponsRecycler;
    this.noCouponsImage = noCouponsImage;
    this.noCouponsLayout = noCouponsLayout;
    this.noCouponsText = noCouponsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCouponsAdultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the returned root carries no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsAdultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params for that parent but leaves the
    // adding to the next lines. Those lines fail if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_coupons_adults, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsAdultsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id keeps the ID being searched. For example, with
    // noCouponsLayout absent, the error names noCouponsLayout and noCouponsText is never looked
    // up.
    missingId: {
      id = R.id.adultsCouponsRecycler;
      RecyclerView adultsCouponsRecycler = rootView.findViewById(id);
      if (adultsCouponsRecycler == null) {
        break missingId;
      }

      id = R.id.noCouponsImage;
      ImageView noCouponsImage = rootView.findViewById(id);
      if (noCouponsImage == null) {
        break missingId;
      }

      id = R.id.noCouponsLayout;
      LinearLayout noCouponsLayout = rootView.findViewById(id);
      if (noCouponsLayout == null) {
        break missingId;
      }

      id = R.id.noCouponsText;
      TextView noCouponsText = rootView.findViewById(id);
      if (noCouponsText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new FragmentCouponsAdultsBinding((RelativeLayout) rootView, adultsCouponsRecycler,
          noCouponsImage, noCouponsLayout, noCouponsText);
    }
    // The numeric ID becomes its resource name so the exception says which required view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

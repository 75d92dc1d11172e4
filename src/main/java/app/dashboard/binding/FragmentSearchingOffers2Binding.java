/*
 * Binds the searching-offers layout, a LinearLayout root with three image views, a progress bar
 * and a title text, to typed fields. Both inflate overloads funnel into bind, which resolves the
 * five children by id in a fixed order. The constructor is private, so bind is the only way to get
 * an instance. Each field is non-null once it returns.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class FragmentSearchingOffers2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView file1;

  @NonNull
  public final ImageView file2;

  @NonNull
  public final ImageView file3;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView titleText;

  private FragmentSearchingOffers2Binding(@NonNull LinearLayout rootView, @NonNull ImageView file1,
      @NonNull ImageView file2, @NonNull ImageView file3, @NonNull ProgressBar progress,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.file1 = file1;
    this.file2 = file2;
    this.file3 = file3;
    this.progress = progress;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchingOffers2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchingOffers2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false as the third argument the root takes layout params from parent but is attached
    // only by the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_searching_offers2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchingOffers2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The checks run from file1 to titleText. If file2 and progress are both absent, id still
      // holds file2 when the block is left, so only file2 is reported.
      id = R.id.file1;
      ImageView file1 = rootView.findViewById(id);
      if (file1 == null) {
        break missingId;
      }

      id = R.id.file2;
      ImageView file2 = rootView.findViewById(id);
      if (file2 == null) {
        break missingId;
      }

      id = R.id.file3;
      ImageView file3 = rootView.findViewById(id);
      if (file3 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root that is not a
      // LinearLayout and also lacks a child reports the missing id instead of a
      // ClassCastException.
      return new FragmentSearchingOffers2Binding((LinearLayout) rootView, file1, file2, file3,
          progress, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

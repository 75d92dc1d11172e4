/*
 * Holds the views of the undercover notification layout: a close button, a recycler and two views
 * that can be absent. bind requires the close button and the recycler and leaves the other two
 * null when they are not found. If a required view is missing, it throws NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class UndercoverNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Null when the inflated layout has no patrolImage, so callers must check before using it.
   */
  @Nullable
  public final ImageView patrolImage;

  /**
   * Null when the inflated layout has no titleText.
   */
  @Nullable
  public final TextView titleText;

  @NonNull
  public final RecyclerView undercoversRecycler;

  private UndercoverNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @Nullable ImageView patrolImage,
      @Nullable TextView titleText, @NonNull RecyclerView undercoversRecycler) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.patrolImage = patrolImage;
    this.titleText = titleText;
    this.undercoversRecycler = undercoversRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UndercoverNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UndercoverNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_undercover_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UndercoverNotifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }
      // Optional views: may be absent in some layout variants
      ImageView patrolImage = rootView.findViewById(R.id.patrolImage);
      // id is not updated for these two lookups, so a failure message always names either
      // closeButton or undercoversRecycler.
      TextView titleText = rootView.findViewById(R.id.titleText);
      id = R.id.undercoversRecycler;
      RecyclerView undercoversRecycler = rootView.findViewById(id);
      if (undercoversRecycler == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new UndercoverNotifyBinding((RelativeLayout) rootView, closeButton, patrolImage,
          titleText, undercoversRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

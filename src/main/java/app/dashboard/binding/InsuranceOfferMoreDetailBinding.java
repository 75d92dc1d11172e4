/*
 * Binds the activity_insurance_offer_more_detail screen: a top bar with a back arrow image and a
 * title TextView, and a RecyclerView below. inflate produces the RelativeLayout tree and passes it
 * to bind. bind resolves the four required ids in sequence and returns a binding only when all are
 * found. Otherwise it throws, naming the first missing one.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class InsuranceOfferMoreDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrowImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final RelativeLayout topBar;

  private InsuranceOfferMoreDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backArrowImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView toolbarText, @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.backArrowImage = backArrowImage;
    this.recyclerView = recyclerView;
    this.toolbarText = toolbarText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceOfferMoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceOfferMoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's RelativeLayout root, which bind later casts. The
    // parent, if given, only provides layout params.
    View root = inflater.inflate(R.layout.activity_insurance_offer_more_detail, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceOfferMoreDetailBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the first view that was not found.
    int id;
    missingId: {
      // The field is named backArrowImage, but the layout id is backArrow. A missing view is
      // reported under backArrow.
      id = R.id.backArrow;
      ImageView backArrowImage = rootView.findViewById(id);
      if (backArrowImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarText;
      TextView toolbarText = rootView.findViewById(id);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // At this point all four references are non-null. The cast fails if the bound view is not a
      // RelativeLayout.
      return new InsuranceOfferMoreDetailBinding((RelativeLayout) rootView, backArrowImage, recyclerView, toolbarText, topBar);
    }
    // Example: if backArrow and recyclerView resolve but toolbarText does not, id holds
    // toolbarText. Its full resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

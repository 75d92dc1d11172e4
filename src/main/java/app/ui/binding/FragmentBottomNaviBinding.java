/*
 * Binds the views of the fragment_bottom_navi layout into typed fields under a RelativeLayout
 * root. bind looks up nine required views in a fixed order and stops at the first absent one with
 * a NullPointerException naming it. Two containers are fetched without a check and may be null.
 * The progress_bar_navi view is not stored directly but wrapped through
 * ProgressbarNaviBinding.bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class FragmentBottomNaviBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Nullable: bind stores whatever findViewById returns for R.id.dTimesContainer, so callers must
   * check it before use.
   */
  @Nullable
  public final LinearLayout dTimesContainer;

  @NonNull
  public final TextView departNumberText;

  @NonNull
  public final TextView distanceLeftText;

  @NonNull
  public final TextView distanceToManueverText;

  @NonNull
  public final RelativeLayout layoutNavi;

  @NonNull
  public final ImageView mainGuideImage;

  @NonNull
  public final ImageView nextGuideImage;

  @NonNull
  public final ProgressbarNaviBinding progressBarNavi;

  @NonNull
  public final TextView timeLeftText;

  /**
   * Like dTimesContainer, this is null when the inflated layout lacks the id.
   */
  @Nullable
  public final LinearLayout timesContainer;

  private FragmentBottomNaviBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @Nullable LinearLayout dTimesContainer,
      @NonNull TextView departNumberText, @NonNull TextView distanceLeftText,
      @NonNull TextView distanceToManueverText, @NonNull RelativeLayout layoutNavi,
      @NonNull ImageView mainGuideImage, @NonNull ImageView nextGuideImage,
      @NonNull ProgressbarNaviBinding progressBarNavi, @NonNull TextView timeLeftText,
      @Nullable LinearLayout timesContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dTimesContainer = dTimesContainer;
    this.departNumberText = departNumberText;
    this.distanceLeftText = distanceLeftText;
    this.distanceToManueverText = distanceToManueverText;
    this.layoutNavi = layoutNavi;
    this.mainGuideImage = mainGuideImage;
    this.nextGuideImage = nextGuideImage;
    this.progressBarNavi = progressBarNavi;
    this.timeLeftText = timeLeftText;
    this.timesContainer = timesContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating; passing true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.fragment_bottom_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomNaviBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // closeButton is checked first, so it is reported ahead of any other missing view.
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // No null check here: a missing dTimesContainer is allowed, and id is not updated, so this
      // view can never be the one reported.
      LinearLayout dTimesContainer = rootView.findViewById(R.id.dTimesContainer);

      id = R.id.departNumberText;
      TextView departNumberText = rootView.findViewById(id);
      if (departNumberText == null) {
        break missingId;
      }

      id = R.id.distanceLeftText;
      TextView distanceLeftText = rootView.findViewById(id);
      if (distanceLeftText == null) {
        break missingId;
      }

      id = R.id.distanceToManueverText;
      TextView distanceToManueverText = rootView.findViewById(id);
      if (distanceToManueverText == null) {
        break missingId;
      }

      id = R.id.layout_navi;
      RelativeLayout layoutNavi = rootView.findViewById(id);
      if (layoutNavi == null) {
        break missingId;
      }

      id = R.id.mainGuideImage;
      ImageView mainGuideImage = rootView.findViewById(id);
      if (mainGuideImage == null) {
        break missingId;
      }

      id = R.id.nextGuideImage;
      ImageView nextGuideImage = rootView.findViewById(id);
      if (nextGuideImage == null) {
        break missingId;
      }

      // The included layout is found as a plain View and checked like the others, then handed to
      // ProgressbarNaviBinding.bind, whose result is stored instead of the View.
      id = R.id.progress_bar_navi;
      View progressbar_NaviView = rootView.findViewById(id);
      if (progressbar_NaviView == null) {
        break missingId;
      }
      ProgressbarNaviBinding progressBarNavi = ProgressbarNaviBinding.bind(progressbar_NaviView);

      id = R.id.timeLeftText;
      TextView timeLeftText = rootView.findViewById(id);
      if (timeLeftText == null) {
        break missingId;
      }

      LinearLayout timesContainer = rootView.findViewById(R.id.timesContainer);

      // A root that is not a RelativeLayout fails this cast with ClassCastException, but only
      // after every lookup has passed.
      return new FragmentBottomNaviBinding((RelativeLayout) rootView, closeButton, dTimesContainer,
          departNumberText, distanceLeftText, distanceToManueverText, layoutNavi, mainGuideImage,
          nextGuideImage, progressBarNavi, timeLeftText, timesContainer);
    }
    // id still holds the last required id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

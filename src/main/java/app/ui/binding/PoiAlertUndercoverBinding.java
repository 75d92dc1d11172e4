/*
 * Wraps the item_floating_undercover_inform layout, whose RelativeLayout root holds a top bar with
 * two corner buttons, a close control with a timeout indicator, distance and unit text, a POI
 * arrow and image, and several name and subtitle texts. The inflate overloads inflate that layout
 * and delegate to bind. Bind resolves each child by id in declaration order and breaks to a shared
 * error path on the first missing one. All views but one are required; the name description text
 * is optional and may be null, so callers must check it before use.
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

import pl.lorletix.pelnodex.mobi.android.common.ui.views.TimeoutIndicatorBackground;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class PoiAlertUndercoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final LinearLayout centerLayout33;

  /**
   * Uses a custom view type from the common views package. If the view found under
   * closeTimeoutIndicator is not of this type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TimeoutIndicatorBackground closeTimeoutIndicator;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final RelativeLayout poiAlertButtonTopLeft;

  @NonNull
  public final RelativeLayout poiAlertButtonTopRight;

  /**
   * Refers to the same RelativeLayout as rootView: it is the layout root itself, not a separate
   * child found by id.
   */
  @NonNull
  public final RelativeLayout poiAlertContentRoot;

  @NonNull
  public final RelativeLayout poiAlertDistanceContainer;

  @NonNull
  public final RelativeLayout poiAlertTopBar;

  @NonNull
  public final RelativeLayout poiAlertUndercoverCloseBtnLayout;

  @NonNull
  public final RelativeLayout poiAlertUndercoverText;

  @NonNull
  public final ImageView poiArrow;

  @NonNull
  public final ImageView poiImage;

  @NonNull
  public final TextView undercoverName;

  /**
   * The only optional view in this binding. Bind stores whatever findViewById returns, so this is
   * null whenever the inflated layout has no view with the undercoverNameDescription id.
   */
  @Nullable
  public final TextView undercoverNameDescription;

  @NonNull
  public final TextView undercoverRoadMark;

  @NonNull
  public final TextView undercoverSubtitle;

  @NonNull
  public final TextView unitText;

  private PoiAlertUndercoverBinding(@NonNull RelativeLayout rootView,
                                    @NonNull LinearLayout centerLayout,
                                    @NonNull LinearLayout centerLayout33,
                                    @NonNull TimeoutIndicatorBackground closeTimeoutIndicator,
                                    @NonNull TextView distanceText,
                                    @NonNull RelativeLayout poiAlertButtonTopLeft,
                                    @NonNull RelativeLayout poiAlertButtonTopRight,
                                    @NonNull RelativeLayout poiAlertContentRoot,
                                    @NonNull RelativeLayout poiAlertDistanceContainer,
                                    @NonNull RelativeLayout poiAlertTopBar,
                                    @NonNull RelativeLayout poiAlertUndercoverCloseBtnLayout,
                                    @NonNull RelativeLayout poiAlertUndercoverText,
                                    @NonNull ImageView poiArrow, @NonNull ImageView poiImage,
                                    @NonNull TextView undercoverName,
                                    @Nullable TextView undercoverNameDescription,
                                    @NonNull TextView undercoverRoadMark,
                                    @NonNull TextView undercoverSubtitle,
                                    @NonNull TextView unitText) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.centerLayout33 = centerLayout33;
    this.closeTimeoutIndicator = closeTimeoutIndicator;
    this.distanceText = distanceText;
    this.poiAlertButtonTopLeft = poiAlertButtonTopLeft;
    this.poiAlertButtonTopRight = poiAlertButtonTopRight;
    this.poiAlertContentRoot = poiAlertContentRoot;
    this.poiAlertDistanceContainer = poiAlertDistanceContainer;
    this.poiAlertTopBar = poiAlertTopBar;
    this.poiAlertUndercoverCloseBtnLayout = poiAlertUndercoverCloseBtnLayout;
    this.poiAlertUndercoverText = poiAlertUndercoverText;
    this.poiArrow = poiArrow;
    this.poiImage = poiImage;
    this.undercoverName = undercoverName;
    this.undercoverNameDescription = undercoverNameDescription;
    this.undercoverRoadMark = undercoverRoadMark;
    this.undercoverSubtitle = undercoverSubtitle;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiAlertUndercoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiAlertUndercoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false takes layout parameters from parent without
    // adding the view. The addView below attaches it, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_floating_undercover_inform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiAlertUndercoverBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.center_layout;
      LinearLayout centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.center_layout33;
      LinearLayout centerLayout33 = rootView.findViewById(id);
      if (centerLayout33 == null) {
        break missingId;
      }

      id = R.id.closeTimeoutIndicator;
      TimeoutIndicatorBackground closeTimeoutIndicator = rootView.findViewById(id);
      if (closeTimeoutIndicator == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      // Resource ids here mix underscores and camel case, as in poiAlert_buttonTopLeft. The lookup
      // uses the R.id constant, so the field name does not affect which view is found.
      id = R.id.poiAlert_buttonTopLeft;
      RelativeLayout poiAlertButtonTopLeft = rootView.findViewById(id);
      if (poiAlertButtonTopLeft == null) {
        break missingId;
      }

      id = R.id.poiAlert_buttonTopRight;
      RelativeLayout poiAlertButtonTopRight = rootView.findViewById(id);
      if (poiAlertButtonTopRight == null) {
        break missingId;
      }

      // Taking the root as poiAlertContentRoot needs no lookup and leaves id unchanged, so it can
      // sit between lookups without changing which id an error reports.
      RelativeLayout poiAlertContentRoot = (RelativeLayout) rootView;

      id = R.id.poiAlert_distanceContainer;
      RelativeLayout poiAlertDistanceContainer = rootView.findViewById(id);
      if (poiAlertDistanceContainer == null) {
        break missingId;
      }

      id = R.id.poiAlert_topBar;
      RelativeLayout poiAlertTopBar = rootView.findViewById(id);
      if (poiAlertTopBar == null) {
        break missingId;
      }

      id = R.id.poiAlert_undercover_close_btn_layout;
      RelativeLayout poiAlertUndercoverCloseBtnLayout = rootView.findViewById(id);
      if (poiAlertUndercoverCloseBtnLayout == null) {
        break missingId;
      }

      id = R.id.poiAlert_undercoverText;
      RelativeLayout poiAlertUndercoverText = rootView.findViewById(id);
      if (poiAlertUndercoverText == null) {
        break missingId;
      }

      id = R.id.poiArrow;
      ImageView poiArrow = rootView.findViewById(id);
      if (poiArrow == null) {
        break missingId;
      }

      id = R.id.poiImage;
      ImageView poiImage = rootView.findViewById(id);
      if (poiImage == null) {
        break missingId;
      }

      id = R.id.undercoverName;
      TextView undercoverName = rootView.findViewById(id);
      if (undercoverName == null) {
        break missingId;
      }

      // Looked up without updating id or testing for null. A missing description neither breaks
      // out of the block nor changes the id reported if a later required view is absent.
      TextView undercoverNameDescription = rootView.findViewById(R.id.undercoverNameDescription);

      id = R.id.undercoverRoadMark;
      TextView undercoverRoadMark = rootView.findViewById(id);
      if (undercoverRoadMark == null) {
        break missingId;
      }

      id = R.id.undercoverSubtitle;
      TextView undercoverSubtitle = rootView.findViewById(id);
      if (undercoverSubtitle == null) {
        break missingId;
      }

      id = R.id.unitText;
      TextView unitText = rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      // Reached only when all sixteen required lookups have succeeded. The root cast here and the
      // one above both need the layout root to be a RelativeLayout.
      return new PoiAlertUndercoverBinding((RelativeLayout) rootView, centerLayout,
          centerLayout33, closeTimeoutIndicator, distanceText, poiAlertButtonTopLeft,
          poiAlertButtonTopRight, poiAlertContentRoot, poiAlertDistanceContainer, poiAlertTopBar,
          poiAlertUndercoverCloseBtnLayout, poiAlertUndercoverText, poiArrow, poiImage,
          undercoverName, undercoverNameDescription, undercoverRoadMark, undercoverSubtitle,
          unitText);
    }
    // If poiImage and unitText are both absent, the block breaks at poiImage first, so id holds
    // poiImage's id and the message names only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fill data screen layout, rooted in a RelativeLayout, to its top bar with title, back
 * arrow and right action image. It also binds a fragment container, a loading view, and an error
 * layout with a retry button. inflate builds the tree from activity_yu_fill_data and passes the
 * root to bind. bind looks up all eight views in a fixed order and throws at the first missing
 * one. Every field is required, so once binding returns, callers can use any of them without null
 * checks.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuFillDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final FrameLayout fragmentConainer;

  @NonNull
  public final RelativeLayout loadingProgressView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView topBarTitle;

  @NonNull
  public final Button tryAgainButton;

  @NonNull
  public final ImageView yuBackArrow;

  @NonNull
  public final ImageView yuRightActionImage;

  /**
   * Arguments arrive in the same order as the lookups in bind and are stored unchanged under the
   * same names.
   */
  private YuFillDataBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout errorLayout,
      @NonNull FrameLayout fragmentConainer, @NonNull RelativeLayout loadingProgressView,
      @NonNull RelativeLayout topBar, @NonNull TextView topBarTitle,
      @NonNull Button tryAgainButton, @NonNull ImageView yuBackArrow,
      @NonNull ImageView yuRightActionImage) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.fragmentConainer = fragmentConainer;
    this.loadingProgressView = loadingProgressView;
    this.topBar = topBar;
    this.topBarTitle = topBarTitle;
    this.tryAgainButton = tryAgainButton;
    this.yuBackArrow = yuBackArrow;
    this.yuRightActionImage = yuRightActionImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YuFillDataBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuFillDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // bind needs in order to cast to RelativeLayout. parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_yu_fill_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuFillDataBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // findViewById searches the whole subtree under rootView, not just its direct children. A
      // view nested inside topBar, such as topBarTitle, is therefore found from the root.
      id = R.id.errorLayout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.fragmentConainer;
      FrameLayout fragmentConainer = rootView.findViewById(id);
      if (fragmentConainer == null) {
        break missingId;
      }

      id = R.id.loading_progress_view;
      RelativeLayout loadingProgressView = rootView.findViewById(id);
      if (loadingProgressView == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topBarTitle;
      TextView topBarTitle = rootView.findViewById(id);
      if (topBarTitle == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = rootView.findViewById(id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.id.yuBackArrow;
      ImageView yuBackArrow = rootView.findViewById(id);
      if (yuBackArrow == null) {
        break missingId;
      }

      id = R.id.yuRightActionImage;
      ImageView yuRightActionImage = rootView.findViewById(id);
      if (yuRightActionImage == null) {
        break missingId;
      }

      // The cast succeeds only when rootView is a RelativeLayout. Binding a different root throws
      // ClassCastException, but only after all eight lookups have passed.
      return new YuFillDataBinding((RelativeLayout) rootView, errorLayout, fragmentConainer,
          loadingProgressView, topBar, topBarTitle, tryAgainButton, yuBackArrow, yuRightActionImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

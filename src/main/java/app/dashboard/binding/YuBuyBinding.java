/*
 * Gives typed fields for the RelativeLayout root of the activity_yu_buy layout and twenty views
 * inside it, including bars, buttons, a checkbox, a FrameLayout, a NestedScrollView and several
 * TextViews. inflate creates the layout without attaching it, optionally adds it to a parent, and
 * passes the root to bind. bind resolves the twenty IDs one after another in a fixed order,
 * leaving a labelled block on the first null so only that ID is reported in a
 * NullPointerException. Only after all lookups succeed is the root cast and the private
 * constructor called, so every instance holds non-null references in all its fields.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuBuyBinding implements ViewBinding {
  /**
   * The inflated layout root, also returned by getRoot; bind guarantees it is a RelativeLayout by
   * casting it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RelativeLayout bottomButtonContainer;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Filled from R.id.lefButton through the constructor parameter lefButton; the field name and the
   * ID are spelled differently, so searching for the ID will not find this field.
   */
  @NonNull
  public final TextView leftButton;

  /**
   * Filled from R.id.loading_progress_view; yuNestedScroll below likewise comes from
   * R.id.yu_nested_scroll.
   */
  @NonNull
  public final RelativeLayout loadingProgressView;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final RelativeLayout otherCorrespondenceButton;

  @NonNull
  public final CheckBox otherCorrespondenceCheckbox;

  @NonNull
  public final TextView progressDescription;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final RelativeLayout stepBar;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView topBarTitle;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final Button tryAgainButton;

  @NonNull
  public final ImageView yuBackArrow;

  @NonNull
  public final NestedScrollView yuNestedScroll;

  @NonNull
  public final ImageView yuRightActionImage;

  /**
   * Parameters follow the order bind passes them; with many adjacent RelativeLayout and TextView
   * parameters, reordering here without updating bind still compiles but wires views to the wrong
   * fields.
   */
  private YuBuyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull RelativeLayout bottomButtonContainer, @NonNull LinearLayout errorLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView lefButton,
      @NonNull RelativeLayout loadingProgressView, @NonNull TextView nextButton,
      @NonNull RelativeLayout otherCorrespondenceButton,
      @NonNull CheckBox otherCorrespondenceCheckbox, @NonNull TextView progressDescription,
      @NonNull TextView progressTitle, @NonNull RelativeLayout stepBar,
      @NonNull TextView stepText, @NonNull RelativeLayout topBar, @NonNull TextView topBarTitle,
      @NonNull RelativeLayout topLayout, @NonNull Button tryAgainButton,
      @NonNull ImageView yuBackArrow, @NonNull NestedScrollView yuNestedScroll,
      @NonNull ImageView yuRightActionImage) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomButtonContainer = bottomButtonContainer;
    this.errorLayout = errorLayout;
    this.fragmentContainer = fragmentContainer;
    this.leftButton = lefButton;
    this.loadingProgressView = loadingProgressView;
    this.nextButton = nextButton;
    this.otherCorrespondenceButton = otherCorrespondenceButton;
    this.otherCorrespondenceCheckbox = otherCorrespondenceCheckbox;
    this.progressDescription = progressDescription;
    this.progressTitle = progressTitle;
    this.stepBar = stepBar;
    this.stepText = stepText;
    this.topBar = topBar;
    this.topBarTitle = topBarTitle;
    this.topLayout = topLayout;
    this.tryAgainButton = tryAgainButton;
    this.yuBackArrow = yuBackArrow;
    this.yuNestedScroll = yuNestedScroll;
    this.yuRightActionImage = yuRightActionImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YuBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind needs; with true
    // it would return parent instead, and the RelativeLayout cast in bind would apply to parent.
    View root = inflater.inflate(R.layout.activity_yu_buy, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; a null parent here throws NullPointerException from
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuBuyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // The block label lets any failed check jump straight to the error path below with id still
    // set, with no separate flag.
    missingId: {
      id = R.id.bottomBar;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomButtonContainer;
      RelativeLayout bottomButtonContainer = rootView.findViewById(id);
      if (bottomButtonContainer == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.lefButton;
      TextView leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.loading_progress_view;
      RelativeLayout loadingProgressView = rootView.findViewById(id);
      if (loadingProgressView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.otherCorrespondenceButton;
      RelativeLayout otherCorrespondenceButton = rootView.findViewById(id);
      if (otherCorrespondenceButton == null) {
        break missingId;
      }

      id = R.id.otherCorrespondenceCheckbox;
      CheckBox otherCorrespondenceCheckbox = rootView.findViewById(id);
      if (otherCorrespondenceCheckbox == null) {
        break missingId;
      }

      id = R.id.progressDescription;
      TextView progressDescription = rootView.findViewById(id);
      if (progressDescription == null) {
        break missingId;
      }

      id = R.id.progressTitle;
      TextView progressTitle = rootView.findViewById(id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.stepBar;
      RelativeLayout stepBar = rootView.findViewById(id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.stepText;
      TextView stepText = rootView.findViewById(id);
      if (stepText == null) {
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

      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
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

      id = R.id.yu_nested_scroll;
      NestedScrollView yuNestedScroll = rootView.findViewById(id);
      if (yuNestedScroll == null) {
        break missingId;
      }

      id = R.id.yuRightActionImage;
      ImageView yuRightActionImage = rootView.findViewById(id);
      if (yuRightActionImage == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only once all twenty lookups succeeded; if rootView is
      // another type, ClassCastException is thrown instead of the missing-view error. The
      // arguments line up one-to-one with the constructor parameters.
      return new YuBuyBinding((RelativeLayout) rootView, bottomBar, bottomButtonContainer,
          errorLayout, fragmentContainer, leftButton, loadingProgressView, nextButton,
          otherCorrespondenceButton, otherCorrespondenceCheckbox, progressDescription, progressTitle,
          stepBar, stepText, topBar, topBarTitle, topLayout, tryAgainButton, yuBackArrow,
          yuNestedScroll, yuRightActionImage);
    }
    // id is the last ID assigned before the break; for example if tryAgainButton is absent it
    // holds R.id.tryAgainButton and the views before it were all found. getResourceName expands it
    // to the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated floating alert layout and keeps typed references to its child views, so
 * callers do not repeat lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * resolves each child by id once and builds nested bindings for the buttons and user sub-layouts.
 * It fails fast with the resource name of the first required view it cannot find. Views declared
 * nullable are looked up but may be absent, so code that uses them must check for null.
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

import pl.lorletix.libraries.uicomponents.views.SpeedLimitView;
import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Every reference is final and set once by the private constructor, so one instance always
 * describes the single view tree it was bound to.
 */
public final class FloatingNormalInformBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final LinearLayout centerLayout2;

  @NonNull
  public final TextView distanceText;

  /**
   * Null when the root holds no view with the inform_buttons id; otherwise a nested binding built
   * over that sub-tree.
   */
  @Nullable
  public final PoiAlertButtonsBinding informButtons;

  @NonNull
  public final RelativeLayout poiAlertButtonTopRight;

  /**
   * This view and the three after it are optional: bind stores whatever findViewById returns,
   * including null.
   */
  @Nullable
  public final ImageView poiAlertCancel;

  @Nullable
  public final LinearLayout poiAlertCancelLayout;

  @Nullable
  public final ImageView poiAlertConfirm;

  @Nullable
  public final LinearLayout poiAlertConfirmLayout;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final RelativeLayout poiAlertContentRoot;

  @NonNull
  public final RelativeLayout poiAlertDistanceContainer;

  @NonNull
  public final SpeedLimitView poiAlertSpeedLimit;

  @NonNull
  public final RelativeLayout poiAlertTopBar;

  /**
   * Required nested binding; bind throws before construction if its root view is missing.
   */
  @NonNull
  public final PoiAlertUserViewBinding poiAlertUserLayout;

  @NonNull
  public final ImageView poiArrow;

  @NonNull
  public final ImageView poiImage;

  @NonNull
  public final RelativeLayout topbarInformCloseBtnLayout;

  @NonNull
  public final View topbarInformSeparator;

  @NonNull
  public final TextView unitText;

  /**
   * Optional like the cancel and confirm views; null when no view with that id exists.
   */
  @Nullable
  public final View viewSepNormal;

  private FloatingNormalInformBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout centerLayout, @NonNull LinearLayout centerLayout2,
      @NonNull TextView distanceText, @Nullable PoiAlertButtonsBinding informButtons,
      @NonNull RelativeLayout poiAlertButtonTopRight, @Nullable ImageView poiAlertCancel,
      @Nullable LinearLayout poiAlertCancelLayout, @Nullable ImageView poiAlertConfirm,
      @Nullable LinearLayout poiAlertConfirmLayout, @NonNull RelativeLayout poiAlertContentRoot,
      @NonNull RelativeLayout poiAlertDistanceContainer, @NonNull SpeedLimitView poiAlertSpeedLimit,
      @NonNull RelativeLayout poiAlertTopBar, @NonNull PoiAlertUserViewBinding poiAlertUserLayout,
      @NonNull ImageView poiArrow, @NonNull ImageView poiImage,
      @NonNull RelativeLayout topbarInformCloseBtnLayout, @NonNull View topbarInformSeparator,
      @NonNull TextView unitText, @Nullable View viewSepNormal) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.centerLayout2 = centerLayout2;
    this.distanceText = distanceText;
    this.informButtons = informButtons;
    this.poiAlertButtonTopRight = poiAlertButtonTopRight;
    this.poiAlertCancel = poiAlertCancel;
    this.poiAlertCancelLayout = poiAlertCancelLayout;
    this.poiAlertConfirm = poiAlertConfirm;
    this.poiAlertConfirmLayout = poiAlertConfirmLayout;
    this.poiAlertContentRoot = poiAlertContentRoot;
    this.poiAlertDistanceContainer = poiAlertDistanceContainer;
    this.poiAlertSpeedLimit = poiAlertSpeedLimit;
    this.poiAlertTopBar = poiAlertTopBar;
    this.poiAlertUserLayout = poiAlertUserLayout;
    this.poiArrow = poiArrow;
    this.poiImage = poiImage;
    this.topbarInformCloseBtnLayout = topbarInformCloseBtnLayout;
    this.topbarInformSeparator = topbarInformSeparator;
    this.unitText = unitText;
    this.viewSepNormal = viewSepNormal;
  }

  /**
   * Narrows the View type declared by ViewBinding to RelativeLayout, matching the cast done in
   * bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params against.
   */
  @NonNull
  public static FloatingNormalInformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingNormalInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent still lets it build matching
    // layout params, and attaching is done by hand below. If attachToParent is true while parent
    // is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_floating_normal_inform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned binding points at the same views that are now in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FloatingNormalInformBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id, which is reported below.
    int id;
    // Each required lookup stores its id first, so a break leaves id on the view that was missing;
    // if center_layout2 is absent, id holds R.id.center_layout2 and the message carries that
    // resource name.
    missingId: {
      id = R.id.center_layout;
      LinearLayout centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.center_layout2;
      LinearLayout centerLayout2 = rootView.findViewById(id);
      if (centerLayout2 == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      // Optional lookup that does not update id, since a missing view here is not an error and
      // only leaves informButtonsBinding null.
      View informButtons = rootView.findViewById(R.id.inform_buttons);
      PoiAlertButtonsBinding informButtonsBinding = null;
      if (informButtons != null) {
        informButtonsBinding = PoiAlertButtonsBinding.bind(informButtons);
      }

      id = R.id.poiAlert_buttonTopRight;
      RelativeLayout poiAlertButtonTopRight = rootView.findViewById(id);
      if (poiAlertButtonTopRight == null) {
        break missingId;
      }

      ImageView poiAlertCancel = rootView.findViewById(R.id.poiAlert_cancel);

      LinearLayout poiAlertCancelLayout = rootView.findViewById(R.id.poiAlert_cancel_layout);

      ImageView poiAlertConfirm = rootView.findViewById(R.id.poiAlert_confirm);

      LinearLayout poiAlertConfirmLayout = rootView.findViewById(R.id.poiAlert_confirm_layout);

      // The content root is the layout root itself, not a lookup; the cast throws
      // ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout poiAlertContentRoot = (RelativeLayout) rootView;

      id = R.id.poiAlert_distanceContainer;
      RelativeLayout poiAlertDistanceContainer = rootView.findViewById(id);
      if (poiAlertDistanceContainer == null) {
        break missingId;
      }

      id = R.id.poiAlert_speedLimit;
      SpeedLimitView poiAlertSpeedLimit = rootView.findViewById(id);
      if (poiAlertSpeedLimit == null) {
        break missingId;
      }

      id = R.id.poiAlert_topBar;
      RelativeLayout poiAlertTopBar = rootView.findViewById(id);
      if (poiAlertTopBar == null) {
        break missingId;
      }

      id = R.id.poiAlert_userLayout;
      View poiAlertUserLayout = rootView.findViewById(id);
      if (poiAlertUserLayout == null) {
        break missingId;
      }
      // Reached only when the user layout exists, so the nested bind gets a non-null view, though
      // it may still throw for its own missing children.
      PoiAlertUserViewBinding binding_poiAlertUserLayout = PoiAlertUserViewBinding.bind(poiAlertUserLayout);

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

      id = R.id.topbar_inform_close_btn_layout;
      RelativeLayout topbarInformCloseBtnLayout = rootView.findViewById(id);
      if (topbarInformCloseBtnLayout == null) {
        break missingId;
      }

      id = R.id.topbar_inform_separator;
      View topbarInformSeparator = rootView.findViewById(id);
      if (topbarInformSeparator == null) {
        break missingId;
      }

      id = R.id.unitText;
      TextView unitText = rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      View viewSepNormal = rootView.findViewById(R.id.view_sep_normal);

      return new FloatingNormalInformBinding((RelativeLayout) rootView,
          centerLayout, centerLayout2, distanceText, informButtonsBinding, poiAlertButtonTopRight,
          poiAlertCancel, poiAlertCancelLayout, poiAlertConfirm, poiAlertConfirmLayout,
          poiAlertContentRoot, poiAlertDistanceContainer, poiAlertSpeedLimit, poiAlertTopBar,
          binding_poiAlertUserLayout, poiArrow, poiImage, topbarInformCloseBtnLayout,
          topbarInformSeparator, unitText, viewSepNormal);
    }
    // Turns the numeric id into its resource name so the exception names the missing view instead
    // of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

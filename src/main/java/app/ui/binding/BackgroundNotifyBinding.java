/*
 * Binds one inflated notification layout to typed view references so callers can reach each child
 * without their own id lookups. A binding is made in one of two ways: inflate builds the view tree
 * from the layout view_background_notify and passes its root to bind, or a caller passes an
 * already inflated root straight to bind. bind looks up every child by id in a fixed order and
 * stops at the first required one that is missing, throwing an exception that names that id. Only
 * when all required lookups succeed does it call the private constructor, which copies each
 * reference into a public final field. The binding holds no other state and makes no view changes
 * of its own, so all behaviour (listeners, adapters, visibility) belongs to the code that uses
 * these fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.SpeedTextView;
import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Instances exist only through bind or the inflate overloads, because the constructor is private.
 * Each field is final and set once, so a binding always reflects the tree it was built from. If
 * the same layout is inflated again, a new binding is needed; the old one keeps pointing at the
 * old views.
 */
public final class BackgroundNotifyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It refers to the same RelativeLayout object as
   * backgroundRoot, because bind passes the one root to both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field marked NonNull, this is never null on a built binding, because bind throws
   * before construction if the id has no matching view. Callers can use it without a null check.
   */
  @NonNull
  public final LinearLayout backgroundLayoutButton1;

  @NonNull
  public final LinearLayout backgroundLayoutButton2;

  @NonNull
  public final LinearLayout backgroundLayoutButton3;

  @NonNull
  public final LinearLayout backgroundLayoutButton4;

  /**
   * A separate container from the four numbered button layouts above. bind checks it after those
   * four, so if one of them is also missing, the error names the numbered one instead.
   */
  @NonNull
  public final LinearLayout backgroundLayoutButtons;

  @NonNull
  public final LinearLayout backgroundLayoutButtonsDanger;

  /**
   * Not found by id: bind casts the root itself into this field. Reading backgroundRoot and
   * calling getRoot give the same view, so changes made through either one show in both.
   */
  @NonNull
  public final RelativeLayout backgroundRoot;

  /**
   * The declared field type must match the class of the view under this id in the layout. A
   * mismatch fails with ClassCastException inside bind, not with the missing-view error.
   */
  @NonNull
  public final ImageView closeFloatingUndercoverButton;

  @NonNull
  public final ImageView closeFloatingUndercoverSpace;

  /**
   * Typed as AppCompatTextView, not plain TextView, so callers get that class's methods without a
   * cast. This only holds while the layout's view under this id is an AppCompatTextView or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatTextView coffeCouponNotification;

  @NonNull
  public final AppCompatTextView coffeCouponNotificationExpanded;

  /**
   * Held as a CardView, not a Button. Anything done on click must be attached to this card, or to
   * a view inside it, by the caller.
   */
  @NonNull
  public final CardView errorExpandedActionButton;

  @NonNull
  public final TextView errorExpandedButtonText;

  @NonNull
  public final ImageView errorExpandedImage;

  @NonNull
  public final RelativeLayout errorExpandedMessage;

  @NonNull
  public final TextView errorExpandedText;

  @NonNull
  public final CardView errorFloatingExpandedActionButton;

  @NonNull
  public final TextView errorFloatingExpandedButtonText;

  @NonNull
  public final ImageView errorFloatingExpandedImage;

  @NonNull
  public final TextView errorFloatingExpandedText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorTextLeft;

  @NonNull
  public final ImageView errorYanLogo;

  @NonNull
  public final TextView errorYanText;

  /**
   * errorsContainer and errorsContainerLeft are both required and are looked up one after the
   * other. The right one is checked first, so when both are missing the error names
   * errorsContainer.
   */
  @NonNull
  public final CardView errorsContainer;

  @NonNull
  public final CardView errorsContainerLeft;

  /**
   * Declared as a LinearLayout, while expandedFloatingErrors below is a CardView. The two are
   * bound by different ids and are not interchangeable.
   */
  @NonNull
  public final LinearLayout expandedErrors;

  @NonNull
  public final CardView expandedFloatingErrors;

  @NonNull
  public final RelativeLayout layoutButtonsNotify;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout mainErrorsContainer;

  @NonNull
  public final LinearLayout mainErrorsContainerLeft;

  /**
   * Only the reference is stored. No code here sets an adapter or a layout manager, so whatever
   * the list needs to show items must come from the layout or from the caller.
   */
  @NonNull
  public final RecyclerView notifyRecylerView;

  @NonNull
  public final ImageView poiAlertArrow;

  @NonNull
  public final ImageView poiAlertArrowLeft1;

  /**
   * One of five nullable fields, together with poiAlertButtonCancel2, poiAlertImageCancel,
   * poiAlertImageCancel2 and poiAlertText2. bind stores whatever findViewById returns for these
   * without checking it. When the inflated layout has no view with this id the field is null and
   * the binding is still built, so every use needs a null check.
   */
  @Nullable
  public final Button poiAlertButtonCancel1;

  @Nullable
  public final Button poiAlertButtonCancel2;

  @NonNull
  public final RelativeLayout poiAlertButtonCollapse;

  @NonNull
  public final RelativeLayout poiAlertButtonCollapseRight;

  @NonNull
  public final RelativeLayout poiAlertButtonTopLeftCollapsed;

  @NonNull
  public final LinearLayout poiAlertCancel1;

  @NonNull
  public final LinearLayout poiAlertCancel2;

  @NonNull
  public final ProgressBar poiAlertCancelProgressBarButton1;

  @NonNull
  public final ProgressBar poiAlertCancelProgressBarButton2;

  /**
   * Typed only as View, so callers can use just the base View API (visibility, size, background,
   * animation) unless they cast it themselves.
   */
  @NonNull
  public final View poiAlertCloseTimeutIndicator1;

  @NonNull
  public final View poiAlertCloseTimeutIndicator2;

  /**
   * The plain and Right text views are separate required children. A change to one does not reach
   * the other.
   */
  @NonNull
  public final TextView poiAlertCollapseText;

  @NonNull
  public final TextView poiAlertCollapseTextRight;

  @NonNull
  public final ImageView poiAlertDanger;

  @NonNull
  public final ImageView poiAlertDanger2;

  @NonNull
  public final RelativeLayout poiAlertDanger2Layout;

  @NonNull
  public final TextView poiAlertDanger2Text;

  @NonNull
  public final RelativeLayout poiAlertDangerLayout;

  @NonNull
  public final TextView poiAlertDangerText;

  @NonNull
  public final TextView poiAlertDistance;

  @NonNull
  public final LinearLayout poiAlertDistanceContainer;

  @NonNull
  public final RelativeLayout poiAlertEmptyLayout;

  @NonNull
  public final ImageView poiAlertGoback;

  @NonNull
  public final RelativeLayout poiAlertGobackLayout;

  @NonNull
  public final TextView poiAlertGobackText;

  @NonNull
  public final ImageView poiAlertHome;

  @NonNull
  public final RelativeLayout poiAlertHomeLayout;

  @NonNull
  public final TextView poiAlertHomeText;

  @NonNull
  public final ImageView poiAlertImageApp;

  /**
   * Nullable like the cancel buttons. A missing view here gives a null field, not an exception.
   */
  @Nullable
  public final ImageView poiAlertImageCancel;

  @Nullable
  public final ImageView poiAlertImageCancel2;

  @NonNull
  public final ImageView poiAlertInspection;

  @NonNull
  public final RelativeLayout poiAlertInspectionLayout;

  @NonNull
  public final TextView poiAlertInspectionText;

  @NonNull
  public final RelativeLayout poiAlertLayoutAccidentLayout;

  @NonNull
  public final RelativeLayout poiAlertLayoutSpeedCameraLayout;

  @NonNull
  public final ImageView poiAlertMobileSpeedCamera;

  @NonNull
  public final RelativeLayout poiAlertMobileSpeedCameraLayout;

  @NonNull
  public final TextView poiAlertMobileSpeedCameraText;

  @NonNull
  public final RelativeLayout poiAlertMobileStoppedVehicleLayout;

  @NonNull
  public final TextView poiAlertMobileStoppedVehicleText;

  @NonNull
  public final ImageView poiAlertNearestPoi;

  @NonNull
  public final RelativeLayout poiAlertNearestPoiApp;

  @NonNull
  public final ImageView poiAlertNearestPoiAppImg;

  @NonNull
  public final TextView poiAlertNearestPoiSpeed;

  @NonNull
  public final RelativeLayout poiAlertNearestPoiSpeedContainer;

  /**
   * The declared type is SpeedTextView. If the layout puts a different class under this id, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SpeedTextView poiAlertNotifySpeed;

  @NonNull
  public final TextView poiAlertNotifyText;

  @NonNull
  public final ImageView poiAlertPatrol;

  @NonNull
  public final RelativeLayout poiAlertPatrolLayout;

  @NonNull
  public final TextView poiAlertPatrolText;

  @NonNull
  public final ImageView poiAlertRoadworks;

  @NonNull
  public final RelativeLayout poiAlertRoadworksLayout;

  @NonNull
  public final TextView poiAlertRoadworksText;

  @NonNull
  public final TextView poiAlertSpeed;

  @NonNull
  public final ImageView poiAlertSpeedAccident;

  @NonNull
  public final TextView poiAlertSpeedAccidentText;

  @NonNull
  public final ImageView poiAlertSpeedCamera;

  @NonNull
  public final TextView poiAlertSpeedCameraText;

  @NonNull
  public final RelativeLayout poiAlertSpeedContainer;

  @NonNull
  public final ImageView poiAlertStoppedVehicle;

  /**
   * Nullable. It is the only text view in this binding that callers may find null.
   */
  @Nullable
  public final TextView poiAlertText2;

  @NonNull
  public final LinearLayout poiAlertTopBar;

  @NonNull
  public final TextView poiAlertUnit;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final ImageView statusImageLeft;

  /**
   * textView6 and textView61 are two distinct required views with two distinct ids. The second is
   * not an alias of the first.
   */
  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final ImageView topPanelSeparator;

  @NonNull
  public final RelativeLayout undercoverView;

  /**
   * Second list in this binding, besides notifyRecylerView. Like that one, it has no adapter or
   * layout manager set here.
   */
  @NonNull
  public final RecyclerView undercoversFloatingRecycler;

  /**
   * Stores each argument as it is, with no checks of its own. The non-null guarantee for fields
   * marked NonNull comes from bind, which is the only caller. The five nullable arguments may
   * arrive as null.
   */
  private BackgroundNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backgroundLayoutButton1, @NonNull LinearLayout backgroundLayoutButton2,
      @NonNull LinearLayout backgroundLayoutButton3, @NonNull LinearLayout backgroundLayoutButton4,
      @NonNull LinearLayout backgroundLayoutButtons,
      @NonNull LinearLayout backgroundLayoutButtonsDanger,
      @NonNull RelativeLayout backgroundRoot, @NonNull ImageView closeFloatingUndercoverButton,
      @NonNull ImageView closeFloatingUndercoverSpace,
      @NonNull AppCompatTextView coffeCouponNotification,
      @NonNull AppCompatTextView coffeCouponNotificationExpanded,
      @NonNull CardView errorExpandedActionButton, @NonNull TextView errorExpandedButtonText,
      @NonNull ImageView errorExpandedImage, @NonNull RelativeLayout errorExpandedMessage,
      @NonNull TextView errorExpandedText,
      @NonNull CardView errorFloatingExpandedActionButton,
      @NonNull TextView errorFloatingExpandedButtonText,
      @NonNull ImageView errorFloatingExpandedImage, @NonNull TextView errorFloatingExpandedText,
      @NonNull TextView errorText, @NonNull TextView errorTextLeft,
      @NonNull ImageView errorYanLogo, @NonNull TextView errorYanText,
      @NonNull CardView errorsContainer, @NonNull CardView errorsContainerLeft,
      @NonNull LinearLayout expandedErrors, @NonNull CardView expandedFloatingErrors,
      @NonNull RelativeLayout layoutButtonsNotify, @NonNull RelativeLayout layoutTop,
      @NonNull LinearLayout mainErrorsContainer, @NonNull LinearLayout mainErrorsContainerLeft,
      @NonNull RecyclerView notifyRecylerView, @NonNull ImageView poiAlertArrow,
      @NonNull ImageView poiAlertArrowLeft1, @Nullable Button poiAlertButtonCancel1,
      @Nullable Button poiAlertButtonCancel2, @NonNull RelativeLayout poiAlertButtonCollapse,
      @NonNull RelativeLayout poiAlertButtonCollapseRight,
      @NonNull RelativeLayout poiAlertButtonTopLeftCollapsed,
      @NonNull LinearLayout poiAlertCancel1, @NonNull LinearLayout poiAlertCancel2,
      @NonNull ProgressBar poiAlertCancelProgressBarButton1,
      @NonNull ProgressBar poiAlertCancelProgressBarButton2,
      @NonNull View poiAlertCloseTimeutIndicator1, @NonNull View poiAlertCloseTimeutIndicator2,
      @NonNull TextView poiAlertCollapseText, @NonNull TextView poiAlertCollapseTextRight,
      @NonNull ImageView poiAlertDanger, @NonNull ImageView poiAlertDanger2,
      @NonNull RelativeLayout poiAlertDanger2Layout, @NonNull TextView poiAlertDanger2Text,
      @NonNull RelativeLayout poiAlertDangerLayout, @NonNull TextView poiAlertDangerText,
      @NonNull TextView poiAlertDistance, @NonNull LinearLayout poiAlertDistanceContainer,
      @NonNull RelativeLayout poiAlertEmptyLayout, @NonNull ImageView poiAlertGoback,
      @NonNull RelativeLayout poiAlertGobackLayout, @NonNull TextView poiAlertGobackText,
      @NonNull ImageView poiAlertHome, @NonNull RelativeLayout poiAlertHomeLayout,
      @NonNull TextView poiAlertHomeText, @NonNull ImageView poiAlertImageApp,
      @Nullable ImageView poiAlertImageCancel, @Nullable ImageView poiAlertImageCancel2,
      @NonNull ImageView poiAlertInspection, @NonNull RelativeLayout poiAlertInspectionLayout,
      @NonNull TextView poiAlertInspectionText,
      @NonNull RelativeLayout poiAlertLayoutAccidentLayout,
      @NonNull RelativeLayout poiAlertLayoutSpeedCameraLayout,
      @NonNull ImageView poiAlertMobileSpeedCamera,
      @NonNull RelativeLayout poiAlertMobileSpeedCameraLayout,
      @NonNull TextView poiAlertMobileSpeedCameraText,
      @NonNull RelativeLayout poiAlertMobileStoppedVehicleLayout,
      @NonNull TextView poiAlertMobileStoppedVehicleText,
      @NonNull ImageView poiAlertNearestPoi, @NonNull RelativeLayout poiAlertNearestPoiApp,
      @NonNull ImageView poiAlertNearestPoiAppImg, @NonNull TextView poiAlertNearestPoiSpeed,
      @NonNull RelativeLayout poiAlertNearestPoiSpeedContainer,
      @NonNull SpeedTextView poiAlertNotifySpeed, @NonNull TextView poiAlertNotifyText,
      @NonNull ImageView poiAlertPatrol, @NonNull RelativeLayout poiAlertPatrolLayout,
      @NonNull TextView poiAlertPatrolText, @NonNull ImageView poiAlertRoadworks,
      @NonNull RelativeLayout poiAlertRoadworksLayout, @NonNull TextView poiAlertRoadworksText,
      @NonNull TextView poiAlertSpeed, @NonNull ImageView poiAlertSpeedAccident,
      @NonNull TextView poiAlertSpeedAccidentText, @NonNull ImageView poiAlertSpeedCamera,
      @NonNull TextView poiAlertSpeedCameraText, @NonNull RelativeLayout poiAlertSpeedContainer,
      @NonNull ImageView poiAlertStoppedVehicle, @Nullable TextView poiAlertText2,
      @NonNull LinearLayout poiAlertTopBar, @NonNull TextView poiAlertUnit,
      @NonNull ImageView statusImage, @NonNull ImageView statusImageLeft,
      @NonNull TextView textView6, @NonNull TextView textView61, @NonNull LinearLayout topPanel,
      @NonNull ImageView topPanelSeparator, @NonNull RelativeLayout undercoverView,
      @NonNull RecyclerView undercoversFloatingRecycler) {
    // The root is stored separately even though backgroundRoot receives the same object through
    // its own argument. bind passes the one root view in both positions.
    this.rootView = rootView;
    this.backgroundLayoutButton1 = backgroundLayoutButton1;
    this.backgroundLayoutButton2 = backgroundLayoutButton2;
    this.backgroundLayoutButton3 = backgroundLayoutButton3;
    this.backgroundLayoutButton4 = backgroundLayoutButton4;
    this.backgroundLayoutButtons = backgroundLayoutButtons;
    this.backgroundLayoutButtonsDanger = backgroundLayoutButtonsDanger;
    this.backgroundRoot = backgroundRoot;
    this.closeFloatingUndercoverButton = closeFloatingUndercoverButton;
    this.closeFloatingUndercoverSpace = closeFloatingUndercoverSpace;
    this.coffeCouponNotification = coffeCouponNotification;
    this.coffeCouponNotificationExpanded = coffeCouponNotificationExpanded;
    this.errorExpandedActionButton = errorExpandedActionButton;
    this.errorExpandedButtonText = errorExpandedButtonText;
    this.errorExpandedImage = errorExpandedImage;
    this.errorExpandedMessage = errorExpandedMessage;
    this.errorExpandedText = errorExpandedText;
    this.errorFloatingExpandedActionButton = errorFloatingExpandedActionButton;
    this.errorFloatingExpandedButtonText = errorFloatingExpandedButtonText;
    this.errorFloatingExpandedImage = errorFloatingExpandedImage;
    this.errorFloatingExpandedText = errorFloatingExpandedText;
    this.errorText = errorText;
    this.errorTextLeft = errorTextLeft;
    this.errorYanLogo = errorYanLogo;
    this.errorYanText = errorYanText;
    this.errorsContainer = errorsContainer;
    this.errorsContainerLeft = errorsContainerLeft;
    this.expandedErrors = expandedErrors;
    this.expandedFloatingErrors = expandedFloatingErrors;
    this.layoutButtonsNotify = layoutButtonsNotify;
    this.layoutTop = layoutTop;
    this.mainErrorsContainer = mainErrorsContainer;
    this.mainErrorsContainerLeft = mainErrorsContainerLeft;
    this.notifyRecylerView = notifyRecylerView;
    this.poiAlertArrow = poiAlertArrow;
    this.poiAlertArrowLeft1 = poiAlertArrowLeft1;
    // Stored without a check, so the field is null whenever bind found no view for this id.
    this.poiAlertButtonCancel1 = poiAlertButtonCancel1;
    this.poiAlertButtonCancel2 = poiAlertButtonCancel2;
    this.poiAlertButtonCollapse = poiAlertButtonCollapse;
    this.poiAlertButtonCollapseRight = poiAlertButtonCollapseRight;
    this.poiAlertButtonTopLeftCollapsed = poiAlertButtonTopLeftCollapsed;
    this.poiAlertCancel1 = poiAlertCancel1;
    this.poiAlertCancel2 = poiAlertCancel2;
    this.poiAlertCancelProgressBarButton1 = poiAlertCancelProgressBarButton1;
    this.poiAlertCancelProgressBarButton2 = poiAlertCancelProgressBarButton2;
    this.poiAlertCloseTimeutIndicator1 = poiAlertCloseTimeutIndicator1;
    this.poiAlertCloseTimeutIndicator2 = poiAlertCloseTimeutIndicator2;
    this.poiAlertCollapseText = poiAlertCollapseText;
    this.poiAlertCollapseTextRight = poiAlertCollapseTextRight;
    this.poiAlertDanger = poiAlertDanger;
    this.poiAlertDanger2 = poiAlertDanger2;
    this.poiAlertDanger2Layout = poiAlertDanger2Layout;
    this.poiAlertDanger2Text = poiAlertDanger2Text;
    this.poiAlertDangerLayout = poiAlertDangerLayout;
    this.poiAlertDangerText = poiAlertDangerText;
    this.poiAlertDistance = poiAlertDistance;
    this.poiAlertDistanceContainer = poiAlertDistanceContainer;
    this.poiAlertEmptyLayout = poiAlertEmptyLayout;
    this.poiAlertGoback = poiAlertGoback;
    this.poiAlertGobackLayout = poiAlertGobackLayout;
    this.poiAlertGobackText = poiAlertGobackText;
    this.poiAlertHome = poiAlertHome;
    this.poiAlertHomeLayout = poiAlertHomeLayout;
    this.poiAlertHomeText = poiAlertHomeText;
    this.poiAlertImageApp = poiAlertImageApp;
    // Both cancel images may be null here, matching their nullable lookups in bind.
    this.poiAlertImageCancel = poiAlertImageCancel;
    this.poiAlertImageCancel2 = poiAlertImageCancel2;
    this.poiAlertInspection = poiAlertInspection;
    this.poiAlertInspectionLayout = poiAlertInspectionLayout;
    this.poiAlertInspectionText = poiAlertInspectionText;
    this.poiAlertLayoutAccidentLayout = poiAlertLayoutAccidentLayout;
    this.poiAlertLayoutSpeedCameraLayout = poiAlertLayoutSpeedCameraLayout;
    this.poiAlertMobileSpeedCamera = poiAlertMobileSpeedCamera;
    this.poiAlertMobileSpeedCameraLayout = poiAlertMobileSpeedCameraLayout;
    this.poiAlertMobileSpeedCameraText = poiAlertMobileSpeedCameraText;
    this.poiAlertMobileStoppedVehicleLayout = poiAlertMobileStoppedVehicleLayout;
    this.poiAlertMobileStoppedVehicleText = poiAlertMobileStoppedVehicleText;
    this.poiAlertNearestPoi = poiAlertNearestPoi;
    this.poiAlertNearestPoiApp = poiAlertNearestPoiApp;
    this.poiAlertNearestPoiAppImg = poiAlertNearestPoiAppImg;
    this.poiAlertNearestPoiSpeed = poiAlertNearestPoiSpeed;
    this.poiAlertNearestPoiSpeedContainer = poiAlertNearestPoiSpeedContainer;
    this.poiAlertNotifySpeed = poiAlertNotifySpeed;
    this.poiAlertNotifyText = poiAlertNotifyText;
    this.poiAlertPatrol = poiAlertPatrol;
    this.poiAlertPatrolLayout = poiAlertPatrolLayout;
    this.poiAlertPatrolText = poiAlertPatrolText;
    this.poiAlertRoadworks = poiAlertRoadworks;
    this.poiAlertRoadworksLayout = poiAlertRoadworksLayout;
    this.poiAlertRoadworksText = poiAlertRoadworksText;
    this.poiAlertSpeed = poiAlertSpeed;
    this.poiAlertSpeedAccident = poiAlertSpeedAccident;
    this.poiAlertSpeedAccidentText = poiAlertSpeedAccidentText;
    this.poiAlertSpeedCamera = poiAlertSpeedCamera;
    this.poiAlertSpeedCameraText = poiAlertSpeedCameraText;
    this.poiAlertSpeedContainer = poiAlertSpeedContainer;
    this.poiAlertStoppedVehicle = poiAlertStoppedVehicle;
    // May be null, since bind never checks this lookup.
    this.poiAlertText2 = poiAlertText2;
    this.poiAlertTopBar = poiAlertTopBar;
    this.poiAlertUnit = poiAlertUnit;
    this.statusImage = statusImage;
    this.statusImageLeft = statusImageLeft;
    this.textView6 = textView6;
    this.textView61 = textView61;
    this.topPanel = topPanel;
    this.topPanelSeparator = topPanelSeparator;
    this.undercoverView = undercoverView;
    // Last assignment. The arguments come in the same order as bind passes them, so any new field
    // must go into the parameter list, this body and the constructor call in bind in the same
    // position.
    this.undercoversFloatingRecycler = undercoversFloatingRecycler;
  }

  /**
   * Meets the ViewBinding contract and narrows the return type to RelativeLayout, so callers get
   * layout-specific methods without a cast. It returns the view the binding was built from,
   * whether or not that view is attached anywhere.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Because no parent is given, LayoutInflater
   * creates no layout params from the root element's layout attributes. A caller who later adds
   * getRoot to a container gets that container's default params unless it sets its own.
   */
  @NonNull
  public static BackgroundNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params even when the result is not attached. For example,
   * inflate(inflater, container, false) gives a root sized by the layout's layout attributes for
   * that container, and the caller adds it when ready.
   */
  @NonNull
  public static BackgroundNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, so this call returns the inflated root itself, not
    // the parent. bind needs that root, because it casts the view it gets to RelativeLayout.
    View root = inflater.inflate(R.layout.view_background_notify, parent, false);
    // With attachToParent true, parent must be non-null, or parent.addView throws
    // NullPointerException. With false, parent may be null, and the call then behaves like the
    // one-argument overload.
    if (attachToParent) {
      // The view is added to parent before bind runs. If bind then throws for a missing view, the
      // root is already a child of parent.
      parent.addView(root);
    }
    // All lookups and the missing-view check happen in bind, so inflate and a direct call to bind
    // follow the same rules.
    return bind(root);
  }

  /**
   * Works on any root whose tree holds the required ids, not only on one inflate just made, so it
   * also fits views inflated elsewhere. It does not inflate, attach or change any view. It either
   * returns a complete binding or throws, and never returns null.
   */
  @NonNull
  public static BackgroundNotifyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Every required lookup writes its id into id before it can break. Only a break reaches the
    // code after this block, because the success path returns from inside it. So after the block,
    // id always names the lookup that failed. id is set before the first break can run, so it is
    // always assigned when it is read.
    missingId: {
      // Lookups go in a fixed order and only the first missing required view is reported. For
      // example, if the layout lacks both errorText and poiAlert_unit, errorText is checked first,
      // so the message names errorText and poiAlert_unit is never looked up.
      id = R.id.background_layout_button1;
      // findViewById searches the root and its descendants and returns the first match. Its
      // generic result takes the declared local type here, so a view of another class under this
      // id fails with ClassCastException on this line instead of breaking out.
      LinearLayout backgroundLayoutButton1 = rootView.findViewById(id);
      // A null result means the id is not in this tree. Breaking leaves the block with id still
      // holding this lookup's id.
      if (backgroundLayoutButton1 == null) {
        break missingId;
      }

      id = R.id.background_layout_button2;
      LinearLayout backgroundLayoutButton2 = rootView.findViewById(id);
      if (backgroundLayoutButton2 == null) {
        break missingId;
      }

      id = R.id.background_layout_button3;
      LinearLayout backgroundLayoutButton3 = rootView.findViewById(id);
      if (backgroundLayoutButton3 == null) {
        break missingId;
      }

      id = R.id.background_layout_button4;
      LinearLayout backgroundLayoutButton4 = rootView.findViewById(id);
      if (backgroundLayoutButton4 == null) {
        break missingId;
      }

      id = R.id.background_layout_buttons;
      LinearLayout backgroundLayoutButtons = rootView.findViewById(id);
      if (backgroundLayoutButtons == null) {
        break missingId;
      }

      // Last of the button containers. After it, bind uses the root itself for backgroundRoot
      // without any lookup.
      id = R.id.background_layout_buttons_danger;
      LinearLayout backgroundLayoutButtonsDanger = rootView.findViewById(id);
      if (backgroundLayoutButtonsDanger == null) {
        break missingId;
      }

      // The root is cast only after the six button lookups. A root that is not a RelativeLayout
      // therefore throws ClassCastException here if those six exist, but throws the missing-view
      // error first if one of them is absent.
      RelativeLayout backgroundRoot = (RelativeLayout) rootView;

      id = R.id.closeFloatingUndercoverButton;
      ImageView closeFloatingUndercoverButton = rootView.findViewById(id);
      if (closeFloatingUndercoverButton == null) {
        break missingId;
      }

      id = R.id.closeFloatingUndercoverSpace;
      ImageView closeFloatingUndercoverSpace = rootView.findViewById(id);
      if (closeFloatingUndercoverSpace == null) {
        break missingId;
      }

      // Declared as AppCompatTextView. The layout must provide that class or a subclass of it, or
      // this assignment throws.
      id = R.id.coffeCouponNotification;
      AppCompatTextView coffeCouponNotification = rootView.findViewById(id);
      if (coffeCouponNotification == null) {
        break missingId;
      }

      id = R.id.coffeCouponNotificationExpanded;
      AppCompatTextView coffeCouponNotificationExpanded = rootView.findViewById(id);
      if (coffeCouponNotificationExpanded == null) {
        break missingId;
      }

      // Typed as CardView, so the view under this id must be a CardView or a subclass of it.
      id = R.id.errorExpandedActionButton;
      CardView errorExpandedActionButton = rootView.findViewById(id);
      if (errorExpandedActionButton == null) {
        break missingId;
      }

      id = R.id.errorExpandedButtonText;
      TextView errorExpandedButtonText = rootView.findViewById(id);
      if (errorExpandedButtonText == null) {
        break missingId;
      }

      id = R.id.errorExpandedImage;
      ImageView errorExpandedImage = rootView.findViewById(id);
      if (errorExpandedImage == null) {
        break missingId;
      }

      id = R.id.errorExpandedMessage;
      RelativeLayout errorExpandedMessage = rootView.findViewById(id);
      if (errorExpandedMessage == null) {
        break missingId;
      }

      id = R.id.errorExpandedText;
      TextView errorExpandedText = rootView.findViewById(id);
      if (errorExpandedText == null) {
        break missingId;
      }

      id = R.id.errorFloatingExpandedActionButton;
      CardView errorFloatingExpandedActionButton = rootView.findViewById(id);
      if (errorFloatingExpandedActionButton == null) {
        break missingId;
      }

      id = R.id.errorFloatingExpandedButtonText;
      TextView errorFloatingExpandedButtonText = rootView.findViewById(id);
      if (errorFloatingExpandedButtonText == null) {
        break missingId;
      }

      id = R.id.errorFloatingExpandedImage;
      ImageView errorFloatingExpandedImage = rootView.findViewById(id);
      if (errorFloatingExpandedImage == null) {
        break missingId;
      }

      id = R.id.errorFloatingExpandedText;
      TextView errorFloatingExpandedText = rootView.findViewById(id);
      if (errorFloatingExpandedText == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.errorTextLeft;
      TextView errorTextLeft = rootView.findViewById(id);
      if (errorTextLeft == null) {
        break missingId;
      }

      id = R.id.errorYanLogo;
      ImageView errorYanLogo = rootView.findViewById(id);
      if (errorYanLogo == null) {
        break missingId;
      }

      id = R.id.errorYanText;
      TextView errorYanText = rootView.findViewById(id);
      if (errorYanText == null) {
        break missingId;
      }

      // Cast to CardView like errorsContainerLeft below. A layout that changes either to another
      // container class breaks bind with ClassCastException.
      id = R.id.errorsContainer;
      CardView errorsContainer = rootView.findViewById(id);
      if (errorsContainer == null) {
        break missingId;
      }

      id = R.id.errorsContainerLeft;
      CardView errorsContainerLeft = rootView.findViewById(id);
      if (errorsContainerLeft == null) {
        break missingId;
      }

      id = R.id.expandedErrors;
      LinearLayout expandedErrors = rootView.findViewById(id);
      if (expandedErrors == null) {
        break missingId;
      }

      id = R.id.expandedFloatingErrors;
      CardView expandedFloatingErrors = rootView.findViewById(id);
      if (expandedFloatingErrors == null) {
        break missingId;
      }

      id = R.id.layoutButtonsNotify;
      RelativeLayout layoutButtonsNotify = rootView.findViewById(id);
      if (layoutButtonsNotify == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.mainErrorsContainer;
      LinearLayout mainErrorsContainer = rootView.findViewById(id);
      if (mainErrorsContainer == null) {
        break missingId;
      }

      id = R.id.mainErrorsContainerLeft;
      LinearLayout mainErrorsContainerLeft = rootView.findViewById(id);
      if (mainErrorsContainerLeft == null) {
        break missingId;
      }

      // The id is used exactly as written in the layout. Renaming it in one place but not in the
      // other turns this into a missing-view error.
      id = R.id.notifyRecylerView;
      RecyclerView notifyRecylerView = rootView.findViewById(id);
      if (notifyRecylerView == null) {
        break missingId;
      }

      id = R.id.poiAlert_arrow;
      ImageView poiAlertArrow = rootView.findViewById(id);
      if (poiAlertArrow == null) {
        break missingId;
      }

      id = R.id.poiAlert_arrowLeft1;
      ImageView poiAlertArrowLeft1 = rootView.findViewById(id);
      if (poiAlertArrowLeft1 == null) {
        break missingId;
      }

      // Optional lookup: the result is not checked, and id is not updated. Because id is left
      // alone, a later required failure still reports its own id, not one of these optional ids.
      Button poiAlertButtonCancel1 = rootView.findViewById(R.id.poiAlert_button_cancel1);

      // Same as the first cancel button: a null result here is kept and passed to the constructor.
      Button poiAlertButtonCancel2 = rootView.findViewById(R.id.poiAlert_button_cancel2);

      // Required checks resume. This line writes id again, so the id reported on failure is this
      // one.
      id = R.id.poiAlert_buttonCollapse;
      RelativeLayout poiAlertButtonCollapse = rootView.findViewById(id);
      if (poiAlertButtonCollapse == null) {
        break missingId;
      }

      id = R.id.poiAlert_buttonCollapseRight;
      RelativeLayout poiAlertButtonCollapseRight = rootView.findViewById(id);
      if (poiAlertButtonCollapseRight == null) {
        break missingId;
      }

      id = R.id.poiAlert_buttonTopLeftCollapsed;
      RelativeLayout poiAlertButtonTopLeftCollapsed = rootView.findViewById(id);
      if (poiAlertButtonTopLeftCollapsed == null) {
        break missingId;
      }

      id = R.id.poiAlert_cancel1;
      LinearLayout poiAlertCancel1 = rootView.findViewById(id);
      if (poiAlertCancel1 == null) {
        break missingId;
      }

      id = R.id.poiAlert_cancel2;
      LinearLayout poiAlertCancel2 = rootView.findViewById(id);
      if (poiAlertCancel2 == null) {
        break missingId;
      }

      id = R.id.poiAlert_cancelProgressBarButton1;
      ProgressBar poiAlertCancelProgressBarButton1 = rootView.findViewById(id);
      if (poiAlertCancelProgressBarButton1 == null) {
        break missingId;
      }

      id = R.id.poiAlert_cancelProgressBarButton2;
      ProgressBar poiAlertCancelProgressBarButton2 = rootView.findViewById(id);
      if (poiAlertCancelProgressBarButton2 == null) {
        break missingId;
      }

      // Declared as plain View, so any view class under this id passes the cast. Only a missing id
      // can fail here.
      id = R.id.poiAlert_closeTimeutIndicator1;
      View poiAlertCloseTimeutIndicator1 = rootView.findViewById(id);
      if (poiAlertCloseTimeutIndicator1 == null) {
        break missingId;
      }

      id = R.id.poiAlert_closeTimeutIndicator2;
      View poiAlertCloseTimeutIndicator2 = rootView.findViewById(id);
      if (poiAlertCloseTimeutIndicator2 == null) {
        break missingId;
      }

      id = R.id.poiAlert_collapseText;
      TextView poiAlertCollapseText = rootView.findViewById(id);
      if (poiAlertCollapseText == null) {
        break missingId;
      }

      id = R.id.poiAlert_collapseTextRight;
      TextView poiAlertCollapseTextRight = rootView.findViewById(id);
      if (poiAlertCollapseTextRight == null) {
        break missingId;
      }

      id = R.id.poiAlert_danger;
      ImageView poiAlertDanger = rootView.findViewById(id);
      if (poiAlertDanger == null) {
        break missingId;
      }

      id = R.id.poiAlert_danger2;
      ImageView poiAlertDanger2 = rootView.findViewById(id);
      if (poiAlertDanger2 == null) {
        break missingId;
      }

      // The danger2 views are checked before the first danger views, because the lookups follow
      // their id names, not their place in the layout. Both groups are required.
      id = R.id.poiAlert_danger2_layout;
      RelativeLayout poiAlertDanger2Layout = rootView.findViewById(id);
      if (poiAlertDanger2Layout == null) {
        break missingId;
      }

      id = R.id.poiAlert_danger2_text;
      TextView poiAlertDanger2Text = rootView.findViewById(id);
      if (poiAlertDanger2Text == null) {
        break missingId;
      }

      id = R.id.poiAlert_danger_layout;
      RelativeLayout poiAlertDangerLayout = rootView.findViewById(id);
      if (poiAlertDangerLayout == null) {
        break missingId;
      }

      id = R.id.poiAlert_danger_text;
      TextView poiAlertDangerText = rootView.findViewById(id);
      if (poiAlertDangerText == null) {
        break missingId;
      }

      id = R.id.poiAlert_distance;
      TextView poiAlertDistance = rootView.findViewById(id);
      if (poiAlertDistance == null) {
        break missingId;
      }

      id = R.id.poiAlert_distanceContainer;
      LinearLayout poiAlertDistanceContainer = rootView.findViewById(id);
      if (poiAlertDistanceContainer == null) {
        break missingId;
      }

      id = R.id.poiAlert_empty_layout;
      RelativeLayout poiAlertEmptyLayout = rootView.findViewById(id);
      if (poiAlertEmptyLayout == null) {
        break missingId;
      }

      id = R.id.poiAlert_goback;
      ImageView poiAlertGoback = rootView.findViewById(id);
      if (poiAlertGoback == null) {
        break missingId;
      }

      id = R.id.poiAlert_goback_layout;
      RelativeLayout poiAlertGobackLayout = rootView.findViewById(id);
      if (poiAlertGobackLayout == null) {
        break missingId;
      }

      id = R.id.poiAlert_goback_text;
      TextView poiAlertGobackText = rootView.findViewById(id);
      if (poiAlertGobackText == null) {
        break missingId;
      }

      id = R.id.poiAlert_home;
      ImageView poiAlertHome = rootView.findViewById(id);
      if (poiAlertHome == null) {
        break missingId;
      }

      id = R.id.poiAlert_home_layout;
      RelativeLayout poiAlertHomeLayout = rootView.findViewById(id);
      if (poiAlertHomeLayout == null) {
        break missingId;
      }

      id = R.id.poiAlert_home_text;
      TextView poiAlertHomeText = rootView.findViewById(id);
      if (poiAlertHomeText == null) {
        break missingId;
      }

      // Last required lookup before the two optional cancel images.
      id = R.id.poiAlert_imageApp;
      ImageView poiAlertImageApp = rootView.findViewById(id);
      if (poiAlertImageApp == null) {
        break missingId;
      }

      // Optional like the cancel buttons. Both images may be null, and neither lookup changes id.
      ImageView poiAlertImageCancel = rootView.findViewById(R.id.poiAlert_image_cancel);

      ImageView poiAlertImageCancel2 = rootView.findViewById(R.id.poiAlert_image_cancel2);

      id = R.id.poiAlert_inspection;
      ImageView poiAlertInspection = rootView.findViewById(id);
      if (poiAlertInspection == null) {
        break missingId;
      }

      id = R.id.poiAlert_inspection_layout;
      RelativeLayout poiAlertInspectionLayout = rootView.findViewById(id);
      if (poiAlertInspectionLayout == null) {
        break missingId;
      }

      id = R.id.poiAlert_inspection_text;
      TextView poiAlertInspectionText = rootView.findViewById(id);
      if (poiAlertInspectionText == null) {
        break missingId;
      }

      id = R.id.poiAlert_layout_accident_layout;
      RelativeLayout poiAlertLayoutAccidentLayout = rootView.findViewById(id);
      if (poiAlertLayoutAccidentLayout == null) {
        break missingId;
      }

      id = R.id.poiAlert_layout_speed_camera_layout;
      RelativeLayout poiAlertLayoutSpeedCameraLayout = rootView.findViewById(id);
      if (poiAlertLayoutSpeedCameraLayout == null) {
        break missingId;
      }

      id = R.id.poiAlert_mobile_speed_camera;
      ImageView poiAlertMobileSpeedCamera = rootView.findViewById(id);
      if (poiAlertMobileSpeedCamera == null) {
        break missingId;
      }

      id = R.id.poiAlert_mobile_speed_camera_layout;
      RelativeLayout poiAlertMobileSpeedCameraLayout = rootView.findViewById(id);
      if (poiAlertMobileSpeedCameraLayout == null) {
        break missingId;
      }

      id = R.id.poiAlert_mobile_speed_camera_text;
      TextView poiAlertMobileSpeedCameraText = rootView.findViewById(id);
      if (poiAlertMobileSpeedCameraText == null) {
        break missingId;
      }

      id = R.id.poiAlert_mobile_stopped_vehicle_layout;
      RelativeLayout poiAlertMobileStoppedVehicleLayout = rootView.findViewById(id);
      if (poiAlertMobileStoppedVehicleLayout == null) {
        break missingId;
      }

      id = R.id.poiAlert_mobile_stopped_vehicle_text;
      TextView poiAlertMobileStoppedVehicleText = rootView.findViewById(id);
      if (poiAlertMobileStoppedVehicleText == null) {
        break missingId;
      }

      id = R.id.poiAlert_nearestPoi;
      ImageView poiAlertNearestPoi = rootView.findViewById(id);
      if (poiAlertNearestPoi == null) {
        break missingId;
      }

      id = R.id.poiAlert_nearestPoi_app;
      RelativeLayout poiAlertNearestPoiApp = rootView.findViewById(id);
      if (poiAlertNearestPoiApp == null) {
        break missingId;
      }

      id = R.id.poiAlert_nearestPoi_app_img;
      ImageView poiAlertNearestPoiAppImg = rootView.findViewById(id);
      if (poiAlertNearestPoiAppImg == null) {
        break missingId;
      }

      id = R.id.poiAlert_nearestPoi_speed;
      TextView poiAlertNearestPoiSpeed = rootView.findViewById(id);
      if (poiAlertNearestPoiSpeed == null) {
        break missingId;
      }

      id = R.id.poiAlert_nearestPoi_speed_container;
      RelativeLayout poiAlertNearestPoiSpeedContainer = rootView.findViewById(id);
      if (poiAlertNearestPoiSpeedContainer == null) {
        break missingId;
      }

      // The layout must declare this id as a SpeedTextView or a subclass of it. A plain TextView
      // here makes bind throw ClassCastException before any later lookup runs.
      id = R.id.poiAlert_notify_speed;
      SpeedTextView poiAlertNotifySpeed = rootView.findViewById(id);
      if (poiAlertNotifySpeed == null) {
        break missingId;
      }

      id = R.id.poiAlert_notify_text;
      TextView poiAlertNotifyText = rootView.findViewById(id);
      if (poiAlertNotifyText == null) {
        break missingId;
      }

      id = R.id.poiAlert_patrol;
      ImageView poiAlertPatrol = rootView.findViewById(id);
      if (poiAlertPatrol == null) {
        break missingId;
      }

      id = R.id.poiAlert_patrol_layout;
      RelativeLayout poiAlertPatrolLayout = rootView.findViewById(id);
      if (poiAlertPatrolLayout == null) {
        break missingId;
      }

      id = R.id.poiAlert_patrol_text;
      TextView poiAlertPatrolText = rootView.findViewById(id);
      if (poiAlertPatrolText == null) {
        break missingId;
      }

      id = R.id.poiAlert_roadworks;
      ImageView poiAlertRoadworks = rootView.findViewById(id);
      if (poiAlertRoadworks == null) {
        break missingId;
      }

      id = R.id.poiAlert_roadworks_layout;
      RelativeLayout poiAlertRoadworksLayout = rootView.findViewById(id);
      if (poiAlertRoadworksLayout == null) {
        break missingId;
      }

      id = R.id.poiAlert_roadworks_text;
      TextView poiAlertRoadworksText = rootView.findViewById(id);
      if (poiAlertRoadworksText == null) {
        break missingId;
      }

      // Separate from poiAlert_notify_speed and poiAlert_nearestPoi_speed. Each of the three speed
      // views is looked up by its own id.
      id = R.id.poiAlert_speed;
      TextView poiAlertSpeed = rootView.findViewById(id);
      if (poiAlertSpeed == null) {
        break missingId;
      }

      id = R.id.poiAlert_speed_accident;
      ImageView poiAlertSpeedAccident = rootView.findViewById(id);
      if (poiAlertSpeedAccident == null) {
        break missingId;
      }

      id = R.id.poiAlert_speed_accident_text;
      TextView poiAlertSpeedAccidentText = rootView.findViewById(id);
      if (poiAlertSpeedAccidentText == null) {
        break missingId;
      }

      id = R.id.poiAlert_speed_camera;
      ImageView poiAlertSpeedCamera = rootView.findViewById(id);
      if (poiAlertSpeedCamera == null) {
        break missingId;
      }

      id = R.id.poiAlert_speed_camera_text;
      TextView poiAlertSpeedCameraText = rootView.findViewById(id);
      if (poiAlertSpeedCameraText == null) {
        break missingId;
      }

      id = R.id.poiAlert_speed_container;
      RelativeLayout poiAlertSpeedContainer = rootView.findViewById(id);
      if (poiAlertSpeedContainer == null) {
        break missingId;
      }

      id = R.id.poiAlert_stopped_vehicle;
      ImageView poiAlertStoppedVehicle = rootView.findViewById(id);
      if (poiAlertStoppedVehicle == null) {
        break missingId;
      }

      // Optional text view: no check and no change to id, so its absence yields a null field.
      TextView poiAlertText2 = rootView.findViewById(R.id.poiAlert_text2);

      // Required again. id is rewritten so that a failure from here on reports the right name.
      id = R.id.poiAlert_topBar;
      LinearLayout poiAlertTopBar = rootView.findViewById(id);
      if (poiAlertTopBar == null) {
        break missingId;
      }

      id = R.id.poiAlert_unit;
      TextView poiAlertUnit = rootView.findViewById(id);
      if (poiAlertUnit == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.statusImageLeft;
      ImageView statusImageLeft = rootView.findViewById(id);
      if (statusImageLeft == null) {
        break missingId;
      }

      // Follows the same pattern as every other required view: a missing textView6 ends bind
      // before textView61 is checked.
      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = rootView.findViewById(id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.topPanel;
      LinearLayout topPanel = rootView.findViewById(id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.topPanelSeparator;
      ImageView topPanelSeparator = rootView.findViewById(id);
      if (topPanelSeparator == null) {
        break missingId;
      }

      id = R.id.undercoverView;
      RelativeLayout undercoverView = rootView.findViewById(id);
      if (undercoverView == null) {
        break missingId;
      }

      // Final required lookup. Reaching the constructor call below means every required view was
      // found with a matching class.
      id = R.id.undercoversFloatingRecycler;
      RecyclerView undercoversFloatingRecycler = rootView.findViewById(id);
      if (undercoversFloatingRecycler == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, and the same object was already stored
      // as backgroundRoot. The argument order must match the constructor exactly, since many
      // parameters share a type and a swap would still compile.
      return new BackgroundNotifyBinding((RelativeLayout) rootView, backgroundLayoutButton1,
          backgroundLayoutButton2, backgroundLayoutButton3, backgroundLayoutButton4,
          backgroundLayoutButtons, backgroundLayoutButtonsDanger, backgroundRoot,
          closeFloatingUndercoverButton, closeFloatingUndercoverSpace, coffeCouponNotification,
          coffeCouponNotificationExpanded, errorExpandedActionButton, errorExpandedButtonText,
          errorExpandedImage, errorExpandedMessage, errorExpandedText,
          errorFloatingExpandedActionButton, errorFloatingExpandedButtonText,
          errorFloatingExpandedImage, errorFloatingExpandedText, errorText, errorTextLeft,
          errorYanLogo, errorYanText, errorsContainer, errorsContainerLeft, expandedErrors,
          expandedFloatingErrors, layoutButtonsNotify, layoutTop, mainErrorsContainer,
          mainErrorsContainerLeft, notifyRecylerView, poiAlertArrow, poiAlertArrowLeft1,
          poiAlertButtonCancel1, poiAlertButtonCancel2, poiAlertButtonCollapse,
          poiAlertButtonCollapseRight, poiAlertButtonTopLeftCollapsed, poiAlertCancel1,
          poiAlertCancel2, poiAlertCancelProgressBarButton1, poiAlertCancelProgressBarButton2,
          poiAlertCloseTimeutIndicator1, poiAlertCloseTimeutIndicator2, poiAlertCollapseText,
          poiAlertCollapseTextRight, poiAlertDanger, poiAlertDanger2, poiAlertDanger2Layout,
          poiAlertDanger2Text, poiAlertDangerLayout, poiAlertDangerText, poiAlertDistance,
          poiAlertDistanceContainer, poiAlertEmptyLayout, poiAlertGoback, poiAlertGobackLayout,
          poiAlertGobackText, poiAlertHome, poiAlertHomeLayout, poiAlertHomeText,
          poiAlertImageApp, poiAlertImageCancel, poiAlertImageCancel2, poiAlertInspection,
          poiAlertInspectionLayout, poiAlertInspectionText, poiAlertLayoutAccidentLayout,
          poiAlertLayoutSpeedCameraLayout, poiAlertMobileSpeedCamera,
          poiAlertMobileSpeedCameraLayout, poiAlertMobileSpeedCameraText,
          poiAlertMobileStoppedVehicleLayout, poiAlertMobileStoppedVehicleText, poiAlertNearestPoi,
          poiAlertNearestPoiApp, poiAlertNearestPoiAppImg, poiAlertNearestPoiSpeed,
          poiAlertNearestPoiSpeedContainer, poiAlertNotifySpeed, poiAlertNotifyText, poiAlertPatrol,
          poiAlertPatrolLayout, poiAlertPatrolText, poiAlertRoadworks, poiAlertRoadworksLayout,
          poiAlertRoadworksText, poiAlertSpeed, poiAlertSpeedAccident, poiAlertSpeedAccidentText,
          poiAlertSpeedCamera, poiAlertSpeedCameraText, poiAlertSpeedContainer,
          poiAlertStoppedVehicle, poiAlertText2, poiAlertTopBar, poiAlertUnit, statusImage,
          statusImageLeft, textView6, textView61, topPanel, topPanelSeparator, undercoverView,
          undercoversFloatingRecycler);
    }
    // Reached only through a break, so id is the failed lookup. getResourceName returns the full
    // resource name, in the form package:id/entry, which makes the message readable. For example,
    // a missing errorText gives a message ending in :id/errorText.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so no binding ever exists with a null
    // required field. Callers who bind layouts that may lack these views have to catch this
    // exception or make sure the ids are present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_main layout, whose root must be a
 * DrawerLayout. Both inflate overloads turn the layout resource into a view tree and pass its root
 * to bind. bind looks up each child by resource id, checks the required ones in a fixed order, and
 * hands everything to the private constructor. Every field is final and set once, so a binding
 * always reflects the tree it was built from, and a new tree needs a new call to bind or inflate.
 * Views marked Nullable may be absent without making bind fail.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.CustomSwipeView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The tree's root, exposed through getRoot. The public drawerLayout field holds this same
   * object.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * bind looks this up without a null check, so callers must handle null. The same holds for both
   * shims, centerVerticalShim2 and both guidelines.
   */
  @Nullable
  public final RelativeLayout advertLayout;

  @NonNull
  public final CustomSwipeView advertsContainer;

  @NonNull
  public final FrameLayout call112Container;

  @Nullable
  public final View centerHorizontalShim;

  @Nullable
  public final View centerVerticalShim;

  @Nullable
  public final View centerVerticalShim2;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LinearLayout dimContainer;

  /**
   * bind does not search for this by id. It casts the root itself, so this field and rootView are
   * the same instance.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout gpsPermissionLayout;

  @Nullable
  public final Guideline guideline;

  @Nullable
  public final Guideline guideline2;

  @NonNull
  public final RelativeLayout mainRoot;

  @NonNull
  public final View mainSysInfo;

  @NonNull
  public final CustomSwipeView mapTopBarContainer;

  @NonNull
  public final RelativeLayout radioContainer;

  @NonNull
  public final RecyclerView recyclerButtons;

  @NonNull
  public final CustomSwipeView reportTrafficInfoContainer;

  @NonNull
  public final FrameLayout topCancelReportNotifyContainer;

  @NonNull
  public final FrameLayout topSosReportContainer;

  @NonNull
  public final FrameLayout undercoverContainer;

  @NonNull
  public final LinearLayout viewPoiButtonsLayout;

  /**
   * Only bind calls this, and only after each NonNull argument has been checked, so those
   * annotations hold for every instance.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @Nullable RelativeLayout advertLayout, @NonNull CustomSwipeView advertsContainer,
      @NonNull FrameLayout call112Container, @Nullable View centerHorizontalShim,
      @Nullable View centerVerticalShim, @Nullable View centerVerticalShim2,
      @NonNull FrameLayout contentContainer, @NonNull LinearLayout dimContainer,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout gpsPermissionLayout,
      @Nullable Guideline guideline, @Nullable Guideline guideline2,
      @NonNull RelativeLayout mainRoot, @NonNull View mainSysInfo,
      @NonNull CustomSwipeView mapTopBarContainer, @NonNull RelativeLayout radioContainer,
      @NonNull RecyclerView recyclerButtons,
      @NonNull CustomSwipeView reportTrafficInfoContainer,
      @NonNull FrameLayout topCancelReportNotifyContainer,
      @NonNull FrameLayout topSosReportContainer, @NonNull FrameLayout undercoverContainer,
      @NonNull LinearLayout viewPoiButtonsLayout) {
    this.rootView = rootView;
    this.advertLayout = advertLayout;
    this.advertsContainer = advertsContainer;
    this.call112Container = call112Container;
    this.centerHorizontalShim = centerHorizontalShim;
    this.centerVerticalShim = centerVerticalShim;
    this.centerVerticalShim2 = centerVerticalShim2;
    this.contentContainer = contentContainer;
    this.dimContainer = dimContainer;
    this.drawerLayout = drawerLayout;
    this.gpsPermissionLayout = gpsPermissionLayout;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.mainRoot = mainRoot;
    this.mainSysInfo = mainSysInfo;
    this.mapTopBarContainer = mapTopBarContainer;
    this.radioContainer = radioContainer;
    this.recyclerButtons = recyclerButtons;
    this.reportTrafficInfoContainer = reportTrafficInfoContainer;
    this.topCancelReportNotifyContainer = topCancelReportNotifyContainer;
    this.topSosReportContainer = topSosReportContainer;
    this.undercoverContainer = undercoverContainer;
    this.viewPoiButtonsLayout = viewPoiButtonsLayout;
  }

  /**
   * Narrows the View return type of ViewBinding to DrawerLayout, so callers can use drawer methods
   * without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means LayoutInflater ignores the root's layout_ attributes and leaves the
    // root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater returns the parent, not the inflated view,
    // when attachToRoot is true. A non-null parent still supplies layout params for the root's
    // layout_ attributes.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Attaching here by hand keeps root as the inflated view, which is what bind must receive.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On a missing required view, breaks out with id holding that view's id.
    int id;
    // Each required lookup writes its id to id before searching. A break therefore leaves id
    // naming the view that failed, and only the first missing view in this order is reported.
    missingId: {
      // findViewById searches rootView and all its descendants and returns null when no view has
      // the id. For this optional view, null is simply stored.
      RelativeLayout advertLayout = rootView.findViewById(R.id.advertLayout);

      // Setting id before the lookup is what makes the message accurate. If advertsContainer and
      // dimContainer were both absent, the break just below leaves id at R.id.advertsContainer,
      // and only that view is named.
      id = R.id.advertsContainer;
      CustomSwipeView advertsContainer = rootView.findViewById(id);
      if (advertsContainer == null) {
        break missingId;
      }

      id = R.id.call112Container;
      FrameLayout call112Container = rootView.findViewById(id);
      if (call112Container == null) {
        break missingId;
      }

      View centerHorizontalShim = rootView.findViewById(R.id.centerHorizontalShim);

      View centerVerticalShim = rootView.findViewById(R.id.centerVerticalShim);

      View centerVerticalShim2 = rootView.findViewById(R.id.centerVerticalShim2);

      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dimContainer;
      LinearLayout dimContainer = rootView.findViewById(id);
      if (dimContainer == null) {
        break missingId;
      }

      // This is a cast, not a lookup. A root that is not a DrawerLayout fails here with
      // ClassCastException instead of the missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.gpsPermissionLayout;
      FrameLayout gpsPermissionLayout = rootView.findViewById(id);
      if (gpsPermissionLayout == null) {
        break missingId;
      }

      Guideline guideline = rootView.findViewById(R.id.guideline);

      Guideline guideline2 = rootView.findViewById(R.id.guideline2);

      id = R.id.main_root;
      RelativeLayout mainRoot = rootView.findViewById(id);
      if (mainRoot == null) {
        break missingId;
      }

      id = R.id.main_sysInfo;
      View mainSysInfo = rootView.findViewById(id);
      if (mainSysInfo == null) {
        break missingId;
      }

      id = R.id.mapTopBarContainer;
      CustomSwipeView mapTopBarContainer = rootView.findViewById(id);
      if (mapTopBarContainer == null) {
        break missingId;
      }

      id = R.id.radioContainer;
      RelativeLayout radioContainer = rootView.findViewById(id);
      if (radioContainer == null) {
        break missingId;
      }

      id = R.id.recyclerButtons;
      RecyclerView recyclerButtons = rootView.findViewById(id);
      if (recyclerButtons == null) {
        break missingId;
      }

      id = R.id.reportTrafficInfoContainer;
      CustomSwipeView reportTrafficInfoContainer = rootView.findViewById(id);
      if (reportTrafficInfoContainer == null) {
        break missingId;
      }

      id = R.id.topCancelReportNotifyContainer;
      FrameLayout topCancelReportNotifyContainer = rootView.findViewById(id);
      if (topCancelReportNotifyContainer == null) {
        break missingId;
      }

      id = R.id.topSosReportContainer;
      FrameLayout topSosReportContainer = rootView.findViewById(id);
      if (topSosReportContainer == null) {
        break missingId;
      }

      id = R.id.undercoverContainer;
      FrameLayout undercoverContainer = rootView.findViewById(id);
      if (undercoverContainer == null) {
        break missingId;
      }

      id = R.id.view_poi_buttons_layout;
      LinearLayout viewPoiButtonsLayout = rootView.findViewById(id);
      if (viewPoiButtonsLayout == null) {
        break missingId;
      }

      // Reached only when no break fired, so every required argument is non-null here.
      return new ActivityMainBinding((DrawerLayout) rootView, advertLayout, advertsContainer,
          call112Container, centerHorizontalShim, centerVerticalShim, centerVerticalShim2,
          contentContainer, dimContainer, drawerLayout, gpsPermissionLayout, guideline, guideline2,
          mainRoot, mainSysInfo, mapTopBarContainer, radioContainer, recyclerButtons,
          reportTrafficInfoContainer, topCancelReportNotifyContainer, topSosReportContainer,
          undercoverContainer, viewPoiButtonsLayout);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // identifies the layout id by name.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a binding with a null required field. It throws here instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dashboard screen layout, whose root is a DrawerLayout, to typed references for its app
 * bar, tabs, toolbar, tooltip, banners, buttons, navigation menu and an included profile section.
 * inflate builds the view tree and passes its root to bind. bind looks up every child by id in one
 * fixed order, stops at the first required view that is absent and reports that view's resource
 * name. Four views are optional and are stored as null when absent. Each instance holds only final
 * references set once at construction.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsButton;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.TimeoutIndicator;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.custom.EasyTabLayout;

public final class NewDashboardBinding implements ViewBinding {
  /**
   * The same object as drawerLayout; getRoot returns it typed as DrawerLayout rather than plain
   * View.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TabLayout appBarTabs;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backdrop;

  /**
   * May be null: bind stores whatever findViewById returns for this id without checking it.
   */
  @Nullable
  public final FrameLayout backdropLayout;

  @NonNull
  public final RecyclerView bannersContainerBottom;

  @NonNull
  public final RecyclerView bannersContainerTop;

  @NonNull
  public final FrameLayout bottomMenuContainer;

  @NonNull
  public final TextView bottomTooltip;

  @NonNull
  public final LinearLayout bottomTooltipContainer;

  @NonNull
  public final Space bottomTooltipSpaceLeft1;

  /**
   * Nullable like bottomTooltipSpaceRight2, while the matching ...1 spaces are required, so bind
   * accepts a tooltip with either one or two spacers per side.
   */
  @Nullable
  public final Space bottomTooltipSpaceLeft2;

  @NonNull
  public final Space bottomTooltipSpaceRight1;

  @Nullable
  public final Space bottomTooltipSpaceRight2;

  @NonNull
  public final ImageView bottomTooltipTriangle;

  @NonNull
  public final CardView buttonContainer;

  @NonNull
  public final View buttonNavigate;

  @NonNull
  public final AnalyticsButton buttonReport;

  @NonNull
  public final TimeoutIndicator closeTimeoutIndicator;

  @NonNull
  public final AppCompatTextView coffeeNotification;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EasyTabLayout dashboardSlidingTabs;

  @NonNull
  public final Toolbar dashboardToolbar;

  /**
   * Not found by id: bind casts the root itself, so this field and rootView point to the same
   * view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView hamburger;

  /**
   * A nested binding rather than a view; the included section's children are reached through it,
   * not through fields of this class.
   */
  @NonNull
  public final LayoutProfileBinding layoutProfile;

  @NonNull
  public final NavigationView mainMenu;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View separator;

  /**
   * May be null, like backdropLayout; bind does not require it.
   */
  @Nullable
  public final FrameLayout splashFragmentContainer;

  @NonNull
  public final View statContainer;

  @NonNull
  public final RelativeLayout statContainer2;

  /**
   * Private, so bind is the only way to build an instance; the parameters follow the same order as
   * the fields and the lookups.
   */
  private NewDashboardBinding(@NonNull DrawerLayout rootView, @NonNull TabLayout appBarTabs,
      @NonNull AppBarLayout appbar, @NonNull ImageView backdrop,
      @Nullable FrameLayout backdropLayout, @NonNull RecyclerView bannersContainerBottom,
      @NonNull RecyclerView bannersContainerTop, @NonNull FrameLayout bottomMenuContainer,
      @NonNull TextView bottomTooltip, @NonNull LinearLayout bottomTooltipContainer,
      @NonNull Space bottomTooltipSpaceLeft1, @Nullable Space bottomTooltipSpaceLeft2,
      @NonNull Space bottomTooltipSpaceRight1, @Nullable Space bottomTooltipSpaceRight2,
      @NonNull ImageView bottomTooltipTriangle, @NonNull CardView buttonContainer,
      @NonNull View buttonNavigate, @NonNull AnalyticsButton buttonReport,
      @NonNull TimeoutIndicator closeTimeoutIndicator,
      @NonNull AppCompatTextView coffeeNotification,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout contentFrame,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EasyTabLayout dashboardSlidingTabs,
      @NonNull Toolbar dashboardToolbar, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView hamburger, @NonNull LayoutProfileBinding layoutProfile,
      @NonNull NavigationView mainMenu, @NonNull SearchView searchView, @NonNull View separator,
      @Nullable FrameLayout splashFragmentContainer, @NonNull View statContainer,
      @NonNull RelativeLayout statContainer2) {
    this.rootView = rootView;
    this.appBarTabs = appBarTabs;
    this.appbar = appbar;
    this.backdrop = backdrop;
    this.backdropLayout = backdropLayout;
    this.bannersContainerBottom = bannersContainerBottom;
    this.bannersContainerTop = bannersContainerTop;
    this.bottomMenuContainer = bottomMenuContainer;
    this.bottomTooltip = bottomTooltip;
    this.bottomTooltipContainer = bottomTooltipContainer;
    this.bottomTooltipSpaceLeft1 = bottomTooltipSpaceLeft1;
    this.bottomTooltipSpaceLeft2 = bottomTooltipSpaceLeft2;
    this.bottomTooltipSpaceRight1 = bottomTooltipSpaceRight1;
    this.bottomTooltipSpaceRight2 = bottomTooltipSpaceRight2;
    this.bottomTooltipTriangle = bottomTooltipTriangle;
    this.buttonContainer = buttonContainer;
    this.buttonNavigate = buttonNavigate;
    this.buttonReport = buttonReport;
    this.closeTimeoutIndicator = closeTimeoutIndicator;
    this.coffeeNotification = coffeeNotification;
    this.collapsingToolbar = collapsingToolbar;
    this.contentFrame = contentFrame;
    this.coordinatorLayout = coordinatorLayout;
    this.dashboardSlidingTabs = dashboardSlidingTabs;
    this.dashboardToolbar = dashboardToolbar;
    this.drawerLayout = drawerLayout;
    this.hamburger = hamburger;
    this.layoutProfile = layoutProfile;
    this.mainMenu = mainMenu;
    this.searchView = searchView;
    this.separator = separator;
    this.splashFragmentContainer = splashFragmentContainer;
    this.statContainer = statContainer;
    this.statContainer2 = statContainer2;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout parameters and
    // the explicit addView does the attach; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_new_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a lookup fails the root has already been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static NewDashboardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below;
    // optional views may stay null.
    int id;
    missingId: {
      id = R.id.app_bar_tabs;
      // findViewById searches the root and its descendants, and the result is cast to the
      // variable's type on assignment, so a view of another class under this id throws
      // ClassCastException rather than breaking out.
      TabLayout appBarTabs = rootView.findViewById(id);
      if (appBarTabs == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backdrop;
      ImageView backdrop = rootView.findViewById(id);
      if (backdrop == null) {
        break missingId;
      }

      // Optional: no null check follows, and the next required lookup overwrites id before any
      // break can happen. The error message can therefore never name this id, and the same holds
      // for the other three optional views.
      id = R.id.backdrop_layout;
      FrameLayout backdropLayout = rootView.findViewById(id);

      id = R.id.bannersContainerBottom;
      RecyclerView bannersContainerBottom = rootView.findViewById(id);
      if (bannersContainerBottom == null) {
        break missingId;
      }

      id = R.id.bannersContainerTop;
      RecyclerView bannersContainerTop = rootView.findViewById(id);
      if (bannersContainerTop == null) {
        break missingId;
      }

      id = R.id.bottomMenuContainer;
      FrameLayout bottomMenuContainer = rootView.findViewById(id);
      if (bottomMenuContainer == null) {
        break missingId;
      }

      id = R.id.bottomTooltip;
      TextView bottomTooltip = rootView.findViewById(id);
      if (bottomTooltip == null) {
        break missingId;
      }

      id = R.id.bottomTooltipContainer;
      LinearLayout bottomTooltipContainer = rootView.findViewById(id);
      if (bottomTooltipContainer == null) {
        break missingId;
      }

      id = R.id.bottomTooltipSpaceLeft1;
      Space bottomTooltipSpaceLeft1 = rootView.findViewById(id);
      if (bottomTooltipSpaceLeft1 == null) {
        break missingId;
      }

      // Optional, unlike bottomTooltipSpaceLeft1 above; a null here is passed straight to the
      // constructor.
      id = R.id.bottomTooltipSpaceLeft2;
      Space bottomTooltipSpaceLeft2 = rootView.findViewById(id);

      id = R.id.bottomTooltipSpaceRight1;
      Space bottomTooltipSpaceRight1 = rootView.findViewById(id);
      if (bottomTooltipSpaceRight1 == null) {
        break missingId;
      }

      id = R.id.bottomTooltipSpaceRight2;
      Space bottomTooltipSpaceRight2 = rootView.findViewById(id);

      id = R.id.bottomTooltipTriangle;
      ImageView bottomTooltipTriangle = rootView.findViewById(id);
      if (bottomTooltipTriangle == null) {
        break missingId;
      }

      id = R.id.button_container;
      CardView buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.buttonNavigate;
      View buttonNavigate = rootView.findViewById(id);
      if (buttonNavigate == null) {
        break missingId;
      }

      id = R.id.buttonReport;
      AnalyticsButton buttonReport = rootView.findViewById(id);
      if (buttonReport == null) {
        break missingId;
      }

      id = R.id.closeTimeoutIndicator;
      TimeoutIndicator closeTimeoutIndicator = rootView.findViewById(id);
      if (closeTimeoutIndicator == null) {
        break missingId;
      }

      id = R.id.coffeeNotification;
      AppCompatTextView coffeeNotification = rootView.findViewById(id);
      if (coffeeNotification == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_sliding_tabs;
      EasyTabLayout dashboardSlidingTabs = rootView.findViewById(id);
      if (dashboardSlidingTabs == null) {
        break missingId;
      }

      id = R.id.dashboardToolbar;
      Toolbar dashboardToolbar = rootView.findViewById(id);
      if (dashboardToolbar == null) {
        break missingId;
      }

      // The root is cast here rather than searched for. A root that is not a DrawerLayout throws
      // ClassCastException at this point, after the earlier lookups have passed. id is left
      // unchanged, but no break follows, so this never affects the error message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.hamburger;
      ImageView hamburger = rootView.findViewById(id);
      if (hamburger == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      // The included view is checked for null here before LayoutProfileBinding.bind receives it,
      // so an absent include is reported under layout_profile by this method.
      View layoutProfile = rootView.findViewById(id);
      if (layoutProfile == null) {
        break missingId;
      }
      LayoutProfileBinding binding_layoutProfile = LayoutProfileBinding.bind(layoutProfile);

      id = R.id.mainMenu;
      NavigationView mainMenu = rootView.findViewById(id);
      if (mainMenu == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.splashFragmentContainer;
      // Optional, and the last one; it is passed through as null when absent.
      FrameLayout splashFragmentContainer = rootView.findViewById(id);

      id = R.id.stat_container;
      View statContainer = rootView.findViewById(id);
      if (statContainer == null) {
        break missingId;
      }

      id = R.id.stat_container_2;
      RelativeLayout statContainer2 = rootView.findViewById(id);
      if (statContainer2 == null) {
        break missingId;
      }

      // Reached only when every required lookup returned non-null. rootView is cast again to the
      // same DrawerLayout already held in drawerLayout.
      return new NewDashboardBinding((DrawerLayout) rootView, appBarTabs, appbar, backdrop,
          backdropLayout, bannersContainerBottom, bannersContainerTop, bottomMenuContainer,
          bottomTooltip, bottomTooltipContainer, bottomTooltipSpaceLeft1, bottomTooltipSpaceLeft2,
          bottomTooltipSpaceRight1, bottomTooltipSpaceRight2, bottomTooltipTriangle, buttonContainer,
          buttonNavigate, buttonReport, closeTimeoutIndicator, coffeeNotification, collapsingToolbar,
          contentFrame, coordinatorLayout, dashboardSlidingTabs, dashboardToolbar, drawerLayout,
          hamburger, binding_layoutProfile, mainMenu, searchView, separator,
          splashFragmentContainer, statContainer, statContainer2);
    }
    // id holds the first required id that came back null in lookup order. For example, if appbar
    // and backdrop are both absent, the appbar check breaks first and the message ends in
    // id/appbar.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it reaches callers of bind and of both inflate overloads
    // without any declaration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

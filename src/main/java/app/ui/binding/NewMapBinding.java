/*
 * Gives typed access to the views of one inflated map screen layout whose root is a DrawerLayout,
 * so callers reach each view through a final field instead of repeated id lookups. Both inflate
 * overloads build the view tree from a layout resource and pass its root to bind. bind finds every
 * child by id, checks the required ones for null and hands them all to the private constructor.
 * Five fields are @Nullable and may be null when the bound tree lacks that view; every other field
 * is non-null once bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

import pl.lorletix.pelnodex.mobi.android.common.newmap.naviprogress.NaviCloud;
import pl.lorletix.pelnodex.mobi.android.common.newmap.nearestpoi.PoiNearestView;
import pl.lorletix.pelnodex.mobi.android.common.newmap.routepoi.MapCheckableButton;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.poibuttons.FloatingLayoutPoiButtonsView;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.CompassView;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.CustomSwipeView;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.speed.speedview.MapSpeedViewImpl;
import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Implements ViewBinding, whose only required method is getRoot, so code written for any binding
 * can reach the root view. The constructor is private, so bind is the only way to create an
 * instance, and both inflate overloads end in bind.
 */
public final class NewMapBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind stores the same object
   * here and in drawerLayout, so the two always refer to one view.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout adsTopBar;

  @NonNull
  public final RelativeLayout advertLayout;

  @NonNull
  public final CustomSwipeView advertsContainer;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout backMenuContainer;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final NaviCloud bottomCloud;

  @Nullable
  public final ConstraintLayout bottomNaviAndInformContainer;

  @NonNull
  public final FrameLayout bottomNaviFragmentContainer;

  @NonNull
  public final FrameLayout bottomNoPermissionContainer;

  /**
   * Optional like bottomNaviAndInformContainer; null when no view with this id exists under the
   * root.
   */
  @Nullable
  public final LinearLayout bottomRightButtons;

  @NonNull
  public final CustomSwipeView bottomTrafficInfoContainer;

  @NonNull
  public final FrameLayout call112Container;

  @NonNull
  public final RecyclerView cardPoiRecycler;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final MapCheckableButton checkPetrol;

  @NonNull
  public final MapCheckableButton checkRestaurant;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final FrameLayout compassContainer;

  @NonNull
  public final CompassView compassIcon;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same instance
   * that getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Typed as plain View, so only View members are reachable here; anything more specific needs a
   * cast by the caller.
   */
  @NonNull
  public final View entryButton;

  @NonNull
  public final ImageView gEntryIcon;

  @NonNull
  public final LinearLayout gpsButton;

  @NonNull
  public final TextView gpsText;

  @NonNull
  public final FragmentContainerView laneAssistantContainer;

  @NonNull
  public final LinearLayout mainButtonsContainer;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final FrameLayout mapClickContainer;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final TextView mapSource;

  @NonNull
  public final RelativeLayout mapUiContainer;

  /**
   * Optional; bind leaves it null when the tree has no view with the navImage id.
   */
  @Nullable
  public final ImageView navImage;

  @NonNull
  public final PoiNearestView nearestPoiView;

  @NonNull
  public final TextView notifyText;

  @NonNull
  public final FrameLayout overviewChipsContainer;

  @NonNull
  public final LinearLayout poiRoadIcon;

  @NonNull
  public final TextView poiRouteDistanceText;

  @NonNull
  public final LinearLayout radioContainer;

  @NonNull
  public final RelativeLayout radioLogo;

  @NonNull
  public final ImageView radioPlayButton;

  @NonNull
  public final ImageView radioPlayIcon;

  @NonNull
  public final ImageView radioWaitIcon;

  @NonNull
  public final RecyclerView recyclerMapButtons;

  @NonNull
  public final ImageView roadImage;

  @NonNull
  public final LinearLayout scrollMenu;

  /**
   * Plain View like entryButton; bind checks only that a view with this id exists, not its class.
   */
  @NonNull
  public final View searchImage;

  @NonNull
  public final ImageView shortcutsDot;

  @NonNull
  public final ImageView shortcutsIcon;

  @NonNull
  public final TextView sosButton;

  @NonNull
  public final MapSpeedViewImpl speedViewCircle;

  @NonNull
  public final RelativeLayout speedViewLayout;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final CustomSwipeView topBarInfoContainer;

  @NonNull
  public final FrameLayout topBarNotificationContainer;

  @NonNull
  public final FrameLayout topCancelNotifyContainer;

  /**
   * Optional; null when absent from the inflated tree.
   */
  @Nullable
  public final RelativeLayout topInformNaviContainer;

  @NonNull
  public final RelativeLayout topLeftButtons;

  @NonNull
  public final FrameLayout topNaviFragmentContainer;

  @NonNull
  public final CustomSwipeView topNewInformContainer;

  @NonNull
  public final LinearLayout topRightButtons;

  /**
   * Optional; looked up without a check, so null when the tree lacks topRightContainer.
   */
  @Nullable
  public final LinearLayout topRightContainer;

  @NonNull
  public final LinearLayout topRightLayers;

  @NonNull
  public final FrameLayout topSosContainer;

  @NonNull
  public final FloatingLayoutPoiButtonsView viewPoiButtonsFloatingLayout;

  private NewMapBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout adsTopBar,
      @NonNull RelativeLayout advertLayout, @NonNull CustomSwipeView advertsContainer,
      @NonNull ImageView backIcon, @NonNull RelativeLayout backMenuContainer,
      @NonNull FrameLayout bottomBar, @NonNull NaviCloud bottomCloud,
      @Nullable ConstraintLayout bottomNaviAndInformContainer,
      @NonNull FrameLayout bottomNaviFragmentContainer,
      @NonNull FrameLayout bottomNoPermissionContainer,
      @Nullable LinearLayout bottomRightButtons,
      @NonNull CustomSwipeView bottomTrafficInfoContainer, @NonNull FrameLayout call112Container,
      @NonNull RecyclerView cardPoiRecycler, @NonNull ImageView centerIcon,
      @NonNull MapCheckableButton checkPetrol, @NonNull MapCheckableButton checkRestaurant,
      @NonNull ChipGroup chipGroup, @NonNull FrameLayout compassContainer,
      @NonNull CompassView compassIcon, @NonNull DrawerLayout drawerLayout,
      @NonNull View entryButton, @NonNull ImageView gEntryIcon, @NonNull LinearLayout gpsButton,
      @NonNull TextView gpsText, @NonNull FragmentContainerView laneAssistantContainer,
      @NonNull LinearLayout mainButtonsContainer, @NonNull RelativeLayout mainContainer,
      @NonNull FrameLayout mapClickContainer, @NonNull FrameLayout mapContainer,
      @NonNull TextView mapSource, @NonNull RelativeLayout mapUiContainer,
      @Nullable ImageView navImage, @NonNull PoiNearestView nearestPoiView,
      @NonNull TextView notifyText, @NonNull FrameLayout overviewChipsContainer,
      @NonNull LinearLayout poiRoadIcon, @NonNull TextView poiRouteDistanceText,
      @NonNull LinearLayout radioContainer, @NonNull RelativeLayout radioLogo,
      @NonNull ImageView radioPlayButton, @NonNull ImageView radioPlayIcon,
      @NonNull ImageView radioWaitIcon, @NonNull RecyclerView recyclerMapButtons,
      @NonNull ImageView roadImage, @NonNull LinearLayout scrollMenu, @NonNull View searchImage,
      @NonNull ImageView shortcutsDot, @NonNull ImageView shortcutsIcon,
      @NonNull TextView sosButton, @NonNull MapSpeedViewImpl speedViewCircle,
      @NonNull RelativeLayout speedViewLayout, @NonNull FrameLayout topBar,
      @NonNull CustomSwipeView topBarInfoContainer,
      @NonNull FrameLayout topBarNotificationContainer,
      @NonNull FrameLayout topCancelNotifyContainer,
      @Nullable RelativeLayout topInformNaviContainer, @NonNull RelativeLayout topLeftButtons,
      @NonNull FrameLayout topNaviFragmentContainer, @NonNull CustomSwipeView topNewInformContainer,
      @NonNull LinearLayout topRightButtons, @Nullable LinearLayout topRightContainer,
      @NonNull LinearLayout topRightLayers, @NonNull FrameLayout topSosContainer,
      @NonNull FloatingLayoutPoiButtonsView viewPoiButtonsFloatingLayout) {
    // Plain reference assignments: the fields share the views with the tree rather than copying
    // them, so changes made through a field show on screen.
    this.rootView = rootView;
    this.adsTopBar = adsTopBar;
    this.advertLayout = advertLayout;
    this.advertsContainer = advertsContainer;
    this.backIcon = backIcon;
    this.backMenuContainer = backMenuContainer;
    this.bottomBar = bottomBar;
    this.bottomCloud = bottomCloud;
    this.bottomNaviAndInformContainer = bottomNaviAndInformContainer;
    this.bottomNaviFragmentContainer = bottomNaviFragmentContainer;
    this.bottomNoPermissionContainer = bottomNoPermissionContainer;
    this.bottomRightButtons = bottomRightButtons;
    this.bottomTrafficInfoContainer = bottomTrafficInfoContainer;
    this.call112Container = call112Container;
    this.cardPoiRecycler = cardPoiRecycler;
    this.centerIcon = centerIcon;
    this.checkPetrol = checkPetrol;
    this.checkRestaurant = checkRestaurant;
    this.chipGroup = chipGroup;
    this.compassContainer = compassContainer;
    this.compassIcon = compassIcon;
    this.drawerLayout = drawerLayout;
    this.entryButton = entryButton;
    this.gEntryIcon = gEntryIcon;
    this.gpsButton = gpsButton;
    this.gpsText = gpsText;
    this.laneAssistantContainer = laneAssistantContainer;
    this.mainButtonsContainer = mainButtonsContainer;
    this.mainContainer = mainContainer;
    this.mapClickContainer = mapClickContainer;
    this.mapContainer = mapContainer;
    this.mapSource = mapSource;
    this.mapUiContainer = mapUiContainer;
    this.navImage = navImage;
    this.nearestPoiView = nearestPoiView;
    this.notifyText = notifyText;
    this.overviewChipsContainer = overviewChipsContainer;
    this.poiRoadIcon = poiRoadIcon;
    this.poiRouteDistanceText = poiRouteDistanceText;
    this.radioContainer = radioContainer;
    this.radioLogo = radioLogo;
    this.radioPlayButton = radioPlayButton;
    this.radioPlayIcon = radioPlayIcon;
    this.radioWaitIcon = radioWaitIcon;
    this.recyclerMapButtons = recyclerMapButtons;
    this.roadImage = roadImage;
    this.scrollMenu = scrollMenu;
    this.searchImage = searchImage;
    this.shortcutsDot = shortcutsDot;
    this.shortcutsIcon = shortcutsIcon;
    this.sosButton = sosButton;
    this.speedViewCircle = speedViewCircle;
    this.speedViewLayout = speedViewLayout;
    this.topBar = topBar;
    this.topBarInfoContainer = topBarInfoContainer;
    this.topBarNotificationContainer = topBarNotificationContainer;
    this.topCancelNotifyContainer = topCancelNotifyContainer;
    this.topInformNaviContainer = topInformNaviContainer;
    this.topLeftButtons = topLeftButtons;
    this.topNaviFragmentContainer = topNaviFragmentContainer;
    this.topNewInformContainer = topNewInformContainer;
    this.topRightButtons = topRightButtons;
    this.topRightContainer = topRightContainer;
    this.topRightLayers = topRightLayers;
    this.topSosContainer = topSosContainer;
    this.viewPoiButtonsFloatingLayout = viewPoiButtonsFloatingLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the private root, which is the DrawerLayout passed to bind and also held in
    // drawerLayout.
    return rootView;
  }

  @NonNull
  public static NewMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into LayoutParams, and the
    // returned tree is detached; whoever adds it to a window or container decides its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: with attachToRoot true,
    // LayoutInflater.inflate returns the parent instead of the inflated view, and bind needs the
    // inflated root. A non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_new_map, parent, false);
    // Attaching is done by hand instead; parent must be non-null whenever attachToParent is true,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the freshly inflated root whether or not it was attached, so the result is the same in
    // both cases.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, not only one produced by inflate; the
   * view must itself be a DrawerLayout, since it is cast twice below.
   */
  @NonNull
  public static NewMapBinding bind(@NonNull View rootView) {
    // Optional views are looked up without a check; a missing required view ends in the throw below.
    int id;
    // Each required lookup sets id first, so when a break leaves this block id still holds the one
    // that failed and the code after it can name it. A successful pass returns from inside the
    // block and never reaches that code.
    missingId: {
      // Lookups run in field order and stop at the first missing required view, so only that one
      // is reported even if later ones are also absent. findViewById searches rootView and all its
      // descendants for a matching view.
      id = R.id.adsTopBar;
      FrameLayout adsTopBar = rootView.findViewById(id);
      if (adsTopBar == null) {
        break missingId;
      }

      id = R.id.advertLayout;
      RelativeLayout advertLayout = rootView.findViewById(id);
      if (advertLayout == null) {
        break missingId;
      }

      id = R.id.advertsContainer;
      CustomSwipeView advertsContainer = rootView.findViewById(id);
      if (advertsContainer == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.backMenuContainer;
      RelativeLayout backMenuContainer = rootView.findViewById(id);
      if (backMenuContainer == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      FrameLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomCloud;
      NaviCloud bottomCloud = rootView.findViewById(id);
      if (bottomCloud == null) {
        break missingId;
      }

      // Optional lookup: the id is passed directly and id is left unchanged, because a null here
      // is allowed and never reported.
      ConstraintLayout bottomNaviAndInformContainer = rootView.findViewById(R.id.bottomNaviAndInformContainer);

      id = R.id.bottomNaviFragmentContainer;
      FrameLayout bottomNaviFragmentContainer = rootView.findViewById(id);
      if (bottomNaviFragmentContainer == null) {
        break missingId;
      }

      id = R.id.bottomNoPermissionContainer;
      FrameLayout bottomNoPermissionContainer = rootView.findViewById(id);
      if (bottomNoPermissionContainer == null) {
        break missingId;
      }

      LinearLayout bottomRightButtons = rootView.findViewById(R.id.bottomRightButtons);

      id = R.id.bottomTrafficInfoContainer;
      CustomSwipeView bottomTrafficInfoContainer = rootView.findViewById(id);
      if (bottomTrafficInfoContainer == null) {
        break missingId;
      }

      id = R.id.call112Container;
      FrameLayout call112Container = rootView.findViewById(id);
      if (call112Container == null) {
        break missingId;
      }

      id = R.id.cardPoiRecycler;
      RecyclerView cardPoiRecycler = rootView.findViewById(id);
      if (cardPoiRecycler == null) {
        break missingId;
      }

      id = R.id.centerIcon;
      ImageView centerIcon = rootView.findViewById(id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.checkPetrol;
      MapCheckableButton checkPetrol = rootView.findViewById(id);
      if (checkPetrol == null) {
        break missingId;
      }

      id = R.id.checkRestaurant;
      MapCheckableButton checkRestaurant = rootView.findViewById(id);
      if (checkRestaurant == null) {
        break missingId;
      }

      // The resource id is chip_group while the field is chipGroup, so a search for the field name
      // will not find the id in the layout.
      id = R.id.chip_group;
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.compassContainer;
      FrameLayout compassContainer = rootView.findViewById(id);
      if (compassContainer == null) {
        break missingId;
      }

      id = R.id.compassIcon;
      CompassView compassIcon = rootView.findViewById(id);
      if (compassIcon == null) {
        break missingId;
      }

      // The root itself rather than a child: no id is set and no null check is made. If rootView
      // is not a DrawerLayout this cast throws ClassCastException instead of the missing-view
      // NullPointerException below.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.entryButton;
      View entryButton = rootView.findViewById(id);
      if (entryButton == null) {
        break missingId;
      }

      id = R.id.gEntryIcon;
      ImageView gEntryIcon = rootView.findViewById(id);
      if (gEntryIcon == null) {
        break missingId;
      }

      id = R.id.gpsButton;
      LinearLayout gpsButton = rootView.findViewById(id);
      if (gpsButton == null) {
        break missingId;
      }

      id = R.id.gpsText;
      TextView gpsText = rootView.findViewById(id);
      if (gpsText == null) {
        break missingId;
      }

      id = R.id.laneAssistantContainer;
      FragmentContainerView laneAssistantContainer = rootView.findViewById(id);
      if (laneAssistantContainer == null) {
        break missingId;
      }

      id = R.id.mainButtonsContainer;
      LinearLayout mainButtonsContainer = rootView.findViewById(id);
      if (mainButtonsContainer == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      RelativeLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.mapClickContainer;
      FrameLayout mapClickContainer = rootView.findViewById(id);
      if (mapClickContainer == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapSource;
      TextView mapSource = rootView.findViewById(id);
      if (mapSource == null) {
        break missingId;
      }

      id = R.id.mapUiContainer;
      RelativeLayout mapUiContainer = rootView.findViewById(id);
      if (mapUiContainer == null) {
        break missingId;
      }

      // Optional; with the other four unchecked lookups, this is one of the five values that may
      // reach the constructor as null.
      ImageView navImage = rootView.findViewById(R.id.navImage);

      id = R.id.nearestPoiView;
      PoiNearestView nearestPoiView = rootView.findViewById(id);
      if (nearestPoiView == null) {
        break missingId;
      }

      id = R.id.notifyText;
      TextView notifyText = rootView.findViewById(id);
      if (notifyText == null) {
        break missingId;
      }

      id = R.id.overviewChipsContainer;
      FrameLayout overviewChipsContainer = rootView.findViewById(id);
      if (overviewChipsContainer == null) {
        break missingId;
      }

      id = R.id.poiRoadIcon;
      LinearLayout poiRoadIcon = rootView.findViewById(id);
      if (poiRoadIcon == null) {
        break missingId;
      }

      id = R.id.poiRouteDistanceText;
      TextView poiRouteDistanceText = rootView.findViewById(id);
      if (poiRouteDistanceText == null) {
        break missingId;
      }

      id = R.id.radioContainer;
      LinearLayout radioContainer = rootView.findViewById(id);
      if (radioContainer == null) {
        break missingId;
      }

      id = R.id.radioLogo;
      RelativeLayout radioLogo = rootView.findViewById(id);
      if (radioLogo == null) {
        break missingId;
      }

      id = R.id.radioPlayButton;
      ImageView radioPlayButton = rootView.findViewById(id);
      if (radioPlayButton == null) {
        break missingId;
      }

      id = R.id.radioPlayIcon;
      ImageView radioPlayIcon = rootView.findViewById(id);
      if (radioPlayIcon == null) {
        break missingId;
      }

      id = R.id.radioWaitIcon;
      ImageView radioWaitIcon = rootView.findViewById(id);
      if (radioWaitIcon == null) {
        break missingId;
      }

      id = R.id.recyclerMapButtons;
      RecyclerView recyclerMapButtons = rootView.findViewById(id);
      if (recyclerMapButtons == null) {
        break missingId;
      }

      id = R.id.roadImage;
      ImageView roadImage = rootView.findViewById(id);
      if (roadImage == null) {
        break missingId;
      }

      id = R.id.scrollMenu;
      LinearLayout scrollMenu = rootView.findViewById(id);
      if (scrollMenu == null) {
        break missingId;
      }

      id = R.id.searchImage;
      View searchImage = rootView.findViewById(id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.shortcutsDot;
      ImageView shortcutsDot = rootView.findViewById(id);
      if (shortcutsDot == null) {
        break missingId;
      }

      id = R.id.shortcutsIcon;
      ImageView shortcutsIcon = rootView.findViewById(id);
      if (shortcutsIcon == null) {
        break missingId;
      }

      id = R.id.sosButton;
      TextView sosButton = rootView.findViewById(id);
      if (sosButton == null) {
        break missingId;
      }

      id = R.id.speedViewCircle;
      MapSpeedViewImpl speedViewCircle = rootView.findViewById(id);
      if (speedViewCircle == null) {
        break missingId;
      }

      id = R.id.speedViewLayout;
      RelativeLayout speedViewLayout = rootView.findViewById(id);
      if (speedViewLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      FrameLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topBarInfoContainer;
      CustomSwipeView topBarInfoContainer = rootView.findViewById(id);
      if (topBarInfoContainer == null) {
        break missingId;
      }

      id = R.id.topBarNotificationContainer;
      FrameLayout topBarNotificationContainer = rootView.findViewById(id);
      if (topBarNotificationContainer == null) {
        break missingId;
      }

      id = R.id.topCancelNotifyContainer;
      FrameLayout topCancelNotifyContainer = rootView.findViewById(id);
      if (topCancelNotifyContainer == null) {
        break missingId;
      }

      // Optional; id still holds topCancelNotifyContainer from the step before, which does no harm
      // since only a break reads it and every required step sets id again first.
      RelativeLayout topInformNaviContainer = rootView.findViewById(R.id.topInformNaviContainer);

      id = R.id.topLeftButtons;
      RelativeLayout topLeftButtons = rootView.findViewById(id);
      if (topLeftButtons == null) {
        break missingId;
      }

      id = R.id.topNaviFragmentContainer;
      FrameLayout topNaviFragmentContainer = rootView.findViewById(id);
      if (topNaviFragmentContainer == null) {
        break missingId;
      }

      id = R.id.topNewInformContainer;
      CustomSwipeView topNewInformContainer = rootView.findViewById(id);
      if (topNewInformContainer == null) {
        break missingId;
      }

      id = R.id.topRightButtons;
      LinearLayout topRightButtons = rootView.findViewById(id);
      if (topRightButtons == null) {
        break missingId;
      }

      // Optional and looked up between two required views; its absence neither stops the sequence
      // nor changes id.
      LinearLayout topRightContainer = rootView.findViewById(R.id.topRightContainer);

      id = R.id.topRightLayers;
      LinearLayout topRightLayers = rootView.findViewById(id);
      if (topRightLayers == null) {
        break missingId;
      }

      id = R.id.topSosContainer;
      FrameLayout topSosContainer = rootView.findViewById(id);
      if (topSosContainer == null) {
        break missingId;
      }

      // Last required lookup; like chip_group, the snake_case id becomes a camelCase field name,
      // viewPoiButtonsFloatingLayout.
      id = R.id.view_poi_buttons_floating_layout;
      FloatingLayoutPoiButtonsView viewPoiButtonsFloatingLayout = rootView.findViewById(id);
      if (viewPoiButtonsFloatingLayout == null) {
        break missingId;
      }

      // Every required view was found, so each @NonNull argument is non-null here. rootView is
      // cast again for the first argument and drawerLayout is that same object, so getRoot and
      // drawerLayout match.
      return new NewMapBinding((DrawerLayout) rootView, adsTopBar, advertLayout, advertsContainer,
          backIcon, backMenuContainer, bottomBar, bottomCloud, bottomNaviAndInformContainer,
          bottomNaviFragmentContainer, bottomNoPermissionContainer, bottomRightButtons,
          bottomTrafficInfoContainer, call112Container, cardPoiRecycler, centerIcon, checkPetrol,
          checkRestaurant, chipGroup, compassContainer, compassIcon, drawerLayout, entryButton,
          gEntryIcon, gpsButton, gpsText, laneAssistantContainer, mainButtonsContainer,
          mainContainer, mapClickContainer, mapContainer, mapSource, mapUiContainer, navImage,
          nearestPoiView, notifyText, overviewChipsContainer, poiRoadIcon, poiRouteDistanceText,
          radioContainer, radioLogo, radioPlayButton, radioPlayIcon, radioWaitIcon,
          recyclerMapButtons, roadImage, scrollMenu, searchImage, shortcutsDot, shortcutsIcon,
          sosButton, speedViewCircle, speedViewLayout, topBar, topBarInfoContainer,
          topBarNotificationContainer, topCancelNotifyContainer, topInformNaviContainer,
          topLeftButtons, topNaviFragmentContainer, topNewInformContainer, topRightButtons,
          topRightContainer, topRightLayers, topSosContainer, viewPoiButtonsFloatingLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:type/entry, for example one ending in id/gpsText when gpsText was the first
    // required view missing, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name; bind never returns a partly filled
    // binding, so callers get either every required view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

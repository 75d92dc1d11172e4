/*
 * Wraps an inflated geocode-result screen, whose root must be a CoordinatorLayout, and exposes as
 * fields its app bar, toolbar, route option checkboxes, route type spinner and label, favourite
 * and shortcut name fields, info panel and button containers. Either inflate overload builds the
 * hierarchy and hands it to bind. bind looks up each child by id once and, if a required one is
 * absent, fails with that view's resource name. Only three fields can be null: the collapsed
 * button container and both buttons, so callers must null-check those before use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsButton;
import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsCheckBox;
import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsSpinner;
import pl.lorletix.pelnodex.mobi.android.common.ui.controllers.CustomEditText;
import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * View binding for the activity_geocode_result layout.
 */
public final class ActivityGeocodeResultBinding implements ViewBinding {
  /**
   * Set to the view passed to bind and returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Null when the inflated layout has no view with this id, since bind accepts that.
   */
  @Nullable
  public final LinearLayout buttonLayoutCollapsed;

  /**
   * Like secondaryButton, null when no view with its id is found.
   */
  @Nullable
  public final AnalyticsButton primaryButton;

  @Nullable
  public final AnalyticsButton secondaryButton;

  @NonNull
  public final AnalyticsCheckBox favouritesCheck;

  @NonNull
  public final CustomEditText favouritesEdit;

  @NonNull
  public final AnalyticsCheckBox ferryCheck;

  @NonNull
  public final LinearLayout resultInfoPanel;

  @NonNull
  public final RelativeLayout roadTypeLayout;

  @NonNull
  public final AnalyticsSpinner routeTypeList;

  @NonNull
  public final TextView routeTypeText;

  @NonNull
  public final CheckBox shortcutCheck;

  @NonNull
  public final CustomEditText shortcutNameEdit;

  @NonNull
  public final AnalyticsCheckBox tollRoadCheck;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind after every required view has been found.
   */
  private ActivityGeocodeResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout buttonLayout,
      @Nullable LinearLayout buttonLayoutCollapsed, @Nullable AnalyticsButton primaryButton,
      @Nullable AnalyticsButton secondaryButton, @NonNull AnalyticsCheckBox favouritesCheck,
      @NonNull CustomEditText favouritesEdit, @NonNull AnalyticsCheckBox ferryCheck,
      @NonNull LinearLayout resultInfoPanel, @NonNull RelativeLayout roadTypeLayout,
      @NonNull AnalyticsSpinner routeTypeList, @NonNull TextView routeTypeText,
      @NonNull CheckBox shortcutCheck, @NonNull CustomEditText shortcutNameEdit,
      @NonNull AnalyticsCheckBox tollRoadCheck, @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.appBar = appBar;
    this.buttonLayout = buttonLayout;
    this.buttonLayoutCollapsed = buttonLayoutCollapsed;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.favouritesCheck = favouritesCheck;
    this.favouritesEdit = favouritesEdit;
    this.ferryCheck = ferryCheck;
    this.resultInfoPanel = resultInfoPanel;
    this.roadTypeLayout = roadTypeLayout;
    this.routeTypeList = routeTypeList;
    this.routeTypeText = routeTypeText;
    this.shortcutCheck = shortcutCheck;
    this.shortcutNameEdit = shortcutNameEdit;
    this.tollRoadCheck = tollRoadCheck;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityGeocodeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. The root is then added with addView
   * when attachToParent is true, so a true flag needs a non-null parent.
   */
  @NonNull
  public static ActivityGeocodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so attaching happens only in the
    // branch below.
    View root = inflater.inflate(R.layout.activity_geocode_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already inside the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds the required ids. The cast to CoordinatorLayout at the
   * end throws ClassCastException if rootView is some other type.
   */
  @NonNull
  public static ActivityGeocodeResultBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by resource name.
    // The collapsed layout and the two buttons are optional and are not checked.
    int id;
    // A break out of this labeled block skips the return and lands at the throw, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.activity_geocode_button_layout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.activity_geocode_button_layout_collapsed;
      LinearLayout buttonLayoutCollapsed = rootView.findViewById(id);

      id = R.id.button3;
      AnalyticsButton primaryButton = rootView.findViewById(id);

      id = R.id.button4;
      AnalyticsButton secondaryButton = rootView.findViewById(id);

      // Checks run in this order, so only the first missing view is reported. For example, if both
      // geocode_favourites and geocode_ferry are absent, the message names geocode_favourites.
      id = R.id.geocode_favourites;
      AnalyticsCheckBox favouritesCheck = rootView.findViewById(id);
      if (favouritesCheck == null) {
        break missingId;
      }

      id = R.id.geocode_favouritesEdit;
      CustomEditText favouritesEdit = rootView.findViewById(id);
      if (favouritesEdit == null) {
        break missingId;
      }

      id = R.id.geocode_ferry;
      AnalyticsCheckBox ferryCheck = rootView.findViewById(id);
      if (ferryCheck == null) {
        break missingId;
      }

      id = R.id.geocodeResult_infoPanel;
      LinearLayout resultInfoPanel = rootView.findViewById(id);
      if (resultInfoPanel == null) {
        break missingId;
      }

      id = R.id.geocode_roadTypeLayout;
      RelativeLayout roadTypeLayout = rootView.findViewById(id);
      if (roadTypeLayout == null) {
        break missingId;
      }

      id = R.id.geocode_routeTypeList;
      AnalyticsSpinner routeTypeList = rootView.findViewById(id);
      if (routeTypeList == null) {
        break missingId;
      }

      id = R.id.geocode_routeTypeText;
      TextView routeTypeText = rootView.findViewById(id);
      if (routeTypeText == null) {
        break missingId;
      }

      id = R.id.geocode_shortcut;
      CheckBox shortcutCheck = rootView.findViewById(id);
      if (shortcutCheck == null) {
        break missingId;
      }

      id = R.id.geocode_shortcut_name;
      CustomEditText shortcutNameEdit = rootView.findViewById(id);
      if (shortcutNameEdit == null) {
        break missingId;
      }

      id = R.id.geocode_tollRoad;
      AnalyticsCheckBox tollRoadCheck = rootView.findViewById(id);
      if (tollRoadCheck == null) {
        break missingId;
      }

      // The AppBarLayout is found under the toolbar id, and the Toolbar under a separate id just
      // after it.
      id = R.id.toolbar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.pelnodex_toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityGeocodeResultBinding((CoordinatorLayout) rootView, appBar, buttonLayout,
          buttonLayoutCollapsed, primaryButton, secondaryButton, favouritesCheck, favouritesEdit,
          ferryCheck, resultInfoPanel, roadTypeLayout, routeTypeList, routeTypeText, shortcutCheck,
          shortcutNameEdit, tollRoadCheck, toolbar);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

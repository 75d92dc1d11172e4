/*
 * Holds typed references to the views of the fragment_info_car_added layout, so callers can reach
 * them without their own id lookups. Both inflate overloads build the view tree and hand its root
 * to bind. bind finds each required view by id, in a fixed order, and throws on the first one that
 * is absent. Two included sub-layouts are wrapped in their own binding classes instead of being
 * kept as plain views. The object is immutable once built, and callers read views through its
 * public fields and getRoot.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsTextView;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so a live
 * instance never holds a null view.
 */
public final class FragmentInfoCarAddedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the included layout's own binding object, not the bare container view, so its inner
   * views are reached as carAndDriverInfoContainer.someView.
   */
  @NonNull
  public final CarAndDriverInfoBinding carAndDriverInfoContainer;

  @NonNull
  public final View carSeparator;

  @NonNull
  public final FrameLayout infoCarAllegroAuctions;

  @NonNull
  public final LinearLayout infoCarButtonsContainer;

  @NonNull
  public final TextView infoCarChangeCar;

  @NonNull
  public final AnalyticsTextView infoCarCheckHistory;

  @NonNull
  public final AnalyticsTextView infoCarCheckValueAllegro;

  @NonNull
  public final RelativeLayout infoCarDetailsContainer;

  @NonNull
  public final ImageButton infoCarMore;

  /**
   * Like carAndDriverInfoContainer, this is a nested binding built by CarDetailsBinding.bind from
   * the view with id info_car_parameters.
   */
  @NonNull
  public final CarDetailsBinding infoCarParameters;

  @NonNull
  public final FrameLayout infoCarParametersContainer;

  @NonNull
  public final LinearLayout infoCarPerformance;

  @NonNull
  public final ImageView infoCarPerformanceExpandButton;

  @NonNull
  public final TextView infoCarRemoveCar;

  @NonNull
  public final View separator;

  /**
   * Parameter order matches the field order and the argument order in bind; keep all three in step
   * when a view is added or removed.
   */
  private FragmentInfoCarAddedBinding(@NonNull RelativeLayout rootView,
      @NonNull CarAndDriverInfoBinding carAndDriverInfoContainer, @NonNull View carSeparator,
      @NonNull FrameLayout infoCarAllegroAuctions, @NonNull LinearLayout infoCarButtonsContainer,
      @NonNull TextView infoCarChangeCar, @NonNull AnalyticsTextView infoCarCheckHistory,
      @NonNull AnalyticsTextView infoCarCheckValueAllegro,
      @NonNull RelativeLayout infoCarDetailsContainer, @NonNull ImageButton infoCarMore,
      @NonNull CarDetailsBinding infoCarParameters, @NonNull FrameLayout infoCarParametersContainer,
      @NonNull LinearLayout infoCarPerformance, @NonNull ImageView infoCarPerformanceExpandButton,
      @NonNull TextView infoCarRemoveCar, @NonNull View separator) {
    this.rootView = rootView;
    this.carAndDriverInfoContainer = carAndDriverInfoContainer;
    this.carSeparator = carSeparator;
    this.infoCarAllegroAuctions = infoCarAllegroAuctions;
    this.infoCarButtonsContainer = infoCarButtonsContainer;
    this.infoCarChangeCar = infoCarChangeCar;
    this.infoCarCheckHistory = infoCarCheckHistory;
    this.infoCarCheckValueAllegro = infoCarCheckValueAllegro;
    this.infoCarDetailsContainer = infoCarDetailsContainer;
    this.infoCarMore = infoCarMore;
    this.infoCarParameters = infoCarParameters;
    this.infoCarParametersContainer = infoCarParametersContainer;
    this.infoCarPerformance = infoCarPerformance;
    this.infoCarPerformanceExpandButton = infoCarPerformanceExpandButton;
    this.infoCarRemoveCar = infoCarRemoveCar;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's layout_ attributes
   * against, and the root is not attached anywhere.
   */
  @NonNull
  public static FragmentInfoCarAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoCarAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root rather than the parent; the
    // parent still supplies layout params, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_info_car_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInfoCarAddedBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id set.
    int id;
    // The labeled block lets every failed lookup share one throw path: a break leaves id holding
    // the id that was not found.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception names the
      // first one in this sequence.
      id = R.id.car_and_driver_info_container;
      View carAndDriverInfoContainer = rootView.findViewById(id);
      if (carAndDriverInfoContainer == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before the remaining views are
      // checked.
      CarAndDriverInfoBinding binding_carAndDriverInfoContainer = CarAndDriverInfoBinding.bind(carAndDriverInfoContainer);

      id = R.id.car_separator;
      View carSeparator = rootView.findViewById(id);
      if (carSeparator == null) {
        break missingId;
      }

      id = R.id.info_car_allegro_auctions;
      FrameLayout infoCarAllegroAuctions = rootView.findViewById(id);
      if (infoCarAllegroAuctions == null) {
        break missingId;
      }

      id = R.id.info_car_buttons_container;
      LinearLayout infoCarButtonsContainer = rootView.findViewById(id);
      if (infoCarButtonsContainer == null) {
        break missingId;
      }

      id = R.id.info_car_change_car;
      TextView infoCarChangeCar = rootView.findViewById(id);
      if (infoCarChangeCar == null) {
        break missingId;
      }

      id = R.id.info_car_check_history;
      AnalyticsTextView infoCarCheckHistory = rootView.findViewById(id);
      if (infoCarCheckHistory == null) {
        break missingId;
      }

      id = R.id.info_car_check_value_allegro;
      AnalyticsTextView infoCarCheckValueAllegro = rootView.findViewById(id);
      if (infoCarCheckValueAllegro == null) {
        break missingId;
      }

      id = R.id.info_car_details_container;
      RelativeLayout infoCarDetailsContainer = rootView.findViewById(id);
      if (infoCarDetailsContainer == null) {
        break missingId;
      }

      id = R.id.info_car_more;
      ImageButton infoCarMore = rootView.findViewById(id);
      if (infoCarMore == null) {
        break missingId;
      }

      id = R.id.info_car_parameters;
      View infoCarParameters = rootView.findViewById(id);
      if (infoCarParameters == null) {
        break missingId;
      }
      // Second nested binding; it is built from the found view, and its result rather than the
      // view is stored.
      CarDetailsBinding binding_infoCarParameters = CarDetailsBinding.bind(infoCarParameters);

      id = R.id.info_car_parameters_container;
      FrameLayout infoCarParametersContainer = rootView.findViewById(id);
      if (infoCarParametersContainer == null) {
        break missingId;
      }

      id = R.id.info_car_performance;
      LinearLayout infoCarPerformance = rootView.findViewById(id);
      if (infoCarPerformance == null) {
        break missingId;
      }

      id = R.id.info_car_performance_expand_button;
      ImageView infoCarPerformanceExpandButton = rootView.findViewById(id);
      if (infoCarPerformanceExpandButton == null) {
        break missingId;
      }

      id = R.id.info_car_remove_car;
      TextView infoCarRemoveCar = rootView.findViewById(id);
      if (infoCarRemoveCar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new FragmentInfoCarAddedBinding((RelativeLayout) rootView,
          binding_carAndDriverInfoContainer, carSeparator, infoCarAllegroAuctions,
          infoCarButtonsContainer, infoCarChangeCar, infoCarCheckHistory, infoCarCheckValueAllegro,
          infoCarDetailsContainer, infoCarMore, binding_infoCarParameters,
          infoCarParametersContainer, infoCarPerformance, infoCarPerformanceExpandButton,
          infoCarRemoveCar, separator);
    }
    // Reached only through a break. For example, if info_car_more is absent, the first eight
    // lookups succeed, id still equals R.id.info_car_more, and the message ends in
    // id/info_car_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the radio_fragment_report layout, so callers read final
 * fields instead of repeating id lookups. Callers either inflate the layout with one of the
 * inflate overloads, which pass the new root on to bind, or call bind on a tree they already have.
 * bind checks that every required child exists before the private constructor runs, and throws at
 * the first one that is absent. As a result, no instance exists with a missing view, and its
 * fields never change after construction.
 */
package app.dashboard.radio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.dashboard_radio.R;

/**
 * Every public field points into the tree under rootView. rootLayout is that root itself, so
 * rootLayout and getRoot() return the same object.
 */
public final class RadioFragmentMainBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot(), the single accessor the ViewBinding interface
   * defines.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout countdownLayout;

  @NonNull
  public final RelativeLayout daysLayout;

  @NonNull
  public final TextView daysLeft;

  @NonNull
  public final RelativeLayout hoursLayout;

  @NonNull
  public final TextView hoursLeft;

  @NonNull
  public final LinearLayout likeButton;

  @NonNull
  public final ImageView likeButtonIcon;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout minutesLayout;

  @NonNull
  public final TextView minutesLeft;

  @NonNull
  public final TextView noConnectionText;

  @NonNull
  public final ProgressBar radioLoader;

  @NonNull
  public final RelativeLayout radioPlay;

  @NonNull
  public final RelativeLayout radioPlayButton;

  @NonNull
  public final ImageView radioPlayIcon;

  @NonNull
  public final TextView radioQuality;

  @NonNull
  public final RelativeLayout radioStop;

  @NonNull
  public final ImageView radioStopIcon;

  @NonNull
  public final TextView radioText;

  @NonNull
  public final TextView radioTrackTitle;

  @NonNull
  public final RelativeLayout radioWaitButton;

  @NonNull
  public final TextView radioWaitTitle;

  /**
   * Unlike the other fields, this is not found by id. bind casts the root view into it, so it is
   * identical to rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView secondsLeft;

  @NonNull
  public final RelativeLayout waitLayout;

  /**
   * Private, so bind is the only way to build an instance. It copies its arguments without
   * checking them and relies on bind having already rejected nulls. The order must match the call
   * in bind exactly, because neighbouring parameters often share a type and a swap would still
   * compile.
   */
  private RadioFragmentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout countdownLayout, @NonNull RelativeLayout daysLayout,
      @NonNull TextView daysLeft, @NonNull RelativeLayout hoursLayout,
      @NonNull TextView hoursLeft, @NonNull LinearLayout likeButton,
      @NonNull ImageView likeButtonIcon, @NonNull RelativeLayout mainLayout,
      @NonNull RelativeLayout minutesLayout, @NonNull TextView minutesLeft,
      @NonNull TextView noConnectionText, @NonNull ProgressBar radioLoader,
      @NonNull RelativeLayout radioPlay, @NonNull RelativeLayout radioPlayButton,
      @NonNull ImageView radioPlayIcon, @NonNull TextView radioQuality,
      @NonNull RelativeLayout radioStop, @NonNull ImageView radioStopIcon,
      @NonNull TextView radioText, @NonNull TextView radioTrackTitle,
      @NonNull RelativeLayout radioWaitButton, @NonNull TextView radioWaitTitle,
      @NonNull RelativeLayout rootLayout, @NonNull TextView secondsLeft,
      @NonNull RelativeLayout waitLayout) {
    this.rootView = rootView;
    this.countdownLayout = countdownLayout;
    this.daysLayout = daysLayout;
    this.daysLeft = daysLeft;
    this.hoursLayout = hoursLayout;
    this.hoursLeft = hoursLeft;
    this.likeButton = likeButton;
    this.likeButtonIcon = likeButtonIcon;
    this.mainLayout = mainLayout;
    this.minutesLayout = minutesLayout;
    this.minutesLeft = minutesLeft;
    this.noConnectionText = noConnectionText;
    this.radioLoader = radioLoader;
    this.radioPlay = radioPlay;
    this.radioPlayButton = radioPlayButton;
    this.radioPlayIcon = radioPlayIcon;
    this.radioQuality = radioQuality;
    this.radioStop = radioStop;
    this.radioStopIcon = radioStopIcon;
    this.radioText = radioText;
    this.radioTrackTitle = radioTrackTitle;
    this.radioWaitButton = radioWaitButton;
    this.radioWaitTitle = radioWaitTitle;
    this.rootLayout = rootLayout;
    this.secondsLeft = secondsLeft;
    this.waitLayout = waitLayout;
  }

  /**
   * Narrows the View return type of the interface to RelativeLayout, so callers get the concrete
   * root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container. Use the three-argument form when the view is bound for a known ViewGroup.
   */
  @NonNull
  public static RadioFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout attributes are resolved against
   * it. Attaching is always left to the explicit addView below. When attachToParent is true,
   * parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static RadioFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains a view of the expected widget type for every
   * required id. If a view has the right id but the wrong type, the assignment throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static RadioFragmentMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return, and id still holds
    // the id being sought. For example, if radioQuality is absent, the checks through
    // radioPlayIcon pass, the break happens with id equal to R.id.radioQuality, and the message
    // names that resource.
    missingId: {
      id = R.id.countdownLayout;
      LinearLayout countdownLayout = rootView.findViewById(id);
      if (countdownLayout == null) {
        break missingId;
      }

      id = R.id.daysLayout;
      RelativeLayout daysLayout = rootView.findViewById(id);
      if (daysLayout == null) {
        break missingId;
      }

      id = R.id.daysLeft;
      TextView daysLeft = rootView.findViewById(id);
      if (daysLeft == null) {
        break missingId;
      }

      id = R.id.hoursLayout;
      RelativeLayout hoursLayout = rootView.findViewById(id);
      if (hoursLayout == null) {
        break missingId;
      }

      id = R.id.hoursLeft;
      TextView hoursLeft = rootView.findViewById(id);
      if (hoursLeft == null) {
        break missingId;
      }

      id = R.id.likeButton;
      LinearLayout likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.likeButtonIcon;
      ImageView likeButtonIcon = rootView.findViewById(id);
      if (likeButtonIcon == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.minutesLayout;
      RelativeLayout minutesLayout = rootView.findViewById(id);
      if (minutesLayout == null) {
        break missingId;
      }

      id = R.id.minutesLeft;
      TextView minutesLeft = rootView.findViewById(id);
      if (minutesLeft == null) {
        break missingId;
      }

      id = R.id.noConnectionText;
      TextView noConnectionText = rootView.findViewById(id);
      if (noConnectionText == null) {
        break missingId;
      }

      id = R.id.radioLoader;
      ProgressBar radioLoader = rootView.findViewById(id);
      if (radioLoader == null) {
        break missingId;
      }

      id = R.id.radioPlay;
      RelativeLayout radioPlay = rootView.findViewById(id);
      if (radioPlay == null) {
        break missingId;
      }

      id = R.id.radioPlayButton;
      RelativeLayout radioPlayButton = rootView.findViewById(id);
      if (radioPlayButton == null) {
        break missingId;
      }

      id = R.id.radioPlayIcon;
      ImageView radioPlayIcon = rootView.findViewById(id);
      if (radioPlayIcon == null) {
        break missingId;
      }

      id = R.id.radioQuality;
      TextView radioQuality = rootView.findViewById(id);
      if (radioQuality == null) {
        break missingId;
      }

      id = R.id.radioStop;
      RelativeLayout radioStop = rootView.findViewById(id);
      if (radioStop == null) {
        break missingId;
      }

      id = R.id.radioStopIcon;
      ImageView radioStopIcon = rootView.findViewById(id);
      if (radioStopIcon == null) {
        break missingId;
      }

      id = R.id.radioText;
      TextView radioText = rootView.findViewById(id);
      if (radioText == null) {
        break missingId;
      }

      id = R.id.radioTrackTitle;
      TextView radioTrackTitle = rootView.findViewById(id);
      if (radioTrackTitle == null) {
        break missingId;
      }

      id = R.id.radioWaitButton;
      RelativeLayout radioWaitButton = rootView.findViewById(id);
      if (radioWaitButton == null) {
        break missingId;
      }

      id = R.id.radioWaitTitle;
      TextView radioWaitTitle = rootView.findViewById(id);
      if (radioWaitTitle == null) {
        break missingId;
      }

      // A cast, not a lookup, and id is left untouched, so a later failure still reports
      // secondsLeft or waitLayout. If the root is some other ViewGroup, this line throws
      // ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.secondsLeft;
      TextView secondsLeft = rootView.findViewById(id);
      if (secondsLeft == null) {
        break missingId;
      }

      id = R.id.waitLayout;
      RelativeLayout waitLayout = rootView.findViewById(id);
      if (waitLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, once as rootView and
      // once as rootLayout.
      return new RadioFragmentMainBinding((RelativeLayout) rootView, countdownLayout, daysLayout,
          daysLeft, hoursLayout, hoursLeft, likeButton, likeButtonIcon, mainLayout, minutesLayout,
          minutesLeft, noConnectionText, radioLoader, radioPlay, radioPlayButton, radioPlayIcon,
          radioQuality, radioStop, radioStopIcon, radioText, radioTrackTitle, radioWaitButton,
          radioWaitTitle, rootLayout, secondsLeft, waitLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, and throws Resources.NotFoundException if the id is not known to
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means neither bind nor inflate ever hands back a null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

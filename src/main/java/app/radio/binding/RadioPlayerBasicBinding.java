package app.radio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import d.b.m0;
import d.b.o0;

import pl.lorletix.libraries.radio.R;

/**
 * Views of R.layout.radio_player_basic_layout. All 24 are required: bind throws rather than leave
 * any field null.
 */
public final class RadioPlayerBasicBinding implements d.x0.b_2 {
  @m0
  private final ConstraintLayout rootView;

  @m0
  public final CardView cardView;

  @m0
  public final ImageView imgBackground;

  @m0
  public final ImageView radioCloseButton;

  @m0
  public final LinearLayout radioHeader;

  @m0
  public final ImageView radioLikeIcon;

  @m0
  public final LinearLayout radioLikeLayout;

  @m0
  public final TextView radioLikeText;

  @m0
  public final ImageView radioLiveStatusIcon;

  @m0
  public final LinearLayout radioLiveStatusLayout;

  @m0
  public final TextView radioLiveStatusText;

  @m0
  public final ProgressBar radioLoader;

  @m0
  public final TextView radioNoConnectionText;

  @m0
  public final RelativeLayout radioPlay;

  @m0
  public final RelativeLayout radioPlayButton;

  @m0
  public final ImageView radioPlayIcon;

  @m0
  public final TextView radioProgramTitle;

  @m0
  public final TextView radioSkipIntroButton;

  @m0
  public final RelativeLayout radioStopButton;

  @m0
  public final ImageView radioStopIcon;

  @m0
  public final TextView radioTrackArtist;

  @m0
  public final LinearLayout radioTrackLayout;

  @m0
  public final SeekBar radioTrackProgressBar;

  @m0
  public final TextView radioTrackProgressText;

  @m0
  public final TextView radioTrackTitle;

  private RadioPlayerBasicBinding(@m0 ConstraintLayout rootView, @m0 CardView cardView,
      @m0 ImageView imgBackground, @m0 ImageView radioCloseButton,
      @m0 LinearLayout radioHeader, @m0 ImageView radioLikeIcon,
      @m0 LinearLayout radioLikeLayout, @m0 TextView radioLikeText,
      @m0 ImageView radioLiveStatusIcon, @m0 LinearLayout radioLiveStatusLayout,
      @m0 TextView radioLiveStatusText, @m0 ProgressBar radioLoader,
      @m0 TextView radioNoConnectionText, @m0 RelativeLayout radioPlay,
      @m0 RelativeLayout radioPlayButton, @m0 ImageView radioPlayIcon,
      @m0 TextView radioProgramTitle, @m0 TextView radioSkipIntroButton,
      @m0 RelativeLayout radioStopButton, @m0 ImageView radioStopIcon,
      @m0 TextView radioTrackArtist, @m0 LinearLayout radioTrackLayout,
      @m0 SeekBar radioTrackProgressBar, @m0 TextView radioTrackProgressText,
      @m0 TextView radioTrackTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgBackground = imgBackground;
    this.radioCloseButton = radioCloseButton;
    this.radioHeader = radioHeader;
    this.radioLikeIcon = radioLikeIcon;
    this.radioLikeLayout = radioLikeLayout;
    this.radioLikeText = radioLikeText;
    this.radioLiveStatusIcon = radioLiveStatusIcon;
    this.radioLiveStatusLayout = radioLiveStatusLayout;
    this.radioLiveStatusText = radioLiveStatusText;
    this.radioLoader = radioLoader;
    this.radioNoConnectionText = radioNoConnectionText;
    this.radioPlay = radioPlay;
    this.radioPlayButton = radioPlayButton;
    this.radioPlayIcon = radioPlayIcon;
    this.radioProgramTitle = radioProgramTitle;
    this.radioSkipIntroButton = radioSkipIntroButton;
    this.radioStopButton = radioStopButton;
    this.radioStopIcon = radioStopIcon;
    this.radioTrackArtist = radioTrackArtist;
    this.radioTrackLayout = radioTrackLayout;
    this.radioTrackProgressBar = radioTrackProgressBar;
    this.radioTrackProgressText = radioTrackProgressText;
    this.radioTrackTitle = radioTrackTitle;
  }

  @Override
  @m0
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0
  public static RadioPlayerBasicBinding inflate(@m0 LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into layout
    // params; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @m0
  public static RadioPlayerBasicBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's own root; with true it would return parent,
    // and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.radio_player_basic_layout, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static RadioPlayerBasicBinding bind(@m0 View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup jumps past the constructor straight to the exception below, with id still
    // holding the id that failed.
    missingId: {
      // Lookups run in field order, so only the first missing view is reported; with cardView
      // present and imgBackground absent, the message names imgBackground.
      id = R.id.cardView;
      // findViewById searches rootView and its descendants; a view whose type differs from the
      // declared one throws ClassCastException here, not the missing-view exception.
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = rootView.findViewById(id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.radioCloseButton;
      ImageView radioCloseButton = rootView.findViewById(id);
      if (radioCloseButton == null) {
        break missingId;
      }

      id = R.id.radioHeader;
      LinearLayout radioHeader = rootView.findViewById(id);
      if (radioHeader == null) {
        break missingId;
      }

      id = R.id.radioLikeIcon;
      ImageView radioLikeIcon = rootView.findViewById(id);
      if (radioLikeIcon == null) {
        break missingId;
      }

      id = R.id.radioLikeLayout;
      LinearLayout radioLikeLayout = rootView.findViewById(id);
      if (radioLikeLayout == null) {
        break missingId;
      }

      id = R.id.radioLikeText;
      TextView radioLikeText = rootView.findViewById(id);
      if (radioLikeText == null) {
        break missingId;
      }

      id = R.id.radioLiveStatusIcon;
      ImageView radioLiveStatusIcon = rootView.findViewById(id);
      if (radioLiveStatusIcon == null) {
        break missingId;
      }

      id = R.id.radioLiveStatusLayout;
      LinearLayout radioLiveStatusLayout = rootView.findViewById(id);
      if (radioLiveStatusLayout == null) {
        break missingId;
      }

      id = R.id.radioLiveStatusText;
      TextView radioLiveStatusText = rootView.findViewById(id);
      if (radioLiveStatusText == null) {
        break missingId;
      }

      id = R.id.radioLoader;
      ProgressBar radioLoader = rootView.findViewById(id);
      if (radioLoader == null) {
        break missingId;
      }

      id = R.id.radioNoConnectionText;
      TextView radioNoConnectionText = rootView.findViewById(id);
      if (radioNoConnectionText == null) {
        break missingId;
      }

      id = R.id.radioPlay;
      RelativeLayout radioPlay = rootView.findViewById(id);
      if (radioPlay == null) {
        break missingId;
      }

      // radioPlay and radioPlayButton are separate ids of the same type; swapping them in the
      // layout would still bind without error.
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

      id = R.id.radioProgramTitle;
      TextView radioProgramTitle = rootView.findViewById(id);
      if (radioProgramTitle == null) {
        break missingId;
      }

      id = R.id.radioSkipIntroButton;
      TextView radioSkipIntroButton = rootView.findViewById(id);
      if (radioSkipIntroButton == null) {
        break missingId;
      }

      id = R.id.radioStopButton;
      RelativeLayout radioStopButton = rootView.findViewById(id);
      if (radioStopButton == null) {
        break missingId;
      }

      id = R.id.radioStopIcon;
      ImageView radioStopIcon = rootView.findViewById(id);
      if (radioStopIcon == null) {
        break missingId;
      }

      id = R.id.radioTrackArtist;
      TextView radioTrackArtist = rootView.findViewById(id);
      if (radioTrackArtist == null) {
        break missingId;
      }

      id = R.id.radioTrackLayout;
      LinearLayout radioTrackLayout = rootView.findViewById(id);
      if (radioTrackLayout == null) {
        break missingId;
      }

      id = R.id.radioTrackProgressBar;
      SeekBar radioTrackProgressBar = rootView.findViewById(id);
      if (radioTrackProgressBar == null) {
        break missingId;
      }

      id = R.id.radioTrackProgressText;
      TextView radioTrackProgressText = rootView.findViewById(id);
      if (radioTrackProgressText == null) {
        break missingId;
      }

      id = R.id.radioTrackTitle;
      TextView radioTrackTitle = rootView.findViewById(id);
      if (radioTrackTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type throws ClassCastException
      // after every lookup has succeeded.
      return new RadioPlayerBasicBinding((ConstraintLayout) rootView, cardView, imgBackground,
          radioCloseButton, radioHeader, radioLikeIcon, radioLikeLayout, radioLikeText,
          radioLiveStatusIcon, radioLiveStatusLayout, radioLiveStatusText, radioLoader,
          radioNoConnectionText, radioPlay, radioPlayButton, radioPlayIcon, radioProgramTitle,
          radioSkipIntroButton, radioStopButton, radioStopIcon, radioTrackArtist, radioTrackLayout,
          radioTrackProgressBar, radioTrackProgressText, radioTrackTitle);
    }
    // getResourceName gives the full package:type/entry form, e.g. "<package>:id/radioTrackTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

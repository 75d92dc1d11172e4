/*
 * Gives typed access to the twenty-four child views of the basic radio player layout, plus its
 * root. An instance is built only through bind, either directly on an already inflated root or
 * through one of the inflate methods, which inflate the layout resource and then call bind. bind
 * looks up each view by id in a fixed order inside a labelled block and leaves it at the first
 * missing one, so a returned object always has every field filled. No state is shared between
 * instances; each holds references into one view tree.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lorletix.libraries.radio.R;

public final class RadioPlayerBasicBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose ConstraintLayout return type narrows the View
   * type that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is public and final: set once in the constructor, readable by callers but
   * never reassigned, and non-null because bind refuses to build an instance with a gap.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView radioCloseButton;

  @NonNull
  public final LinearLayout radioHeader;

  @NonNull
  public final ImageView radioLikeIcon;

  @NonNull
  public final LinearLayout radioLikeLayout;

  @NonNull
  public final TextView radioLikeText;

  @NonNull
  public final ImageView radioLiveStatusIcon;

  @NonNull
  public final LinearLayout radioLiveStatusLayout;

  @NonNull
  public final TextView radioLiveStatusText;

  @NonNull
  public final ProgressBar radioLoader;

  @NonNull
  public final TextView radioNoConnectionText;

  /**
   * radioPlay and radioPlayButton are separate ids of the same type, and bind requires both, so
   * removing either from the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout radioPlay;

  @NonNull
  public final RelativeLayout radioPlayButton;

  @NonNull
  public final ImageView radioPlayIcon;

  @NonNull
  public final TextView radioProgramTitle;

  /**
   * Held as a TextView, so callers get TextView methods on it; the view with this id must be a
   * TextView or a subclass.
   */
  @NonNull
  public final TextView radioSkipIntroButton;

  @NonNull
  public final RelativeLayout radioStopButton;

  @NonNull
  public final ImageView radioStopIcon;

  @NonNull
  public final TextView radioTrackArtist;

  @NonNull
  public final LinearLayout radioTrackLayout;

  /**
   * Typed as SeekBar, unlike radioLoader, which is only a ProgressBar; a plain ProgressBar under
   * this id would fail the cast in bind.
   */
  @NonNull
  public final SeekBar radioTrackProgressBar;

  @NonNull
  public final TextView radioTrackProgressText;

  @NonNull
  public final TextView radioTrackTitle;

  /**
   * Most parameters share a type, for example eleven of them are TextView or ImageView, so
   * swapping two arguments in the call inside bind still compiles; the call must list them in
   * exactly this order.
   */
  private RadioPlayerBasicBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imgBackground, @NonNull ImageView radioCloseButton,
      @NonNull LinearLayout radioHeader, @NonNull ImageView radioLikeIcon,
      @NonNull LinearLayout radioLikeLayout, @NonNull TextView radioLikeText,
      @NonNull ImageView radioLiveStatusIcon, @NonNull LinearLayout radioLiveStatusLayout,
      @NonNull TextView radioLiveStatusText, @NonNull ProgressBar radioLoader,
      @NonNull TextView radioNoConnectionText, @NonNull RelativeLayout radioPlay,
      @NonNull RelativeLayout radioPlayButton, @NonNull ImageView radioPlayIcon,
      @NonNull TextView radioProgramTitle, @NonNull TextView radioSkipIntroButton,
      @NonNull RelativeLayout radioStopButton, @NonNull ImageView radioStopIcon,
      @NonNull TextView radioTrackArtist, @NonNull LinearLayout radioTrackLayout,
      @NonNull SeekBar radioTrackProgressBar, @NonNull TextView radioTrackProgressText,
      @NonNull TextView radioTrackTitle) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioPlayerBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioPlayerBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root; attach
    // stays false here so adding happens on the next line.
    View root = inflater.inflate(R.layout.radio_player_basic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioPlayerBasicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cardView;
      // findViewById searches the root and all its descendants and returns the first match; its
      // generic result is cast to the variable's type on assignment, so a view of another class
      // under this id throws ClassCastException instead of taking the missing-id path.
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

      // Lookups stop at the first miss, so if radioLoader and radioTrackTitle were both absent,
      // the exception would name radioLoader, since it is checked first.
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

      // Reached only when all twenty-four lookups succeeded; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new RadioPlayerBasicBinding((ConstraintLayout) rootView, cardView, imgBackground,
          radioCloseButton, radioHeader, radioLikeIcon, radioLikeLayout, radioLikeText,
          radioLiveStatusIcon, radioLiveStatusLayout, radioLiveStatusText, radioLoader,
          radioNoConnectionText, radioPlay, radioPlayButton, radioPlayIcon, radioProgramTitle,
          radioSkipIntroButton, radioStopButton, radioStopIcon, radioTrackArtist, radioTrackLayout,
          radioTrackProgressBar, radioTrackProgressText, radioTrackTitle);
    }
    // id still holds the id of the lookup that failed; getResourceName turns it into its
    // package:type/entry form, for example ending in id/radioTrackTitle when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding is ever returned; callers see the view's
    // resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.radio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import d.b.m0;
import d.b.o0;

import pl.lorletix.libraries.radio.R;

/**
 * Views of R.layout.radio_suggestions_item; bind requires all nine.
 */
public final class RadioSuggestionsItemBinding implements d.x0.b_2 {
  @m0
  private final ConstraintLayout rootView;

  @m0
  public final TextView radioSuggestionsBadgeTrack;

  /**
   * Declared as plain View, so the layout may use any view type for the divider id without a cast
   * failure.
   */
  @m0
  public final View radioSuggestionsItemDivider;

  @m0
  public final LinearLayout radioSuggestionsMain;

  @m0
  public final ImageView radioSuggestionsStarButton;

  @m0
  public final ProgressBar radioSuggestionsStarLoading;

  @m0
  public final TextView radioSuggestionsTrackArtist;

  @m0
  public final LinearLayout radioSuggestionsTrackInfoLayout;

  @m0
  public final ImageView radioSuggestionsTrackPhoto;

  @m0
  public final TextView radioSuggestionsTrackTitle;

  private RadioSuggestionsItemBinding(@m0 ConstraintLayout rootView,
      @m0 TextView radioSuggestionsBadgeTrack, @m0 View radioSuggestionsItemDivider,
      @m0 LinearLayout radioSuggestionsMain, @m0 ImageView radioSuggestionsStarButton,
      @m0 ProgressBar radioSuggestionsStarLoading, @m0 TextView radioSuggestionsTrackArtist,
      @m0 LinearLayout radioSuggestionsTrackInfoLayout,
      @m0 ImageView radioSuggestionsTrackPhoto, @m0 TextView radioSuggestionsTrackTitle) {
    this.rootView = rootView;
    this.radioSuggestionsBadgeTrack = radioSuggestionsBadgeTrack;
    this.radioSuggestionsItemDivider = radioSuggestionsItemDivider;
    this.radioSuggestionsMain = radioSuggestionsMain;
    this.radioSuggestionsStarButton = radioSuggestionsStarButton;
    this.radioSuggestionsStarLoading = radioSuggestionsStarLoading;
    this.radioSuggestionsTrackArtist = radioSuggestionsTrackArtist;
    this.radioSuggestionsTrackInfoLayout = radioSuggestionsTrackInfoLayout;
    this.radioSuggestionsTrackPhoto = radioSuggestionsTrackPhoto;
    this.radioSuggestionsTrackTitle = radioSuggestionsTrackTitle;
  }

  @Override
  @m0
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0
  public static RadioSuggestionsItemBinding inflate(@m0 LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the item's root are ignored; pass the container to
    // keep them.
    return inflate(inflater, null, false);
  }

  @m0
  public static RadioSuggestionsItemBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the item root itself; with true it would return parent
    // and bind would inspect the wrong view.
    View root = inflater.inflate(R.layout.radio_suggestions_item, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static RadioSuggestionsItemBinding bind(@m0 View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out to the exception with id set to the lookup that failed; later
    // views are not searched.
    missingId: {
      id = R.id.radioSuggestionsBadgeTrack;
      TextView radioSuggestionsBadgeTrack = rootView.findViewById(id);
      if (radioSuggestionsBadgeTrack == null) {
        break missingId;
      }

      id = R.id.radioSuggestionsItemDivider;
      View radioSuggestionsItemDivider = rootView.findViewById(id);
      if (radioSuggestionsItemDivider == null) {
        break missingId;
      }

      id = R.id.radioSuggestionsMain;
      LinearLayout radioSuggestionsMain = rootView.findViewById(id);
      if (radioSuggestionsMain == null) {
        break missingId;
      }

      id = R.id.radioSuggestionsStarButton;
      ImageView radioSuggestionsStarButton = rootView.findViewById(id);
      if (radioSuggestionsStarButton == null) {
        break missingId;
      }

      id = R.id.radioSuggestionsStarLoading;
      ProgressBar radioSuggestionsStarLoading = rootView.findViewById(id);
      if (radioSuggestionsStarLoading == null) {
        break missingId;
      }

      id = R.id.radioSuggestionsTrackArtist;
      TextView radioSuggestionsTrackArtist = rootView.findViewById(id);
      if (radioSuggestionsTrackArtist == null) {
        break missingId;
      }

      id = R.id.radioSuggestionsTrackInfoLayout;
      LinearLayout radioSuggestionsTrackInfoLayout = rootView.findViewById(id);
      if (radioSuggestionsTrackInfoLayout == null) {
        break missingId;
      }

      id = R.id.radioSuggestionsTrackPhoto;
      ImageView radioSuggestionsTrackPhoto = rootView.findViewById(id);
      if (radioSuggestionsTrackPhoto == null) {
        break missingId;
      }

      id = R.id.radioSuggestionsTrackTitle;
      TextView radioSuggestionsTrackTitle = rootView.findViewById(id);
      if (radioSuggestionsTrackTitle == null) {
        break missingId;
      }

      // Only the root is cast; a root other than ConstraintLayout throws ClassCastException once
      // all nine views were found.
      return new RadioSuggestionsItemBinding((ConstraintLayout) rootView,
          radioSuggestionsBadgeTrack, radioSuggestionsItemDivider, radioSuggestionsMain,
          radioSuggestionsStarButton, radioSuggestionsStarLoading, radioSuggestionsTrackArtist,
          radioSuggestionsTrackInfoLayout, radioSuggestionsTrackPhoto, radioSuggestionsTrackTitle);
    }
    // The message names the full resource, e.g. "<package>:id/radioSuggestionsStarButton" when the
    // star button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

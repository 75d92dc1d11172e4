/*
 * Binds the radio suggestions list item layout, exposing its nine child views and its root as
 * typed fields. The inflate methods inflate the item layout and then call bind, which also accepts
 * a root inflated elsewhere. bind finds each view by id in a fixed order inside a labelled block;
 * the first lookup that returns null breaks out, and the recorded id is turned into a resource
 * name for the exception. Because the constructor is private and called only after every lookup
 * succeeds, no field of a returned instance is ever null.
 */
package app.radio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lorletix.libraries.radio.R;

public final class RadioSuggestionsItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView radioSuggestionsBadgeTrack;

  /**
   * Declared as plain View, so any widget class under this id is accepted; callers get only View
   * methods on it.
   */
  @NonNull
  public final View radioSuggestionsItemDivider;

  @NonNull
  public final LinearLayout radioSuggestionsMain;

  @NonNull
  public final ImageView radioSuggestionsStarButton;

  /**
   * A separate ProgressBar from radioSuggestionsStarButton; bind requires both, so the layout must
   * contain each of them.
   */
  @NonNull
  public final ProgressBar radioSuggestionsStarLoading;

  @NonNull
  public final TextView radioSuggestionsTrackArtist;

  @NonNull
  public final LinearLayout radioSuggestionsTrackInfoLayout;

  @NonNull
  public final ImageView radioSuggestionsTrackPhoto;

  @NonNull
  public final TextView radioSuggestionsTrackTitle;

  /**
   * Argument order in the call inside bind must match this list, since several neighbours share a
   * type, such as the three TextView fields, and a swap would compile without error.
   */
  private RadioSuggestionsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView radioSuggestionsBadgeTrack, @NonNull View radioSuggestionsItemDivider,
      @NonNull LinearLayout radioSuggestionsMain, @NonNull ImageView radioSuggestionsStarButton,
      @NonNull ProgressBar radioSuggestionsStarLoading, @NonNull TextView radioSuggestionsTrackArtist,
      @NonNull LinearLayout radioSuggestionsTrackInfoLayout,
      @NonNull ImageView radioSuggestionsTrackPhoto, @NonNull TextView radioSuggestionsTrackTitle) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioSuggestionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioSuggestionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters while attach stays false, so the root is added to parent
    // only by the next line and only when attachToParent is true.
    View root = inflater.inflate(R.layout.radio_suggestions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioSuggestionsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.radioSuggestionsBadgeTrack;
      // The generic findViewById result is cast on assignment, so a view of another class under
      // this id throws ClassCastException rather than reaching the missing-id path.
      TextView radioSuggestionsBadgeTrack = rootView.findViewById(id);
      if (radioSuggestionsBadgeTrack == null) {
        break missingId;
      }

      id = R.id.radioSuggestionsItemDivider;
      // Assigning to View cannot fail a cast, so this lookup can fail only when the id is absent
      // from the tree.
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

      // Reached only after all nine lookups returned non-null views; the root must itself be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new RadioSuggestionsItemBinding((ConstraintLayout) rootView,
          radioSuggestionsBadgeTrack, radioSuggestionsItemDivider, radioSuggestionsMain,
          radioSuggestionsStarButton, radioSuggestionsStarLoading, radioSuggestionsTrackArtist,
          radioSuggestionsTrackInfoLayout, radioSuggestionsTrackPhoto, radioSuggestionsTrackTitle);
    }
    // id holds the id of the first lookup that failed; for example, if radioSuggestionsStarLoading
    // is missing, the name ends in id/radioSuggestionsStarLoading, even when later views are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding; the message carries the resource name of the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

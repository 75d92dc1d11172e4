/*
 * Binds the radio_feedback_item layout to typed fields. These cover a date, a text message and its
 * container, a reply inside a CardView, an emoji and its container, and an audio area with a play
 * button, icon, text and two wave images. inflate builds the layout detached, attaches it to a
 * parent only when asked, and hands the root to bind. bind resolves all thirteen required IDs in a
 * fixed order and fails with a NullPointerException naming the first absent one, so callers never
 * see a binding with null fields.
 */
package app.radio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.radio.R;

public final class RadioFeedbackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout audioPlayerContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView emoji;

  @NonNull
  public final RelativeLayout emojiContainer;

  /**
   * The audio fields use the same radio-prefixed IDs as RadioAudioControlBinding but drop the
   * prefix in their names. This layout has no radioAudioWaveImage, radioAudioButton,
   * radioAudioIcon or leftMargin.
   */
  @NonNull
  public final RelativeLayout audioPlayButton;

  @NonNull
  public final ImageView audioPlayIcon;

  @NonNull
  public final TextView audioText;

  @NonNull
  public final ImageView audioWaveImageBg;

  @NonNull
  public final ImageView audioWaveImageTop;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final LinearLayout textMessageContainer;

  @NonNull
  public final TextView textReply;

  @NonNull
  public final CardView textReplyContainer;

  private RadioFeedbackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout audioPlayerContainer, @NonNull TextView date,
      @NonNull TextView emoji, @NonNull RelativeLayout emojiContainer,
      @NonNull RelativeLayout radioAudioPlayButton, @NonNull ImageView radioAudioPlayIcon,
      @NonNull TextView radioAudioText, @NonNull ImageView radioAudioWaveImageBg,
      @NonNull ImageView radioAudioWaveImageTop, @NonNull TextView textMessage,
      @NonNull LinearLayout textMessageContainer, @NonNull TextView textReply,
      @NonNull CardView textReplyContainer) {
    this.rootView = rootView;
    this.audioPlayerContainer = audioPlayerContainer;
    this.date = date;
    this.emoji = emoji;
    this.emojiContainer = emojiContainer;
    this.audioPlayButton = radioAudioPlayButton;
    this.audioPlayIcon = radioAudioPlayIcon;
    this.audioText = radioAudioText;
    this.audioWaveImageBg = radioAudioWaveImageBg;
    this.audioWaveImageTop = radioAudioWaveImageTop;
    this.textMessage = textMessage;
    this.textMessageContainer = textMessageContainer;
    this.textReply = textReply;
    this.textReplyContainer = textReplyContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioFeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The addView below is the only attachment,
    // which keeps the inflated root as the value passed to bind.
    View root = inflater.inflate(R.layout.radio_feedback_item, parent, false);
    // A true flag with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioFeedbackItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields. The first null exits the block with id left at
    // that view's ID, and later views are not searched.
    missingId: {
      id = R.id.audioPlayerContainer;
      ConstraintLayout audioPlayerContainer = rootView.findViewById(id);
      if (audioPlayerContainer == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.emoji;
      TextView emoji = rootView.findViewById(id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.emojiContainer;
      RelativeLayout emojiContainer = rootView.findViewById(id);
      if (emojiContainer == null) {
        break missingId;
      }

      id = R.id.radioAudioPlayButton;
      RelativeLayout audioPlayButton = rootView.findViewById(id);
      if (audioPlayButton == null) {
        break missingId;
      }

      id = R.id.radioAudioPlayIcon;
      ImageView audioPlayIcon = rootView.findViewById(id);
      if (audioPlayIcon == null) {
        break missingId;
      }

      id = R.id.radioAudioText;
      TextView audioText = rootView.findViewById(id);
      if (audioText == null) {
        break missingId;
      }

      id = R.id.radioAudioWaveImageBg;
      ImageView audioWaveImageBg = rootView.findViewById(id);
      if (audioWaveImageBg == null) {
        break missingId;
      }

      id = R.id.radioAudioWaveImageTop;
      ImageView audioWaveImageTop = rootView.findViewById(id);
      if (audioWaveImageTop == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textMessageContainer;
      LinearLayout textMessageContainer = rootView.findViewById(id);
      if (textMessageContainer == null) {
        break missingId;
      }

      id = R.id.textReply;
      TextView textReply = rootView.findViewById(id);
      if (textReply == null) {
        break missingId;
      }

      id = R.id.textReplyContainer;
      CardView textReplyContainer = rootView.findViewById(id);
      if (textReplyContainer == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups succeed, and the root must be a
      // ConstraintLayout for the cast to pass.
      return new RadioFeedbackItemBinding((ConstraintLayout) rootView, audioPlayerContainer, date,
          emoji, emojiContainer, audioPlayButton, audioPlayIcon, audioText, audioWaveImageBg,
          audioWaveImageTop, textMessage, textMessageContainer, textReply, textReplyContainer);
    }
    // getResourceName turns the numeric ID into a package:type/entry name. For example, a missing
    // textReply yields a name ending in id/textReply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

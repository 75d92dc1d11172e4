/*
 * Binds the radio feedback screen, whose root is a MotionLayout. The root object is exposed twice,
 * through getRoot and through the motionLayout field. Twelve child views are looked up by id, all
 * required: an input, a counter and text labels, a send button, an audio control container, a nick
 * container, a messages list and two plain views. inflate builds the layout and passes the root to
 * bind, which returns a fully filled holder or throws naming the first missing id.
 */
package app.radio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.radio.R;

public final class FragmentRadioFeedbackBinding implements ViewBinding {
  @NonNull
  private final MotionLayout root;

  @NonNull
  public final FrameLayout audioControlContainer;

  /**
   * Typed as plain View, so any view class with this id passes bind; the same holds for
   * messagesCountSeparator.
   */
  @NonNull
  public final View feedbackInputBg;

  /**
   * Same object as the root; bind does not look it up by id.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final LinearLayout nickContainer;

  @NonNull
  public final TextView feedbackCharactersCounter;

  /**
   * bind attaches no listeners or text watchers to this input or any other view.
   */
  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final TextView feedbackLocationNick;

  @NonNull
  public final TextView feedbackStatement;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final TextView messagesCountLabel;

  @NonNull
  public final View messagesCountSeparator;

  @NonNull
  public final MaterialButton sendFeedback;

  @NonNull
  public final RecyclerView audioMessages;

  /**
   * Parameters are positional and several share the TextView type, so their order must match the
   * call at the end of bind.
   */
  private FragmentRadioFeedbackBinding(@NonNull MotionLayout rootView,
      @NonNull FrameLayout audioControlContainer, @NonNull View feedbackInputBg,
      @NonNull MotionLayout motionLayout, @NonNull LinearLayout nickContainer,
      @NonNull TextView feedbackCharactersCounter, @NonNull EditText feedbackInput,
      @NonNull TextView feedbackLocationNick, @NonNull TextView feedbackStatement,
      @NonNull TextView feedbackTitle, @NonNull TextView messagesCountLabel,
      @NonNull View messagesCountSeparator, @NonNull MaterialButton sendFeedback,
      @NonNull RecyclerView audioMessages) {
    this.root = rootView;
    this.audioControlContainer = audioControlContainer;
    this.feedbackInputBg = feedbackInputBg;
    this.motionLayout = motionLayout;
    this.nickContainer = nickContainer;
    this.feedbackCharactersCounter = feedbackCharactersCounter;
    this.feedbackInput = feedbackInput;
    this.feedbackLocationNick = feedbackLocationNick;
    this.feedbackStatement = feedbackStatement;
    this.feedbackTitle = feedbackTitle;
    this.messagesCountLabel = messagesCountLabel;
    this.messagesCountSeparator = messagesCountSeparator;
    this.sendFeedback = sendFeedback;
    this.audioMessages = audioMessages;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRadioFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated MotionLayout root comes back rather than the parent. When
    // attachToParent is true the root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_radio_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioFeedbackBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.audioControlContainer;
      FrameLayout audioControlContainer = rootView.findViewById(id);
      if (audioControlContainer == null) {
        break missingId;
      }

      id = R.id.feedbackInputBg;
      View feedbackInputBg = rootView.findViewById(id);
      if (feedbackInputBg == null) {
        break missingId;
      }

      // The root is cast here, after only two lookups. A root that is not a MotionLayout throws
      // ClassCastException before the remaining ids are checked.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.nickContainer;
      LinearLayout nickContainer = rootView.findViewById(id);
      if (nickContainer == null) {
        break missingId;
      }

      // Example: if the counter text is missing, id is R.id.radioFeedbackCharactersCounter at the
      // break. The exception names it, and the eight later views are never looked up.
      id = R.id.radioFeedbackCharactersCounter;
      TextView feedbackCharactersCounter = rootView.findViewById(id);
      if (feedbackCharactersCounter == null) {
        break missingId;
      }

      id = R.id.radioFeedbackInput;
      EditText feedbackInput = rootView.findViewById(id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.radioFeedbackLocationNick;
      TextView feedbackLocationNick = rootView.findViewById(id);
      if (feedbackLocationNick == null) {
        break missingId;
      }

      id = R.id.radioFeedbackStatement;
      TextView feedbackStatement = rootView.findViewById(id);
      if (feedbackStatement == null) {
        break missingId;
      }

      id = R.id.radioFeedbackTitle;
      TextView feedbackTitle = rootView.findViewById(id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.radioMessagesCountLabel;
      TextView messagesCountLabel = rootView.findViewById(id);
      if (messagesCountLabel == null) {
        break missingId;
      }

      id = R.id.radioMessagesCountSeparator;
      View messagesCountSeparator = rootView.findViewById(id);
      if (messagesCountSeparator == null) {
        break missingId;
      }

      id = R.id.radioSendFeedback;
      MaterialButton sendFeedback = rootView.findViewById(id);
      if (sendFeedback == null) {
        break missingId;
      }

      // The messages RecyclerView is the last check, so it is reported only when every earlier
      // view exists.
      id = R.id.rvAudioMessages;
      RecyclerView audioMessages = rootView.findViewById(id);
      if (audioMessages == null) {
        break missingId;
      }

      // The root is cast to MotionLayout again; it is the same object already stored in
      // motionLayout, so both fields point at one view.
      return new FragmentRadioFeedbackBinding((MotionLayout) rootView, audioControlContainer,
          feedbackInputBg, motionLayout, nickContainer, feedbackCharactersCounter, feedbackInput,
          feedbackLocationNick, feedbackStatement, feedbackTitle, messagesCountLabel,
          messagesCountSeparator, sendFeedback, audioMessages);
    }
    // Reached only by a break; getResourceName gives the readable name of the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

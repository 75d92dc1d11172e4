/*
 * Binds the activity_speech layout, a RelativeLayout holding a microphone image and a title and
 * subtitle text. Both inflate methods inflate the layout and pass the root to bind, which resolves
 * the three children once and builds the binding. If any of them is absent, bind throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ActivitySpeechBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView speechImageMic;

  @NonNull
  public final TextView speechTextSubtitle;

  @NonNull
  public final TextView speechTextTitle;

  /**
   * Reached only from bind, after all three views have been found.
   */
  private ActivitySpeechBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView speechImageMic, @NonNull TextView speechTextSubtitle,
      @NonNull TextView speechTextTitle) {
    this.rootView = rootView;
    this.speechImageMic = speechImageMic;
    this.speechTextSubtitle = speechTextSubtitle;
    this.speechTextTitle = speechTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; addView does the attaching, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeechBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.speech_image_mic;
      ImageView speechImageMic = rootView.findViewById(id);
      if (speechImageMic == null) {
        break missingId;
      }

      id = R.id.speech_text_subtitle;
      TextView speechTextSubtitle = rootView.findViewById(id);
      if (speechTextSubtitle == null) {
        break missingId;
      }

      id = R.id.speech_text_title;
      TextView speechTextTitle = rootView.findViewById(id);
      if (speechTextTitle == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new ActivitySpeechBinding((RelativeLayout) rootView, speechImageMic,
          speechTextSubtitle, speechTextTitle);
    }
    // id is left at the failed lookup, so the message names, for example, speech_text_subtitle if
    // the image was found but the subtitle was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

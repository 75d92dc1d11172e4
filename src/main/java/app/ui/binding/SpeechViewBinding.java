/*
 * Binds the speech view layout, a RelativeLayout root with two image views and a progress bar.
 * inflate produces the tree and hands it to bind, which resolves the three children by id and
 * throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class SpeechViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView speechImage;

  @NonNull
  public final ImageView speechImageMark;

  @NonNull
  public final ProgressBar speechProgress;

  private SpeechViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView speechImage,
      @NonNull ImageView speechImageMark, @NonNull ProgressBar speechProgress) {
    this.rootView = rootView;
    this.speechImage = speechImage;
    this.speechImageMark = speechImageMark;
    this.speechProgress = speechProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeechViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeechViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.view_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeechViewBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id, which is reported below.
    int id;
    // Lookups run image, mark, then progress; the first null exits the block and leaves id on that
    // view for the message below.
    missingId: {
      id = R.id.speech_image;
      ImageView speechImage = rootView.findViewById(id);
      if (speechImage == null) {
        break missingId;
      }

      id = R.id.speech_image_mark;
      ImageView speechImageMark = rootView.findViewById(id);
      if (speechImageMark == null) {
        break missingId;
      }

      id = R.id.speech_progress;
      ProgressBar speechProgress = rootView.findViewById(id);
      if (speechProgress == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; the children are passed on as found, with no
      // further checks.
      return new SpeechViewBinding((RelativeLayout) rootView, speechImage, speechImageMark,
          speechProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

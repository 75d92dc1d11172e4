/*
 * Binds a voice file item layout under a RelativeLayout root: an icon, a name, play and stop
 * buttons, a seek bar, share and trash buttons and a separator. Both inflate overloads build the
 * item and hand it to bind, which resolves the eight children in a fixed order and throws with the
 * name of the first absent id, so a binding that is returned carries every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * A view binding for the {@code item_voice_file} layout.
 */
public final class VoiceFileItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView stopButton;

  @NonNull
  public final ImageView trashButton;

  /**
   * Five parameters are ImageViews, so the argument order at the end of bind is what keeps each
   * button in its own field.
   */
  private VoiceFileItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fileImage,
      @NonNull TextView fileName, @NonNull ImageView playButton, @NonNull SeekBar seekBar,
      @NonNull View separator, @NonNull ImageView shareButton, @NonNull ImageView stopButton,
      @NonNull ImageView trashButton) {
    this.rootView = rootView;
    this.fileImage = fileImage;
    this.fileName = fileName;
    this.playButton = playButton;
    this.seekBar = seekBar;
    this.separator = separator;
    this.shareButton = shareButton;
    this.stopButton = stopButton;
    this.trashButton = trashButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item with no parent, so layout attributes on its root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params since attachToRoot is false; addView attaches the item
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_voice_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceFileItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fileImage;
      ImageView fileImage = rootView.findViewById(id);
      if (fileImage == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // A view with this id of another type makes the assignment throw ClassCastException instead
      // of reaching the missing-id report.
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.stopButton;
      ImageView stopButton = rootView.findViewById(id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.trashButton;
      ImageView trashButton = rootView.findViewById(id);
      if (trashButton == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the item's top element is another
      // type.
      return new VoiceFileItemBinding((RelativeLayout) rootView, fileImage, fileName, playButton,
          seekBar, separator, shareButton, stopButton, trashButton);
    }
    // id names the first failed lookup, for example seekBar when the icon, name and play button
    // exist but the seek bar does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the radio_audio_control layout, whose content is inflated straight into a parent the
 * caller supplies. inflate adds that content to the parent and then passes the same parent to
 * bind, so the parent becomes the binding's root. bind looks up nine required views by ID in a
 * fixed order and builds the binding only when all of them are found. A missing view ends binding
 * with a NullPointerException naming the first ID that failed, so callers never receive a binding
 * with null fields.
 */
package app.radio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.lorletix.libraries.radio.R;

public final class RadioAudioControlBinding implements ViewBinding {
  /**
   * The root is typed as a plain View because it is whatever parent was given to inflate or bind,
   * not a view this layout creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View leftMargin;

  @NonNull
  public final RelativeLayout audioButton;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final RelativeLayout audioPlayButton;

  @NonNull
  public final ImageView audioPlayIcon;

  @NonNull
  public final TextView audioText;

  @NonNull
  public final ImageView audioWaveImage;

  @NonNull
  public final ImageView audioWaveImageBg;

  @NonNull
  public final ImageView audioWaveImageTop;

  private RadioAudioControlBinding(@NonNull View rootView, @NonNull View leftMargin,
      @NonNull RelativeLayout radioAudioButton, @NonNull ImageView radioAudioIcon,
      @NonNull RelativeLayout radioAudioPlayButton, @NonNull ImageView radioAudioPlayIcon,
      @NonNull TextView radioAudioText, @NonNull ImageView radioAudioWaveImage,
      @NonNull ImageView radioAudioWaveImageBg, @NonNull ImageView radioAudioWaveImageTop) {
    this.rootView = rootView;
    this.leftMargin = leftMargin;
    this.audioButton = radioAudioButton;
    this.audioIcon = radioAudioIcon;
    this.audioPlayButton = radioAudioPlayButton;
    this.audioPlayIcon = radioAudioPlayIcon;
    this.audioText = radioAudioText;
    this.audioWaveImage = radioAudioWaveImage;
    this.audioWaveImageBg = radioAudioWaveImageBg;
    this.audioWaveImageTop = radioAudioWaveImageTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioAudioControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it receives the inflated content and then becomes the
    // binding's root.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent and no attach flag, the inflater attaches the content to the parent.
    // That is why bind searches the parent rather than a returned root.
    inflater.inflate(R.layout.radio_audio_control, parent);
    return bind(parent);
  }

  @NonNull
  public static RadioAudioControlBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a lookup returns null the break
    // leaves id holding exactly the missing ID. The success path returns from inside the block and
    // never reaches the throw.
    missingId: {
      id = R.id.leftMargin;
      View leftMargin = rootView.findViewById(id);
      if (leftMargin == null) {
        break missingId;
      }

      id = R.id.radioAudioButton;
      RelativeLayout audioButton = rootView.findViewById(id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.radioAudioIcon;
      ImageView audioIcon = rootView.findViewById(id);
      if (audioIcon == null) {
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

      id = R.id.radioAudioWaveImage;
      ImageView audioWaveImage = rootView.findViewById(id);
      if (audioWaveImage == null) {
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

      return new RadioAudioControlBinding(rootView, leftMargin, audioButton, audioIcon,
          audioPlayButton, audioPlayIcon, audioText, audioWaveImage, audioWaveImageBg,
          audioWaveImageTop);
    }
    // The numeric ID is turned into its resource name for the message. For example, a missing
    // radioAudioText yields a name ending in id/radioAudioText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

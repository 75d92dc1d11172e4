/*
 * Binds the radio votes dialog layout: a FrameLayout root with six required views, two images,
 * three texts and a cancel button. inflate creates the views and passes the root to bind, which
 * checks each id in turn. bind builds the holder only when all six are present, so no field of a
 * returned holder is null.
 */
package app.radio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.radio.R;

public final class DialogRadioVotesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView broadcast;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView sound;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private DialogRadioVotesBinding(@NonNull FrameLayout rootView, @NonNull TextView broadcast,
      @NonNull MaterialButton cancel, @NonNull ImageView icon, @NonNull ImageView sound,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.root = rootView;
    this.broadcast = broadcast;
    this.cancel = cancel;
    this.icon = icon;
    this.sound = sound;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRadioVotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRadioVotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflated dialog root is returned, not the parent, which bind needs.
    // When attachToParent is true the root is then added by hand, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_radio_votes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRadioVotesBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id, which is then reported.
    int id;
    // Checks run in constructor parameter order, so only the first missing view is reported.
    missingId: {
      id = R.id.radioVotesDialogBroadcast;
      TextView broadcast = rootView.findViewById(id);
      if (broadcast == null) {
        break missingId;
      }

      // Example: if broadcast is found but the cancel button is not, id equals
      // R.id.radioVotesDialogCancel at the break. The message names that id, and the later ids are
      // never checked.
      id = R.id.radioVotesDialogCancel;
      MaterialButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.radioVotesDialogIcon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.radioVotesDialogSound;
      ImageView sound = rootView.findViewById(id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.radioVotesDialogSubtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.radioVotesDialogTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException after all
      // six lookups succeed.
      return new DialogRadioVotesBinding((FrameLayout) rootView, broadcast, cancel, icon, sound,
          subtitle, title);
    }
    // getResourceName converts the failing int id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

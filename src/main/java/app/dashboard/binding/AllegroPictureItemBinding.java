package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class AllegroPictureItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeImageButton;

  @NonNull
  public final ImageView pictureImageView;

  @NonNull
  public final CardView pictureCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final LinearLayout tryAgainButton;

  private AllegroPictureItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeImageButton, @NonNull ImageView pictureImageView,
      @NonNull CardView pictureCard, @NonNull ProgressBar progressBar,
      @NonNull TextView statusTextView, @NonNull LinearLayout tryAgainButton) {
    this.rootView = rootView;
    this.closeImageButton = closeImageButton;
    this.pictureImageView = pictureImageView;
    this.pictureCard = pictureCard;
    this.progressBar = progressBar;
    this.statusTextView = statusTextView;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllegroPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllegroPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns this layout's root rather than the parent, which is what
    // bind expects. The parent only lends layout params.
    View root = inflater.inflate(R.layout.allegro_picture_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException before any
      // view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllegroPictureItemBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.closeImageButton;
      ImageButton closeImageButton = rootView.findViewById(id);
      if (closeImageButton == null) {
        break missingId;
      }

      id = R.id.pictureImageView;
      ImageView pictureImageView = rootView.findViewById(id);
      if (pictureImageView == null) {
        break missingId;
      }

      // The pictureCard field is filled from the pictureImageViewHolder id. If this view is
      // missing, the error message names that id, not the field.
      id = R.id.pictureImageViewHolder;
      CardView pictureCard = rootView.findViewById(id);
      if (pictureCard == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = rootView.findViewById(id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      // In this layout the tryAgainButton id must be a LinearLayout. The error fragment binds the
      // same id name as a CardView, so each layout's view type has to match its own binding.
      LinearLayout tryAgainButton = rootView.findViewById(id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The arguments are passed positionally and must stay in the constructor's parameter order.
      // Several share a type, so a swap would still compile.
      return new AllegroPictureItemBinding((RelativeLayout) rootView, closeImageButton,
          pictureImageView, pictureCard, progressBar, statusTextView, tryAgainButton);
    }
    // Example: if closeImageButton and pictureImageView are found but the holder is not, id still
    // holds pictureImageViewHolder. The message then ends with that resource's name in Android's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the crop-avatar screen layout: the inflate methods build the view tree and pass it to
 * bind, which looks up the close button, crop view, progress bar, and retry and save texts by id
 * and keeps them in public final fields. Callers use getRoot for the top RelativeLayout and reach
 * the children through the fields, with no further lookups.
 */
package app.avatar.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageView;

import pl.lorletix.features.avatar.R;

public final class ActivityCropAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final TextView saveButton;

  private ActivityCropAvatarBinding(@NonNull RelativeLayout root, @NonNull ImageView closeButton,
      @NonNull CropImageView cropImageView, @NonNull ProgressBar progressIndicator,
      @NonNull TextView retryButton, @NonNull TextView saveButton) {
    this.root = root;
    this.closeButton = closeButton;
    this.cropImageView = cropImageView;
    this.progressIndicator = progressIndicator;
    this.retryButton = retryButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCropAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, then adds the view itself only when asked. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_crop_avatar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropAvatarBinding bind(@NonNull View rootView) {
    // On the first missing view, fail with its resource name.
    int id;
    // id keeps the last id tried, so a break leaves it on the missing view. For example, if
    // cropImageView is absent, lookups stop at the second step and the message names that id, not
    // the close button's.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.retryButton;
      TextView retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      return new ActivityCropAvatarBinding((RelativeLayout) rootView, closeButton, cropImageView,
          progressIndicator, retryButton, saveButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

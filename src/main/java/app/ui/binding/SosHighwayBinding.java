/*
 * Binds the fragment_sos_highway layout: a LinearLayout root with a close image, two material
 * buttons, an image and a progress bar. The root is also exposed as topbarSosHighwayContainer.
 * inflate inflates the layout without attaching it, optionally adds it to the parent, and passes
 * the root to bind. bind looks up the five child views in a fixed order and throws a
 * NullPointerException naming the first one missing. It then casts the root twice, once for each
 * field that holds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class SosHighwayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final MaterialButton roadAssistanceBtn;

  @NonNull
  public final MaterialButton sosHighwayBtn;

  @NonNull
  public final ImageView sosHighwayImage;

  @NonNull
  public final ProgressBar sosHighwayInformProgress;

  /**
   * Always the same object as the root returned by getRoot. It is not a separate child view.
   */
  @NonNull
  public final LinearLayout topbarSosHighwayContainer;

  private SosHighwayBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull MaterialButton roadAssistanceBtn, @NonNull MaterialButton sosHighwayBtn,
      @NonNull ImageView sosHighwayImage, @NonNull ProgressBar sosHighwayInformProgress,
      @NonNull LinearLayout topbarSosHighwayContainer) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.roadAssistanceBtn = roadAssistanceBtn;
    this.sosHighwayBtn = sosHighwayBtn;
    this.sosHighwayImage = sosHighwayImage;
    this.sosHighwayInformProgress = sosHighwayInformProgress;
    this.topbarSosHighwayContainer = topbarSosHighwayContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SosHighwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SosHighwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the layout root as the returned view. The parent must be non-null
    // whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_sos_highway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SosHighwayBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its ID in id.
    int id;
    missingId: {
      // Lookup order fixes which ID is reported. For example, if closeBtn and sosHighwayBtn are
      // both missing, the message names closeBtn.
      id = R.id.closeBtn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.roadAssistanceBtn;
      MaterialButton roadAssistanceBtn = rootView.findViewById(id);
      if (roadAssistanceBtn == null) {
        break missingId;
      }

      id = R.id.sosHighwayBtn;
      MaterialButton sosHighwayBtn = rootView.findViewById(id);
      if (sosHighwayBtn == null) {
        break missingId;
      }

      id = R.id.sos_highway_image;
      ImageView sosHighwayImage = rootView.findViewById(id);
      if (sosHighwayImage == null) {
        break missingId;
      }

      id = R.id.sos_highway_inform_progress;
      ProgressBar sosHighwayInformProgress = rootView.findViewById(id);
      if (sosHighwayInformProgress == null) {
        break missingId;
      }

      // The container is the root, so no lookup or null check is needed. The cast throws
      // ClassCastException if the root is not a LinearLayout, and that happens only after all five
      // lookups succeed.
      LinearLayout topbarSosHighwayContainer = (LinearLayout) rootView;

      // The root and topbarSosHighwayContainer are the same view, so changing one field's view
      // also changes the other's.
      return new SosHighwayBinding((LinearLayout) rootView, closeBtn, roadAssistanceBtn,
          sosHighwayBtn, sosHighwayImage, sosHighwayInformProgress, topbarSosHighwayContainer);
    }
    // Reached only through a break, with id holding one of the five required child IDs, never the
    // container's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

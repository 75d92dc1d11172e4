/*
 * Gives typed access to the views of the activity_moto_aztec_capture layout. inflate builds that
 * layout and passes its root to bind, which finds eleven child views by id and one more,
 * scan_progress_layout, that it wraps in a ScanProgressBinding rather than storing directly. All
 * results sit in public final fields beside the root. A missing id at either level ends binding
 * with a NullPointerException naming the first id that was not found, so the nested progress
 * layout must keep its own three ids as well.
 */
package app.qrscan.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.qrscan.R;
import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsButton;
import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsImageView;
import pl.lorletix.libraries.uicomponents.views.SquareView;

public final class MotoAztecCaptureBinding implements ViewBinding {
  /**
   * The view bind was called with, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final FrameLayout buttonWrapper;

  @NonNull
  public final FrameLayout cameraPreviewContainer;

  @NonNull
  public final AnalyticsButton carScanButtonAbort;

  @NonNull
  public final AnalyticsImageView carScanExit;

  @NonNull
  public final ImageView carScanInfo;

  @NonNull
  public final ImageView carScanLight;

  @NonNull
  public final SquareView decoderBorderHolder;

  @NonNull
  public final View greyBottom;

  @NonNull
  public final View greyTop;

  @NonNull
  public final RelativeLayout previewFront;

  /**
   * A nested binding, not a view: its own fields reach the progress bar and texts inside the
   * scan_progress_layout view, and its getRoot is that view.
   */
  @NonNull
  public final ScanProgressBinding scanProgressLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private MotoAztecCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonContainer, @NonNull FrameLayout buttonWrapper,
      @NonNull FrameLayout cameraPreviewContainer, @NonNull AnalyticsButton carScanButtonAbort,
      @NonNull AnalyticsImageView carScanExit, @NonNull ImageView carScanInfo,
      @NonNull ImageView carScanLight, @NonNull SquareView decoderBorderHolder,
      @NonNull View greyBottom, @NonNull View greyTop, @NonNull RelativeLayout previewFront,
      @NonNull ScanProgressBinding scanProgressLayout) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonWrapper = buttonWrapper;
    this.cameraPreviewContainer = cameraPreviewContainer;
    this.carScanButtonAbort = carScanButtonAbort;
    this.carScanExit = carScanExit;
    this.carScanInfo = carScanInfo;
    this.carScanLight = carScanLight;
    this.decoderBorderHolder = decoderBorderHolder;
    this.greyBottom = greyBottom;
    this.greyTop = greyTop;
    this.previewFront = previewFront;
    this.scanProgressLayout = scanProgressLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller adds getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static MotoAztecCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotoAztecCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params of the root; attaching happens below, so the
    // root bound is the same in both cases.
    View root = inflater.inflate(R.layout.activity_moto_aztec_capture, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MotoAztecCaptureBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in a fixed order, and a break leaves id holding the first one that returned
    // null. Example: if car_scan_exit is absent, the four lookups before it succeed and the
    // message names car_scan_exit.
    missingId: {
      id = R.id.buttonContainer;
      RelativeLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.buttonWrapper;
      FrameLayout buttonWrapper = rootView.findViewById(id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.cameraPreviewContainer;
      FrameLayout cameraPreviewContainer = rootView.findViewById(id);
      if (cameraPreviewContainer == null) {
        break missingId;
      }

      id = R.id.car_scan_button_abort;
      AnalyticsButton carScanButtonAbort = rootView.findViewById(id);
      if (carScanButtonAbort == null) {
        break missingId;
      }

      id = R.id.car_scan_exit;
      AnalyticsImageView carScanExit = rootView.findViewById(id);
      if (carScanExit == null) {
        break missingId;
      }

      id = R.id.car_scan_info;
      ImageView carScanInfo = rootView.findViewById(id);
      if (carScanInfo == null) {
        break missingId;
      }

      id = R.id.car_scan_light;
      ImageView carScanLight = rootView.findViewById(id);
      if (carScanLight == null) {
        break missingId;
      }

      id = R.id.decoderBorderHolder;
      SquareView decoderBorderHolder = rootView.findViewById(id);
      if (decoderBorderHolder == null) {
        break missingId;
      }

      id = R.id.greyBottom;
      View greyBottom = rootView.findViewById(id);
      if (greyBottom == null) {
        break missingId;
      }

      id = R.id.greyTop;
      View greyTop = rootView.findViewById(id);
      if (greyTop == null) {
        break missingId;
      }

      id = R.id.previewFront;
      RelativeLayout previewFront = rootView.findViewById(id);
      if (previewFront == null) {
        break missingId;
      }

      id = R.id.scan_progress_layout;
      // Looked up as a plain View because the binding kept for it is the nested
      // ScanProgressBinding, not the view itself.
      View scanProgressLayout = rootView.findViewById(id);
      if (scanProgressLayout == null) {
        break missingId;
      }
      // The nested bind can throw on its own: it casts this view to FrameLayout and throws
      // NullPointerException naming its missing child id, which then comes from this call rather
      // than from the code below.
      ScanProgressBinding binding_scanProgressLayout = ScanProgressBinding.bind(scanProgressLayout);

      return new MotoAztecCaptureBinding((RelativeLayout) rootView, buttonContainer, buttonWrapper,
          cameraPreviewContainer, carScanButtonAbort, carScanExit, carScanInfo, carScanLight,
          decoderBorderHolder, greyBottom, greyTop, previewFront, binding_scanProgressLayout);
    }
    // getResourceName turns the int id into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

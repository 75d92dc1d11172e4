/*
 * Gives typed access to the views of the activity_aztec_capture layout. inflate builds that layout
 * and hands its root to bind, which finds twelve child views by id and keeps them in public final
 * fields beside the root. bind also accepts a view tree inflated elsewhere, as long as its root is
 * a RelativeLayout and every listed id exists somewhere under it. A missing id stops binding with
 * a NullPointerException naming that id, so a layout edit that drops or renames one of these views
 * fails when binding rather than on first use.
 */
package app.qrscan.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.qrscan.R;
import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsButton;
import pl.lorletix.libraries.uicomponents.views.SquareView;

public final class AztecCaptureBinding implements ViewBinding {
  /**
   * The view bind was called with, cast to RelativeLayout; getRoot hands back this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout buttonWrapper;

  @NonNull
  public final FrameLayout cameraPreviewContainer;

  @NonNull
  public final AnalyticsButton carScanButtonAbort;

  @NonNull
  public final ImageView carScanInfo;

  @NonNull
  public final ImageView carScanLight;

  @NonNull
  public final ImageView closeCarScan;

  @NonNull
  public final SquareView decoderBorderHolder;

  @NonNull
  public final View greyBottom;

  @NonNull
  public final View greyTop;

  @NonNull
  public final RelativeLayout optionsButtons;

  @NonNull
  public final RelativeLayout previewFront;

  @NonNull
  public final MaterialButton softEvidenceButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AztecCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout buttonWrapper, @NonNull FrameLayout cameraPreviewContainer,
      @NonNull AnalyticsButton carScanButtonAbort, @NonNull ImageView carScanInfo,
      @NonNull ImageView carScanLight, @NonNull ImageView closeCarScan,
      @NonNull SquareView decoderBorderHolder, @NonNull View greyBottom, @NonNull View greyTop,
      @NonNull RelativeLayout optionsButtons, @NonNull RelativeLayout previewFront,
      @NonNull MaterialButton softEvidenceButton) {
    this.rootView = rootView;
    this.buttonWrapper = buttonWrapper;
    this.cameraPreviewContainer = cameraPreviewContainer;
    this.carScanButtonAbort = carScanButtonAbort;
    this.carScanInfo = carScanInfo;
    this.carScanLight = carScanLight;
    this.closeCarScan = closeCarScan;
    this.decoderBorderHolder = decoderBorderHolder;
    this.greyBottom = greyBottom;
    this.greyTop = greyTop;
    this.optionsButtons = optionsButtons;
    this.previewFront = previewFront;
    this.softEvidenceButton = softEvidenceButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static AztecCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AztecCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root; attaching
    // is left to the next lines, so the same root is bound either way.
    View root = inflater.inflate(R.layout.activity_aztec_capture, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so each view may sit at any depth
   * under rootView.
   */
  @NonNull
  public static AztecCaptureBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The block is left by break only when a lookup returns null, and id still holds that lookup's
    // id. Example: if car_scan_info is absent, the first three lookups succeed, id equals
    // R.id.car_scan_info on leaving, and the remaining lookups never run.
    missingId: {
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

      id = R.id.closeCarScan;
      ImageView closeCarScan = rootView.findViewById(id);
      if (closeCarScan == null) {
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

      id = R.id.optionsButtons;
      RelativeLayout optionsButtons = rootView.findViewById(id);
      if (optionsButtons == null) {
        break missingId;
      }

      id = R.id.previewFront;
      RelativeLayout previewFront = rootView.findViewById(id);
      if (previewFront == null) {
        break missingId;
      }

      id = R.id.softEvidenceButton;
      MaterialButton softEvidenceButton = rootView.findViewById(id);
      if (softEvidenceButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new AztecCaptureBinding((RelativeLayout) rootView, buttonWrapper,
          cameraPreviewContainer, carScanButtonAbort, carScanInfo, carScanLight, closeCarScan,
          decoderBorderHolder, greyBottom, greyTop, optionsButtons, previewFront,
          softEvidenceButton);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

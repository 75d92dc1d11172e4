/*
 * Finds the views of the view_notify_buttons layout and holds them in public final fields for
 * direct access. inflate creates the layout and hands its root to bind. bind looks up thirty-one
 * child views by id in a fixed order inside a labeled block, and on the first miss it leaves the
 * block and throws NullPointerException naming that id's resource. The root RelativeLayout is kept
 * twice: privately as rootView for getRoot and publicly as rootContainer. After construction a
 * binding never changes its references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class NotifyButtonsBinding implements ViewBinding {
  /**
   * The same RelativeLayout object as rootContainer; getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind requires every one of these views, so none of the public fields is optional or null after
   * a successful bind.
   */
  @NonNull
  public final LinearLayout accidentButton;

  @NonNull
  public final ImageView accidentImage;

  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final LinearLayout closeDangerButton;

  @NonNull
  public final ImageView closeDangerImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout dangerButton;

  /**
   * Looked up from the root like every other field; bind does not check which container holds
   * which button.
   */
  @NonNull
  public final LinearLayout dangerButtonsContainer;

  @NonNull
  public final TextView dangerCountText;

  @NonNull
  public final LinearLayout dangerDangerButton;

  @NonNull
  public final ImageView dangerDangerImage;

  @NonNull
  public final ImageView dangerImage;

  @NonNull
  public final FrameLayout emptyButton;

  @NonNull
  public final LinearLayout inspectionButton;

  @NonNull
  public final TextView inspectionCountText;

  @NonNull
  public final ImageView inspectionImage;

  @NonNull
  public final LinearLayout mainButtonsContainer;

  @NonNull
  public final LinearLayout patrolButton;

  @NonNull
  public final TextView patrolCountText;

  @NonNull
  public final ImageView patrolImage;

  @NonNull
  public final LinearLayout policeButton;

  @NonNull
  public final TextView policeCountText;

  @NonNull
  public final ImageView policeImage;

  @NonNull
  public final LinearLayout roadworksButton;

  @NonNull
  public final ImageView roadworksImage;

  /**
   * Not looked up by id: bind takes the root view itself, so this is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final LinearLayout speedCameraButton;

  @NonNull
  public final TextView speedCameraCountText;

  @NonNull
  public final LinearLayout stoppedVehicleButton;

  @NonNull
  public final ImageView stoppedVehicleImage;

  @NonNull
  public final FrameLayout undercoverContainer;

  /**
   * Arguments follow the alphabetical field order, and bind passes them in that same order. Since
   * many share a type, swapping two of the same type still compiles and points a field at the
   * wrong view.
   */
  private NotifyButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accidentButton, @NonNull ImageView accidentImage,
      @NonNull ImageView cameraImage, @NonNull LinearLayout closeButton,
      @NonNull LinearLayout closeDangerButton, @NonNull ImageView closeDangerImage,
      @NonNull ImageView closeImage, @NonNull LinearLayout dangerButton,
      @NonNull LinearLayout dangerButtonsContainer, @NonNull TextView dangerCountText,
      @NonNull LinearLayout dangerDangerButton, @NonNull ImageView dangerDangerImage,
      @NonNull ImageView dangerImage, @NonNull FrameLayout emptyButton,
      @NonNull LinearLayout inspectionButton, @NonNull TextView inspectionCountText,
      @NonNull ImageView inspectionImage, @NonNull LinearLayout mainButtonsContainer,
      @NonNull LinearLayout patrolButton, @NonNull TextView patrolCountText,
      @NonNull ImageView patrolImage, @NonNull LinearLayout policeButton,
      @NonNull TextView policeCountText, @NonNull ImageView policeImage,
      @NonNull LinearLayout roadworksButton, @NonNull ImageView roadworksImage,
      @NonNull RelativeLayout rootContainer, @NonNull LinearLayout speedCameraButton,
      @NonNull TextView speedCameraCountText, @NonNull LinearLayout stoppedVehicleButton,
      @NonNull ImageView stoppedVehicleImage, @NonNull FrameLayout undercoverContainer) {
    this.rootView = rootView;
    this.accidentButton = accidentButton;
    this.accidentImage = accidentImage;
    this.cameraImage = cameraImage;
    this.closeButton = closeButton;
    this.closeDangerButton = closeDangerButton;
    this.closeDangerImage = closeDangerImage;
    this.closeImage = closeImage;
    this.dangerButton = dangerButton;
    this.dangerButtonsContainer = dangerButtonsContainer;
    this.dangerCountText = dangerCountText;
    this.dangerDangerButton = dangerDangerButton;
    this.dangerDangerImage = dangerDangerImage;
    this.dangerImage = dangerImage;
    this.emptyButton = emptyButton;
    this.inspectionButton = inspectionButton;
    this.inspectionCountText = inspectionCountText;
    this.inspectionImage = inspectionImage;
    this.mainButtonsContainer = mainButtonsContainer;
    this.patrolButton = patrolButton;
    this.patrolCountText = patrolCountText;
    this.patrolImage = patrolImage;
    this.policeButton = policeButton;
    this.policeCountText = policeCountText;
    this.policeImage = policeImage;
    this.roadworksButton = roadworksButton;
    this.roadworksImage = roadworksImage;
    this.rootContainer = rootContainer;
    this.speedCameraButton = speedCameraButton;
    this.speedCameraCountText = speedCameraCountText;
    this.stoppedVehicleButton = stoppedVehicleButton;
    this.stoppedVehicleImage = stoppedVehicleImage;
    this.undercoverContainer = undercoverContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params are generated and nothing is attached.
   */
  @NonNull
  public static NotifyButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets matching layout params. The root is attached below only
    // when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.view_notify_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyButtonsBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the first view not
    // found. The checks stop there, so later views are not searched and the message names only
    // that first miss.
    missingId: {
      id = R.id.accidentButton;
      // findViewById searches the root and all its descendants, so this id is accepted anywhere in
      // the tree. The assignment casts to the declared type, so a view with this id but another
      // class throws ClassCastException rather than the missing-view error. A null rootView fails
      // here with a plain NullPointerException.
      LinearLayout accidentButton = rootView.findViewById(id);
      if (accidentButton == null) {
        break missingId;
      }

      id = R.id.accidentImage;
      ImageView accidentImage = rootView.findViewById(id);
      if (accidentImage == null) {
        break missingId;
      }

      id = R.id.cameraImage;
      ImageView cameraImage = rootView.findViewById(id);
      if (cameraImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      LinearLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeDangerButton;
      LinearLayout closeDangerButton = rootView.findViewById(id);
      if (closeDangerButton == null) {
        break missingId;
      }

      id = R.id.closeDangerImage;
      ImageView closeDangerImage = rootView.findViewById(id);
      if (closeDangerImage == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.dangerButton;
      LinearLayout dangerButton = rootView.findViewById(id);
      if (dangerButton == null) {
        break missingId;
      }

      id = R.id.dangerButtonsContainer;
      LinearLayout dangerButtonsContainer = rootView.findViewById(id);
      if (dangerButtonsContainer == null) {
        break missingId;
      }

      id = R.id.dangerCountText;
      TextView dangerCountText = rootView.findViewById(id);
      if (dangerCountText == null) {
        break missingId;
      }

      id = R.id.dangerDangerButton;
      LinearLayout dangerDangerButton = rootView.findViewById(id);
      if (dangerDangerButton == null) {
        break missingId;
      }

      id = R.id.dangerDangerImage;
      ImageView dangerDangerImage = rootView.findViewById(id);
      if (dangerDangerImage == null) {
        break missingId;
      }

      id = R.id.dangerImage;
      ImageView dangerImage = rootView.findViewById(id);
      if (dangerImage == null) {
        break missingId;
      }

      id = R.id.emptyButton;
      // FrameLayout here, unlike the LinearLayout buttons, so the view with this id must be a
      // FrameLayout for the cast to pass.
      FrameLayout emptyButton = rootView.findViewById(id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.inspectionButton;
      LinearLayout inspectionButton = rootView.findViewById(id);
      if (inspectionButton == null) {
        break missingId;
      }

      id = R.id.inspectionCountText;
      TextView inspectionCountText = rootView.findViewById(id);
      if (inspectionCountText == null) {
        break missingId;
      }

      id = R.id.inspectionImage;
      ImageView inspectionImage = rootView.findViewById(id);
      if (inspectionImage == null) {
        break missingId;
      }

      id = R.id.mainButtonsContainer;
      LinearLayout mainButtonsContainer = rootView.findViewById(id);
      if (mainButtonsContainer == null) {
        break missingId;
      }

      id = R.id.patrolButton;
      LinearLayout patrolButton = rootView.findViewById(id);
      if (patrolButton == null) {
        break missingId;
      }

      id = R.id.patrolCountText;
      TextView patrolCountText = rootView.findViewById(id);
      if (patrolCountText == null) {
        break missingId;
      }

      id = R.id.patrolImage;
      ImageView patrolImage = rootView.findViewById(id);
      if (patrolImage == null) {
        break missingId;
      }

      id = R.id.policeButton;
      LinearLayout policeButton = rootView.findViewById(id);
      if (policeButton == null) {
        break missingId;
      }

      id = R.id.policeCountText;
      TextView policeCountText = rootView.findViewById(id);
      if (policeCountText == null) {
        break missingId;
      }

      id = R.id.policeImage;
      ImageView policeImage = rootView.findViewById(id);
      if (policeImage == null) {
        break missingId;
      }

      id = R.id.roadworksButton;
      LinearLayout roadworksButton = rootView.findViewById(id);
      if (roadworksButton == null) {
        break missingId;
      }

      id = R.id.roadworksImage;
      ImageView roadworksImage = rootView.findViewById(id);
      if (roadworksImage == null) {
        break missingId;
      }

      // The root itself becomes rootContainer with no lookup; a root that is not a RelativeLayout
      // fails this cast.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.speedCameraButton;
      LinearLayout speedCameraButton = rootView.findViewById(id);
      if (speedCameraButton == null) {
        break missingId;
      }

      id = R.id.speedCameraCountText;
      TextView speedCameraCountText = rootView.findViewById(id);
      if (speedCameraCountText == null) {
        break missingId;
      }

      id = R.id.stoppedVehicleButton;
      LinearLayout stoppedVehicleButton = rootView.findViewById(id);
      if (stoppedVehicleButton == null) {
        break missingId;
      }

      id = R.id.stoppedVehicleImage;
      ImageView stoppedVehicleImage = rootView.findViewById(id);
      if (stoppedVehicleImage == null) {
        break missingId;
      }

      id = R.id.undercoverContainer;
      FrameLayout undercoverContainer = rootView.findViewById(id);
      if (undercoverContainer == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups have found a view.
      return new NotifyButtonsBinding((RelativeLayout) rootView, accidentButton, accidentImage,
          cameraImage, closeButton, closeDangerButton, closeDangerImage, closeImage, dangerButton,
          dangerButtonsContainer, dangerCountText, dangerDangerButton, dangerDangerImage, dangerImage,
          emptyButton, inspectionButton, inspectionCountText, inspectionImage, mainButtonsContainer,
          patrolButton, patrolCountText, patrolImage, policeButton, policeCountText, policeImage,
          roadworksButton, roadworksImage, rootContainer, speedCameraButton, speedCameraCountText,
          stoppedVehicleButton, stoppedVehicleImage, undercoverContainer);
    }
    // Example: if no view has R.id.closeButton, the break leaves id at that value, and the message
    // ends with its full resource name in the form package:id/closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a device-screen layout with a RelativeLayout root and exposes its child views as public
 * final fields. The inflate methods create the root and pass it to bind. bind looks up each
 * required child by ID in a fixed order and builds the binding only when all are found. If a
 * lookup returns null, bind stops at that ID and throws a NullPointerException naming it, so no
 * partly filled binding is ever made.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import pl.lorletix.features.mydevices.R;

public final class MyDevicesBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It must be a RelativeLayout, or the cast in bind fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.adImageView. Several fields drop the View suffix from their ID name in this
   * way.
   */
  @NonNull
  public final ImageView adImage;

  /**
   * A LinearLayout looked up as adsContainer.
   */
  @NonNull
  public final LinearLayout adsContainer;

  /**
   * One of two fields typed MaterialButton. The other is connectButton.
   */
  @NonNull
  public final MaterialButton alertButton;

  /**
   * A TextView, not a Button, even though its name ends in Button.
   */
  @NonNull
  public final TextView alertConnectButton;

  /**
   * Found under R.id.alertImageView.
   */
  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final TextView alertOrderButton;

  /**
   * Found under R.id.alkomatImageView.
   */
  @NonNull
  public final ImageView alkomatImage;

  /**
   * Like the other TextView fields named Button, it is typed TextView.
   */
  @NonNull
  public final TextView breathalyzerButton;

  @NonNull
  public final TextView cameraButton;

  /**
   * Found under R.id.cameraImageView.
   */
  @NonNull
  public final ImageView cameraImage;

  /**
   * The second MaterialButton field.
   */
  @NonNull
  public final MaterialButton connectButton;

  @NonNull
  public final TextView connectConnectButton;

  @NonNull
  public final TextView connectOrderButton;

  @NonNull
  public final LinearLayout independentDeviceContainer;

  /**
   * Found under R.id.independentDevicesTextView.
   */
  @NonNull
  public final TextView independentDevicesText;

  @NonNull
  public final LinearLayout integratedDeviceContainer;

  /**
   * Found under R.id.integratedDevicesLinearLayout.
   */
  @NonNull
  public final LinearLayout integratedDevicesLayout;

  /**
   * Found under R.id.integratedDevicesTextView.
   */
  @NonNull
  public final TextView integratedDevicesText;

  @NonNull
  public final TextView locatorButton;

  /**
   * Found under R.id.locatorImageView.
   */
  @NonNull
  public final ImageView locatorImage;

  /**
   * Found under R.id.obdImageView.
   */
  @NonNull
  public final ImageView obdImage;

  @NonNull
  public final TextView otherButton;

  /**
   * Found under R.id.otherImageView.
   */
  @NonNull
  public final ImageView otherImage;

  @NonNull
  public final TextView terminalButton;

  /**
   * Found under R.id.terminalImageView.
   */
  @NonNull
  public final ImageView terminalImage;

  /**
   * A MaterialToolbar found under R.id.toolbar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Typed LinearLayout, so code using it gets a layout, not a button widget.
   */
  @NonNull
  public final LinearLayout vinReportButton;

  private MyDevicesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adImage,
      @NonNull LinearLayout adsContainer, @NonNull MaterialButton alertButton,
      @NonNull TextView alertConnectButton, @NonNull ImageView alertImage,
      @NonNull TextView alertOrderButton, @NonNull ImageView alkomatImage,
      @NonNull TextView breathalyzerButton, @NonNull TextView cameraButton,
      @NonNull ImageView cameraImage, @NonNull MaterialButton connectButton,
      @NonNull TextView connectConnectButton, @NonNull TextView connectOrderButton,
      @NonNull LinearLayout independentDeviceContainer, @NonNull TextView independentDevicesText,
      @NonNull LinearLayout integratedDeviceContainer,
      @NonNull LinearLayout integratedDevicesLayout, @NonNull TextView integratedDevicesText,
      @NonNull TextView locatorButton, @NonNull ImageView locatorImage,
      @NonNull ImageView obdImage, @NonNull TextView otherButton, @NonNull ImageView otherImage,
      @NonNull TextView terminalButton, @NonNull ImageView terminalImage,
      @NonNull MaterialToolbar toolbar, @NonNull LinearLayout vinReportButton) {
    // Stores each argument as given. bind has already checked that none is null.
    this.rootView = rootView;
    this.adImage = adImage;
    this.adsContainer = adsContainer;
    this.alertButton = alertButton;
    this.alertConnectButton = alertConnectButton;
    this.alertImage = alertImage;
    this.alertOrderButton = alertOrderButton;
    this.alkomatImage = alkomatImage;
    this.breathalyzerButton = breathalyzerButton;
    this.cameraButton = cameraButton;
    this.cameraImage = cameraImage;
    this.connectButton = connectButton;
    this.connectConnectButton = connectConnectButton;
    this.connectOrderButton = connectOrderButton;
    this.independentDeviceContainer = independentDeviceContainer;
    this.independentDevicesText = independentDevicesText;
    this.integratedDeviceContainer = integratedDeviceContainer;
    this.integratedDevicesLayout = integratedDevicesLayout;
    this.integratedDevicesText = integratedDevicesText;
    this.locatorButton = locatorButton;
    this.locatorImage = locatorImage;
    this.obdImage = obdImage;
    this.otherButton = otherButton;
    this.otherImage = otherImage;
    this.terminalButton = terminalButton;
    this.terminalImage = terminalImage;
    this.toolbar = toolbar;
    this.vinReportButton = vinReportButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. It is added manually below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mydevices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDevicesBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error path below can name the view that was
    // missing.
    int id;
    missingId: {
      // The lookups run in this fixed order, and the first missing one decides the message. For
      // example, if both adsContainer and toolbar are absent, only adsContainer is reported.
      id = R.id.adImageView;
      // findViewById searches the whole tree under the root. A view with this ID but of a
      // different type throws ClassCastException on assignment instead of reaching the null check.
      ImageView adImage = rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.adsContainer;
      LinearLayout adsContainer = rootView.findViewById(id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.alertButton;
      MaterialButton alertButton = rootView.findViewById(id);
      if (alertButton == null) {
        break missingId;
      }

      id = R.id.alertConnectButton;
      TextView alertConnectButton = rootView.findViewById(id);
      if (alertConnectButton == null) {
        break missingId;
      }

      id = R.id.alertImageView;
      ImageView alertImage = rootView.findViewById(id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.alertOrderButton;
      TextView alertOrderButton = rootView.findViewById(id);
      if (alertOrderButton == null) {
        break missingId;
      }

      id = R.id.alkomatImageView;
      ImageView alkomatImage = rootView.findViewById(id);
      if (alkomatImage == null) {
        break missingId;
      }

      id = R.id.breathalyzerButton;
      TextView breathalyzerButton = rootView.findViewById(id);
      if (breathalyzerButton == null) {
        break missingId;
      }

      id = R.id.cameraButton;
      TextView cameraButton = rootView.findViewById(id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.cameraImageView;
      ImageView cameraImage = rootView.findViewById(id);
      if (cameraImage == null) {
        break missingId;
      }

      id = R.id.connectButton;
      MaterialButton connectButton = rootView.findViewById(id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.connectConnectButton;
      TextView connectConnectButton = rootView.findViewById(id);
      if (connectConnectButton == null) {
        break missingId;
      }

      id = R.id.connectOrderButton;
      TextView connectOrderButton = rootView.findViewById(id);
      if (connectOrderButton == null) {
        break missingId;
      }

      // The independent and integrated containers are separate IDs and must each be present.
      id = R.id.independentDeviceContainer;
      LinearLayout independentDeviceContainer = rootView.findViewById(id);
      if (independentDeviceContainer == null) {
        break missingId;
      }

      id = R.id.independentDevicesTextView;
      TextView independentDevicesText = rootView.findViewById(id);
      if (independentDevicesText == null) {
        break missingId;
      }

      id = R.id.integratedDeviceContainer;
      LinearLayout integratedDeviceContainer = rootView.findViewById(id);
      if (integratedDeviceContainer == null) {
        break missingId;
      }

      id = R.id.integratedDevicesLinearLayout;
      LinearLayout integratedDevicesLayout = rootView.findViewById(id);
      if (integratedDevicesLayout == null) {
        break missingId;
      }

      id = R.id.integratedDevicesTextView;
      TextView integratedDevicesText = rootView.findViewById(id);
      if (integratedDevicesText == null) {
        break missingId;
      }

      id = R.id.locatorButton;
      TextView locatorButton = rootView.findViewById(id);
      if (locatorButton == null) {
        break missingId;
      }

      id = R.id.locatorImageView;
      ImageView locatorImage = rootView.findViewById(id);
      if (locatorImage == null) {
        break missingId;
      }

      id = R.id.obdImageView;
      ImageView obdImage = rootView.findViewById(id);
      if (obdImage == null) {
        break missingId;
      }

      id = R.id.otherButton;
      TextView otherButton = rootView.findViewById(id);
      if (otherButton == null) {
        break missingId;
      }

      id = R.id.otherImageView;
      ImageView otherImage = rootView.findViewById(id);
      if (otherImage == null) {
        break missingId;
      }

      id = R.id.terminalButton;
      TextView terminalButton = rootView.findViewById(id);
      if (terminalButton == null) {
        break missingId;
      }

      id = R.id.terminalImageView;
      ImageView terminalImage = rootView.findViewById(id);
      if (terminalImage == null) {
        break missingId;
      }

      // The toolbar must also be found for the binding to be built.
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all 27 children were found.
      id = R.id.vinReportButton;
      LinearLayout vinReportButton = rootView.findViewById(id);
      if (vinReportButton == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if the layout's root has another
      // type.
      return new MyDevicesBinding((RelativeLayout) rootView, adImage, adsContainer, alertButton,
          alertConnectButton, alertImage, alertOrderButton, alkomatImage, breathalyzerButton,
          cameraButton, cameraImage, connectButton, connectConnectButton, connectOrderButton,
          independentDeviceContainer, independentDevicesText, integratedDeviceContainer,
          integratedDevicesLayout, integratedDevicesText, locatorButton, locatorImage, obdImage,
          otherButton, otherImage, terminalButton, terminalImage, toolbar, vinReportButton);
    }
    // Reached only through a break. The numeric ID is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

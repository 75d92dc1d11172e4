package app.talrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import d.b.m0;
import d.b.o0;

import pl.lorletix.features.talrafen.R;
import pl.lorletix.features.talrafen.view.CompassView;

/**
 * Layout class for {@code fragment_highway_section.xml}.
 */
public final class HighwaySectionBinding implements d.x0.b_2 {
  @m0
  private final RelativeLayout rootView;

  @m0
  public final FrameLayout compassContainer;

  /**
   * The view with this id must be a CompassView, or the findViewById assignment in bind fails its
   * cast.
   */
  @m0
  public final CompassView compassIcon;

  @m0
  public final ImageView entranceIcon;

  @m0
  public final RelativeLayout entranceInputLayout;

  @m0
  public final TextView entranceInputText;

  @m0
  public final ImageView exitIcon;

  @m0
  public final RelativeLayout exitInputLayout;

  @m0
  public final TextView exitInputText;

  @m0
  public final RelativeLayout mapContainer;

  /**
   * The view with this id must be a MaterialButton, not a plain Button, for the cast in bind to
   * succeed.
   */
  @m0
  public final MaterialButton nextButton;

  private HighwaySectionBinding(@m0 RelativeLayout rootView,
      @m0 FrameLayout compassContainer, @m0 CompassView compassIcon,
      @m0 ImageView entranceIcon, @m0 RelativeLayout entranceInputLayout,
      @m0 TextView entranceInputText, @m0 ImageView exitIcon,
      @m0 RelativeLayout exitInputLayout, @m0 TextView exitInputText,
      @m0 RelativeLayout mapContainer, @m0 MaterialButton nextButton) {
    this.rootView = rootView;
    this.compassContainer = compassContainer;
    this.compassIcon = compassIcon;
    this.entranceIcon = entranceIcon;
    this.entranceInputLayout = entranceInputLayout;
    this.entranceInputText = entranceInputText;
    this.exitIcon = exitIcon;
    this.exitInputLayout = exitInputLayout;
    this.exitInputText = exitInputText;
    this.mapContainer = mapContainer;
    this.nextButton = nextButton;
  }

  @Override
  @m0
  public RelativeLayout getRoot() {
    return rootView;
  }

  @m0
  public static HighwaySectionBinding inflate(@m0 LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @m0
  public static HighwaySectionBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_highway_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All ten views are required and checked in this order. Only the first missing one is reported,
   * so a layout lacking several ids fails on the earliest. rootView must be a RelativeLayout, and
   * each view must match its field type.
   */
  @m0
  public static HighwaySectionBinding bind(@m0 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.compassContainer;
      FrameLayout compassContainer = rootView.findViewById(id);
      if (compassContainer == null) {
        break missingId;
      }

      id = R.id.compassIcon;
      CompassView compassIcon = rootView.findViewById(id);
      if (compassIcon == null) {
        break missingId;
      }

      id = R.id.entranceIcon;
      ImageView entranceIcon = rootView.findViewById(id);
      if (entranceIcon == null) {
        break missingId;
      }

      id = R.id.entranceInputLayout;
      RelativeLayout entranceInputLayout = rootView.findViewById(id);
      if (entranceInputLayout == null) {
        break missingId;
      }

      id = R.id.entranceInputText;
      TextView entranceInputText = rootView.findViewById(id);
      if (entranceInputText == null) {
        break missingId;
      }

      id = R.id.exitIcon;
      ImageView exitIcon = rootView.findViewById(id);
      if (exitIcon == null) {
        break missingId;
      }

      id = R.id.exitInputLayout;
      RelativeLayout exitInputLayout = rootView.findViewById(id);
      if (exitInputLayout == null) {
        break missingId;
      }

      id = R.id.exitInputText;
      TextView exitInputText = rootView.findViewById(id);
      if (exitInputText == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      RelativeLayout mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      return new HighwaySectionBinding((RelativeLayout) rootView, compassContainer, compassIcon,
          entranceIcon, entranceInputLayout, entranceInputText, exitIcon, exitInputLayout,
          exitInputText, mapContainer, nextButton);
    }
    // getResourceName gives the package:type/name form so the message identifies the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

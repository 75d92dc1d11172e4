/*
 * Binds the dialog_speed_limits layout, whose root must be a LinearLayout, to a close icon, an
 * inner container and twelve SpeedLimitView children. inflate builds the view tree and hands its
 * root to bind. bind finds each child by id, stops at the first missing one, and throws with that
 * id's resource name. Otherwise it passes every view to the private constructor, so each field of
 * a returned binding is non-null and refers to a view of that tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.uicomponents.views.SpeedLimitView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class DialogSpeedLimitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogSpeedLimits;

  /**
   * The root itself, not a child. bind casts rootView into this field, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout dialogSpeedLimitsRoot;

  @NonNull
  public final ImageView icCloseSpeedDialog;

  /**
   * The fields use the speedLimit spelling while the ids and constructor parameters use spped.
   * They are linked only by position in the constructor call.
   */
  @NonNull
  public final SpeedLimitView speedLimit100;

  @NonNull
  public final SpeedLimitView speedLimit110;

  @NonNull
  public final SpeedLimitView speedLimit120;

  @NonNull
  public final SpeedLimitView speedLimit140;

  @NonNull
  public final SpeedLimitView speedLimit20;

  @NonNull
  public final SpeedLimitView speedLimit30;

  @NonNull
  public final SpeedLimitView speedLimit40;

  @NonNull
  public final SpeedLimitView speedLimit50;

  @NonNull
  public final SpeedLimitView speedLimit60;

  @NonNull
  public final SpeedLimitView speedLimit70;

  @NonNull
  public final SpeedLimitView speedLimit80;

  @NonNull
  public final SpeedLimitView speedLimit90;

  /**
   * All twelve SpeedLimitView parameters share one type, so the compiler cannot catch a swapped
   * pair. The call in bind must keep the same order as here: 100, 110, 120, 140, then 20 up to 90.
   */
  private DialogSpeedLimitsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogSpeedLimits, @NonNull LinearLayout dialogSpeedLimitsRoot,
      @NonNull ImageView icCloseSpeedDialog, @NonNull SpeedLimitView sppedLimit100,
      @NonNull SpeedLimitView sppedLimit110, @NonNull SpeedLimitView sppedLimit120,
      @NonNull SpeedLimitView sppedLimit140, @NonNull SpeedLimitView sppedLimit20,
      @NonNull SpeedLimitView sppedLimit30, @NonNull SpeedLimitView sppedLimit40,
      @NonNull SpeedLimitView sppedLimit50, @NonNull SpeedLimitView sppedLimit60,
      @NonNull SpeedLimitView sppedLimit70, @NonNull SpeedLimitView sppedLimit80,
      @NonNull SpeedLimitView sppedLimit90) {
    this.rootView = rootView;
    this.dialogSpeedLimits = dialogSpeedLimits;
    this.dialogSpeedLimitsRoot = dialogSpeedLimitsRoot;
    this.icCloseSpeedDialog = icCloseSpeedDialog;
    this.speedLimit100 = sppedLimit100;
    this.speedLimit110 = sppedLimit110;
    this.speedLimit120 = sppedLimit120;
    this.speedLimit140 = sppedLimit140;
    this.speedLimit20 = sppedLimit20;
    this.speedLimit30 = sppedLimit30;
    this.speedLimit40 = sppedLimit40;
    this.speedLimit50 = sppedLimit50;
    this.speedLimit60 = sppedLimit60;
    this.speedLimit70 = sppedLimit70;
    this.speedLimit80 = sppedLimit80;
    this.speedLimit90 = sppedLimit90;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned. A non-null parent still supplies
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_speed_limits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedLimitsBinding bind(@NonNull View rootView) {
    // On a missing required view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // dialog_speed_limits is a descendant found by id. The root is bound separately below as
      // dialogSpeedLimitsRoot.
      id = R.id.dialog_speed_limits;
      LinearLayout dialogSpeedLimits = rootView.findViewById(id);
      if (dialogSpeedLimits == null) {
        break missingId;
      }

      // A cast rather than a search, so no null check is needed. A root of another type throws
      // ClassCastException here.
      LinearLayout dialogSpeedLimitsRoot = (LinearLayout) rootView;

      id = R.id.ic_close_speed_dialog;
      ImageView icCloseSpeedDialog = rootView.findViewById(id);
      if (icCloseSpeedDialog == null) {
        break missingId;
      }

      // This check order decides which id the error names. Example: with spped_limit_140 and
      // spped_limit_20 both absent, the break at 140 comes first, so id stays R.id.spped_limit_140
      // and the message names only that view.
      id = R.id.spped_limit_100;
      SpeedLimitView speedLimit100 = rootView.findViewById(id);
      if (speedLimit100 == null) {
        break missingId;
      }

      id = R.id.spped_limit_110;
      SpeedLimitView speedLimit110 = rootView.findViewById(id);
      if (speedLimit110 == null) {
        break missingId;
      }

      id = R.id.spped_limit_120;
      SpeedLimitView speedLimit120 = rootView.findViewById(id);
      if (speedLimit120 == null) {
        break missingId;
      }

      id = R.id.spped_limit_140;
      SpeedLimitView speedLimit140 = rootView.findViewById(id);
      if (speedLimit140 == null) {
        break missingId;
      }

      id = R.id.spped_limit_20;
      SpeedLimitView speedLimit20 = rootView.findViewById(id);
      if (speedLimit20 == null) {
        break missingId;
      }

      id = R.id.spped_limit_30;
      SpeedLimitView speedLimit30 = rootView.findViewById(id);
      if (speedLimit30 == null) {
        break missingId;
      }

      id = R.id.spped_limit_40;
      SpeedLimitView speedLimit40 = rootView.findViewById(id);
      if (speedLimit40 == null) {
        break missingId;
      }

      id = R.id.spped_limit_50;
      SpeedLimitView speedLimit50 = rootView.findViewById(id);
      if (speedLimit50 == null) {
        break missingId;
      }

      id = R.id.spped_limit_60;
      SpeedLimitView speedLimit60 = rootView.findViewById(id);
      if (speedLimit60 == null) {
        break missingId;
      }

      id = R.id.spped_limit_70;
      SpeedLimitView speedLimit70 = rootView.findViewById(id);
      if (speedLimit70 == null) {
        break missingId;
      }

      id = R.id.spped_limit_80;
      SpeedLimitView speedLimit80 = rootView.findViewById(id);
      if (speedLimit80 == null) {
        break missingId;
      }

      id = R.id.spped_limit_90;
      SpeedLimitView speedLimit90 = rootView.findViewById(id);
      if (speedLimit90 == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. Argument order must match the
      // constructor, because views of the same type would swap silently.
      return new DialogSpeedLimitsBinding((LinearLayout) rootView, dialogSpeedLimits,
          dialogSpeedLimitsRoot, icCloseSpeedDialog, speedLimit100, speedLimit110, speedLimit120,
          speedLimit140, speedLimit20, speedLimit30, speedLimit40, speedLimit50, speedLimit60,
          speedLimit70, speedLimit80, speedLimit90);
    }
    // getResourceName gives the package:type/entry name of the failing id, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

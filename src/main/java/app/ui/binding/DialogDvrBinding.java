/*
 * Binds the dialog_dvr layout: a RelativeLayout root with top, middle and bottom panels, a preview
 * container and five image buttons. Inflation always goes through bind, which resolves each child
 * once. Eight of the children are required and a missing one makes bind throw, but the middle
 * panel is optional and may be null. Code using middlePanel must therefore check it for null,
 * while every other field can be used directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class DialogDvrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView filesButton;

  /**
   * May be null: bind looks this view up without checking the result, so a layout variant without
   * the middlePanel id still binds.
   */
  @Nullable
  public final RelativeLayout middlePanel;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final ImageView recordButton;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final RelativeLayout topPanel;

  /**
   * The order of parameters follows the alphabetical order of the field names, not the layout's
   * order; bind passes its locals in the same order.
   */
  private DialogDvrBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottomPanel,
      @NonNull ImageView closeButton, @NonNull ImageView filesButton,
      @Nullable RelativeLayout middlePanel, @NonNull FrameLayout previewContainer,
      @NonNull ImageView recordButton, @NonNull ImageView saveButton,
      @NonNull ImageView settingsButton, @NonNull RelativeLayout topPanel) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.closeButton = closeButton;
    this.filesButton = filesButton;
    this.middlePanel = middlePanel;
    this.previewContainer = previewContainer;
    this.recordButton = recordButton;
    this.saveButton = saveButton;
    this.settingsButton = settingsButton;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDvrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDvrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; addView does the attaching, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_dvr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDvrBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bottomPanel;
      RelativeLayout bottomPanel = rootView.findViewById(id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.filesButton;
      ImageView filesButton = rootView.findViewById(id);
      if (filesButton == null) {
        break missingId;
      }

      // id is not updated for this lookup, so a missing middlePanel never reaches the error path
      // and never takes part in the failure message.
      RelativeLayout middlePanel = rootView.findViewById(R.id.middlePanel);

      id = R.id.previewContainer;
      FrameLayout previewContainer = rootView.findViewById(id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.recordButton;
      ImageView recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ImageView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      ImageView settingsButton = rootView.findViewById(id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.topPanel;
      RelativeLayout topPanel = rootView.findViewById(id);
      if (topPanel == null) {
        break missingId;
      }

      // Reached only when all eight required views were found; middlePanel is passed whether or
      // not it is null.
      return new DialogDvrBinding((RelativeLayout) rootView, bottomPanel, closeButton, filesButton,
          middlePanel, previewContainer, recordButton, saveButton, settingsButton, topPanel);
    }
    // id names the first required view that was not found; if filesButton was found but
    // previewContainer was not, the message names previewContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

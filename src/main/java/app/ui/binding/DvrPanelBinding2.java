/*
 * Holds typed references to the views of the DVR panel layout so callers don't repeat lookups.
 * Either inflate method builds the view tree and passes it to bind. bind resolves each child by id
 * and throws a NullPointerException naming the first id not found. The private constructor only
 * stores what bind found. The root must be a LinearLayout, and it is exposed both through getRoot
 * and as mainDvrLayout, so those two are always the same view. Every field is final, so a binding
 * stays tied to the one tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.TimeoutIndicator;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class DvrPanelBinding2 implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot; the constructor receives the same object again
   * as mainDvrLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Preview button
   */
  @NonNull
  public final ImageButton dvrButtonPreview;

  /**
   * Record button
   */
  @NonNull
  public final ImageButton dvrButtonRecord;

  /**
   * Save button
   */
  @NonNull
  public final ImageButton dvrButtonSave;

  /**
   * Records button
   */
  @NonNull
  public final ImageButton dvrRecords;

  /**
   * Found by id inside the root, unlike mainDvrLayout, which is the root itself.
   */
  @NonNull
  public final LinearLayout layoutDvrButtons;

  /**
   * Root layout of the panel
   */
  @NonNull
  public final LinearLayout mainDvrLayout;

  /**
   * Main panel close timeout indicator
   */
  @NonNull
  public final TimeoutIndicator panelCloseTimeoutIndicator;

  /**
   * Preview button text
   */
  @NonNull
  public final TextView textViewPreview;

  /**
   * Record button text
   */
  @NonNull
  public final TextView textViewRecord;

  /**
   * Records button text
   */
  @NonNull
  public final TextView textViewRecords;

  /**
   * Save button text
   */
  @NonNull
  public final TextView textViewSave;

  /**
   * Private so that instances come only from bind, after every looked-up view has been checked for
   * null.
   */
  private DvrPanelBinding2(@NonNull LinearLayout rootView, @NonNull ImageButton dvrButtonPreview,
      @NonNull ImageButton dvrButtonRecord, @NonNull ImageButton dvrButtonSave,
      @NonNull ImageButton dvrRecords, @NonNull LinearLayout layoutDvrButtons,
      @NonNull LinearLayout mainDvrLayout, @NonNull TimeoutIndicator panelCloseTimeoutIndicator,
      @NonNull TextView textViewPreview, @NonNull TextView textViewRecord,
      @NonNull TextView textViewRecords, @NonNull TextView textViewSave) {
    this.rootView = rootView;
    this.dvrButtonPreview = dvrButtonPreview;
    this.dvrButtonRecord = dvrButtonRecord;
    this.dvrButtonSave = dvrButtonSave;
    this.dvrRecords = dvrRecords;
    this.layoutDvrButtons = layoutDvrButtons;
    this.mainDvrLayout = mainDvrLayout;
    this.panelCloseTimeoutIndicator = panelCloseTimeoutIndicator;
    this.textViewPreview = textViewPreview;
    this.textViewRecord = textViewRecord;
    this.textViewRecords = textViewRecords;
    this.textViewSave = textViewSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater supplies no parent-derived layout params for the root, and the
   * result is returned detached.
   */
  @NonNull
  public static DvrPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvrPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned root is the layout's own top view; parent
    // is still passed so the inflater can build layout params for it. Attaching is done by hand
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_dvr_panel_yan_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvrPanelBinding2 bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.dvr_button_preview;
      ImageButton dvrButtonPreview = rootView.findViewById(id);
      if (dvrButtonPreview == null) {
        break missingId;
      }

      id = R.id.dvr_button_record;
      ImageButton dvrButtonRecord = rootView.findViewById(id);
      if (dvrButtonRecord == null) {
        break missingId;
      }

      id = R.id.dvr_button_save;
      ImageButton dvrButtonSave = rootView.findViewById(id);
      if (dvrButtonSave == null) {
        break missingId;
      }

      id = R.id.dvr_records;
      ImageButton dvrRecords = rootView.findViewById(id);
      if (dvrRecords == null) {
        break missingId;
      }

      id = R.id.layout_dvr_buttons;
      LinearLayout layoutDvrButtons = rootView.findViewById(id);
      if (layoutDvrButtons == null) {
        break missingId;
      }

      // No lookup here: the root itself is the main layout, so this cast throws ClassCastException
      // if the layout's top view is not a LinearLayout, after the first five children were already
      // found.
      LinearLayout mainDvrLayout = (LinearLayout) rootView;

      id = R.id.panel_closeTimeoutIndicator;
      TimeoutIndicator panelCloseTimeoutIndicator = rootView.findViewById(id);
      if (panelCloseTimeoutIndicator == null) {
        break missingId;
      }

      id = R.id.textView_preview;
      TextView textViewPreview = rootView.findViewById(id);
      if (textViewPreview == null) {
        break missingId;
      }

      id = R.id.textView_record;
      TextView textViewRecord = rootView.findViewById(id);
      if (textViewRecord == null) {
        break missingId;
      }

      id = R.id.textView_records;
      TextView textViewRecords = rootView.findViewById(id);
      if (textViewRecords == null) {
        break missingId;
      }

      id = R.id.textView_save;
      TextView textViewSave = rootView.findViewById(id);
      if (textViewSave == null) {
        break missingId;
      }

      return new DvrPanelBinding2((LinearLayout) rootView, dvrButtonPreview, dvrButtonRecord,
          dvrButtonSave, dvrRecords, layoutDvrButtons, mainDvrLayout, panelCloseTimeoutIndicator,
          textViewPreview, textViewRecord, textViewRecords, textViewSave);
    }
    // Reached only through a break, when id still holds the last id tried; getResourceName turns
    // it into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

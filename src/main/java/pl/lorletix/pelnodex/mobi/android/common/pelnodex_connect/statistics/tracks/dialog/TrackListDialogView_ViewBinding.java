/*
 * Looks up the dialog's content frame by id, stores it in its field, and sets the field back to
 * null on unbind. Because the target is cleared first, a second unbind throws.
 */
package pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.statistics.tracks.dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.R;

public class TrackListDialogView_ViewBinding implements Unbinder {
  private TrackListDialogView target;

  @UiThread
  public TrackListDialogView_ViewBinding(TrackListDialogView target, View source) {
    this.target = target;

    // This throws if content_frame is missing or is not a FrameLayout, so onViewCreated can safely
    // use its id.
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackListDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentFrame = null;
  }
}

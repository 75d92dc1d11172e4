/*
 * Finds the five views of one track row by resource id and stores them in the holder's fields,
 * then sets those fields back to null on unbind. The constructor fills the holder from the
 * inflated row. unbind may run only once, because it clears the target first and a second call
 * throws.
 */
package pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.statistics.tracks;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.R;

public class ObdTrackListAdapter$TrackViewHolder_ViewBinding implements Unbinder {
  private ObdTrackListAdapter.TrackViewHolder target;

  @UiThread
  public ObdTrackListAdapter$TrackViewHolder_ViewBinding(ObdTrackListAdapter.TrackViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has the wrong
    // class. The quoted field name is there only for that error message.
    target.startHour = Utils.findRequiredViewAsType(source, R.id.begin_route_time, "field 'startHour'", TextView.class);
    target.endHour = Utils.findRequiredViewAsType(source, R.id.end_route_time, "field 'endHour'", TextView.class);
    target.startPlace = Utils.findRequiredViewAsType(source, R.id.begin_route, "field 'startPlace'", TextView.class);
    target.endPlace = Utils.findRequiredViewAsType(source, R.id.end_route, "field 'endPlace'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.row_track_content, "field 'content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObdTrackListAdapter.TrackViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startHour = null;
    target.endHour = null;
    target.startPlace = null;
    target.endPlace = null;
    target.content = null;
  }
}

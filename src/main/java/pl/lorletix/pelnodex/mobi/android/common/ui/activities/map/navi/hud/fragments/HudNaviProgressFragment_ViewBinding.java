/*
 * Fills and clears the HUD progress fragment's seven bound views: three text views, the seek bar
 * and three containers. Each field is looked up in the root view by id and type, and ButterKnife's
 * findRequiredViewAsType throws if a view is missing or has another type.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.hud.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.resources.R;

public class HudNaviProgressFragment_ViewBinding implements Unbinder {
  private HudNaviProgressFragment target;

  @UiThread public HudNaviProgressFragment_ViewBinding(HudNaviProgressFragment target, View source) {
    this.target = target;

    target.tvKilometersLeft = Utils.findRequiredViewAsType(source, R.id.tv_kilometers_left, "field 'tvKilometersLeft'", TextView.class);
    target.tvTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'tvTimeLeft'", TextView.class);
    target.tvTimeOfArrival = Utils.findRequiredViewAsType(source, R.id.tv_time_of_arrival, "field 'tvTimeOfArrival'", TextView.class);
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
    target.progressContainer = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'progressContainer'", RelativeLayout.class);
    target.reloadNewRoadContainer = Utils.findRequiredViewAsType(source, R.id.reload_new_route_container, "field 'reloadNewRoadContainer'", RelativeLayout.class);
    target.noGpsSignalContainer = Utils.findRequiredViewAsType(source, R.id.no_gps_signal_container, "field 'noGpsSignalContainer'", RelativeLayout.class);
  }

  @Override @CallSuper
  public void unbind() {
    HudNaviProgressFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the fragment's view fields are null, so its update methods must not run until it
    // is bound again.
    target.tvKilometersLeft = null;
    target.tvTimeLeft = null;
    target.tvTimeOfArrival = null;
    target.sbProgress = null;
    target.progressContainer = null;
    target.reloadNewRoadContainer = null;
    target.noGpsSignalContainer = null;
  }
}

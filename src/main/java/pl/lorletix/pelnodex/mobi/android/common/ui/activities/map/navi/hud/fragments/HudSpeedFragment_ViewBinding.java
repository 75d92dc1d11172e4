/*
 * Connects HudSpeedFragment's speed, unit and speed-limit views to the views with matching ids in
 * the inflated layout, and clears those fields again on unbind. findRequiredViewAsType fails when
 * a view is missing or has the wrong type, and names the field in its message.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.hud.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.app.R;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.SpeedLimitView;

public class HudSpeedFragment_ViewBinding implements Unbinder {
    private HudSpeedFragment target;

    @UiThread
    public HudSpeedFragment_ViewBinding(HudSpeedFragment target, View source) {
        this.target = target;

        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_hud_speed, "field 'tvSpeed'", TextView.class);
        target.tvSpeedKm = Utils.findRequiredViewAsType(source, R.id.tv_hud_speed_km, "field 'tvSpeedKm'", TextView.class);
        target.speedLimitCircle = Utils.findRequiredViewAsType(source, R.id.view_speed_limit_bubble, "field 'speedLimitCircle'", SpeedLimitView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HudSpeedFragment target = this.target;
        // Unbinding works only once: target is nulled on the next line, so a second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSpeed = null;
        target.tvSpeedKm = null;
        target.speedLimitCircle = null;
    }
}

/*
 * Connects HudStatusFragment's status text and icon to the views with matching ids in its layout,
 * and clears both fields on unbind. A missing or wrongly typed view makes the lookup fail, with
 * the field named in the message.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.hud.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.app.R;

public class HudStatusFragment_ViewBinding implements Unbinder {
    private HudStatusFragment target;

    @UiThread
    public HudStatusFragment_ViewBinding(HudStatusFragment target, View source) {
        this.target = target;

        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_hud_status, "field 'tvStatus'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_hud_icon, "field 'ivStatus'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HudStatusFragment target = this.target;
        // A second unbind throws because target was already set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStatus = null;
        target.ivStatus = null;
    }
}

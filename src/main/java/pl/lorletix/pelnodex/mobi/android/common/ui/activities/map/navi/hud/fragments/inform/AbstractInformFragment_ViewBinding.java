/*
 * Connects AbstractInformFragment's icon, arrow, distance, unit and background views to the views
 * with matching ids in the layout, and clears all five fields on unbind. Subclass bindings call
 * this constructor first and this unbind last.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.hud.fragments.inform;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.app.R;

public class AbstractInformFragment_ViewBinding implements Unbinder {
    private AbstractInformFragment target;

    @UiThread
    public AbstractInformFragment_ViewBinding(AbstractInformFragment target, View source) {
        this.target = target;

        target.ivInformIcon = Utils.findRequiredViewAsType(source, R.id.iv_inform_icon, "field 'ivInformIcon'", ImageView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvDistanceUnit = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'tvDistanceUnit'", TextView.class);
        // The background is held as a plain View, so it is found without a type check.
        target.informBackgroundLayout = Utils.findRequiredView(source, R.id.inform_background_layout, "field 'informBackgroundLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AbstractInformFragment target = this.target;
        // Nulling target right after this check makes any repeated unbind throw instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivInformIcon = null;
        target.ivArrow = null;
        target.tvDistance = null;
        target.tvDistanceUnit = null;
        target.informBackgroundLayout = null;
    }
}

/*
 * Adds HudNormalInformFragment's section-length label to the views bound by the base inform
 * binding, and clears that field before the base fields on unbind.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.hud.fragments.inform;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.app.R;

public class HudNormalInformFragment_ViewBinding extends AbstractInformFragment_ViewBinding {
    private HudNormalInformFragment target;

    @UiThread
    public HudNormalInformFragment_ViewBinding(HudNormalInformFragment target, View source) {
        // The base constructor binds the shared inform views before this class looks up its own
        // label.
        super(target, source);
        this.target = target;

        target.tvSectionLength = Utils.findRequiredViewAsType(source, R.id.tv_section_length, "field 'tvSectionLength'", TextView.class);
    }

    @Override
    public void unbind() {
        HudNormalInformFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSectionLength = null;

        // Runs after this class has cleared its own field; a repeated unbind throws earlier,
        // before reaching the base.
        super.unbind();
    }
}

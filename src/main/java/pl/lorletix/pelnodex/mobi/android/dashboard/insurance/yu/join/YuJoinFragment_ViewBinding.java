/*
 * Assigns the two views of YuJoinFragment's layout to its fields, failing if either id is missing.
 * There are no click bindings, so unbind only nulls the fields. A second unbind throws because the
 * target is already cleared.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.join;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Fragment binder.
 */
public class YuJoinFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and serves as the guard against clearing twice.
     */
    private YuJoinFragment target;


    public YuJoinFragment_ViewBinding(YuJoinFragment target, View source) {
        this.target = target;

        target.yuStyleText = Utils.findRequiredViewAsType(source, R.id.yu_styleText, "field 'yuStyleText'", TextView.class);
        target.yuProgressCircle = Utils.findRequiredViewAsType(source, R.id.yu_progress, "field 'yuProgressCircle'", ImageView.class);
    }

    @Override
    public void unbind() {
        final YuJoinFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.yuStyleText = null;
            target.yuProgressCircle = null;
        }
    }
}

/*
 * Connects the four TextViews of an ErrorViewHolder to views found in the inflated row, and clears
 * them again when unbind is called.
 */
package pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.engine.error;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.R;

public class ObdErrorRecyclerAdapter$ErrorViewHolder_ViewBinding implements Unbinder {
    private ObdErrorRecyclerAdapter.ErrorViewHolder target;

    @UiThread
    public ObdErrorRecyclerAdapter$ErrorViewHolder_ViewBinding(ObdErrorRecyclerAdapter.ErrorViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view is not a TextView, so
        // the layout must contain all four ids.
        target.tvErrorNumber = Utils.findRequiredViewAsType(source, R.id.error_number, "field 'tvErrorNumber'", TextView.class);
        target.tvErrorDate = Utils.findRequiredViewAsType(source, R.id.error_date, "field 'tvErrorDate'", TextView.class);
        target.tvErrorDescription = Utils.findRequiredViewAsType(source, R.id.error_description, "field 'tvErrorDescription'", TextView.class);
        target.tvGoogleSearch = Utils.findRequiredViewAsType(source, R.id.odb_error_google_search_button, "field 'tvGoogleSearch'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ObdErrorRecyclerAdapter.ErrorViewHolder target = this.target;
        // A second unbind fails fast, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvErrorNumber = null;
        target.tvErrorDate = null;
        target.tvErrorDescription = null;
        target.tvGoogleSearch = null;
    }
}

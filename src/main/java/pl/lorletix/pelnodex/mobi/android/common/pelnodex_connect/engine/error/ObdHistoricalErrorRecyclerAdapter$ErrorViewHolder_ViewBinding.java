/*
 * Connects the historical adapter's ErrorViewHolder fields to the four TextViews in its row
 * layout, and clears them on unbind.
 */
package pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.engine.error;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.R;

public class ObdHistoricalErrorRecyclerAdapter$ErrorViewHolder_ViewBinding implements Unbinder {
    private ObdHistoricalErrorRecyclerAdapter.ErrorViewHolder target;

    @UiThread
    public ObdHistoricalErrorRecyclerAdapter$ErrorViewHolder_ViewBinding(ObdHistoricalErrorRecyclerAdapter.ErrorViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when a view is absent or has the wrong type, so each of
        // these ids is required in the row layout.
        target.tvErrorNumber = Utils.findRequiredViewAsType(source, R.id.error_number, "field 'tvErrorNumber'", TextView.class);
        target.tvErrorDate = Utils.findRequiredViewAsType(source, R.id.error_date, "field 'tvErrorDate'", TextView.class);
        target.tvErrorDescription = Utils.findRequiredViewAsType(source, R.id.error_description, "field 'tvErrorDescription'", TextView.class);
        target.tvGoogleSearch = Utils.findRequiredViewAsType(source, R.id.odb_error_google_search_button, "field 'tvGoogleSearch'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ObdHistoricalErrorRecyclerAdapter.ErrorViewHolder target = this.target;
        // Clearing target first means any later unbind call throws instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvErrorNumber = null;
        target.tvErrorDate = null;
        target.tvErrorDescription = null;
        target.tvGoogleSearch = null;
    }
}

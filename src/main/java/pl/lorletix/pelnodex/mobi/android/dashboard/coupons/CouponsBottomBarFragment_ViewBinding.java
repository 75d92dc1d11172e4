/*
 * Connects a CouponsBottomBarFragment to its bottom bar views. The constructor finds three
 * required views by id and stores them in the fragment's fields, and it routes clicks on the link
 * card to onViewClicked. unbind reverses this, so it must come after construction. Calling it a
 * second time throws, because the first call clears target.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.coupons;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class CouponsBottomBarFragment_ViewBinding implements Unbinder {
    private CouponsBottomBarFragment target;

    /**
     * Keeps the clickable card so unbind can still remove its listener after the fragment's
     * snackBar field has been nulled.
     */
    private View snackBarView;

    @UiThread
    public CouponsBottomBarFragment_ViewBinding(final CouponsBottomBarFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bottom_bar_link, "field 'snackBar' and method 'onViewClicked'");
        target.snackBar = Utils.castView(view, R.id.bottom_bar_link, "field 'snackBar'", CardView.class);
        snackBarView = view;
        // The debouncing listener filters rapid repeated taps, so one burst of taps runs
        // onViewClicked once rather than several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.snackBarText = Utils.findRequiredViewAsType(source, R.id.bottom_bar_link_text, "field 'snackBarText'", TextView.class);
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponsBottomBarFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.snackBar = null;
        target.snackBarText = null;
        target.bottomBar = null;

        snackBarView.setOnClickListener(null);
        snackBarView = null;
    }
}

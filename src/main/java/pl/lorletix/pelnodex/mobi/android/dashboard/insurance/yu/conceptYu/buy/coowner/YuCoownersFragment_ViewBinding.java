/*
 * Binds a YuCoownersFragment to its layout: it assigns the coownersRecycler field and routes
 * addCoownerButton clicks to onViewClicked. unbind may run only once; it nulls that field and
 * removes the listener. The fragment binds in onCreateView and unbinds in onDestroyView, so the
 * recycler field is non-null only while the view exists.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.coowner;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuCoownersFragment_ViewBinding implements Unbinder {
    private YuCoownersFragment target;

    private View addCoownerButtonView;

    @UiThread
    public YuCoownersFragment_ViewBinding(final YuCoownersFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks coownersRecycler or if that view is not a RecyclerView, so
        // after binding the fragment never sees a missing or wrongly typed recycler.
        target.coownersRecycler = Utils.findRequiredViewAsType(source, R.id.coownersRecycler, "field 'coownersRecycler'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.addCoownerButton, "method 'onViewClicked'");
        addCoownerButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be cleared before the rest of the cleanup, so a repeated
        // call fails at the check.
        YuCoownersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coownersRecycler = null;

        // The listener captures the fragment, so it is removed to keep clicks after unbind from
        // reaching onViewClicked.
        addCoownerButtonView.setOnClickListener(null);
        addCoownerButtonView = null;
    }
}

/*
 * The constructor stores the recycler in the fragment and routes debounced clicks on the add-card
 * button to addCardClicked. unbind reverses both and throws if called twice.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Binds the recycler and the add-card button's click for AlnozaActionsNoCardFragment.
 */
public class AlnozaActionsNoCardFragment_ViewBinding implements Unbinder {
    private AlnozaActionsNoCardFragment target;

    /**
     * Kept so unbind can remove the button's listener.
     */
    private View view2131430613;

    @UiThread
    public AlnozaActionsNoCardFragment_ViewBinding(final AlnozaActionsNoCardFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks either id.
        target.alnozaRecycler = Utils.findRequiredViewAsType(source, R.id.alnoza_recycler, "field 'alnozaRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.alnoza_add_card_button, "method 'addCardClicked'");
        view2131430613 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addCardClicked(clickedView);
            }
        });
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        AlnozaActionsNoCardFragment target = this.target;
        // Clearing target first makes any later unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.alnozaRecycler = null;

        // Detaching the listener drops the button's reference to the fragment.
        view2131430613.setOnClickListener(null);
        view2131430613 = null;
    }
}

/*
 * Connects AlnozaActionsCardFragment to its layout. The constructor finds each view in source and
 * stores it in the fragment's field. For the edit, barcode and station views it also installs a
 * debouncing click listener that calls the matching fragment method. unbind undoes this by
 * clearing the fields and listeners, and it may run only once.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.BarcodeView;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class AlnozaActionsCardFragment_ViewBinding implements Unbinder {
    private AlnozaActionsCardFragment target;

    /**
     * Keep the three clicked views so unbind can detach their listeners.
     */
    private View view2131430620;
    private View view2131427574;
    private View view2131430623;

    @UiThread
    public AlnozaActionsCardFragment_ViewBinding(final AlnozaActionsCardFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.alnoza_edit_card, "field 'alnoza_edit_card' and method 'editCard'");
        target.alnoza_edit_card = Utils.castView(view, R.id.alnoza_edit_card, "field 'alnoza_edit_card'", TextView.class);
        view2131430620 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.editCard(clickedView);
            }
        });
        // Views without click methods are looked up and cast in one call.
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.alnoza_card_number_text, "field 'cardNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.barcode_image, "field 'barcode' and method 'onCouponBarcodeImageClicked'");
        target.barcode = Utils.castView(view, R.id.barcode_image, "field 'barcode'", BarcodeView.class);
        view2131427574 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCouponBarcodeImageClicked();
            }
        });
        target.alnozaRecycler = Utils.findRequiredViewAsType(source, R.id.alnoza_recycler, "field 'alnozaRecycler'", RecyclerView.class);
        // The station button has no field; only its click method is bound.
        view = Utils.findRequiredView(source, R.id.alnoza_go_to_station_button, "method 'goToStation'");
        view2131430623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.goToStation(clickedView);
            }
        });
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        AlnozaActionsCardFragment target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.alnoza_edit_card = null;
        target.cardNumber = null;
        target.barcode = null;
        target.alnozaRecycler = null;

        // Removing the listeners drops the views' references to the fragment held through the
        // anonymous listeners.
        view2131430620.setOnClickListener(null);
        view2131430620 = null;
        view2131427574.setOnClickListener(null);
        view2131427574 = null;
        view2131430623.setOnClickListener(null);
        view2131430623 = null;
    }
}

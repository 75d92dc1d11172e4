/*
 * Connects RepairShopDetailsFragment's view fields and click handlers to a created view, and later
 * disconnects them. The constructor looks up every bound id in source, failing if one is missing
 * or of the wrong type, and assigns the fragment's fields. It attaches debouncing listeners that
 * forward clicks to onCallClick, onNewApplicationClick and onLeadClick. It keeps those three views
 * so unbind can detach their listeners. unbind nulls every field, clears the listeners and then
 * clears the superclass bindings; a second call fails.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.repair.details;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.AbstractDashboardFragment_ViewBinding;

public class RepairShopDetailsFragment_ViewBinding extends AbstractDashboardFragment_ViewBinding {
    /**
     * Held until unbind and null afterwards; that null is how a repeated unbind is detected.
     */
    private RepairShopDetailsFragment target;

    /**
     * The clickable views are kept apart from the fragment's fields so their listeners can still
     * be removed after those fields are nulled.
     */
    private View callView;
    private View newApplicationView;
    private View leadView;

    public RepairShopDetailsFragment_ViewBinding(final RepairShopDetailsFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.profi_auto_details_name, "field 'nameTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.profi_auto_details_address, "field 'addressTv'", TextView.class);
        target.timeRangeTv = Utils.findRequiredViewAsType(source, R.id.profi_auto_details_time_range, "field 'timeRangeTv'", TextView.class);
        // A view with both a field and a click handler is looked up once, cast for the field, then
        // reused for the listener.
        view = Utils.findRequiredView(source, R.id.profi_auto_details_call, "field 'callTv' and method 'onCallClick'");
        target.callTv = Utils.castView(view, R.id.profi_auto_details_call, "field 'callTv'", TextView.class);
        callView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not fire the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCallClick(v);
            }
        });
        target.amenitiesList = Utils.findRequiredViewAsType(source, R.id.profi_auto_details_amenities, "field 'amenitiesList'", LinearLayout.class);
        target.servicesList = Utils.findRequiredViewAsType(source, R.id.profi_auto_details_services, "field 'servicesList'", LinearLayout.class);
        target.paymentList = Utils.findRequiredViewAsType(source, R.id.profi_auto_details_payment, "field 'paymentList'", LinearLayout.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.profi_auto_details_main, "field 'mainLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.profi_auto_new_application, "field 'newApplicationBtn' and method 'onNewApplicationClick'");
        target.newApplicationBtn = Utils.castView(view, R.id.profi_auto_new_application, "field 'newApplicationBtn'", Button.class);
        newApplicationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNewApplicationClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.profi_auto_lead, "field 'leadBtn' and method 'onLeadClick'");
        target.leadBtn = Utils.castView(view, R.id.profi_auto_lead, "field 'leadBtn'", Button.class);
        leadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeadClick(v);
            }
        });
        // Dividers are bound as plain View, so no cast is needed.
        target.divider0 = Utils.findRequiredView(source, R.id.profi_auto_details_divider_0, "field 'divider0'");
        target.divider1 = Utils.findRequiredView(source, R.id.profi_auto_details_divider_1, "field 'divider1'");
        target.divider2 = Utils.findRequiredView(source, R.id.profi_auto_details_divider_2, "field 'divider2'");
    }

    @Override
    public void unbind() {
        RepairShopDetailsFragment target = this.target;

        // After a first unbind, target is null, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.nameTv = null;
        target.addressTv = null;
        target.timeRangeTv = null;
        target.callTv = null;
        target.amenitiesList = null;
        target.servicesList = null;
        target.paymentList = null;
        target.mainLayout = null;
        target.newApplicationBtn = null;
        target.leadBtn = null;
        target.divider0 = null;
        target.divider1 = null;
        target.divider2 = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // listeners, which capture target.
        callView.setOnClickListener(null);
        callView = null;
        newApplicationView.setOnClickListener(null);
        newApplicationView = null;
        leadView.setOnClickListener(null);
        leadView = null;

        // The superclass is unbound last, after this class's fields and listeners are released.
        super.unbind();
    }
}

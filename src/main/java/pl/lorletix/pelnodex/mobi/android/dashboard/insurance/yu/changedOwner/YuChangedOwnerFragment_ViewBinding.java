/*
 * Binds the fragment's annotated view fields to views found by id under a given root. A view that
 * is missing or of the wrong type is an error. The contact link's clicks are routed to
 * onContactLinkClick through a debouncing listener. unbind nulls every bound field and detaches
 * that listener, and it may be called only once per instance.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.changedOwner;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuChangedOwnerFragment_ViewBinding implements Unbinder {
    private YuChangedOwnerFragment target;

    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    private View contactLinkView;

    public YuChangedOwnerFragment_ViewBinding(final YuChangedOwnerFragment target, View source) {
        this.target = target;

        // Throws when the id is missing or the view is not a TextView; the quoted text names the
        // field in that error message.
        target.brandModelText = Utils.findRequiredViewAsType(source, R.id.brand_and_model_car, "field 'brandModelText'", TextView.class);
        target.carDriverInfo = Utils.findRequiredViewAsType(source, R.id.car_and_driver_info, "field 'carDriverInfo'", TextView.class);
        target.vinText = Utils.findRequiredViewAsType(source, R.id.vin_car, "field 'vinText'", TextView.class);
        target.tvInsureAnother = Utils.findRequiredViewAsType(source, R.id.insure_another_car, "field 'tvInsureAnother'", TextView.class);
        target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandable_text_view, "field 'expandableTextView'", ExpandableTextView.class);
        // Fetched as a plain View and then cast, because the same view serves both the contactTv
        // field and the click handler.
        View view = Utils.findRequiredView(source, R.id.changed_owner_contact_link, "field 'contactTv' and method 'onContactLinkClick'");
        target.contactTv = Utils.castView(view, R.id.changed_owner_contact_link, "field 'contactTv'", TextView.class);
        contactLinkView = view;
        // The debouncing listener makes a rapid double tap reach onContactLinkClick only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onContactLinkClick(clickedView);
            }
        });
        target.statusMessage = Utils.findRequiredViewAsType(source, R.id.status_message_layout, "field 'statusMessage'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        YuChangedOwnerFragment target = this.target;
        // target is nulled just below, so a second unbind reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.brandModelText = null;
        target.carDriverInfo = null;
        target.vinText = null;
        target.tvInsureAnother = null;
        target.expandableTextView = null;
        target.contactTv = null;
        target.statusMessage = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        contactLinkView.setOnClickListener(null);
        contactLinkView = null;
    }
}

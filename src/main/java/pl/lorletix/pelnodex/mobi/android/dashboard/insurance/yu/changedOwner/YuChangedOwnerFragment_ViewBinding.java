package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.changedOwner;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import pl.lorletix.pelnodex.mobi.android.dashboard.DashboardResources.IdResources;

/**
 * Copies views found by id into the fragment's fields and wires the contact link click. unbind
 * reverses both.
 */
public class YuChangedOwnerFragment_ViewBinding implements Unbinder {
    private YuChangedOwnerFragment target;

    private View contactLinkView;

    public YuChangedOwnerFragment_ViewBinding(final YuChangedOwnerFragment target, View source) {
        this.target = target;

        target.brandModelText = b_2.a(source, IdResources.brand_and_model_car, "field 'brandModelText'", TextView.class);
        target.carDriverInfo = b_2.a(source, IdResources.car_and_driver_info, "field 'carDriverInfo'", TextView.class);
        target.vinText = b_2.a(source, IdResources.vin_car, "field 'vinText'", TextView.class);
        target.tvInsureAnother = b_2.a(source, IdResources.insure_another_car, "field 'tvInsureAnother'", TextView.class);
        target.expandableTextView = b_2.a(source, IdResources.expandable_text_view, "field 'expandableTextView'", ExpandableTextView.class);
        // One lookup serves both the field and the click handler. The view is kept so unbind can
        // detach the listener.
        View view = b_2.a(source, IdResources.changed_owner_contact_link, "field 'contactTv' and method 'onContactLinkClick'");
        target.contactTv = b_2.b(view, IdResources.changed_owner_contact_link, "field 'contactTv'", TextView.class);
        contactLinkView = view;
        // The anonymous listener captures the fragment, so it must be removed on unbind.
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View clickedView) {
                target.onContactLinkClick(clickedView);
            }
        });
        target.statusMessage = b_2.a(source, IdResources.status_message_layout, "field 'statusMessage'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        YuChangedOwnerFragment target = this.target;
        // Unbinding is allowed once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.brandModelText = null;
        target.carDriverInfo = null;
        target.vinText = null;
        target.tvInsureAnother = null;
        target.expandableTextView = null;
        target.contactTv = null;
        target.statusMessage = null;

        // Clearing the listener drops the view's reference to the fragment.
        contactLinkView.setOnClickListener(null);
        contactLinkView = null;
    }
}

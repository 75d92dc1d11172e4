/*
 * Binds the views of a fragment's layout to that fragment's fields and sends clicks and checkbox
 * changes to its handler methods, through ButterKnife's Unbinder contract. The constructor finds
 * each view by resource id under a source view and casts it to the declared widget type. It stores
 * the view in the target and, for interactive views, attaches a listener that calls the matching
 * method on the target. Each view that gets a listener is also kept in a private field here, so
 * unbind can detach it later. unbind is meant to be called once; it nulls the target's view fields
 * and removes the listeners, and a second call throws.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.assemblePackage;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuAssembleFullPackageFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null and later uses that null to detect a
     * repeated unbind.
     */
    private YuAssembleFullPackageFragment target;

    /**
     * Views that carry a listener, kept here so unbind can remove their listeners. For readOWUText
     * and buyButton these fields are the only references, because the fragment has no field for
     * them.
     */
    private View assistanceContainerView;
    private View assistanceCheckboxView;
    private View readOwuTextView;
    private View nwwCheckboxView;
    private View changeAutocascoButtonView;
    private View acContainerView;
    private View chooseAssistanceVariantView;
    private View nwwContainerView;
    private View buyButtonView;

    /**
     * Must run on the main thread, and source must contain every id used below. A missing view, or
     * one of the wrong type, makes the Utils lookups fail with an exception whose message includes
     * the quoted field and method description.
     */
    @UiThread
    public YuAssembleFullPackageFragment_ViewBinding(final YuAssembleFullPackageFragment target, View source) {
        this.target = target;

        // Reused local that holds each listener-bearing view while it is cast, stored and given
        // its listener.
        View view;
        // findRequiredViewAsType does the lookup and the cast in one call; it is used for views
        // that only need a field and no listener.
        target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandable_text_view, "field 'expandableTextView'", ExpandableTextView.class);
        target.yuPackageOcCb = Utils.findRequiredViewAsType(source, R.id.yu_package_oc_cb, "field 'yuPackageOcCb'", CheckBox.class);
        target.yuPackageOc = Utils.findRequiredViewAsType(source, R.id.yu_package_oc, "field 'yuPackageOc'", TextView.class);
        target.ocDescriptionText = Utils.findRequiredViewAsType(source, R.id.yu_package_oc_description, "field 'ocDescriptionText'", TextView.class);
        target.yuPackageAcCb = Utils.findRequiredViewAsType(source, R.id.yu_package_ac_cb, "field 'yuPackageAcCb'", CheckBox.class);
        target.yuPackageAc = Utils.findRequiredViewAsType(source, R.id.yu_package_ac, "field 'yuPackageAc'", TextView.class);
        target.autocascoDescriptionText = Utils.findRequiredViewAsType(source, R.id.autocascoDescriptionText, "field 'autocascoDescriptionText'", TextView.class);
        target.yuPackageAcPrice = Utils.findRequiredViewAsType(source, R.id.yu_package_ac_price, "field 'yuPackageAcPrice'", TextView.class);
        // Views that also get a listener are found and cast in two steps, because the uncast View
        // is needed both for the private field and for setOnClickListener.
        view = Utils.findRequiredView(source, R.id.changeAutocascoButton, "field 'yuPackageAcButton' and method 'onChangeAutocascoButtonClicked'");
        target.yuPackageAcButton = Utils.castView(view, R.id.changeAutocascoButton, "field 'yuPackageAcButton'", Button.class);
        changeAutocascoButtonView = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before it calls
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view argument is ignored, because the fragment's handler takes no
                // parameters.
                target.onChangeAutocascoButtonClicked();
            }
        });
        target.yuPackageNww = Utils.findRequiredViewAsType(source, R.id.yu_package_nww, "field 'yuPackageNww'", TextView.class);
        target.nnwPriceText = Utils.findRequiredViewAsType(source, R.id.nnwPriceText, "field 'nnwPriceText'", TextView.class);
        target.nnwDescriptionText = Utils.findRequiredViewAsType(source, R.id.nnwDescriptionText, "field 'nnwDescriptionText'", TextView.class);
        target.yuPackageAssistance = Utils.findRequiredViewAsType(source, R.id.yu_package_assistance, "field 'yuPackageAssistance'", TextView.class);
        // Checkboxes are bound for checked-state changes, not clicks, so the view is cast to
        // CompoundButton to reach setOnCheckedChangeListener.
        view = Utils.findRequiredView(source, R.id.yu_package_assistance_cb, "field 'yuPackageAssistanceCheckbox' and method 'assistanceCheckChanged'");
        target.yuPackageAssistanceCheckbox = Utils.castView(view, R.id.yu_package_assistance_cb, "field 'yuPackageAssistanceCheckbox'", CheckBox.class);
        assistanceCheckboxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // The new checked state in p1 is dropped, so assistanceCheckChanged must read
                // yuPackageAssistanceCheckbox itself. The listener also fires when code calls
                // setChecked with a different value, not only on user taps.
                target.assistanceCheckChanged();
            }
        });
        view = Utils.findRequiredView(source, R.id.chooseAssistanceVariant, "field 'yuPackageAssistanceButton' and method 'onChooseAssistanceVariantClicked'");
        target.yuPackageAssistanceButton = Utils.castView(view, R.id.chooseAssistanceVariant, "field 'yuPackageAssistanceButton'", Button.class);
        chooseAssistanceVariantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChooseAssistanceVariantClicked();
            }
        });
        target.yuPackageAssistancePrice = Utils.findRequiredViewAsType(source, R.id.yu_package_assistance_price, "field 'yuPackageAssistancePrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.yu_package_nww_cb, "field 'yuPackageNwwCheckbox' and method 'onNwwCheckChanged'");
        target.yuPackageNwwCheckbox = Utils.castView(view, R.id.yu_package_nww_cb, "field 'yuPackageNwwCheckbox'", CheckBox.class);
        nwwCheckboxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // As with the assistance checkbox, p1 is dropped, so onNwwCheckChanged must query
                // yuPackageNwwCheckbox for the current state.
                target.onNwwCheckChanged();
            }
        });
        // The assistance row container has its own click handler, separate from the checkbox
        // change listener bound above. A tap on the row and a toggle of the box therefore reach
        // different fragment methods.
        view = Utils.findRequiredView(source, R.id.yu_package_assistance_container, "field 'yuPackageAssistanceContainer' and method 'onAssistanceContainerClicked'");
        target.yuPackageAssistanceContainer = Utils.castView(view, R.id.yu_package_assistance_container, "field 'yuPackageAssistanceContainer'", RelativeLayout.class);
        assistanceContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAssistanceContainerClicked();
            }
        });
        // Bound only as a field; the discount layout gets no listener, so it is absent from the
        // private view fields and from listener removal in unbind.
        target.discountValueLayout = Utils.findRequiredViewAsType(source, R.id.discount_value_layout, "field 'discountValueLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.yu_package_ac_container, "field 'yuAutocascoContainer' and method 'onAcContainerClicked'");
        target.yuAutocascoContainer = Utils.castView(view, R.id.yu_package_ac_container, "field 'yuAutocascoContainer'", RelativeLayout.class);
        acContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAcContainerClicked();
            }
        });
        // Same pattern as the assistance and autocasco containers; all three rows route taps to
        // their own onXContainerClicked methods.
        view = Utils.findRequiredView(source, R.id.yu_package_nww_container, "field 'yuPackageNwwContainer' and method 'onNwwContainerClicked'");
        target.yuPackageNwwContainer = Utils.castView(view, R.id.yu_package_nww_container, "field 'yuPackageNwwContainer'", RelativeLayout.class);
        nwwContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNwwContainerClicked();
            }
        });
        target.yuPackageAcEditImage = Utils.findRequiredViewAsType(source, R.id.yu_package_ac_edit_image, "field 'yuPackageAcEditImage'", ImageView.class);
        target.yuPackageAssistanceEditImage = Utils.findRequiredViewAsType(source, R.id.yu_package_assistance_edit_image, "field 'yuPackageAssistanceEditImage'", ImageView.class);
        target.yuPackageAssistanceDescription = Utils.findRequiredViewAsType(source, R.id.yu_package_assistance_description, "field 'yuPackageAssistanceDescription'", TextView.class);
        target.tvDiscountValueText = Utils.findRequiredViewAsType(source, R.id.tv_discount_value_text, "field 'tvDiscountValueText'", TextView.class);
        target.ocPrizeOldText = Utils.findRequiredViewAsType(source, R.id.ocPrizeOldText, "field 'ocPrizeOldText'", TextView.class);
        target.ocPrizeText = Utils.findRequiredViewAsType(source, R.id.ocPrizeText, "field 'ocPrizeText'", TextView.class);
        target.tvFullPrize = Utils.findRequiredViewAsType(source, R.id.fullPrizeText, "field 'tvFullPrize'", TextView.class);
        // This view and buyButton are bound only for their click methods, with no target field,
        // which is why the description names just the method.
        view = Utils.findRequiredView(source, R.id.readOWUText, "method 'onReadOWUTextClicked'");
        readOwuTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReadOWUTextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buyButton, "method 'onBuyButtonClicked'");
        buyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBuyButtonClicked();
            }
        });
    }

    /**
     * Subclasses that override unbind must call super, or these fields and listeners stay
     * attached.
     */
    @CallSuper
    @Override
    public void unbind() {
        YuAssembleFullPackageFragment target = this.target;
        // Guards against a second unbind; without it the later listener calls would hit the
        // already-nulled view fields and throw a NullPointerException instead of this clearer
        // message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so any further call fails at the guard above.
        this.target = null;

        // Nulling the fragment's view fields stops the fragment from keeping the old view
        // hierarchy alive. Any fragment code that touches these fields after unbind will get a
        // NullPointerException.
        target.expandableTextView = null;
        target.yuPackageOcCb = null;
        target.yuPackageOc = null;
        target.ocDescriptionText = null;
        target.yuPackageAcCb = null;
        target.yuPackageAc = null;
        target.autocascoDescriptionText = null;
        target.yuPackageAcPrice = null;
        target.yuPackageAcButton = null;
        target.yuPackageNww = null;
        target.nnwPriceText = null;
        target.nnwDescriptionText = null;
        target.yuPackageAssistance = null;
        target.yuPackageAssistanceCheckbox = null;
        target.yuPackageAssistanceButton = null;
        target.yuPackageAssistancePrice = null;
        target.yuPackageNwwCheckbox = null;
        target.yuPackageAssistanceContainer = null;
        target.discountValueLayout = null;
        target.yuAutocascoContainer = null;
        target.yuPackageNwwContainer = null;
        target.yuPackageAcEditImage = null;
        target.yuPackageAssistanceEditImage = null;
        target.yuPackageAssistanceDescription = null;
        target.tvDiscountValueText = null;
        target.ocPrizeOldText = null;
        target.ocPrizeText = null;
        target.tvFullPrize = null;

        // Each anonymous listener captured the target, so detaching it means the views no longer
        // reference the fragment. The private field is then nulled so this object drops the view
        // too.
        changeAutocascoButtonView.setOnClickListener(null);
        changeAutocascoButtonView = null;
        ((CompoundButton) assistanceCheckboxView).setOnCheckedChangeListener(null);
        assistanceCheckboxView = null;
        chooseAssistanceVariantView.setOnClickListener(null);
        chooseAssistanceVariantView = null;
        ((CompoundButton) nwwCheckboxView).setOnCheckedChangeListener(null);
        nwwCheckboxView = null;
        assistanceContainerView.setOnClickListener(null);
        assistanceContainerView = null;
        acContainerView.setOnClickListener(null);
        acContainerView = null;
        nwwContainerView.setOnClickListener(null);
        nwwContainerView = null;
        // These last two views exist only in this object, so clearing their listeners and fields
        // here releases every reference the binding still holds.
        readOwuTextView.setOnClickListener(null);
        readOwuTextView = null;
        buyButtonView.setOnClickListener(null);
        buyButtonView = null;
    }
}

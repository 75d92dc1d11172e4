/*
 * Binds the renewal-package fragment to its inflated layout: it finds each view by id, assigns it
 * to the matching fragment field, and connects three checkboxes and seven clickable views to
 * fragment methods. The constructor performs all lookups and listener setup in one pass on the UI
 * thread. It keeps every view that got a listener in a private field. unbind() then nulls the
 * fragment's view fields, removes those ten listeners, and clears `target`. A cleared `target`
 * makes any later unbind() call throw, so each instance binds and unbinds exactly once.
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

/**
 * Each instance belongs to one inflated view hierarchy. After unbind() it must be discarded, and
 * the next layout needs a new binding.
 */
public class YuRenewPackageFragment_ViewBinding implements Unbinder {
    /**
     * Acts as the liveness marker: non-null between the constructor and the first unbind(), null
     * afterwards.
     */
    private YuRenewPackageFragment target;
    /**
     * Ten listener-bearing views: three checkboxes with checked-change listeners and seven views
     * with click listeners. The references are kept only so unbind() can detach them.
     */
    private View acCheckBoxView;
    private View nnwCheckBoxView;
    private View assistanceCheckBoxView;
    private View readOwuTextView;
    private View changeAutocascoButtonView;
    private View chooseAssistanceVariantView;
    private View assistanceContainerView;
    private View acContainerView;
    private View nwwContainerView;
    private View buyButtonView;

    /**
     * The root `view` must contain every id used below. A missing view or a wrong class throws
     * IllegalStateException during construction, carrying the quoted description. Any fields
     * already assigned before the failure remain on the fragment.
     */
    @UiThread
    public YuRenewPackageFragment_ViewBinding(final YuRenewPackageFragment yuRenewPackageFragment, View view) {
        this.target = yuRenewPackageFragment;
        yuRenewPackageFragment.expandableTextView = Utils.findRequiredViewAsType(view, R.id.expandable_text_view, "field 'expandableTextView'", ExpandableTextView.class);
        yuRenewPackageFragment.yuPackageOcCb = Utils.findRequiredViewAsType(view, R.id.yu_package_oc_cb, "field 'yuPackageOcCb'", CheckBox.class);
        yuRenewPackageFragment.yuPackageOc = Utils.findRequiredViewAsType(view, R.id.yu_package_oc, "field 'yuPackageOc'", TextView.class);
        yuRenewPackageFragment.ocDescriptionText = Utils.findRequiredViewAsType(view, R.id.ocDescriptionText, "field 'ocDescriptionText'", TextView.class);
        // The AC checkbox's changes go to the fragment method named dbCheckChanged. The annotation
        // text in the description matches that name, so a rename on either side must keep them in
        // step.
        View view2 = Utils.findRequiredView(view, R.id.yu_package_ac_cb, "field 'yuPackageAcCb' and method 'dbCheckChanged'");
        yuRenewPackageFragment.yuPackageAcCb = Utils.castView(view2, R.id.yu_package_ac_cb, "field 'yuPackageAcCb'", CheckBox.class);
        this.acCheckBoxView = view2;
        ((CompoundButton) view2).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // The boolean argument is discarded. Programmatic setChecked calls that change the
                // state reach this handler just as user taps do.
                yuRenewPackageFragment.dbCheckChanged();
            }
        });
        yuRenewPackageFragment.yuPackageAc = Utils.findRequiredViewAsType(view, R.id.yu_package_ac, "field 'yuPackageAc'", TextView.class);
        yuRenewPackageFragment.autocascoDescriptionText = Utils.findRequiredViewAsType(view, R.id.autocascoDescriptionText, "field 'autocascoDescriptionText'", TextView.class);
        // The NNW checkbox follows the same pattern: the field is typed through castView, and the
        // raw view is retained for unbind().
        View view3 = Utils.findRequiredView(view, R.id.yuNNWcheckbox, "field 'yuNNWcheckbox' and method 'nnwCheckChanged'");
        yuRenewPackageFragment.yuNNWcheckbox = Utils.castView(view3, R.id.yuNNWcheckbox, "field 'yuNNWcheckbox'", CheckBox.class);
        this.nnwCheckBoxView = view3;
        ((CompoundButton) view3).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                yuRenewPackageFragment.nnwCheckChanged();
            }
        });
        yuRenewPackageFragment.yuPackageNww = Utils.findRequiredViewAsType(view, R.id.yu_package_nww, "field 'yuPackageNww'", TextView.class);
        yuRenewPackageFragment.nnwPriceText = Utils.findRequiredViewAsType(view, R.id.nnwPriceText, "field 'nnwPriceText'", TextView.class);
        yuRenewPackageFragment.nnwDescriptionText = Utils.findRequiredViewAsType(view, R.id.nnwDescriptionText, "field 'nnwDescriptionText'", TextView.class);
        // The assistance checkbox gets a change listener here. This binding therefore has three
        // checked listeners to remove in unbind().
        View view4 = Utils.findRequiredView(view, R.id.yuAssistanceCheckbox, "field 'yuAssistanceCheckbox' and method 'assistanceCheckChanged'");
        yuRenewPackageFragment.yuAssistanceCheckbox = Utils.castView(view4, R.id.yuAssistanceCheckbox, "field 'yuAssistanceCheckbox'", CheckBox.class);
        this.assistanceCheckBoxView = view4;
        ((CompoundButton) view4).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                yuRenewPackageFragment.assistanceCheckChanged();
            }
        });
        yuRenewPackageFragment.yuPackageAssistance = Utils.findRequiredViewAsType(view, R.id.yu_package_assistance, "field 'yuPackageAssistance'", TextView.class);
        // Both expandable_text_view and expandable_text are resolved from the same root. Each must
        // exist, or construction fails.
        yuRenewPackageFragment.expandableText = Utils.findRequiredViewAsType(view, R.id.expandable_text, "field 'expandableText'", TextView.class);
        View view5 = Utils.findRequiredView(view, R.id.readOWUText, "field 'readOWUText' and method 'onReadOwuClicked'");
        yuRenewPackageFragment.readOWUText = Utils.castView(view5, R.id.readOWUText, "field 'readOWUText'", TextView.class);
        this.readOwuTextView = view5;
        // Debounced click listeners drop clicks that arrive before the main thread re-enables
        // them. The flag is shared among all such listeners, so rapid taps across different views
        // here also collapse to one.
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                yuRenewPackageFragment.onReadOwuClicked();
            }
        });
        // The view bound to yuAutocascoButton has the id changeAutocascoButton. The field name and
        // the id differ, so both must be updated when the layout changes.
        View view6 = Utils.findRequiredView(view, R.id.changeAutocascoButton, "field 'yuAutocascoButton' and method 'onChangeAutocascoButtonClicked'");
        yuRenewPackageFragment.yuAutocascoButton = Utils.castView(view6, R.id.changeAutocascoButton, "field 'yuAutocascoButton'", Button.class);
        this.changeAutocascoButtonView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                yuRenewPackageFragment.onChangeAutocascoButtonClicked();
            }
        });
        yuRenewPackageFragment.yuAutocascoPrice = Utils.findRequiredViewAsType(view, R.id.autocascoPrice, "field 'yuAutocascoPrice'", TextView.class);
        yuRenewPackageFragment.yuAssistancePrice = Utils.findRequiredViewAsType(view, R.id.yu_package_assistance_price, "field 'yuAssistancePrice'", TextView.class);
        // The field name yuAssistanceButton is paired with the id chooseAssistanceVariant. A tap
        // on it goes to onChooseAssistanceVariantClicked.
        View view7 = Utils.findRequiredView(view, R.id.chooseAssistanceVariant, "field 'yuAssistanceButton' and method 'onChooseAssistanceVariantClicked'");
        yuRenewPackageFragment.yuAssistanceButton = Utils.castView(view7, R.id.chooseAssistanceVariant, "field 'yuAssistanceButton'", Button.class);
        this.chooseAssistanceVariantView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                yuRenewPackageFragment.onChooseAssistanceVariantClicked();
            }
        });
        // The assistance container's tap handler is independent of the assistance checkbox's
        // change listener. A tap on the container does not by itself toggle the checkbox here.
        View view8 = Utils.findRequiredView(view, R.id.yu_package_assistance_container, "field 'yuPackageAssistanceContainer' and method 'onAssistanceContainerClicked'");
        yuRenewPackageFragment.yuPackageAssistanceContainer = Utils.castView(view8, R.id.yu_package_assistance_container, "field 'yuPackageAssistanceContainer'", RelativeLayout.class);
        this.assistanceContainerView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                yuRenewPackageFragment.onAssistanceContainerClicked();
            }
        });
        yuRenewPackageFragment.yuPackageAcEditImage = Utils.findRequiredViewAsType(view, R.id.yu_package_ac_edit_image, "field 'yuPackageAcEditImage'", ImageView.class);
        yuRenewPackageFragment.yuPackageAssistanceEditImage = Utils.findRequiredViewAsType(view, R.id.yu_package_assistance_edit_image, "field 'yuPackageAssistanceEditImage'", ImageView.class);
        // The AC and NNW containers are clickable as well. Each has its own handler, separate from
        // its checkbox's change listener.
        View view9 = Utils.findRequiredView(view, R.id.yu_package_ac_container, "field 'yuPackageAcContainer' and method 'onAcContainerClicked'");
        yuRenewPackageFragment.yuPackageAcContainer = Utils.castView(view9, R.id.yu_package_ac_container, "field 'yuPackageAcContainer'", RelativeLayout.class);
        this.acContainerView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                yuRenewPackageFragment.onAcContainerClicked();
            }
        });
        View view10 = Utils.findRequiredView(view, R.id.yu_package_nww_container, "field 'yuPackageNwwContainer' and method 'onNwwContainerClicked'");
        yuRenewPackageFragment.yuPackageNwwContainer = Utils.castView(view10, R.id.yu_package_nww_container, "field 'yuPackageNwwContainer'", RelativeLayout.class);
        this.nwwContainerView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                yuRenewPackageFragment.onNwwContainerClicked();
            }
        });
        yuRenewPackageFragment.yupackageAssistanceDescription = Utils.findRequiredViewAsType(view, R.id.yu_package_assistance_description, "field 'yupackageAssistanceDescription'", TextView.class);
        yuRenewPackageFragment.discountValueLayout = Utils.findRequiredViewAsType(view, R.id.discount_value_layout, "field 'discountValueLayout'", RelativeLayout.class);
        yuRenewPackageFragment.tvDiscountValueText = Utils.findRequiredViewAsType(view, R.id.tv_discount_value_text, "field 'tvDiscountValueText'", TextView.class);
        yuRenewPackageFragment.ocPrizeOldText = Utils.findRequiredViewAsType(view, R.id.ocPrizeOldText, "field 'ocPrizeOldText'", TextView.class);
        yuRenewPackageFragment.ocPrizeText = Utils.findRequiredViewAsType(view, R.id.ocPrizeText, "field 'ocPrizeText'", TextView.class);
        yuRenewPackageFragment.tvFullPrize = Utils.findRequiredViewAsType(view, R.id.fullPrizeText, "field 'tvFullPrize'", TextView.class);
        // The buy button is bound only for its click handler. The fragment holds no field for it,
        // so buyButtonView is the sole reference.
        View findRequiredView = Utils.findRequiredView(view, R.id.buyButton, "method 'onBuyButtonClicked'");
        this.buyButtonView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                yuRenewPackageFragment.onBuyButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YuRenewPackageFragment yuRenewPackageFragment = this.target;
        if (yuRenewPackageFragment != null) {
            // `target` is nulled first, so a repeated call finds null and throws.
            this.target = null;
            yuRenewPackageFragment.expandableTextView = null;
            yuRenewPackageFragment.yuPackageOcCb = null;
            yuRenewPackageFragment.yuPackageOc = null;
            yuRenewPackageFragment.ocDescriptionText = null;
            yuRenewPackageFragment.yuPackageAcCb = null;
            yuRenewPackageFragment.yuPackageAc = null;
            yuRenewPackageFragment.autocascoDescriptionText = null;
            yuRenewPackageFragment.yuNNWcheckbox = null;
            yuRenewPackageFragment.yuPackageNww = null;
            yuRenewPackageFragment.nnwPriceText = null;
            yuRenewPackageFragment.nnwDescriptionText = null;
            yuRenewPackageFragment.yuAssistanceCheckbox = null;
            yuRenewPackageFragment.yuPackageAssistance = null;
            yuRenewPackageFragment.expandableText = null;
            yuRenewPackageFragment.readOWUText = null;
            yuRenewPackageFragment.yuAutocascoButton = null;
            yuRenewPackageFragment.yuAutocascoPrice = null;
            yuRenewPackageFragment.yuAssistancePrice = null;
            yuRenewPackageFragment.yuAssistanceButton = null;
            yuRenewPackageFragment.yuPackageAssistanceContainer = null;
            yuRenewPackageFragment.yuPackageAcEditImage = null;
            yuRenewPackageFragment.yuPackageAssistanceEditImage = null;
            yuRenewPackageFragment.yuPackageAcContainer = null;
            yuRenewPackageFragment.yuPackageNwwContainer = null;
            yuRenewPackageFragment.yupackageAssistanceDescription = null;
            yuRenewPackageFragment.discountValueLayout = null;
            yuRenewPackageFragment.tvDiscountValueText = null;
            yuRenewPackageFragment.ocPrizeOldText = null;
            yuRenewPackageFragment.ocPrizeText = null;
            yuRenewPackageFragment.tvFullPrize = null;
            ((CompoundButton) this.acCheckBoxView).setOnCheckedChangeListener(null);
            // Removing each checked listener drops the anonymous handler that captures the
            // fragment. Without this, the checkboxes would keep the fragment reachable.
            this.acCheckBoxView = null;
            ((CompoundButton) this.nnwCheckBoxView).setOnCheckedChangeListener(null);
            this.nnwCheckBoxView = null;
            ((CompoundButton) this.assistanceCheckBoxView).setOnCheckedChangeListener(null);
            this.assistanceCheckBoxView = null;
            // The seven click listeners are removed in the same way, each followed by dropping the
            // stored view.
            this.readOwuTextView.setOnClickListener(null);
            this.readOwuTextView = null;
            this.changeAutocascoButtonView.setOnClickListener(null);
            this.changeAutocascoButtonView = null;
            this.chooseAssistanceVariantView.setOnClickListener(null);
            this.chooseAssistanceVariantView = null;
            this.assistanceContainerView.setOnClickListener(null);
            this.assistanceContainerView = null;
            this.acContainerView.setOnClickListener(null);
            this.acContainerView = null;
            this.nwwContainerView.setOnClickListener(null);
            this.nwwContainerView = null;
            this.buyButtonView.setOnClickListener(null);
            this.buyButtonView = null;
            return;
        }
        // This is thrown on any unbind() after the first, because `target` is already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

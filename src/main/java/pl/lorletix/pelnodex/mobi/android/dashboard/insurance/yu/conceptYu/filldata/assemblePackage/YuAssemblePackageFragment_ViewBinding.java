/*
 * Wires an inflated layout into a package-assembly fragment: it looks up its views by resource id,
 * stores them in the fragment's fields, and routes checkbox changes and clicks to the fragment's
 * handler methods. The constructor does all of this binding in one pass on the UI thread. It also
 * keeps its own references to the six views that received listeners. unbind() later nulls the
 * fragment's view fields, detaches those six listeners, and drops its own references. The `target`
 * field records whether the binding is still live, so unbind() can run only once per construction.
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
 * One instance covers one inflation of the fragment's layout; a new view hierarchy needs a new
 * instance, since unbind() cannot be undone.
 */
public class YuAssemblePackageFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); unbind() uses null here to detect that
     * the bindings are already gone.
     */
    private YuAssemblePackageFragment target;
    /**
     * These six fields hold the views that carry listeners, so unbind() can detach them without
     * looking them up again.
     */
    private View nnwCheckBoxView;
    private View theftCheckBoxView;
    private View chooseAssistanceButtonView;
    private View assistanceContainerView;
    private View checkOwuTextView;
    private View buyButtonView;

    /**
     * `view` must be the root holding every id below. A missing id or a view of the wrong class
     * makes the Butterknife lookup throw IllegalStateException, with the quoted description in its
     * message. Fields assigned before the failing lookup stay set on the fragment.
     */
    @UiThread
    public YuAssemblePackageFragment_ViewBinding(final YuAssemblePackageFragment yuAssemblePackageFragment, View view) {
        this.target = yuAssemblePackageFragment;
        yuAssemblePackageFragment.tvFullPrize = Utils.findRequiredViewAsType(view, R.id.fullPrizeText, "field 'tvFullPrize'", TextView.class);
        yuAssemblePackageFragment.expandableTextView = Utils.findRequiredViewAsType(view, R.id.expandable_text_view, "field 'expandableTextView'", ExpandableTextView.class);
        yuAssemblePackageFragment.yuPackageNwwContainer = Utils.findRequiredViewAsType(view, R.id.yu_package_nww_container, "field 'yuPackageNwwContainer'", RelativeLayout.class);
        yuAssemblePackageFragment.yuPackageTheftContainer = Utils.findRequiredViewAsType(view, R.id.yu_package_theft_container, "field 'yuPackageTheftContainer'", RelativeLayout.class);
        yuAssemblePackageFragment.yuPackageOcCb = Utils.findRequiredViewAsType(view, R.id.yu_package_oc_cb, "field 'yuPackageOcCb'", CheckBox.class);
        yuAssemblePackageFragment.tvDiscountValueText = Utils.findRequiredViewAsType(view, R.id.tv_discount_value_text, "field 'tvDiscountValueText'", TextView.class);
        yuAssemblePackageFragment.ocDescription = Utils.findRequiredViewAsType(view, R.id.yu_package_oc_description, "field 'ocDescription'", TextView.class);
        yuAssemblePackageFragment.ocPrizeText = Utils.findRequiredViewAsType(view, R.id.ocPrizeText, "field 'ocPrizeText'", TextView.class);
        yuAssemblePackageFragment.ocPrizeOldText = Utils.findRequiredViewAsType(view, R.id.ocPrizeOldText, "field 'ocPrizeOldText'", TextView.class);
        // The raw View is fetched first because it is needed twice: castView checks that it is a
        // CheckBox for the field, and the untyped reference is kept for the listener and for
        // unbind().
        View view2 = Utils.findRequiredView(view, R.id.yu_package_nww_cb, "field 'yuPackageNwwCb' and method 'nnwCheckChanged'");
        yuAssemblePackageFragment.yuPackageNwwCb = Utils.castView(view2, R.id.yu_package_nww_cb, "field 'yuPackageNwwCb'", CheckBox.class);
        this.nnwCheckBoxView = view2;
        ((CompoundButton) view2).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // The checked flag is ignored, so nnwCheckChanged must read the checkbox state
                // itself. Android also calls this listener when setChecked changes the state in
                // code, not only when the user taps.
                yuAssemblePackageFragment.nnwCheckChanged();
            }
        });
        yuAssemblePackageFragment.nnwPriceText = Utils.findRequiredViewAsType(view, R.id.nnwPriceText, "field 'nnwPriceText'", TextView.class);
        yuAssemblePackageFragment.nnwSumText = Utils.findRequiredViewAsType(view, R.id.yu_package_nnw_sum, "field 'nnwSumText'", TextView.class);
        // This is the same fetch, cast and listen sequence as the NNW checkbox, with changes
        // routed to theftCheckChanged.
        View view3 = Utils.findRequiredView(view, R.id.yu_package_theft_cb, "field 'yuPackageTheftCb' and method 'theftCheckChanged'");
        yuAssemblePackageFragment.yuPackageTheftCb = Utils.castView(view3, R.id.yu_package_theft_cb, "field 'yuPackageTheftCb'", CheckBox.class);
        this.theftCheckBoxView = view3;
        ((CompoundButton) view3).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                yuAssemblePackageFragment.theftCheckChanged();
            }
        });
        yuAssemblePackageFragment.stealCarPrizeText = Utils.findRequiredViewAsType(view, R.id.stealCarPrizeText, "field 'stealCarPrizeText'", TextView.class);
        yuAssemblePackageFragment.stealSumText = Utils.findRequiredViewAsType(view, R.id.yu_package_steal_sum, "field 'stealSumText'", TextView.class);
        View view4 = Utils.findRequiredView(view, R.id.chooseAssistanceButton, "field 'yuPackageAssistanceButton' and method 'onChooseAssistanceButtonClicked'");
        yuAssemblePackageFragment.yuPackageAssistanceButton = Utils.castView(view4, R.id.chooseAssistanceButton, "field 'yuPackageAssistanceButton'", Button.class);
        this.chooseAssistanceButtonView = view4;
        // DebouncingOnClickListener swallows further clicks until the main thread re-enables it,
        // so a quick double tap runs the handler once. The flag is shared across all such
        // listeners, so a tap on another debounced view in the same window is dropped too.
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                yuAssemblePackageFragment.onChooseAssistanceButtonClicked();
            }
        });
        // The assistance checkbox is only stored. No listener is attached to it, so toggling it
        // calls no fragment method.
        yuAssemblePackageFragment.yuPackageAssistanceCb = Utils.findRequiredViewAsType(view, R.id.yu_package_assistance_cb, "field 'yuPackageAssistanceCb'", CheckBox.class);
        yuAssemblePackageFragment.yuPackageAssistanceTextPrice = Utils.findRequiredViewAsType(view, R.id.yu_package_assistance_price, "field 'yuPackageAssistanceTextPrice'", TextView.class);
        // The assistance container is both a fragment field and a click target. A tap on it goes
        // to onAssistanceContainerClicked, separately from the choose-assistance button above.
        View view5 = Utils.findRequiredView(view, R.id.yu_package_assistance_container, "field 'yuPackageAssistanceContainer' and method 'onAssistanceContainerClicked'");
        yuAssemblePackageFragment.yuPackageAssistanceContainer = Utils.castView(view5, R.id.yu_package_assistance_container, "field 'yuPackageAssistanceContainer'", RelativeLayout.class);
        this.assistanceContainerView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                yuAssemblePackageFragment.onAssistanceContainerClicked();
            }
        });
        yuAssemblePackageFragment.discountValueLayout = Utils.findRequiredViewAsType(view, R.id.discount_value_layout, "field 'discountValueLayout'", RelativeLayout.class);
        yuAssemblePackageFragment.yuPackageAssistanceEditImage = Utils.findRequiredViewAsType(view, R.id.yu_package_assistance_edit_image, "field 'yuPackageAssistanceEditImage'", ImageView.class);
        yuAssemblePackageFragment.yuPackageAssistanceDesciption = Utils.findRequiredViewAsType(view, R.id.yu_package_assistance_description, "field 'yuPackageAssistanceDesciption'", TextView.class);
        yuAssemblePackageFragment.yuPackageAssistance = Utils.findRequiredViewAsType(view, R.id.yu_package_assistance, "field 'yuPackageAssistance'", TextView.class);
        // This view is bound only for its click handler. The fragment gets no field for it, so the
        // reference kept here is the only one unbind() can use.
        View findRequiredView = Utils.findRequiredView(view, R.id.checkOwuText, "method 'onCheckOwuTextClicked'");
        this.checkOwuTextView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                yuAssemblePackageFragment.onCheckOwuTextClicked();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.buyButton, "method 'onBuyButtonClicked'");
        this.buyButtonView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                yuAssemblePackageFragment.onBuyButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YuAssemblePackageFragment yuAssemblePackageFragment = this.target;
        if (yuAssemblePackageFragment != null) {
            // `target` is cleared before any other work, so a second call takes the throw path
            // below.
            this.target = null;
            yuAssemblePackageFragment.tvFullPrize = null;
            yuAssemblePackageFragment.expandableTextView = null;
            yuAssemblePackageFragment.yuPackageNwwContainer = null;
            yuAssemblePackageFragment.yuPackageTheftContainer = null;
            yuAssemblePackageFragment.yuPackageOcCb = null;
            yuAssemblePackageFragment.tvDiscountValueText = null;
            yuAssemblePackageFragment.ocDescription = null;
            yuAssemblePackageFragment.ocPrizeText = null;
            yuAssemblePackageFragment.ocPrizeOldText = null;
            yuAssemblePackageFragment.yuPackageNwwCb = null;
            yuAssemblePackageFragment.nnwPriceText = null;
            yuAssemblePackageFragment.nnwSumText = null;
            yuAssemblePackageFragment.yuPackageTheftCb = null;
            yuAssemblePackageFragment.stealCarPrizeText = null;
            yuAssemblePackageFragment.stealSumText = null;
            yuAssemblePackageFragment.yuPackageAssistanceButton = null;
            yuAssemblePackageFragment.yuPackageAssistanceCb = null;
            yuAssemblePackageFragment.yuPackageAssistanceTextPrice = null;
            yuAssemblePackageFragment.yuPackageAssistanceContainer = null;
            yuAssemblePackageFragment.discountValueLayout = null;
            yuAssemblePackageFragment.yuPackageAssistanceEditImage = null;
            yuAssemblePackageFragment.yuPackageAssistanceDesciption = null;
            yuAssemblePackageFragment.yuPackageAssistance = null;
            ((CompoundButton) this.nnwCheckBoxView).setOnCheckedChangeListener(null);
            this.nnwCheckBoxView = null;
            ((CompoundButton) this.theftCheckBoxView).setOnCheckedChangeListener(null);
            this.theftCheckBoxView = null;
            // Each detached listener is an anonymous handler that captures the fragment. Removing
            // it stops the views from keeping the fragment reachable, and each stored view
            // reference is dropped right after its listener.
            this.chooseAssistanceButtonView.setOnClickListener(null);
            this.chooseAssistanceButtonView = null;
            this.assistanceContainerView.setOnClickListener(null);
            this.assistanceContainerView = null;
            this.checkOwuTextView.setOnClickListener(null);
            this.checkOwuTextView = null;
            this.buyButtonView.setOnClickListener(null);
            this.buyButtonView = null;
            return;
        }
        // This is reached only when unbind() has already run on this instance.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

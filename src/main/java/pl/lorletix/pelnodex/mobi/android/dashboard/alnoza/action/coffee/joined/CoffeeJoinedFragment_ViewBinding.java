/*
 * Connects CoffeeJoinedFragment's four view fields to the inflated layout and attaches a click
 * handler to each one. The constructor finds each view by id in source, casts it and assigns it to
 * the target, keeping the view so that unbind can detach its listener. unbind nulls all four
 * fields and listeners and throws if it is called again.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.joined;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class CoffeeJoinedFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value marks the bindings as cleared.
     */
    private CoffeeJoinedFragment target;

    /**
     * These four view references exist only so that unbind can remove their listeners.
     */
    private View coffeStatueView;
    private View cancelActionView;
    private View couponsButtonView;
    private View moreInfoButtonView;

    @UiThread
    public CoffeeJoinedFragment_ViewBinding(final CoffeeJoinedFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the description string in its message when source lacks this
        // id.
        view = Utils.findRequiredView(source, R.id.coffe_statue, "field 'coffeStatue' and method 'onCoffeeStatueClick'");
        target.coffeStatue = Utils.castView(view, R.id.coffe_statue, "field 'coffeStatue'", TextView.class);
        coffeStatueView = view;
        // ButterKnife's debouncing listener drops a click that arrives before its shared reset
        // runs, so a quick double tap opens the page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCoffeeStatueClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelAction, "field 'cancelAction' and method 'onCancelAction'");
        target.cancelAction = Utils.castView(view, R.id.cancelAction, "field 'cancelAction'", TextView.class);
        cancelActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // onCancelAction is the only handler here that takes the clicked view, so the view
                // is passed through.
                target.onCancelAction(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupons_button, "field 'couponsButton' and method 'onCouponClick'");
        target.couponsButton = Utils.castView(view, R.id.coupons_button, "field 'couponsButton'", CardView.class);
        couponsButtonView = view;
        // A debounced click here starts DashboardActivity once, not twice, before this activity
        // finishes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCouponClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.more_info_button, "field 'moreInfoButton' and method 'onMoreInfoClick'");
        target.moreInfoButton = Utils.castView(view, R.id.more_info_button, "field 'moreInfoButton'", CardView.class);
        moreInfoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMoreInfoClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CoffeeJoinedFragment target = this.target;
        // Throws when the bindings were already cleared by an earlier call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coffeStatue = null;
        target.cancelAction = null;
        target.couponsButton = null;
        target.moreInfoButton = null;

        // Detaching the listeners keeps these views from calling handlers on a fragment whose
        // fields are now null.
        coffeStatueView.setOnClickListener(null);
        coffeStatueView = null;
        cancelActionView.setOnClickListener(null);
        cancelActionView = null;
        couponsButtonView.setOnClickListener(null);
        couponsButtonView = null;
        moreInfoButtonView.setOnClickListener(null);
        moreInfoButtonView = null;
    }
}

package app.dashboard.config;

import app.dashboard.BR;

/**
 * Data-binding variable ids of the dashboard layouts, under the names that the bindings and the
 * list adapters use. A list adapter's variable must equal the one that its item binding checks in
 * setVariable: coupon lists bind BR.generalCoupon, the other item layouts BR.item.
 */
public final class BindingVariables {
    public static final int ITEM = BR.generalCoupon;

    public static final int itemVariable = BR.generalCoupon;

    public static final int item = BR.item;

    public static final int historyEvent = BR.item;

    public static final int coupon = BR.item;

    public static final int evlanorCoupon = BR.item;

    private BindingVariables() {
    }
}

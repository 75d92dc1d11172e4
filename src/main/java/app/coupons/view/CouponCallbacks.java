/*
 * Groups two listener contracts: one for refresh requests, one for code-copied and cancelled
 * outcomes.
 */
package app.coupons.view;

public interface CouponCallbacks {
    interface CouponRefreshListener {
        void onRefresh();
    }

    interface CouponActionListener {
        void onCodeCopied(String code);
        void onCancelled();
    }
}

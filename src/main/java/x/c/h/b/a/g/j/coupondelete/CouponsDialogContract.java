/*
 * Callback that tells a host the coupon dialog has closed.
 */
package x.c.h.b.a.g.j.coupondelete;

public interface CouponsDialogContract {

    void closeDialog();
}

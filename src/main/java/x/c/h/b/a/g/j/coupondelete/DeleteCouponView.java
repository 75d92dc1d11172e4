/*
 * Actions a delete presenter can call on the dialog's UI.
 */
package x.c.h.b.a.g.j.coupondelete;

public interface DeleteCouponView {

    void showDeleteError();

    void closeDialog();
}

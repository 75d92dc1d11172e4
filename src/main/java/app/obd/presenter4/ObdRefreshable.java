/*
 * Single-method refresh contract; ObdFragment implements it by posting a NavigationPing.
 */
package app.obd.presenter4;

public interface ObdRefreshable {
    void refresh();
}

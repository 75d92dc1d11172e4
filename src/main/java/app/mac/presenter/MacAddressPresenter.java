/*
 * Presenter contract for MAC checks, plus the callback that interactors use to report status text.
 */
package app.mac.presenter;

public interface MacAddressPresenter {
    void init();

    void release();

    void checkMac(String mac);

    public interface MessageListener {
        public void showMessage(String message);
    }
}

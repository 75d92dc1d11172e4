/*
 * Connects a MacAddressView to an interactor that it creates itself, passing itself as the
 * interactor's MessageListener. checkMac asks the view whether its MAC is valid. If so, it shows a
 * waiting status and sends the address; otherwise it shows a format error. Results come back
 * through showMessage, which posts the text to the UI thread before the view shows it.
 */
package app.mac.presenter;

import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;
import app.mac.interactor.MacAddressInteractor;
import app.mac.interactor.MacAddressInteractorImpl;
import app.mac.view.MacAddressView;

public class MacAddressPresenterImpl implements MacAddressPresenter, MacAddressPresenter.MessageListener{

    private MacAddressView macAddressView;
    private MacAddressInteractor macAddressInteractor;

    public MacAddressPresenterImpl(MacAddressView macAddressView){
        this.macAddressView = macAddressView;
        macAddressInteractor = new MacAddressInteractorImpl(this);
    }



    @Override
    public void init() {
        macAddressInteractor.init();
    }

    @Override
    public void release() {
        macAddressInteractor.release();
    }



    @Override
    public void checkMac(String mac) {
        // Validity is decided by the view's own isMacValid, not by inspecting the mac argument.
        if(macAddressView.isMacValid()){
            macAddressView.showStatus("Czekaj");
            macAddressInteractor.checkMac(mac);
        } else macAddressView.showStatus("zły format adresu MAC");
    }





    @Override
    public void showMessage(final String message) {
        // Interactor callbacks may arrive off the UI thread, so the status update is posted to it.
        UiThread.post(new Runnable() {
            @Override
            public void run() {
                macAddressView.showStatus(message);
            }
        });
    }
}

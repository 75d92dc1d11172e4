package pl.lorletix.pelnodex.mobi.android.services.newlogin.presenter;

import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import pl.lorletix.pelnodex.mobi.android.services.newlogin.service.PortalAccountService;

/**
 * Presenter of the registration screen; it is started in onStart, stopped in onStop and gets the
 * account service once the screen is bound to it.
 */
public interface RegisterPresenter {

    void start();

    void stop();

    void attach(PortalAccountService service);

    void register(String email, String password, String nick, boolean newsletter, boolean marketing, String recommend);

    FacebookCallback<LoginResult> getFacebookCallback();
}

package pl.lorletix.pelnodex.mobi.android.services.newlogin.presenter;

/**
 * Presenter of the login screen; it is started in onResume and stopped in onPause.
 */
public interface LoginPresenter {

    void start();

    void stop();

    void remindPassword(String nickOrEmail);
}

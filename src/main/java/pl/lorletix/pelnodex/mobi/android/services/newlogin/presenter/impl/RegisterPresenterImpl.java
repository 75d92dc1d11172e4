package pl.lorletix.pelnodex.mobi.android.services.newlogin.presenter.impl;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.account.AccountStatusPlaceholder;
import app.account.FacebookLoginStatus;
import app.account.NickChangeStatus;
import app.account.RegistrationStatus;
import app.account.SocialAccountStatusPlaceholder;
import pl.lorletix.pelnodex.mobi.android.common.services.account.model.AccountAvailability;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.presenter.RegisterPresenter;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.service.AccountListener;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.service.PortalAccountService;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.view.RegisterView;

/**
 * Registers through PortalAccountService once the form passes its checks, and shows the service's
 * answers on the view. A Facebook sign-up logs in with the Facebook id and e-mail; an id that has
 * no account yet goes on to the nick screen.
 */
public class RegisterPresenterImpl implements RegisterPresenter, AccountListener {

    private static final List<String> FACEBOOK_PERMISSIONS = Arrays.asList("email");

    private final RegisterView view;
    private PortalAccountService service;

    private final FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            view.showProgress(true);
            if (!AccessToken.getCurrentAccessToken().getPermissions().containsAll(FACEBOOK_PERMISSIONS)) {
                view.retryFacebookPermissions(FACEBOOK_PERMISSIONS);
                return;
            }
            GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                @Override
                public void onCompleted(JSONObject object, GraphResponse response) {
                    try {
                        if (object == null || !object.has("id")) {
                            view.showProgress(false);
                            view.showFacebookIdError();
                        } else if (!object.has("email")) {
                            view.showProgress(false);
                            view.showFacebookEmailError();
                        } else if (service != null) {
                            service.portalLogin(object.getString("id"), object.getString("email"));
                        } else {
                            view.showProgress(false);
                            view.showAccountError();
                        }
                    } catch (JSONException e) {
                        view.showProgress(false);
                        view.showFacebookGraphError();
                    }
                }
            });
            Bundle parameters = new Bundle();
            parameters.putString("fields", "id,email");
            request.setParameters(parameters);
            request.executeAsync();
        }

        @Override
        public void onCancel() {
            view.showProgress(false);
        }

        @Override
        public void onError(FacebookException error) {
            view.showProgress(false);
            view.showFacebookError();
        }
    };

    public RegisterPresenterImpl(RegisterView view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        if (service != null) {
            service.removeListener(this);
            service = null;
        }
    }

    @Override
    public void attach(PortalAccountService service) {
        this.service = service;
        service.addListener(this);
    }

    /**
     * The recommending user's nick has no place in the registration request, so it is not sent.
     */
    @Override
    public void register(String email, String password, String nick, boolean newsletter, boolean marketing, String recommend) {
        if (!view.validateForm()) {
            return;
        }
        if (service == null) {
            view.showAccountError();
            return;
        }
        view.showProgress(true);
        service.register(email, password, nick, newsletter, marketing);
    }

    @Override
    public FacebookCallback<LoginResult> getFacebookCallback() {
        return facebookCallback;
    }

    @Override
    public void onLoggedIn() {
        view.showProgress(false);
        view.onRegistrationComplete();
    }

    @Override
    public void onRegistrationError(RegistrationStatus error) {
        view.showProgress(false);
        switch (error) {
            case NICK_DIRTY:
                view.showNickError();
                break;
            case NICK_BUSY:
                view.showNickTaken(new ArrayList<String>());
                break;
            case NICK_WRONG:
                view.showNickWrong();
                break;
            case EMAIL_BUSY:
                view.showEmailTaken();
                break;
            case EMAIL_WRONG:
                view.showEmailWrong();
                break;
            case FB_ID_BUSY:
                view.showFacebookError();
                break;
            case UNKNOWN:
                view.showNoConnection();
                break;
            default:
                view.showAccountError();
                break;
        }
    }

    @Override
    public void onAccountEvents(NickChangeStatus status, List<String> nicks) {
        view.showProgress(false);
        if (status == NickChangeStatus.NICK_BUSY) {
            view.showNickTaken(nicks);
        } else {
            view.showNickError();
        }
    }

    @Override
    public void onConfirmationRequired(String facebookId, String email) {
        view.showProgress(false);
        view.openNickScreen(facebookId, email);
    }

    @Override
    public void onAccountInfo(FacebookLoginStatus info) {
        view.showProgress(false);
        view.showFacebookError();
    }

    @Override
    public void onAccountAvailability(AccountAvailability availability) {
        view.showProgress(false);
        view.showAccountError();
    }

    @Override
    public void onError(String errorDesc) {
        view.showProgress(false);
        view.showAccountError();
    }

    @Override
    public void onSessionReceived(boolean sessionId, String sessionKey) {
    }

    @Override
    public void onUserInfo(int code, String url, long expDate, boolean goldByAd, int currency) {
    }

    @Override
    public void onAccountFailure(SocialAccountStatusPlaceholder failure, List<String> nicks) {
    }

    @Override
    public void onAccountEvent(AccountStatusPlaceholder event) {
    }
}

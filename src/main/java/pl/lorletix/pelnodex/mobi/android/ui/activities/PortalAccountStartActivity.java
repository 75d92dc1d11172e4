/*
 * A start screen that sends the user to login, account creation or the nick screen, and finishes
 * with RESULT_OK once any of them reports success. An intent extra picks a RegistrationMode that
 * can hide the skip and login controls. While resumed, it binds PortalAccountService through the
 * application context and listens for onLoggedIn, which dismisses progress, sets RESULT_OK and
 * finishes. onActivityResult passes each child's result code on and logs out of the social
 * LoginManager when the nick screen is cancelled. onCreate also logs a base64 SHA digest of each
 * app signing certificate.
 */
package pl.lorletix.pelnodex.mobi.android.ui.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import app.core.runtime.RegistrationMode;
import pl.lorletix.pelnodex.mobi.android.common.UserSession;
import pl.lorletix.pelnodex.mobi.android.common.services.account.model.AccountAvailability;
import app.account.AccountStatusPlaceholder;
import app.account.NickChangeStatus;
import app.account.SocialAccountStatusPlaceholder;
import app.account.FacebookLoginStatus;
import app.account.RegistrationStatus;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.LegacyProgressHelper;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.service.AccountListener;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.service.PortalAccountService;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.view.activity.RegisterActivity;

/**
 * Ekran startowy - rejestracji i logowania.
 */
public class PortalAccountStartActivity extends AbstractActivity implements ServiceConnection, AccountListener {

    /**
     * Extra keys read by PortalAccountNickActivity; that screen takes the social registration path
     * only when both are present.
     */
    public static final String FACEBOOK_EXTRA_EMAIL = "extra-fb-email";
    public static final String FACEBOOK_EXTRA_USER_ID = "extra-fb-user-id";

    private PortalAccountService accountService;
    /**
     * Static, so one helper is shared by every instance of this activity.
     */
    private static LegacyProgressHelper legacyProgress = new LegacyProgressHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is locked before super.onCreate and asserted again in onConfigurationChanged.
        lockOrientation = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portal_account_start_new);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen's
            // decoration bounds.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("portalAccountStartActivityRegistrationMode")) {
            // The int extra is converted by RegistrationMode.valueOf(int). Modes other than
            // HIDE_SKIP and REGISTER_ONLY leave every control visible.
            RegistrationMode mode = RegistrationMode.valueOf(extras.getInt("portalAccountStartActivityRegistrationMode"));

            switch (mode) {
                case HIDE_SKIP: {
                    findViewById(R.id.start_skip).setVisibility(View.GONE);
                    break;
                }
                case REGISTER_ONLY: {
                    findViewById(R.id.start_skip).setVisibility(View.GONE);
                    findViewById(R.id.start_login_button).setVisibility(View.GONE);
                    findViewById(R.id.start_has_account).setVisibility(View.GONE);
                    break;
                }
            }
        }
        try {
            // Each signing certificate's SHA digest is logged in base64. Either checked exception
            // is only logged, and the screen carries on.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                AppLog.debug("Facebook Key-Hash: " + Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.logError("Facebook Key-Hash exception", e);
        } catch (NoSuchAlgorithmException e) {
            AppLog.logError("Facebook Key-Hash exception", e);
        }
        Button button = (Button) findViewById(R.id.start_skip);
        // OR-ing in the underline flag keeps the button's other paint flags.
        button.setPaintFlags(button.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding through the application context means onPause must unbind through the same
        // context, as it does.
        AppContext.getContext().bindService(new Intent(AppContext.getContext(), PortalAccountService.class), this, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The listener is removed before the reference is cleared, so no further callbacks reach
        // this instance.
        if (accountService != null) {
            accountService.removeListener(this);
            accountService = null;
        }

        // unbindService throws IllegalArgumentException when the connection is not bound; it is
        // caught and logged.
        try {
            AppContext.getContext().unbindService(this);
        } catch (IllegalArgumentException e) {
            AppLog.logException(e);
        }
    }

    public void onActivationClick(View view) {

        // With an existing account, the service completes login and the result arrives through
        // onLoggedIn; nothing happens while the service is not connected. Otherwise the nick
        // screen opens without social extras, so it takes its plain login path.
        if (UserSession.getInstance().hasAccount()) {
            if (accountService != null) {
                accountService.completeLogin();
            }
        } else {
            startActivityForResult(new Intent(this, PortalAccountNickActivity.class), 9842);
        }
    }


    public void onLoginClick(View view) {
        // The request codes 9842, 9511 and 9112 are matched in onActivityResult.
        startActivityForResult(new Intent(this, PortalAccountLoginActivity.class), 9511);
    }

    public void onCreateAccountClick(View view) {
        startActivityForResult(new Intent(this, RegisterActivity.class), 9112);
    }

    @Override
    public void onUserInfo(int control, String message, long calculatedHash, boolean valid, int captchaSize) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onAccountFailure(SocialAccountStatusPlaceholder event, List<String> details) {

    }

    @Override
    public void onAccountAvailability(AccountAvailability event) {

    }

    @Override
    public void onAccountEvents(NickChangeStatus event, List<String> nicks) {

    }

    @Override
    public void onAccountEvent(AccountStatusPlaceholder event) {

    }

    @Override
    public void onAccountInfo(FacebookLoginStatus info) {

    }

    @Override
    public void onRegistrationError(RegistrationStatus error) {


    }

    @Override
    public void onLoggedIn() {
        AppLog.debug("AccountListener - onAccountCreated");
        // Posted to the UI thread because the callback may come from another thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                legacyProgress.dismiss();
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onConfirmationRequired(String property, String value) {

    }

    @Override
    public void onSessionReceived(boolean active, String token) {

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        AppLog.log("PortalAccountStartActivity service  has leaked ServiceConnection onServiceDisconnected ");

    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        accountService = ((PortalAccountService.LocalBinder) service).getService();
        accountService.addListener(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.log("FB: requestCode: " + requestCode + " resultCode: " + resultCode + " AccessToken.getCurrentAccessToken(): " + AccessToken.getCurrentAccessToken());

        // The child's result code is always passed on. For example, an OK from any of the three
        // children finishes this screen, while back on the nick screen (9842 with RESULT_CANCELED)
        // logs out of LoginManager and keeps this screen open.
        setResult(resultCode);
        if ((requestCode == 9842 || requestCode == 9112 || requestCode == 9511) && resultCode == RESULT_OK) {
            AppLog.log("FB: finish()");
            finish();
        } else if (requestCode == 9842 && resultCode == RESULT_CANCELED) {
            LoginManager.getInstance().logOut();
            AppLog.log("FB: Nick window is cancelled and maybe session must be invalidated");
        }
    }


}

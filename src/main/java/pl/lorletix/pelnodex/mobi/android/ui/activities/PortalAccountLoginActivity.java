/*
 * Runs a login screen that offers nick/password login, a password-remind panel and Facebook login,
 * and closes with RESULT_OK once the account service reports a successful login. The activity
 * binds to PortalAccountService in onResume and unbinds in onPause. While it is bound, it is
 * registered as the service's AccountListener, so both credential login and Facebook login go
 * through that service; the Facebook path first fetches the user's id and email with a Graph "me"
 * request. Password reminders go through the LoginPresenter instead, which answers through the
 * LoginView methods. Listener and view callbacks pass their UI work to UiThread.runOnUiThread,
 * keyed on acceptButton. One progress indicator, toggled by showProgress, is shared by all flows.
 */
package pl.lorletix.pelnodex.mobi.android.ui.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.pelnodex.mobi.android.common.services.account.model.AccountAvailability;
import app.account.AccountStatusPlaceholder;
import app.account.NickChangeStatus;
import app.account.SocialAccountStatusPlaceholder;
import app.account.FacebookLoginStatus;
import app.account.RegistrationStatus;
import app.account.LoginCheckStatus;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.ActivityNavigator;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.LegacyProgressHelper;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.WebViewActivity;
import app.ui.dialog.ProgressDialogFragment;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.presenter.LoginPresenter;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.presenter.impl.LoginPresenterImpl;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.service.AccountListener;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.service.PortalAccountService;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.view.LoginView;

/**
 * The instance serves as its own ServiceConnection, AccountListener and LoginView, so the same
 * object is passed to bindService, to the service's listener list and to the presenter
 * constructor.
 */
public class PortalAccountLoginActivity extends AbstractActivity implements ServiceConnection, AccountListener, LoginView {

    /**
     * These are the read permissions requested on every Facebook login attempt. handleLoginResult
     * checks that all of them were granted, because the email is needed for portalLogin.
     */
    public static final List<String> facebookPermissions = Arrays.asList("email");
    private static final String PROGRESS_FRAGMENT_TAG = "progress_fragment_tag";
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread, so runnables posted here touch views safely.
     */
    private final Handler mainHandler = new Handler();
    /**
     * Created in onCreate. onActivityResult forwards results here so the Facebook SDK can deliver
     * the login outcome to facebookCallback.
     */
    private CallbackManager callbackManager;
    private Button facebookButton;
    private View loginContainer;
    private View remindContainer;
    private View unfocusContainer;
    private EditText nickField;
    private EditText passwordField;
    private Button acceptButton;
    private Button forgotPasswordButton;
    private Button remindButton;
    private EditText remindNickField;

    /**
     * Non-null only between onServiceConnected and onPause. The connection arrives asynchronously
     * after bindService, so every use checks for null first.
     */
    private PortalAccountService accountService;
    /**
     * Holds the return value of bindService, so onPause unbinds only after a bind that succeeded.
     */
    private boolean serviceBound;

    private LoginPresenter presenter;

    /**
     * Created lazily on API 21 and above and reused across show calls. Lower API levels use
     * progressHelper instead.
     */
    private ProgressDialogFragment progressDialog;

    private LegacyProgressHelper progressHelper = new LegacyProgressHelper();

    /**
     * Registered with LoginManager in onCreate. It receives the results that the SDK routes
     * through callbackManager.
     */
    private FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {

        @Override
        public void onSuccess(LoginResult loginResult) {
            handleLoginResult(loginResult);
        }

        public void handleLoginResult(LoginResult loginResult) {
            // Progress is shown before any check so that it covers the Graph request. Each failure
            // branch below hides it again.
            showProgress(true);
            // If any requested permission was declined, an alert is shown and the permission
            // request is launched again after 2000 ms. Progress is left showing while that request
            // is pending.
            if (!AccessToken.getCurrentAccessToken().getPermissions().containsAll(facebookPermissions)) {
                Crouton.makeText(PortalAccountLoginActivity.this, R.string.account_fb_denied_permissions, Style.ALERT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LoginManager.getInstance().logInWithReadPermissions(PortalAccountLoginActivity.this, facebookPermissions);
                    }
                }, 2000);
            } else {
                AppLog.error("Facebook-User: " + loginResult);
                // The callback branches on the response. With both id and email present,
                // portalLogin is called after a 500 ms delay. A missing email or a missing id logs
                // out, hides progress and shows a specific alert. A JSONException does the same
                // with the Graph-problem message.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(final JSONObject object, GraphResponse response) {
                        try {
                            AppLog.error("Facebook-User response: " + response.toString());
                            if (object != null) {
                                if (object.has("id")) {
                                    final String id = object.getString("id");

                                    if (object.has("email")) {
                                        final String email = object.getString("email");

                                        // The service is checked again when the delayed runnable
                                        // runs, because onPause may have cleared accountService in
                                        // the meantime. The outcome arrives through
                                        // AccountListener callbacks such as onLoggedIn or
                                        // onConfirmationRequired.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (accountService != null) {
                                                    AppLog.error("FB:  Facebook-User: login");
                                                    accountService.portalLogin(id, email);
                                                }
                                            }
                                        }, 500);
                                    } else {
                                        // LoginManager.logOut clears the current Facebook access
                                        // token, so a new press of the Facebook button starts a
                                        // fresh login. The UI updates are posted to mainHandler.
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                LoginManager.getInstance().logOut();
                                                showProgress(false);
                                                Crouton.makeText(PortalAccountLoginActivity.this, R.string.facebook_cannot_get_email, Style.ALERT).show();
                                            }
                                        });
                                    }

                                } else {
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            LoginManager.getInstance().logOut();
                                            showProgress(false);
                                            Crouton.makeText(PortalAccountLoginActivity.this, R.string.facebook_cannot_get_id, Style.ALERT).show();
                                        }
                                    });
                                }
                            }

                        } catch (JSONException e) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    LoginManager.getInstance().logOut();
                                    showProgress(false);
                                    Crouton.makeText(PortalAccountLoginActivity.this, R.string.facebook_graph_problem, Style.ALERT).show();
                                }
                            });
                            AppLog.error("FB: Parsing user json exception", e);
                        }
                    }
                });

                // The fields parameter limits the "me" response to id and email, which are the
                // only keys the callback reads. executeAsync returns immediately, and the result
                // arrives in onCompleted.
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,email");
                request.setParameters(parameters);
                request.executeAsync();
            }
        }

        @Override
        public void onCancel() {
            // Cancelling logs out and hides progress. A no-connection message appears only when
            // there is no active network or the active one is not connected; otherwise the
            // cancellation passes silently.
            AppLog.error("Facebook-User: cancel");
            LoginManager.getInstance().logOut();
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            showProgress(false);
            if (activeNetwork == null || (activeNetwork != null && !activeNetwork.isConnected())) {
                Crouton.makeText(PortalAccountLoginActivity.this, R.string.main_no_connection, Style.INFO).show();
            }
        }

        @Override
        public void onError(FacebookException error) {
            // SDK errors reuse the same Graph-problem alert that the JSON parsing failure shows.
            AppLog.error("Facebook-User: " + error.toString());
            showProgress(false);
            Crouton.makeText(PortalAccountLoginActivity.this, R.string.facebook_graph_problem, Style.ALERT).show();
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        lockOrientation = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_portal_account_login_new);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.log_in_title_login);

        // The presenter is created once here and started and stopped in step with onResume and
        // onPause.
        presenter = new LoginPresenterImpl(this);

        callbackManager = CallbackManager.Factory.create();

        loginContainer = findViewById(R.id.login_container);
        remindContainer = findViewById(R.id.login_remind_container);
        unfocusContainer = findViewById(R.id.login_unfocus_container);
        // Focus moving onto this container, for example a tap outside the inputs, hides the soft
        // keyboard.
        unfocusContainer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hideKeyboard();
                }
            }
        });

        acceptButton = (Button) findViewById(R.id.login_accept_button);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the service has not connected yet, the click shows a generic account error
                // instead of queueing the login.
                if (accountService != null) {
                    // Both values are trimmed before validation and before they are sent, so a
                    // whitespace-only entry counts as empty.
                    String nick = nickField.getText().toString().trim();
                    String password = passwordField.getText().toString().trim();

                    // Errors from a previous attempt are cleared on every press, including the one
                    // on the remind field.
                    nickField.setError(null);
                    passwordField.setError(null);
                    remindNickField.setError(null);

                    View focusView = null;
                    boolean isError = false;

                    // Only the first empty field is flagged. For example, with both fields blank,
                    // only the nick field gets the error and the focus.
                    if (nick.isEmpty()) {
                        nickField.setError(getString(R.string.account_login_required_field));
                        focusView = nickField;
                        isError = true;
                    } else if (password.isEmpty()) {
                        passwordField.setError(getString(R.string.account_login_required_field));
                        focusView = passwordField;
                        isError = true;
                    }

                    if (isError) {
                        if (focusView != null) {
                            focusView.requestFocus();
                        }
                    } else {
                        hideKeyboard();
                        showProgress(true);
                        // Progress stays visible until a listener callback such as onLoggedIn or
                        // onAccountAvailability hides it, or until onPause does.
                        accountService.login(nick, password);
                    }
                } else {
                    Crouton.makeText(PortalAccountLoginActivity.this, R.string.account_error, Style.ALERT).show();
                }
            }
        });
        // The fields are assigned after the accept listener is attached. This works because the
        // listener reads them only at click time.
        nickField = (EditText) findViewById(R.id.login_input_nick);
        passwordField = (EditText) findViewById(R.id.login_input_password);
        // The forgot-password button is visible only while the password field is empty. For
        // example, typing one character hides it, and deleting back to zero length shows it again.
        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    forgotPasswordButton.setVisibility(View.VISIBLE);
                } else {
                    forgotPasswordButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The IME Done action submits through the same path as a tap on accept. Other actions
        // return false, so the default editor handling applies to them.
        passwordField.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                acceptButton.performClick();
                handled = true;
            }

            return handled;
        });
        // Opens the remind panel, which swaps the containers and the toolbar title.
        forgotPasswordButton = (Button) findViewById(R.id.login_forgot_password);
        forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleRemindPanel();
            }
        });

        remindButton = (Button) findViewById(R.id.login_remind_button);
        remindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remindNickField.setError(null);
                // Blank or whitespace-only input sets a required-field error and focuses the field
                // instead of calling the presenter. Results come back through showRemindSuccess or
                // showRemindError.
                if (!remindNickField.getText().toString().trim().isEmpty()) {
                    showProgress(true);
                    presenter.remindPassword(remindNickField.getText().toString());
                } else {
                    remindNickField.setError(getString(R.string.account_login_required_field));
                    remindNickField.requestFocus();
                }
            }
        });
        remindNickField = (EditText) findViewById(R.id.login_input_nick_remind);

        // Done on the remind field triggers the remind button's validation and request, just as
        // Done on the password field triggers accept.
        remindNickField.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                remindButton.performClick();
                handled = true;
            }

            return handled;
        });

        // Logs the signing key hash needed for the Facebook app configuration
        try {
            // One line is logged for each signing certificate: its bytes are digested with SHA and
            // Base64-encoded. If the package or the algorithm cannot be found, the exception is
            // logged and setup continues.
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                AppLog.debug("Facebook Key-Hash: " + Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.error("Facebook Key-Hash exception", e);
        } catch (NoSuchAlgorithmException e) {
            AppLog.error("Facebook Key-Hash exception", e);
        }

        // This ties the SDK's login results, which arrive through callbackManager, to
        // facebookCallback. It must be in place before any login request is started.
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback);

        facebookButton = (Button) findViewById(R.id.login_facebook);
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginManager.getInstance().logInWithReadPermissions(PortalAccountLoginActivity.this, facebookPermissions);
            }
        });
        // The backup-sync preference is set to true each time this screen is created, whatever the
        // login outcome.
        AppPreferences.putBoolean(PreferenceKey2.BACKUP_SYNC_ENABLED, true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The activity binds again on every resume. BIND_AUTO_CREATE starts the service if needed,
        // and the binder arrives later in onServiceConnected. presenter.start is paired with
        // presenter.stop in onPause.
        serviceBound = bindService(new Intent(this, PortalAccountService.class), this, Context.BIND_AUTO_CREATE);
        presenter.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unbinding happens whenever the bind succeeded, even if the connection has not arrived yet.
        // An IllegalArgumentException from unbindService is logged, not rethrown.
        if (serviceBound) {
            if (accountService != null) {
                accountService.removeListener(this);
            }
            try {
                unbindService(this);
            } catch (IllegalArgumentException e) {
                AppLog.error(e);
            }
            serviceBound = false;
            accountService = null;
        }
        // The presenter is stopped and progress is hidden on every pause, so no spinner outlives
        // the visible screen.
        presenter.stop();
        showProgress(false);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast requires the service to return its LocalBinder from within this process. The
        // listener added here is removed in onPause.
        PortalAccountService.LocalBinder binder = (PortalAccountService.LocalBinder) service;
        accountService = binder.getService();

        accountService.addListener(this);
    }

    /**
     * No reset happens here, so accountService keeps its reference until onPause clears it.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    /**
     * getCurrentFocus can return null when no view has focus. The resulting NullPointerException
     * is caught and logged.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (NullPointerException e) {
            AppLog.error(e);
        }
    }

    /**
     * A successful login hides progress, reports RESULT_OK to the caller and closes this screen.
     */
    @Override
    public void onLoggedIn() {
        UiThread.runOnUiThread(acceptButton, new Runnable() {
            @Override
            public void run() {
                showProgress(false);
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Messages from this callback are ignored, and no UI change follows.
     */
    @Override
    public void onError(String message) {

    }

    @Override
    public void onAccountAvailability(AccountAvailability availability) {
        UiThread.runOnUiThread(acceptButton, new Runnable() {
            @Override
            public void run() {
                showProgress(false);
                switch (availability) {
                    case LOGIN_PASSWORD_WRONG:
                        Crouton.makeText(PortalAccountLoginActivity.this, R.string.login_fail_login_password_wrong, Style.ALERT).show();
                        break;
                    default:
                        Crouton.makeText(PortalAccountLoginActivity.this, R.string.account_error, Style.ALERT).show();
                        break;
                }
            }
        });
    }

    /**
     * Events of this kind cause no UI change on this screen, and neither do those of the empty
     * callbacks that follow.
     */
    @Override
    public void onAccountEvent(AccountStatusPlaceholder event) {

    }

    @Override
    public void onAccountEvents(NickChangeStatus eventType, List<String> nicks) {

    }

    @Override
    public void onAccountFailure(SocialAccountStatusPlaceholder failureType, List<String> nicks) {

    }

    @Override
    public void onUserInfo(int status, String nick, long sessionId, boolean error, int mode) {

    }

    @Override
    public void onSessionReceived(boolean status, String message) {

    }

    /**
     * The public signature with a View parameter fits an XML onClick handler. Any exception raised
     * while starting the web page is logged instead of propagated.
     */
    public void onRulesPageClick(View v) {
        try {
            WebViewActivity.startActivity(this, getString(R.string.account_rules_page));

        } catch (Exception e) {
            AppLog.error(e);
        }
    }

    @Override
    public void showRemindSuccess() {
        UiThread.runOnUiThread(acceptButton, new Runnable() {
            @Override
            public void run() {
                showProgress(false);
                Crouton.makeText(PortalAccountLoginActivity.this, R.string.remember_password_success, Style.CONFIRM).show();
            }
        });
    }

    @Override
    public void showRemindError(LoginCheckStatus value) {
        UiThread.runOnUiThread(acceptButton, new Runnable() {
            @Override
            public void run() {
                showProgress(false);
                String msg;
                switch (value) {
                    case LOGIN_WRONG:
                        msg = getString(R.string.remember_password_wrong_login);
                        break;
                    case USER_IS_FB:
                        msg = getString(R.string.remember_password_user_id_fb);
                        break;
                    default:
                        msg = getString(R.string.geocode_connection_error);
                        break;
                }
                Crouton.makeText(PortalAccountLoginActivity.this, msg, Style.ALERT).show();
            }
        });

    }

    @Override
    public void onAccountInfo(FacebookLoginStatus value) {
        UiThread.runOnUiThread(acceptButton, new Runnable() {
            @Override
            public void run() {
                showProgress(false);
                String msg;
                switch (value) {
                    case NOT_FACEBOOK_USER:
                        msg = getString(R.string.facebook_registration_not_facebook_user);
                        break;
                    default:
                        msg = PortalAccountLoginActivity.this.getString(R.string.account_error);
                        break;
                }
                Crouton.makeText(PortalAccountLoginActivity.this, msg, Style.ALERT).show();
            }
        });

    }

    @Override
    public void onRegistrationError(RegistrationStatus value) {
        UiThread.runOnUiThread(acceptButton, new Runnable() {
            @Override
            public void run() {
                showProgress(false);
                String msg;
                switch (value) {
                    case EMAIL_BUSY:
                        msg = getString(R.string.registration_fail_email_busy);
                        break;
                    case EMAIL_WRONG:
                        msg = getString(R.string.registration_fail_email_wrong);
                        break;
                    case NICK_DIRTY:
                        msg = getString(R.string.registration_fail_nick_dirty);
                        break;
                    case NICK_BUSY:
                        msg = getString(R.string.registration_fail_nick_busy);
                        break;
                    case NICK_WRONG:
                        msg = getString(R.string.registration_fail_nick_wrong);
                        break;
                    case FB_ID_BUSY:
                        msg = getString(R.string.facebook_registration_fb_id_busy);
                        break;
                    default:
                        msg = PortalAccountLoginActivity.this.getString(R.string.account_error);
                        break;
                }
                Crouton.makeText(PortalAccountLoginActivity.this, msg, Style.ALERT).show();
            }
        });
    }


    @Override
    public void onConfirmationRequired(String fbUserId, String fbEmail) {
        AppLog.debug("AccountListener - onAccountNick");
        Intent intent = new Intent(this, PortalAccountNickActivity.class);
        intent.putExtra("extra-fb-user-id", fbUserId);
        intent.putExtra("extra-fb-email", fbEmail);
        startActivityForResult(intent, 9842);
        showProgress(false);
    }

    @Override
    public void onBackPressed() {
        // The remind panel is detected by comparing the toolbar title with the remind title. This
        // works only because toggleRemindPanel changes the title together with the containers.
        if (getSupportActionBar().getTitle().equals(getResources().getString(R.string.log_in_remind_title))) {
            toggleRemindPanel();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows exactly one of the two containers and sets the matching title. That title is the state
     * that onBackPressed and onOptionsItemSelected read.
     */
    private void toggleRemindPanel() {
        if (remindContainer.getVisibility() == View.VISIBLE) {
            remindContainer.setVisibility(View.GONE);
            loginContainer.setVisibility(View.VISIBLE);
            getSupportActionBar().setTitle(R.string.log_in_title_login);
        } else {
            remindContainer.setVisibility(View.VISIBLE);
            loginContainer.setVisibility(View.GONE);
            getSupportActionBar().setTitle(R.string.log_in_remind_title);
        }
    }

    @Override
    public void showProgress(final boolean visible) {
        UiThread.runOnUiThread(acceptButton, new Runnable() {
            @Override
            public void run() {
                if (visible) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ActivityNavigator.beginProgressTransition(PortalAccountLoginActivity.this);
                        if (progressDialog == null) {
                            progressDialog = new ProgressDialogFragment();
                        }

                        if (!progressDialog.isAdded()) {
                            progressDialog.show(getSupportFragmentManager(), PROGRESS_FRAGMENT_TAG);
                        }
                    } else {
                        if (!progressHelper.isShowing()) {
                            progressHelper.show(PortalAccountLoginActivity.this);
                        }
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ActivityNavigator.endProgressTransition(PortalAccountLoginActivity.this);
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    } else {
                        progressHelper.dismiss();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is required for the Facebook SDK to finish a login and call facebookCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        AppLog.error("FB: requestCode: " + requestCode + " resultCode: " + resultCode + " AccessToken.getCurrentAccessToken(): " + AccessToken.getCurrentAccessToken());
        // This activity's result is set to any child's result code. For example, when the nick
        // screen returns RESULT_OK with request code 9842, RESULT_OK is set and the screen
        // finishes.
        setResult(resultCode);
        // 9842 is the nick screen request code
        if ((requestCode == 9842
                || requestCode == 9112
                || requestCode == 9511) && resultCode == Activity.RESULT_OK) {
            AppLog.error("FB: finish()");
            finish();
        } else if (requestCode == 9842 && resultCode == Activity.RESULT_CANCELED) {
            LoginManager.getInstance().logOut();
            AppLog.error("FB: Nick window is cancelled and maybe session must be invalidated");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button follows the same rule as back. Outside the remind panel it calls
        // super.onBackPressed directly, skipping this class's override.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (getSupportActionBar().getTitle().equals(getResources().getString(R.string.log_in_remind_title))) {
                    toggleRemindPanel();
                } else {
                    super.onBackPressed();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}

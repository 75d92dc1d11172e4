/*
 * Runs the account registration screen as the view half of a presenter pair. The screen offers
 * either a nick, email and password form or a Facebook sign-up. onCreate wires the inputs, the
 * clickable spans in the consent texts and the Facebook callback, and pre-fills a locked nick when
 * UserSession holds one. onStart binds to PortalAccountService and starts the presenter, which is
 * handed the service only once the connection arrives; onStop unbinds and stops it. The accept
 * button and the Done key both call presenter.register, and the presenter calls back into
 * validateForm and the show* methods, most of which hand their UI work to UiThread.post. Facebook
 * login results arrive through onActivityResult, and an OK result from the nick screen opened by
 * openNickScreen finishes this activity.
 */
package pl.lorletix.pelnodex.mobi.android.services.newlogin.view.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import androidx.appcompat.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

import java.util.Arrays;
import java.util.List;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;
import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.pelnodex.mobi.android.common.UserSession;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.ActivityNavigator;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.LegacyProgressHelper;
import app.ui.dialog.ProgressDialogFragment;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.WebViewActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.dialog.InfoDialog;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;
import pl.lorletix.pelnodex.mobi.android.common.validate.NickValidator;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.presenter.RegisterPresenter;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.presenter.impl.RegisterPresenterImpl;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.service.PortalAccountService;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.view.RegisterView;
import pl.lorletix.pelnodex.mobi.android.ui.adapter.NickSuggestionAdapter;
import pl.lorletix.pelnodex.mobi.android.ui.activities.PortalAccountNickActivity;

/**
 * Implements TextView.OnEditorActionListener itself so that the Done key on the password
 * confirmation field submits the form.
 */
public class RegisterActivity extends AbstractActivity implements TextView.OnEditorActionListener, RegisterView {
    private Button facebookButton;
    private CallbackManager callbackManager;
    private AutoCompleteTextView nickInput;

    private CheckBox marketingCheckBox;

    private ArrayAdapter<String> nickAdapter;
    private EditText passwordInput;
    private EditText passwordConfirmInput;
    private EditText emailInput;
    private CheckBox newsletterCheckBox;
    private CheckBox conditionsCheckBox;
    private EditText recommendInput;
    private SharedPreferences preferences;
    /**
     * Used for the progress indicator only on platform versions below Lollipop; newer versions use
     * progressFragment.
     */
    private LegacyProgressHelper legacyProgress = new LegacyProgressHelper();
    private NickValidator nickValidator;

    /**
     * Read permissions requested on the first Facebook login. retryFacebookPermissions may ask
     * again with a list the presenter supplies.
     */
    private static final List<String> FACEBOOK_PERMISSIONS = Arrays.asList("email");
    private View unfocusContainer;
    private PortalAccountService accountService;
    /**
     * Holds the result of bindService in onStart. onStop unbinds only while it is true, so a
     * failed bind is never unbound.
     */
    private boolean serviceBound;
    private RegisterPresenter presenter;
    /**
     * Holds the delayed Facebook permission retry. onDestroy clears it so the retry cannot run
     * after the activity is gone.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place when the base class's
        // onCreate runs.
        lockOrientation = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portal_account_register_new);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.log_in_title_register);
        callbackManager = CallbackManager.Factory.create();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        nickValidator = new NickValidator();
        // Must exist before the Facebook callback is registered further down, because that
        // registration asks the presenter for its callback.
        presenter = new RegisterPresenterImpl(this);
        unfocusContainer = findViewById(R.id.register_unfocus_container);
        // The container takes focus when the user taps outside the inputs, and gaining focus hides
        // the soft keyboard.
        unfocusContainer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hideKeyboard();
                }
            }
        });
        nickInput = (AutoCompleteTextView) findViewById(R.id.register_input_nick);
        nickAdapter = new NickSuggestionAdapter(this, R.layout.list_nick_item, R.id.list_nickItem, R.id.list_nickHeader);
        nickInput.setAdapter(nickAdapter);
        // Any touch opens the suggestion list. Returning false lets the normal touch handling,
        // such as cursor placement and focus, continue.
        nickInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                RegisterActivity.this.nickInput.showDropDown();
                return false;
            }
        });
        nickInput.requestFocus();
        emailInput = (EditText) findViewById(R.id.register_input_email);
        passwordInput = (EditText) findViewById(R.id.register_input_password);
        passwordConfirmInput = (EditText) findViewById(R.id.register_input_password_2);
        // Done on this field is handled by onEditorAction below, which submits the same values as
        // the accept button.
        passwordConfirmInput.setOnEditorActionListener(this);

        recommendInput = (EditText) findViewById(R.id.register_input_recommend);

        newsletterCheckBox = (CheckBox) findViewById(R.id.register_checkbox_newsletter);
        marketingCheckBox = (CheckBox) findViewById(R.id.register_checkbox_marketing);

        conditionsCheckBox = (CheckBox) findViewById(R.id.register_checkbox_conditions);
        acceptButton = (Button) findViewById(R.id.register_accept_button);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All text values are trimmed. The confirmation password is not passed here; it is
                // only compared inside validateForm.
                presenter.register(emailInput.getText().toString().trim(), passwordInput.getText().toString().trim(), nickInput.getText().toString().trim(), newsletterCheckBox.isChecked(), marketingCheckBox.isChecked(), recommendInput.getText().toString().trim());
            }
        });

        // Done on the last field simulates a click on the accept button, so both paths go through
        // the same listener.
        recommendInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    acceptButton.performClick();
                    return true;
                }
                return false;
            }
        });
        // Login results reach this callback only because onActivityResult forwards them to
        // callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, presenter.getFacebookCallback());
        facebookButton = (Button) findViewById(R.id.register_facebook);
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginManager.getInstance().logInWithReadPermissions(RegisterActivity.this, FACEBOOK_PERMISSIONS);
            }
        });

        UserSession.getInstance();
        // A saved nick longer than two characters (for example "abc" but not "ab") switches the
        // form to completing an existing nick. The conditions box is ticked and locked, the nick
        // is fixed, and the Facebook option and its separator are hidden. The separator's BELOW
        // rule is cleared with anchor 0 and it is aligned to the parent top, so views laid out
        // relative to it move up.
        if (UserSession.savedNick.length() > 2) {
            conditionsCheckBox.setChecked(true);
            conditionsCheckBox.setEnabled(false);
            nickInput.setText(UserSession.savedNick);
            nickInput.setEnabled(false);
            facebookButton.setVisibility(View.INVISIBLE);
            TextView or = (TextView) findViewById(R.id.register_or);
            or.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams facebookLayoutParams = (RelativeLayout.LayoutParams) or.getLayoutParams();
            facebookLayoutParams.addRule(RelativeLayout.BELOW, 0);
            facebookLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }

        TextView rulesView = (TextView) findViewById(R.id.register_conditions_text);
        // Built from the plain text of the layout string, so any styling already on that text is
        // dropped before the link span is added.
        SpannableString ss = new SpannableString(rulesView.getText().toString());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // Opens the account rules page in the in-app web view.
                WebViewActivity.startActivity(RegisterActivity.this, RegisterActivity.this.getString(R.string.account_rules_page));
            }

            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                super.updateDrawState(ds);
                ds.setUnderlineText(true); // set to false to remove underline
                ds.setColor(Color.BLACK);
            }
        };
        // Characters 10 up to but not including 19 become the link. The range must lie inside the
        // layout text, or setSpan throws. The exclusive flags keep text inserted at either edge
        // outside the span.
        ss.setSpan(clickableSpan, 10, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rulesView.setText(ss);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        rulesView.setMovementMethod(LinkMovementMethod.getInstance());
        // Focusable and clickable are turned off only after setMovementMethod, which switches them
        // on. Links still react to touches through the movement method.
        rulesView.setFocusable(false);
        rulesView.setClickable(false);

        TextView newsletterView = (TextView) findViewById(R.id.register_newsletter_text);
        SpannableString newsletterSpanString = new SpannableString(newsletterView.getText().toString());
        ClickableSpan newsletterSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // Shows an information dialog rather than leaving the screen, so the form contents
                // stay as they are.
                InfoDialog.show(RegisterActivity.this, getString(R.string.account_newsletter_info));
            }

            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                super.updateDrawState(ds);
                ds.setUnderlineText(true); // set to false to remove underline
                ds.setColor(Color.BLACK);
            }
        };
        // Characters 28 up to but not including 39 of the newsletter text become the link. The
        // same in-bounds rule applies as for the rules text.
        newsletterSpanString.setSpan(newsletterSpan, 28, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        newsletterView.setText(newsletterSpanString);
        newsletterView.setMovementMethod(LinkMovementMethod.getInstance());
        newsletterView.setFocusable(false);
        newsletterView.setClickable(false);
        TextView marketingView = (TextView) findViewById(R.id.register_marketing_text);
        SpannableString marketingSpanString = new SpannableString(marketingView.getText().toString());
        ClickableSpan marketingSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                InfoDialog.show(RegisterActivity.this, getString(R.string.account_commercial_inquiry_info));
            }

            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                super.updateDrawState(ds);
                ds.setUnderlineText(true); // set to false to remove underline
                ds.setColor(Color.BLACK);
            }
        };
        // Characters 28 up to but not including 49 of the marketing text become the link.
        marketingSpanString.setSpan(marketingSpan, 28, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        marketingView.setText(marketingSpanString);
        marketingView.setMovementMethod(LinkMovementMethod.getInstance());
        marketingView.setFocusable(false);
        marketingView.setClickable(false);
        // After recreation, the fragment manager has already restored the progress dialog under
        // its tag. Looking it up here lets showProgress(false) dismiss that instance instead of
        // leaving it on screen.
        if (savedInstanceState != null) {
            progressFragment = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag("progress_fragment_tag");
        }
    }

    private ProgressDialogFragment progressFragment;
    private Button acceptButton;

    @Override
    protected void onPause() {
        super.onPause();
        // Hides progress every time the activity pauses. On Lollipop and above this also unlocks
        // navigation, so a pending lock cannot outlive the screen.
        showProgress(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // BIND_AUTO_CREATE creates the service if needed. The connection arrives later in
        // serviceConnection, not during this call.
        serviceBound = bindService(new Intent(this, PortalAccountService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        // The presenter starts before it has a service. attach is called separately once
        // onServiceConnected runs.
        presenter.start();
        // Runs on every start, so an email passed by the caller replaces whatever is in the field
        // each time the activity returns to the foreground.
        if (getIntent().hasExtra("email")) {
            emailInput.setText(getIntent().getStringExtra("email"));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unbinding happens whenever the bind succeeded, even if the connection has not arrived yet.
        // If the connection is no longer registered, the exception is logged.
        if (serviceBound) {
            try {
                unbindService(serviceConnection);
            } catch (IllegalArgumentException ex) {
                AppLog.log(ex);
            }
            serviceBound = false;
            accountService = null;
        }
        // Stopped after unbinding, mirroring onStart, where the bind came before start.
        presenter.stop();
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast to LocalBinder requires the service to run in this process and return that
            // binder type.
            accountService = ((PortalAccountService.LocalBinder) iBinder).getService();
            presenter.attach(accountService);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    @Override
    public void onRegistrationComplete() {
        // Marks the rules as accepted in the shared session and returns RESULT_OK to the caller
        // before closing.
        UserSession.getInstance().setRulesAccepted(true);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean validateForm() {
        // The checks below run in a fixed order: nick, email, password, confirmation, match,
        // recommendation, conditions. Each later check is guarded by !cancel, so at most one error
        // is shown and focus goes to the first failing field. Returns true only when every check
        // passes.
        View focusView = null;
        boolean cancel = false;

        String nick = nickInput.getText().toString().trim();
        // Both passwords are trimmed before comparison, so " abc " and "abc" count as equal,
        // matching the trimmed value sent by register.
        String password = passwordInput.getText().toString().trim();
        String passwordConfirm = passwordConfirmInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        // Earlier errors are cleared first, so only the error from this run remains visible.
        nickInput.setError(null);
        passwordInput.setError(null);
        passwordConfirmInput.setError(null);
        emailInput.setError(null);
        recommendInput.setError(null);

        if (nick.isEmpty()) {
            nickInput.setError(getString(R.string.account_login_required_field));
            focusView = nickInput;
            cancel = true;
        } else if (!nickValidator.isValid(nick)) {
            nickInput.setError(getString(nickValidator.getErrorResId()));
            focusView = nickInput;
            cancel = true;
        }
        if (!cancel) {
            if (email.isEmpty()) {
                emailInput.setError(getString(R.string.account_login_required_field));
                focusView = emailInput;
                cancel = true;
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                emailInput.setError(getString(R.string.invalid_email));
                focusView = emailInput;
                cancel = true;
            }
        }

        if (!cancel) {
            if (password.isEmpty()) {
                passwordInput.setError(getString(R.string.account_login_required_field));
                focusView = passwordInput;
                cancel = true;
            }
        }
        if (!cancel) {
            if (passwordConfirm.isEmpty()) {
                passwordConfirmInput.setError(getString(R.string.account_login_required_field));
                focusView = passwordConfirmInput;
                cancel = true;
            }
        }
        if (!cancel) {
            if (!password.equals(passwordConfirm)) {
                passwordConfirmInput.setError(getString(R.string.passwords_did_not_match));
                focusView = passwordConfirmInput;
                cancel = true;
            }
        }
        if (!cancel) {
            // A recommendation of one or two characters is rejected. An empty field passes, as
            // does three or more. The length is taken from the raw field text, not the trimmed
            // value.
            if (recommendInput.length() <= 2 && recommendInput.length() >= 1) {
                recommendInput.setError(getString(R.string.too_short_recommended_nick));
                focusView = recommendInput;
                cancel = true;
            }
        }
        if (!cancel) {
            if (!conditionsCheckBox.isChecked()) {
                // A checkbox cannot show a setError bubble, so a Crouton message is shown instead,
                // and focus moves to the box.
                Crouton.makeText(RegisterActivity.this, R.string.account_accept_rules, Style.INFO).show();
                focusView = conditionsCheckBox;
                cancel = true;
            }
        }
        if (cancel) {
            if (focusView != null) {
                focusView.requestFocus();
            }
        } else {
            // Stores a boolean flag under the key reg246 only when the form passed. apply writes
            // it asynchronously.
            preferences.edit().putBoolean("reg246", true).apply();
            hideKeyboard();
        }
        return !cancel;
    }


    @Override
    public void showProgress(final boolean show) {
        // Every progress change goes through UiThread.post with the password view, as do most of
        // the error callbacks below.
        UiThread.post(passwordInput, new Runnable() {
            @Override
            public void run() {
                if (show) {
                    // On Lollipop and above, navigation is locked and the fragment is created once
                    // and shown only when not already added, so repeated calls do not add a second
                    // dialog. Older versions show the legacy helper only when it is not already
                    // showing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ActivityNavigator.lock(RegisterActivity.this);
                        if (progressFragment == null) {
                            progressFragment = new ProgressDialogFragment();
                        }
                        if (!progressFragment.isAdded()) {
                            progressFragment.show(getSupportFragmentManager(), "progress_fragment_tag");
                        }
                    } else {
                        if (!legacyProgress.isShowing()) {
                            legacyProgress.show(RegisterActivity.this);
                        }
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ActivityNavigator.unlock(RegisterActivity.this);
                        // progressFragment is null when no dialog was ever shown or restored, so
                        // there is nothing to dismiss.
                        if (progressFragment != null) {
                            progressFragment.dismiss();
                        }
                    } else {
                        legacyProgress.hide();
                    }
                }
            }
        });
    }

    @Override
    public void showAccountError() {
        UiThread.post(passwordInput, new Runnable() {
            @Override
            public void run() {
                Crouton.makeText(RegisterActivity.this, R.string.account_error, Style.ALERT).show();
            }
        });
    }

    @Override
    public void showNoConnection() {
        // Unlike the other callbacks, this shows the message directly on the calling thread.
        Crouton.makeText(RegisterActivity.this, R.string.main_no_connection, Style.INFO).show();
    }

    @Override
    public void showNickError() {
        UiThread.post(passwordInput, new Runnable() {
            @Override
            public void run() {
                nickInput.setError(getString(R.string.account_nick_error));
                nickInput.requestFocus();
            }
        });
    }

    @Override
    public void showNickTaken(final List<String> nicks) {
        UiThread.post(nickInput, new Runnable() {
            @Override
            public void run() {
                // Replaces the suggestion list with the names the presenter supplies and opens it.
                // A null list leaves the adapter empty.
                nickInput.setError(getString(R.string.registration_fail_nick_busy));
                if (nickAdapter != null) {
                    nickAdapter.clear();
                    if (nicks != null) {
                        for (String nick : nicks) {
                            nickAdapter.add(nick);
                        }
                    }
                    nickAdapter.notifyDataSetChanged();
                    nickInput.showDropDown();
                }
                nickInput.requestFocus();
            }
        });


    }

    @Override
    public void showNickWrong() {
        UiThread.post(nickInput, new Runnable() {
            @Override
            public void run() {
                nickInput.setError(getString(R.string.registration_fail_nick_wrong));
                nickInput.requestFocus();
            }
        });

    }

    @Override
    public void showEmailTaken() {
        UiThread.post(nickInput, new Runnable() {
            @Override
            public void run() {
                emailInput.setError(getString(R.string.registration_fail_email_busy));
                emailInput.requestFocus();
            }
        });
    }

    @Override
    public void showEmailWrong() {
        UiThread.post(emailInput, new Runnable() {
            @Override
            public void run() {
                emailInput.setError(getString(R.string.registration_fail_email_wrong));
                emailInput.requestFocus();
            }
        });
    }

    @Override
    public void showPasswordWrong() {
        UiThread.post(passwordInput, new Runnable() {
            @Override
            public void run() {
                passwordInput.setError(getString(R.string.registration_fail_password_wrong));
                passwordInput.requestFocus();
            }
        });

    }

    @Override
    public void showFacebookError() {
        UiThread.post(passwordInput, new Runnable() {
            @Override
            public void run() {
                Crouton.makeText(RegisterActivity.this, getString(R.string.account_error), Style.ALERT).show();
            }
        });

    }

    @Override
    public void retryFacebookPermissions(final List<String> permissions) {
        // Waits 2000 ms, then hides progress, explains the denied permissions and starts the
        // Facebook login again with the given list. Pending runs are dropped in onDestroy.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showProgress(false);
                Crouton.makeText(RegisterActivity.this, R.string.account_fb_denied_permissions, Style.ALERT).show();
                LoginManager.getInstance().logInWithReadPermissions(RegisterActivity.this, permissions);
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler, including a
        // queued permission retry.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showFacebookIdError() {
        UiThread.post(passwordInput, new Runnable() {
            @Override
            public void run() {
                // Logs out of Facebook before showing the error, so the next button press starts a
                // fresh login instead of reusing the session that failed.
                LoginManager.getInstance().logOut();
                Crouton.makeText(RegisterActivity.this, R.string.facebook_cannot_get_id, Style.ALERT).show();
            }
        });
    }

    @Override
    public void showFacebookEmailError() {
        UiThread.post(passwordInput, new Runnable() {
            @Override
            public void run() {
                LoginManager.getInstance().logOut();
                Crouton.makeText(RegisterActivity.this, R.string.facebook_cannot_get_email, Style.ALERT).show();
            }
        });
    }

    @Override
    public void showFacebookGraphError() {
        UiThread.post(passwordInput, new Runnable() {
            @Override
            public void run() {
                LoginManager.getInstance().logOut();
                Crouton.makeText(RegisterActivity.this, R.string.facebook_graph_problem, Style.ALERT).show();
            }
        });

    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // Done on the confirmation field submits the same trimmed values as the accept button and
        // consumes the event. Other actions return false so default handling goes on.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            presenter.register(emailInput.getText().toString().trim(), passwordInput.getText().toString().trim(), nickInput.getText().toString().trim(), newsletterCheckBox.isChecked(), marketingCheckBox.isChecked(), recommendInput.getText().toString().trim());
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Must be forwarded, or the Facebook login never completes and the presenter's callback
        // never runs.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        AppLog.log("FB: requestCode: " + requestCode + " resultCode: " + resultCode + " AccessToken.getCurrentAccessToken(): " + AccessToken.getCurrentAccessToken());
        // The incoming result code is set before any finish, so the caller sees the same result
        // the child screen returned.
        setResult(resultCode);
        // 9842 is the nick screen started from openNickScreen
        if ((requestCode == 9842 || requestCode == 9112 || requestCode == 9511) && resultCode == RESULT_OK) {
            // An OK result from any of the three listed request codes ends registration here.
            AppLog.log("FB: finish()");
            finish();
        } else if (requestCode == 9842 && resultCode == RESULT_CANCELED) {
            LoginManager.getInstance().logOut();
            AppLog.log("FB: Nick window is cancelled and maybe session must be invalidated");
        }
    }

    @Override
    public void openNickScreen(final String facebookId, final String email) {
        // Passes the Facebook id and email to the nick screen. Its result returns to
        // onActivityResult under request code 9842.
        Intent nickIntent = new Intent(this, PortalAccountNickActivity.class);
        nickIntent.putExtra("extra-fb-user-id", facebookId);
        nickIntent.putExtra("extra-fb-email", email);
        startActivityForResult(nickIntent, 9842);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow closes the screen without setting a result here.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus returns null when no view has focus. The resulting exception is
            // caught and logged, and the keyboard is left as it is.
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (NullPointerException e) {
            AppLog.log(e);
        }
    }

}

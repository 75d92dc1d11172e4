/*
 * Drives a login screen with two panels, the login form and a password-remind form, toggled in
 * place. It acts as the view for a LoginPresenter, which receives the typed values and calls back
 * to show errors, progress, dialogs or navigation. The presenter is created in onCreate, started
 * in onStart and stopped in onStop, where pending posts on the main handler are also dropped.
 * Error methods clear all three input errors and post the new one, so it lands after any clearing
 * done in the same click. Back and Up close the remind panel before leaving.
 */
package pl.lorletix.pelnodex.mobi.android.base.ui.activities.login;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import de.keyboardsurfer.android.widget.crouton.Style;

import com.google.android.material.textfield.TextInputLayout;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.base.ui.activities.login.dialog.ExistingAccountDialogFragment;
import pl.lorletix.pelnodex.mobi.android.base.ui.activities.login.dialog.ExistingAccountDialogFragment.LoginViewCallbacks;
import pl.lorletix.pelnodex.mobi.android.base.ui.activities.register.RegisterStepByStepActivity;
import pl.lorletix.pelnodex.mobi.android.base.ui.activities.remind.RemindInfoActivity;
import pl.lorletix.pelnodex.mobi.android.base.ui.views.SimpleMessageDialog;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.analytics.event.AnalyticsEvent;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.LegacyProgressHelper;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.di.component.ActivityComponent;
import app.util2.KeyboardUtil;
import app.prefs.PreferenceKey2;

public class PortalAccountLoginActivity
        extends AbstractActivity
        implements LoginViewCallbacks, LoginView {

    public static final String EMAIL_ADDRESS_KEY = "email_address";
    public static final String SIMPLE_DIALOG_TAG = "my_simple_dialog";
    public static final int LOGIN_REQUEST_CODE = 9511;
    public static final int RESULT_EMAIL_ADDRESS = 474849;
    private static final int REQUEST_CODE_REGISTER = 9842;
    /**
     * Created on the thread that builds the activity, normally the main thread; showErrorDialog
     * posts here, and onStop clears every pending post.
     */
    private final Handler mainHandler = new Handler();
    String emailAddress;
    private LegacyProgressHelper progressHelper = new LegacyProgressHelper();

    private EditText nickInput;
    private EditText passwordInput;
    private Button forgotPasswordButton;
    private Button LoginButton;
    private Button RemindButton;
    private EditText remindNickInput;
    private View container;
    private View remindContainer;
    private ActivityComponent dialogHelper;
    private LoginPresenterContract presenter;
    private TextInputLayout nickWrapper;
    private TextInputLayout passwordWrapper;
    private TextInputLayout remindNickWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        fixedOrientation = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portal_account_login_new);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.empty);
        presenter = new LoginPresenter(this);
        container = findViewById(R.id.login_container);
        remindContainer = findViewById(R.id.login_remind_container);
        LoginButton = findViewById(R.id.login_accept_button);
        nickInput = findViewById(R.id.login_input_nick);
        passwordInput = findViewById(R.id.login_input_password);
        forgotPasswordButton = findViewById(R.id.login_forgot_password);
        RemindButton = findViewById(R.id.login_remind_button);
        remindNickInput = findViewById(R.id.login_input_nick_remind);
        nickWrapper = findViewById(R.id.login_input_nick_wrapper);
        passwordWrapper = findViewById(R.id.login_input_password_wrapper);
        remindNickWrapper = findViewById(R.id.login_input_nick_remind_wrapper);

        // The email extra is always stored in emailAddress. It fills the nick field and moves
        // focus to the password only on first creation, so text restored after recreation is kept.
        if (getIntent() != null) {
            if (getIntent().getStringExtra(EMAIL_ADDRESS_KEY) != null) {
                emailAddress = getIntent().getStringExtra(EMAIL_ADDRESS_KEY);
                if (savedInstanceState == null) {
                    nickInput.setText(emailAddress);
                    passwordInput.requestFocus();
                }
            }
        }
        LoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presenter is called before errors are cleared. Error methods it calls
                // synchronously post their setError, which then runs after these two clears and
                // stays visible.
                submitLogin(false);
                passwordWrapper.setError(null);
                nickWrapper.setError(null);
                AnalyticsEvent.create(1116).send();
            }
        });

        forgotPasswordButton.setVisibility(View.VISIBLE);
        forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleRemindPanel();
            }
        });

        RemindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remindNickWrapper.setError(null);
                AnalyticsEvent.create(1115).send();
                // Emptiness is tested on the trimmed text, while the presenter receives the text
                // as typed; progress is shown before the request, and showRemindInvalidEmailError
                // hides it again.
                if (!remindNickInput.getText().toString().trim().isEmpty()) {
                    showProgress(true);
                    presenter.remindPassword(remindNickInput.getText().toString());
                } else {
                    remindNickWrapper.setError(getString(R.string.account_login_required_field));
                    remindNickInput.requestFocus();
                    AnalyticsEvent.create(1148)
                            .addParameter("msg_err", "email_empty")
                            .send();
                }
            }
        });

        // Runs on every creation, including recreation, setting the backup sync preference to
        // true.
        PreferencesProvider.getInstance().setBoolean(PreferenceKey2.BACKUP_SYNC_ENABLED, true);
    }

    private void submitLogin(boolean loginAfterRegister) {
        // Both fields are trimmed, so edge spaces are never sent; the flag tells the presenter
        // whether this login follows a registration.
        presenter.login(nickInput.getText().toString().trim(), passwordInput.getText().toString().trim(), loginAfterRegister);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // init and uninit pair with onStart and onStop, so the presenter is active only between
        // those two callbacks.
        presenter.init();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.uninit();
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open remind panel first; the screen is left only when the login panel is
        // shown.
        if (remindContainer.getVisibility() == View.VISIBLE) {
            toggleRemindPanel();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The remind container's visibility alone decides the direction. INVISIBLE keeps both panels'
     * layout space. Opening copies the current nick into the remind field and sends two analytics
     * events.
     */
    @Override
    public void toggleRemindPanel() {
        if (remindContainer.getVisibility() == View.VISIBLE) {
            remindContainer.setVisibility(View.INVISIBLE);
            container.setVisibility(View.VISIBLE);
            RemindButton.setVisibility(View.INVISIBLE);
            LoginButton.setVisibility(View.VISIBLE);
        } else {
            remindContainer.setVisibility(View.VISIBLE);
            container.setVisibility(View.INVISIBLE);
            RemindButton.setVisibility(View.VISIBLE);
            LoginButton.setVisibility(View.INVISIBLE);
            remindNickInput.setText(nickInput.getText().toString());
            AnalyticsEvent.create(1113).send();
            AnalyticsEvent.create(1114).send();
        }

    }

    @Override
    public void showInvalidEmailError() {
        nickWrapper.setError(null);
        passwordWrapper.setError(null);
        remindNickWrapper.setError(null);
        // Posting defers setError until after the clears above and any clears the caller does
        // afterwards, such as the login click handler; focus is requested right away.
        nickWrapper.post(new Runnable() {
            @Override
            public void run() {
                nickWrapper.setError(getString(R.string.invalid_email));
                AnalyticsEvent.create(1147)
                        .addParameter("msg_err", "invalid_email")
                        .send();
            }
        });
        nickWrapper.requestFocus();
    }

    @Override
    public void showEmptyPasswordError() {
        nickWrapper.setError(null);
        passwordWrapper.setError(null);
        remindNickWrapper.setError(null);
        passwordWrapper.post(new Runnable() {
            @Override
            public void run() {
                passwordWrapper.setError(getString(R.string.empty_field));
                AnalyticsEvent.create(1147)
                        .addParameter("msg_err", "password_empty")
                        .send();
            }
        });
        passwordWrapper.requestFocus();
    }

    @Override
    public void showRemindInvalidEmailError() {
        // Hides the progress shown by the remind button before showing the error.
        showProgress(false);
        nickWrapper.setError(null);
        passwordWrapper.setError(null);
        remindNickWrapper.setError(null);
        remindNickWrapper.post(new Runnable() {
            @Override
            public void run() {
                remindNickWrapper.setError(getString(R.string.invalid_email));
                AnalyticsEvent.create(1148)
                        .addParameter("msg_err", "invalid_email")
                        .send();
            }
        });
        remindNickWrapper.requestFocus();
    }

    @Override
    public void showExistingAccountDialog() {
        // A dialog already present under this tag in the platform fragment manager blocks a second
        // one, so repeated calls show a single dialog.
        if (getFragmentManager().findFragmentByTag("ExistingAccountDialogFragment.Tag") != null) {
            return;
        }
        ExistingAccountDialogFragment fragment = new ExistingAccountDialogFragment();
        fragment.show(getFragmentManager(), "ExistingAccountDialogFragment.Tag");
    }

    @Override
    public void showProgress(boolean show) {
        super.showProgress(show);
    }

    @Override
    public void showErrorDialog(final int messageResId) {
        // Posted through mainHandler, so a message queued just before onStop is dropped instead of
        // shown on a stopped screen.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                de.keyboardsurfer.android.widget.crouton.Crouton.makeText(
                        PortalAccountLoginActivity.this, messageResId, Style.ALERT).show();
            }
        });
    }

    @Override
    public void showAccountNotExist(String address) {
        // Uses the support fragment manager, not the platform one used by the existing-account
        // dialog; address is passed as the dialog's third argument.
        SimpleMessageDialog
                .newInstance(
                        getString(R.string.account_does_not_exist),
                        getString(R.string.login_account_does_not_exist_text),
                        address
                )
                .show(getSupportFragmentManager(), SIMPLE_DIALOG_TAG);
        AnalyticsEvent.create(1147)
                .addParameter("msg_err", "account_doesn't exist")
                .send();
    }

    @Override
    public void submitLoginAfterRegister() {
        // Same path as the login button, but tells the presenter the attempt follows a
        // registration.
        submitLogin(true);
    }

    public void returnEmailResult(String result) {
        // Uses the custom code RESULT_EMAIL_ADDRESS (474849) instead of a standard result, with
        // the address under EMAIL_ADDRESS_KEY, so a caller must check for that code.
        setResult(RESULT_EMAIL_ADDRESS, new Intent().putExtra(EMAIL_ADDRESS_KEY, result));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Up behaves like onBackPressed: it closes the remind panel when open, otherwise
                // leaves through the superclass back handling; the item is consumed either way.
                if (remindContainer.getVisibility() == View.VISIBLE) {
                    toggleRemindPanel();
                } else {
                    super.onBackPressed();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtil.hideKeyboard(this);
    }

    @Override
    public void openRegistration() {
        // This screen finishes right after launching registration.
        startActivityForResult(new Intent(this, RegisterStepByStepActivity.class), 718);
        finish();
    }

    @Override
    public void openRemindInfo(String nick) {
        Intent intent = new Intent(this, RemindInfoActivity.class);
        intent.putExtra("email_bundle", nick);
        // Request code 10001 is the one onActivityResult checks to close the remind panel.
        startActivityForResult(intent, 10001);
    }

    @Override
    public void showRemindError(final int stringResId) {
        // Unlike the error methods above, this sets only the remind error and clears no other
        // field.
        remindNickWrapper.post(new Runnable() {
            @Override
            public void run() {
                remindNickWrapper.setError(getString(stringResId));
            }
        });
    }

    @Override
    public void showPasswordError(final int stringResId) {
        passwordWrapper.post(new Runnable() {
            @Override
            public void run() {
                passwordWrapper.setError(getString(stringResId));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Only a successful return from the remind-info screen (request
        // 10001) closes an open remind panel; every other result is left to the superclass.
        if (resultCode == -1) {
            if (requestCode == 10001) {
                if (remindContainer.getVisibility() == View.VISIBLE) {
                    toggleRemindPanel();
                }
            }
        }
    }
}

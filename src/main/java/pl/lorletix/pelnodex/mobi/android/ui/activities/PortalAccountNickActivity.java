/*
 * Lets the user pick a portal nick. When the start screen passes both an email and a user id, it
 * registers a social account with optional newsletter and marketing consents; otherwise it logs in
 * with the typed nick through loginWithToken. PortalAccountService is bound in onResume and
 * unbound in onPause, and this activity is registered as its AccountListener once connected, so
 * the accept button can only send while that connection is live. Service replies come back through
 * listener callbacks and are moved to the UI thread. Nick problems show alerts and refill the
 * suggestion list, registration errors mark the field or show alerts, and onLoggedIn sends the
 * collected consent statements through the presenter, sets RESULT_OK and finishes.
 */
package pl.lorletix.pelnodex.mobi.android.ui.activities;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import androidx.appcompat.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.UserSession;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.services.account.model.AccountAvailability;
import app.account.AccountStatusPlaceholder;
import app.account.NickChangeStatus;
import app.account.SocialAccountStatusPlaceholder;
import app.account.FacebookLoginStatus;
import app.account.RegistrationStatus;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.bigdata.StatementAction;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.bigdata.StatementType;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.ActivityNavigator;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.LegacyProgressHelper;
import app.ui.dialog.ProgressDialogFragment;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.WebViewActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.dialog.InfoDialog;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.validate.NickValidator;
import pl.lorletix.pelnodex.mobi.android.dashboard.yu.presenter.DefaultPresenter;
import pl.lorletix.pelnodex.mobi.android.dashboard.yu.presenter.ServicePresenter;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.service.AccountListener;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.service.PortalAccountService;
import pl.lorletix.pelnodex.mobi.android.ui.adapter.NickSuggestionAdapter;

public class PortalAccountNickActivity extends AbstractActivity implements ServiceConnection, AccountListener {

    private AutoCompleteTextView nickInput;
    private Button acceptButton;
    private TextView newsletterText;
    private TextView marketingText;
    /**
     * Set in onServiceConnected and cleared in onPause. While it is null, tapping accept shows an
     * error alert and sends nothing.
     */
    private PortalAccountService accountService;
    /**
     * Holds the bindService result, so onPause unbinds only after a bind that succeeded.
     */
    private boolean serviceBound;
    /**
     * Progress indicator used below Lollipop; from Lollipop on, progressFragment is used instead.
     */
    private LegacyProgressHelper legacyProgress = new LegacyProgressHelper();
    /**
     * Trimmed nick taken from the field on the last accept tap that reached validation.
     */
    private String nick;
    /**
     * Suggestion list for the nick field, replaced with the nicks delivered to onAccountEvents.
     */
    private ArrayAdapter<String> nickAdapter;
    private NickValidator nickValidator = new NickValidator();
    private CheckBox conditionsCheckBox;
    private CheckBox newsletterCheckBox;
    private TextView conditionsText;
    private ServicePresenter presenter;
    /**
     * Consent statements that onLoggedIn hands to the presenter. The list is final and is cleared
     * and refilled on each accepted tap.
     */
    private final List<StatementAction> statements = new ArrayList<>();
    private SharedPreferences preferences;
    private ProgressDialogFragment progressFragment;
    /**
     * Social account id and email, set only when both intent extras are present.
     */
    private String facebookUserId;
    private String facebookEmail;
    /**
     * Chooses between portalRegister (true) and loginWithToken (false) when accept is tapped.
     */
    private boolean facebookLogin;
    private CheckBox marketingCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation is locked and forced to portrait before super.onCreate, so the settings are
        // in place when the base class runs.
        lockOrientation = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portal_account_nick_new);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.log_in_nick_title);

        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        presenter = new DefaultPresenter();
        // Both presenter outcomes are ignored here; the screen finishes in onLoggedIn whatever the
        // presenter reports.
        presenter.setCallback(new ServicePresenter.PresenterCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure() {

            }
        });
        nickAdapter = new NickSuggestionAdapter(this, R.layout.list_nick_item, R.id.list_nickItem, R.id.list_nickHeader);
        nickInput = (AutoCompleteTextView) findViewById(R.id.register_input_nick);
        // Prefills the field with the session's suggested nick.
        nickInput.setText(UserSession.suggestedNick);
        nickInput.setAdapter(nickAdapter);
        nickInput.requestFocus();
        // Any touch on the field opens the suggestion list. Returning false lets the touch go on
        // to normal cursor and keyboard handling.
        nickInput.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                nickInput.showDropDown();
                return false;
            }
        });
        conditionsCheckBox = (CheckBox) findViewById(R.id.register_checkbox_conditions);
        newsletterCheckBox = (CheckBox) findViewById(R.id.register_checkbox_newsletter);
        marketingCheckBox = (CheckBox) findViewById(R.id.register_checkbox_marketing);
        conditionsText = (TextView) findViewById(R.id.register_conditions_text);
        newsletterText = (TextView) findViewById(R.id.register_newsletter_text);
        marketingText = (TextView) findViewById(R.id.register_marketing_text);

        // Only the two checkboxes are hidden here; their texts stay visible unless the non-social
        // branch below hides them too.
        if (AppConfig.getInstance().isMarketingConsentHidden()) {
            newsletterCheckBox.setVisibility(View.GONE);
            marketingCheckBox.setVisibility(View.GONE);
        }

        // Until the first accepted tap, the list holds only the rules statement.
        statements.add(new StatementAction(StatementType.PELNODEX_RULES));
        acceptButton = (Button) findViewById(R.id.register_accept_button);
        acceptButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                hideKeyboard();
                // The service is missing before the connection arrives and after onPause, so the
                // tap just reports an error.
                if (accountService == null) {
                    Crouton.makeText(PortalAccountNickActivity.this, R.string.account_error, Style.ALERT).show();
                } else {
                    // Validation order: an empty nick gets the required-field error, otherwise the
                    // validator's own error resource is shown. Either error keeps focus in the
                    // field and sends nothing.
                    nick = nickInput.getText().toString().trim();
                    boolean invalid = false;
                    if (nick.isEmpty()) {
                        nickInput.setError(getString(R.string.account_login_required_field));
                        invalid = true;
                    } else if (!nickValidator.isValid(nick)) {
                        nickInput.setError(getString(nickValidator.getErrorResId()));
                        invalid = true;
                    }
                    if (invalid) {
                        nickInput.requestFocus();
                    } else {
                        // The rules checkbox must be ticked before anything is sent.
                        if (!conditionsCheckBox.isChecked()) {
                            Crouton.makeText(PortalAccountNickActivity.this, R.string.account_accept_rules, Style.INFO).show();
                        } else {
                            // Stores a boolean true under this preference key each time a request
                            // is about to be sent.
                            preferences.edit().putBoolean("reg246", true).apply();
                            // Rebuilt from scratch so a second tap, for example after a
                            // registration error, does not pile up duplicates. The rules statement
                            // always comes first; the newsletter and commercial statements are
                            // added only on the social path and only when ticked.
                            statements.clear();
                            statements.add(new StatementAction(StatementType.PELNODEX_RULES));
                            if (facebookLogin) {
                                if(newsletterCheckBox.isChecked()) {
                                    statements.add(new StatementAction(StatementType.PELNODEX_NEWSLETTER));
                                }
                                if(marketingCheckBox.isChecked()) {
                                    statements.add(new StatementAction(StatementType.PELNODEX_COMMERCIAL_INQUIRY));
                                }
                            }

                            if (facebookLogin) {
                                // The social path also passes the two consent flags straight to
                                // the registration call.
                                accountService.portalRegister(facebookUserId, facebookEmail.trim(), nick.trim(), newsletterCheckBox.isChecked(), marketingCheckBox.isChecked());
                            } else {
                                accountService.loginWithToken(nick.trim());
                            }
                            // The progress indicator stays up until onAccountEvents,
                            // onRegistrationError or onLoggedIn hides it.
                            showProgress(true);
                        }
                    }
                }
            }
        });

        Bundle extr = getIntent().getExtras();
        // Both extras must be present. A bundle with only one of them falls through to the plain
        // login branch.
        if (extr != null && extr.containsKey(PortalAccountStartActivity.FACEBOOK_EXTRA_EMAIL) && extr.containsKey(PortalAccountStartActivity.FACEBOOK_EXTRA_USER_ID)) {
            final String email = extr.getString(PortalAccountStartActivity.FACEBOOK_EXTRA_EMAIL);
            final String userId = extr.getString(PortalAccountStartActivity.FACEBOOK_EXTRA_USER_ID);
            facebookLogin = true;
            facebookUserId = userId;
            facebookEmail = email;
        } else {
            facebookLogin = false;
            // The newsletter and marketing consents apply only to social registration, so their
            // checkboxes and texts are removed.
            newsletterCheckBox.setVisibility(View.GONE);
            marketingCheckBox.setVisibility(View.GONE);
            newsletterText.setVisibility(View.GONE);
            marketingText.setVisibility(View.GONE);

            // With the consent views gone, the accept button is re-anchored below the rules
            // checkbox.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) acceptButton.getLayoutParams();
            lp.addRule(RelativeLayout.BELOW, R.id.register_checkbox_conditions);
            // Plain login defaults to RESULT_CANCELED until onLoggedIn replaces it with RESULT_OK.
            setResult(RESULT_CANCELED);
        }

        // Makes part of the rules text a link that opens the rules page in a WebViewActivity.
        SpannableString ss = new SpannableString(conditionsText.getText().toString());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.startActivity(PortalAccountNickActivity.this, PortalAccountNickActivity.this.getString(R.string.account_rules_page));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.BLACK);
            }
        };
        // With SPAN_EXCLUSIVE_EXCLUSIVE, characters 10 through 18 of the layout text form the
        // link. Changing that string means these offsets must change too.
        ss.setSpan(clickableSpan, 10, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        conditionsText.setText(ss);
        conditionsText.setMovementMethod(LinkMovementMethod.getInstance());
        conditionsText.setFocusable(false);
        conditionsText.setClickable(false);

        // Same pattern for the newsletter text, whose link opens an info dialog.
        SpannableString ss2 = new SpannableString(newsletterText.getText().toString());
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                InfoDialog.show(PortalAccountNickActivity.this, getString(R.string.account_newsletter_info));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.BLACK);
            }
        };
        // The link covers characters 28 through 38 of the newsletter text.
        ss2.setSpan(clickableSpan2, 28, 39, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        newsletterText.setText(ss2);
        newsletterText.setMovementMethod(LinkMovementMethod.getInstance());
        newsletterText.setFocusable(false);
        newsletterText.setClickable(false);

        // Same pattern for the marketing text, whose link opens the commercial-inquiry info
        // dialog.
        SpannableString ss3 = new SpannableString(marketingText.getText().toString());
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                InfoDialog.show(PortalAccountNickActivity.this, getString(R.string.account_commercial_inquiry_info));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.BLACK);
            }
        };
        // The link covers characters 28 through 48 of the marketing text.
        ss3.setSpan(clickableSpan3, 28, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        marketingText.setText(ss3);
        marketingText.setMovementMethod(LinkMovementMethod.getInstance());
        marketingText.setFocusable(false);
        marketingText.setClickable(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Presenter start and stop follow the visible part of the lifecycle, onStart to onStop.
        presenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    protected void onDestroy() {
        // Drops queued and visible Crouton messages before the activity goes away.
        Crouton.cancelAllCroutons();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binds again on every resume; BIND_AUTO_CREATE creates the service if it is not running.
        // The connection arrives later in onServiceConnected.
        serviceBound = bindService(new Intent(this, PortalAccountService.class), this, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The listener is removed before unbinding so no callbacks arrive after the reference is
        // cleared. Unbinding happens whenever the bind succeeded, even before the connection arrives.
        if (serviceBound) {
            if (accountService != null) {
                accountService.removeListener(this);
            }
            try {
                unbindService(this);
            } catch (IllegalArgumentException e) {
                AppLog.logException(e);
            }
            serviceBound = false;
            accountService = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_CANCELED. The start screen reacts to that from this screen by
        // logging out of the social login.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
        finish();
    }

    private void hideKeyboard() {
        InputMethodManager im = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard using the nick field's window token.
        im.hideSoftInputFromWindow(nickInput.getWindowToken(), 0);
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
    public void onAccountEvents(final NickChangeStatus event, final List<String> nicks) {

        // The callback may come from a non-UI thread, so the alert, progress and adapter work is
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgress(false);
                // UNKNOWN is shown as the no-internet message. Statuses not listed show no alert,
                // but the suggestions are still replaced.
                switch (event) {
                    case NICK_DIRTY: {
                        Crouton.makeText(PortalAccountNickActivity.this, R.string.registration_fail_nick_dirty, Style.ALERT).show();
                        break;
                    }
                    case NICK_BUSY: {
                        Crouton.makeText(PortalAccountNickActivity.this, R.string.registration_fail_nick_busy, Style.ALERT).show();
                        break;
                    }
                    case NICK_WRONG: {
                        Crouton.makeText(PortalAccountNickActivity.this, R.string.registration_fail_nick_wrong, Style.ALERT).show();
                        break;
                    }
                    case UNKNOWN: {
                        Crouton.makeText(PortalAccountNickActivity.this, R.string.registration_fail_no_internet, Style.ALERT).show();
                        break;
                    }
                }
                // Replaces the suggestions with the delivered nicks. For example, NICK_BUSY with
                // two nicks shows the busy alert and leaves exactly those two entries in the list.
                if (nickAdapter != null) {
                    nickAdapter.clear();
                    for (String n : nicks) {
                        nickAdapter.add(n);
                    }
                    nickAdapter.notifyDataSetChanged();
                }
            }
        });

        // The nicks list must not be null, since it is read both here and inside the posted
        // runnable. This second post is queued after the first, so the dropdown opens on the
        // refilled list.
        if (!nicks.isEmpty()) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    nickInput.showDropDown();
                }
            });
        }
    }

    @Override
    public void onAccountEvent(AccountStatusPlaceholder event) {

    }

    @Override
    public void onAccountInfo(FacebookLoginStatus info) {

    }

    @Override
    public void onRegistrationError(final RegistrationStatus error) {
        // Posted to the UI thread. Nick errors are attached to the field and focus it; email,
        // social-id and all other statuses show an alert; progress is hidden in every case.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                String message;
                switch (error) {
                    case EMAIL_BUSY: {
                        message = getString(R.string.registration_fail_email_busy);
                        Crouton.makeText(PortalAccountNickActivity.this, message, Style.ALERT).show();
                        break;
                    }
                    case EMAIL_WRONG: {
                        message = getString(R.string.registration_fail_email_wrong);
                        Crouton.makeText(PortalAccountNickActivity.this, message, Style.ALERT).show();
                        break;
                    }
                    case NICK_DIRTY: {
                        nickInput.setError(getString(R.string.account_nick_error));
                        nickInput.requestFocus();
                        break;
                    }
                    case NICK_BUSY: {
                        nickInput.setError(getString(R.string.registration_fail_nick_busy));
                        nickInput.requestFocus();
                        break;
                    }
                    case NICK_WRONG: {
                        nickInput.setError(getString(R.string.registration_fail_nick_wrong));
                        nickInput.requestFocus();
                        break;
                    }
                    case FB_ID_BUSY: {
                        message = getString(R.string.facebook_registration_fb_id_busy);
                        Crouton.makeText(PortalAccountNickActivity.this, message, Style.ALERT).show();
                        break;
                    }
                    default: {
                            message = getString(R.string.account_error);
                            Crouton.makeText(PortalAccountNickActivity.this, message, Style.ALERT).show();
                        break;
                    }
                }
                showProgress(false);
            }
        });
    }

    @Override
    public void onLoggedIn() {
        AppLog.debug("AccountListener PortalAccountNickActivity - onAccountCreated");
        // Sends the statements built on the last accepted tap, then replaces any earlier
        // RESULT_CANCELED with RESULT_OK before finishing. showProgress posts its own work to the
        // UI thread.
        presenter.sendStatements(statements);
        showProgress(false);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onConfirmationRequired(String property, String value) {

    }

    @Override
    public void onSessionReceived(boolean active, String token) {

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast requires the service's LocalBinder. The listener stays registered until onPause
        // removes it.
        accountService = ((PortalAccountService.LocalBinder) service).getService();
        accountService.addListener(this);
    }

    /**
     * Public view handlers that perform the same actions as the three text links built in
     * onCreate.
     */
    public void onRulesPageClick(View view) {
        WebViewActivity.startActivity(this, this.getString(R.string.account_rules_page));
    }

    public void onNewsLetterRulesPageClick(View view) {
        InfoDialog.show(this, this.getString(R.string.account_newsletter_info));
    }

    public void onCommercialInquiryRulesPageClick(View view) {
        InfoDialog.show(this, this.getString(R.string.account_commercial_inquiry_info));
    }

    @Override
    public void showProgress(final boolean display) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (display) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ActivityNavigator.lockScreen(PortalAccountNickActivity.this);

                        if (progressFragment == null) {
                            progressFragment = new ProgressDialogFragment();
                        }

                        if (!progressFragment.isAdded()) {
                            progressFragment.show(getSupportFragmentManager(), "progress_fragment_tag");
                        }
                    } else {
                        if (!legacyProgress.isShowing()) {
                            legacyProgress.show(PortalAccountNickActivity.this);
                        }
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ActivityNavigator.unlockScreen(PortalAccountNickActivity.this);
                        if (progressFragment != null) {
                            progressFragment.dismiss();
                        }
                    } else {
                        legacyProgress.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // Up navigation finishes with whatever result is already set, so it is RESULT_CANCELED
            // unless onLoggedIn ran.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}

/*
 * Runs the start screen where a user chooses email login, email registration, Facebook or Google
 * sign-in, and serves as the view side for AccountStartPresenterImpl. Click handlers and
 * view-interface callbacks hand work to the presenter, which calls back through methods such as
 * showExistingAccountDialog, openSignInTerms and submitLoginAfterRegister. The presenter's
 * lifetime follows the activity: onCreate, then initialize in onStart and unitialize in onStop,
 * and every activity result is passed straight through to it. The chosen social provider is kept
 * in loginType across recreation, so a retry after registration reuses the same provider. A
 * language change finishes the activity and is applied only in onDestroy.
 */
package pl.lorletix.pelnodex.mobi.android.base.ui.activities.start;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import de.keyboardsurfer.android.widget.crouton.Style;

import com.facebook.AccessToken;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.base.services.account.register.RegisterUserModel;
import pl.lorletix.pelnodex.mobi.android.base.terms.impl.signin.SignInTermsActivity;
import pl.lorletix.pelnodex.mobi.android.base.ui.activities.login.PortalAccountLoginActivity;
import pl.lorletix.pelnodex.mobi.android.base.ui.activities.login.dialog.ExistingAccountDialogFragment;
import pl.lorletix.pelnodex.mobi.android.base.ui.activities.register.RegisterStepByStepActivity;
import app.language.LanguageOption;
import app.language.LanguageSwitcher;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.analytics.event.AnalyticsEvent;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.LegacyProgressHelper;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.base.helper.ActivityHelper;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.startslider.StartSliderActivity;
import app.settings.language.LanguageDialog;
import app.rules.TermsStatementsHelper;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;
import app.prefs.PreferenceKey2;

public class AccountStartActivity extends AbstractActivity implements ExistingAccountDialogFragment.Listener, AccountStartView, LanguageDialog.LanguageListener {
    /**
     * Bundle key under which loginType survives recreation; it is written in onSaveInstanceState
     * and read back in onCreate.
     */
    public static final String LOGIN_TYPE_KEY = "AccountStartActivity.LoginType";
    public static final int REQUEST_CODE = 11439;
    public static final String REGISTRATION_MODE_KEY = "accountStartActivityRegistrationMode";
    private static LegacyProgressHelper activityTracker = new LegacyProgressHelper();
    @BindView(2131430179)
    RelativeLayout croutonLayout;
    @BindView(2131428787)
    CardView facebookLoginButton;
    @BindView(2131428789)
    CardView googleLoginButton;
    private ActivityHelper activityHelper;
    private AccountStartPresenter presenter;
    // 2 = Facebook, 4 = Google
    private int loginType;
    @BindView(2131430181)
    RelativeLayout startLayout;
    @BindView(2131430182)
    CardView startLoginButton;
    @BindView(2131430183)
    ImageView startLogo;
    @BindView(2131430187)
    CardView startRegisterButton;
    /**
     * Created together with the activity on the main thread, so its posted runnables run on the UI
     * thread; onStop drops anything still queued.
     */
    Handler handler = new Handler();
    /**
     * Language picked in the dialog, held here until onDestroy applies it; it stays null when no
     * language was chosen.
     */
    private LanguageOption accountResult = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag and portrait orientation are set before super.onCreate, so both are already in
        // place while the base class creates the activity.
        isStartScreen = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portal_account_start_new);
        ButterKnife.bind(this);
        // The slider opens on top of this screen until START_SLIDER_SHOWN is true; because the
        // default is false, a missing preference also shows it.
        if (!PreferencesProvider.getPreferences().getBoolean(PreferenceKey2.START_SLIDER_SHOWN, false)) {
            showStartSlider();
        }
        presenter = new AccountStartPresenterImpl(this);
        // Lets the window extend under the status bar; the top margin that onViewClicked gives the
        // crouton container makes up for this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        presenter.onCreate();
        // Restores the provider after recreation; without saved state loginType stays 0, and
        // submitLoginAfterRegister starts nothing for 0.
        if (savedInstanceState != null) {
            loginType = savedInstanceState.getInt(LOGIN_TYPE_KEY);
        }
    }

    private void showStartSlider() {
        Intent startActivity = new Intent(this, StartSliderActivity.class);
        startActivity(startActivity);
    }

    @OnClick({2131430182, 2131430187, 2131428789, 2131428787})
    public void onViewClicked(final View view) {
        // The ids are distinct, so at most one branch runs; the Google and Facebook branches
        // record loginType first so that a later retry knows which provider to repeat.
        if (view.getId() == R.id.start_login_button) {
            openLoginScreen();
        }
        if (view.getId() == R.id.start_register_button) {
            openRegisterScreen();
        }
        if (view.getId() == R.id.login_google_button) {
            loginType = 4;
            loginWithGoogle();
        }
        if (view.getId() == R.id.login_facebook_button) {
            loginType = 2;
            loginWithFacebook();
        }
        // Every click pushes the crouton container down by the status-bar height so error croutons
        // are not drawn under the status bar of the full-window layout; for example, a 72 px
        // status bar gives a top margin of 72.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) croutonLayout.getLayoutParams();
        layoutParams.setMargins(0, getStatusBarHeight(), 0, 0);
        croutonLayout.setLayoutParams(layoutParams);
    }

    @Optional
    @OnClick(2131430178)
    public void onChangeLanguage(View view) {
        showLanguageDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.initialize();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.unitialize();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showExistingAccountDialog() {
        // Posted rather than shown at once, so it runs on the UI thread after the current work;
        // the tag lookup prevents a second dialog when the presenter asks again before the first
        // is gone.
        handler.post(new Runnable() {
            @Override
            public void run() {
                final Fragment fragment = getFragmentManager().findFragmentByTag("ExistingAccountDialogFragment.Tag");
                if (fragment != null) {
                    return;
                }
                final ExistingAccountDialogFragment existingAccountDialogFragment = new ExistingAccountDialogFragment();
                existingAccountDialogFragment.show(getFragmentManager(), "ExistingAccountDialogFragment.Tag");
            }
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onDialogDismissed() {

    }

    @Override
    public void onAccountCreated() {
        Logger.i("AccountListener - onAccountCreated");
        // runOnUiThread runs the code at once when already on the UI thread and queues it from any
        // other thread, so the result is always set and the activity finished on the UI thread.
        runOnUiThread(() -> finishWithSuccess());
    }

    private void finishWithSuccess() {
        // RESULT_OK tells whichever screen started this one for a result that an account was
        // created.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void openLoginWithEmail(String emailLogin) {
        final Intent intent = new Intent(this, PortalAccountLoginActivity.class);
        intent.putExtra("email_address", emailLogin);
        // Same request code as openLoginScreen, so the presenter handles both results alike; the
        // only difference is the email_address extra.
        startActivityForResult(intent, 9511);
    }

    @Override
    public void openLoginScreen() {
        startActivityForResult(new Intent(this, PortalAccountLoginActivity.class), 9511);
        AnalyticsEvent.of(1111).send();
    }

    @Override
    public void openRegisterWithEmail(String emailRegister) {
        final Intent intent = new Intent(this, RegisterStepByStepActivity.class);
        intent.putExtra("email_address", emailRegister);
        startActivityForResult(intent, 718);
    }

    @Override
    public void openRegisterScreen() {
        startActivityForResult(new Intent(this, RegisterStepByStepActivity.class), 718);
        AnalyticsEvent.of(1106).send();
    }

    @Override
    public void loginWithFacebook() {
        // A retry flag of false marks a fresh attempt started by the user, unlike
        // submitLoginAfterRegister, which sets it to true.
        presenter.setLoginRetry(false);
        presenter.loginWithFacebook();
        AnalyticsEvent.of(1102).send();
    }

    @Override
    public void loginWithGoogle() {
        presenter.setLoginRetry(false);
        presenter.loginWithGoogle();
        AnalyticsEvent.of(1118).send();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showErrorDialog(final int messageId) {
        // The crouton is shown inside croutonLayout rather than at the top of the window, so it
        // takes the margin set in onViewClicked.
        de.keyboardsurfer.android.widget.crouton.Crouton.makeText(this, messageId, Style.ALERT, croutonLayout).show();
    }

    @Override
    public void showProgress(final boolean show) {
        super.showProgress(show);
    }

    @Override
    public void openSignInTerms(final RegisterUserModel registerUserModel) {
        Intent intent = new Intent(this, SignInTermsActivity.class);
        intent.putExtra("register_user_key", registerUserModel);
        // The default terms extras are merged into the same intent, next to the registration
        // model.
        intent.putExtras(TermsStatementsHelper.INSTANCE.createDefaultIntent());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.i("Facebook on Activity Result: requestCode: " + requestCode + " resultCode: " + resultCode + " AccessToken.getCurrentAccessToken(): " + AccessToken.getCurrentAccessToken());
        // Every request code goes to the presenter unfiltered, including the login and
        // registration screens started here, so all result handling lives there.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimension by name; if it is missing the id is 0, the method
        // returns 0 and the crouton margin collapses to nothing.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void showLanguageDialog() {
        // The tag check stops repeated taps from stacking several language dialogs.
        if (getSupportFragmentManager().findFragmentByTag("LanguageDialog.TAG") == null) {
            LanguageDialog.newInstance().show(getSupportFragmentManager(), "LanguageDialog.TAG");
        }
    }

    @Override
    public void onLanguageSelected(final LanguageOption logInCard) {
        // The choice is only remembered here; finish leads to onDestroy, which applies it.
        this.accountResult = logInCard;
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Delivered only after the activity is gone
        if (this.accountResult != null) {
            LanguageSwitcher.setLanguage(this.accountResult, this);
        }
    }

    @Override
    public void submitLoginAfterRegister() {
        // The retry flag is set before relaunching the provider saved in loginType; any other
        // value, such as 0 when no social button was pressed, starts nothing.
        presenter.setLoginRetry(true);
        switch (loginType) {
            case 2:
                presenter.loginWithFacebook();
                break;
            case 4:
                presenter.loginWithGoogle();
                break;
        }
    }

    @Override
    public void openRegistration() {
        // Leaves the social flow: registration opens, the retry flag is cleared and the
        // presenter's pending social login is cancelled.
        openRegisterScreen();
        presenter.setLoginRetry(false);
        presenter.cancelSocialLogin();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored in the same bundle as the activity's own state; onCreate reads it back under
        // LOGIN_TYPE_KEY.
        outState.putInt(LOGIN_TYPE_KEY, loginType);
    }
}

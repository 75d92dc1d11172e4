/*
 * Runs a registration flow as a series of steps built through addStep and showSteps, and keeps
 * everything the user enters in one static RegisterUser object. onCreate picks the steps from the
 * launching intent. A supplied access token with a type id leads straight to a progress step.
 * Otherwise an email step and a form step are added, plus a progress step when terms acceptance is
 * not required. The RegistrationCallbacks setters and getters all delegate to that shared object.
 * The flow ends either by handing the collected data to the sign-in terms screen or by returning
 * an email address to the caller.
 */
package pl.lorletix.pelnodex.mobi.android.base.ui.activities.register;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.widget.Toolbar;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.base.services.account.register.RegisterUser;
import pl.lorletix.pelnodex.mobi.android.base.terms.impl.signin.SignInTermsActivity;
import pl.lorletix.pelnodex.mobi.android.base.ui.activities.register.fragments.EmailRegisterFragment;
import pl.lorletix.pelnodex.mobi.android.base.ui.activities.register.fragments.ProgressFragment;
import pl.lorletix.pelnodex.mobi.android.base.ui.activities.register.fragments.RegisterFormFragment;
import pl.lorletix.pelnodex.mobi.android.base.ui.core.BaseActivity;
import pl.lorletix.pelnodex.mobi.android.base.ui.views.SimpleDialogFragment;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.di.component.ActivityComponent;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.LegacyProgressHelper;
import app.rules.TermsStatementsHelper;

public class RegisterStepByStepActivity extends BaseActivity implements RegisterUser.RegistrationCallbacks {

    public static final int REQUEST_CODE_REGISTER = 718;
    /**
     * Custom result code, distinct from RESULT_OK and RESULT_CANCELED, that finishWithEmail sets
     * so the caller can tell an email handoff apart from other results.
     */
    public static final int RESULT_CODE_EMAIL_ADDRESS = 4647;
    public static final String PROGRESS_FRAGMENT_TAG = "progress_fragment";
    public static final String ACCESS_TOKEN_KEY = "access_token";
    public static final String ACCESS_TYPE_ID_KEY = "access_type_id";
    public static final String EMAIL_ADDRESS_KEY = "email_address";
    public static final String SIMPLE_DIALOG_TAG = "simple_dialog";
    // Collects the data entered during registration.
    protected static RegisterUser registrationData = new RegisterUser();

    private ActivityComponent component;
    private LegacyProgressHelper helper = new LegacyProgressHelper();
    EmailRegisterFragment emailFragment;
    RegisterFormFragment registerFragment;
    ProgressFragment progressFragment;
    /**
     * Created with no looper argument, so it posts to the thread that built the activity; onStop
     * and onSaveInstanceState clear everything queued on it.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested and orientationLocked is set before super.onCreate runs, so the
        // flag is already in place during the base class's setup.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        orientationLocked = true;
        super.onCreate(savedInstanceState);
        setToolbarEnabled(true);

        // Steps are only built on first creation; when the activity is restored from saved state
        // this block is skipped and nothing is added here.
        if (savedInstanceState == null) {
            // Both extras must be present, with -1 as the default that marks a missing type id, so
            // a token without a type id falls through to the email flow with type 1.
            if (getIntent().getStringExtra(ACCESS_TOKEN_KEY) != null && getIntent().getIntExtra(ACCESS_TYPE_ID_KEY, -1) != -1) {
                // An access token came with the intent: register with it directly.
                setAccessToken(getIntent().getStringExtra(ACCESS_TOKEN_KEY));
                setAccessTypeId(getIntent().getIntExtra(ACCESS_TYPE_ID_KEY, -1));
                progressFragment = ProgressFragment.newInstance();
                addStep(progressFragment);
                showSteps();
            } else {
                // The email flow uses access type 1 whether or not an email is pre-filled.
                setAccessTypeId(1);
                // A non-empty EMAIL_ADDRESS_KEY extra pre-fills the email step; null or "" gives
                // an empty one.
                if (getIntent().getStringExtra(EMAIL_ADDRESS_KEY) != null && !getIntent().getStringExtra(EMAIL_ADDRESS_KEY).equals("")) {
                    emailFragment = EmailRegisterFragment.newInstance(getIntent().getStringExtra(EMAIL_ADDRESS_KEY));
                } else {
                    emailFragment = EmailRegisterFragment.newInstance();
                }
                registerFragment = RegisterFormFragment.newInstance();
                addStep(emailFragment);
                addStep(registerFragment);
                // When terms acceptance is required, only the email and form steps are added and
                // no progress step follows them.
                if (!PreferencesProvider.getInstance().isTermsAcceptanceRequired()) {
                    progressFragment = ProgressFragment.newInstance();
                    addStep(progressFragment);
                }
                showSteps();
            }
        }
    }

    @Override
    public void setToolbarTitle(int titleRes) {
        // Looks the toolbar up on every call and makes it the support action bar again before
        // setting the title from the string resource id.
        final Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(titleRes);
    }

    public void showDialog(SimpleDialogFragment dialog) {
        dialog.show(getSupportFragmentManager(), SIMPLE_DIALOG_TAG);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drop pending handler callbacks.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Drop pending handler callbacks.
        handler.removeCallbacksAndMessages(null);
        // Callbacks are removed before super.onSaveInstanceState, so nothing queued runs once
        // state saving has begun.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void openSignInTerms() {
        // Hands the collected RegisterUser to the terms screen under "register_user_key", adds the
        // default extras from TermsStatementsHelper on top, and finishes so Back does not return
        // to this flow.
        Intent intent = new Intent(this, SignInTermsActivity.class);
        intent.putExtra("register_user_key", registrationData);
        intent.putExtras(TermsStatementsHelper.INSTANCE.createDefaultIntent());
        startActivity(intent);
        finish();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Delegates unchanged to the base implementation.
        super.setProgressVisible(visible);
    }

    public void finishWithEmail(String email) {
        // Returns RESULT_CODE_EMAIL_ADDRESS (4647) with the email under EMAIL_ADDRESS_KEY, then
        // closes the activity.
        this.setResult(RESULT_CODE_EMAIL_ADDRESS, new Intent().putExtra(EMAIL_ADDRESS_KEY, email));
        finish();
    }

    @Override
    public void setEmail(String email) {
        // Each setter and getter below reads or writes the shared static registrationData, so
        // values persist across instances of this activity.
        registrationData.setEmail(email);
    }

    @Override
    public void setPassword(String password) {
        registrationData.setPassword(password);
    }

    @Override
    public void setRegistrationToken(String registrationToken) {
        registrationData.setRegistrationToken(registrationToken);
    }

    @Override
    public void setAccessToken(String accessToken) {
        registrationData.setAccessToken(accessToken);
    }

    @Override
    public void setAccessTypeId(int accessTypeId){
        registrationData.setAccessTypeId(accessTypeId);
    }

    @Override
    public String getEmail() {
        return registrationData.getEmail();
    }

    @Override
    public String getPassword() {
        return registrationData.getPassword();
    }

    @Override
    public String getRegistrationToken() {
        return registrationData.getRegistrationToken();
    }

    @Override
    public String getAccessToken() {
        return registrationData.getAccessToken();
    }

    @Override
    public int getAccessTypeId() {
        return registrationData.getAccessTypeId();
    }

}

/*
 * Terms screen shown during account creation. It builds a SignInTermsPresenter around the
 * RegisterUser passed in the launch intent. When the flow ends, it asks the launcher to restart
 * and then closes itself.
 */
package pl.lorletix.pelnodex.mobi.android.base.terms.impl.signin;

import android.os.Bundle;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.base.services.account.register.RegisterUser;
import pl.lorletix.pelnodex.mobi.android.base.terms.AbstractTermsActivity;
import pl.lorletix.pelnodex.mobi.android.base.terms.TermsContract;
import pl.lorletix.pelnodex.mobi.android.base.terms.impl.signin.model.SignInTermsModel;
import app.launcher.LauncherAction;

public class SignInTermsActivity extends AbstractTermsActivity {

    public static final String REGISTER_USER_KEY = "register_user_key";

    private RegisterUser registerUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is read before super.onCreate, so the field is already set if createPresenter is
        // called during the base setup. A missing extra leaves it null.
        registerUser = (RegisterUser) getIntent().getSerializableExtra(REGISTER_USER_KEY);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.terms_header;
    }

    @Override
    protected int getSubmitTextResId() {
        return R.string.create_account_text_upper_case;
    }

    @Override
    protected TermsContract.TermsPresenter createPresenter() {
        return new SignInTermsPresenter(this, new SignInTermsModel(), registerUser);
    }

    @Override
    public void finishFlow() {
        // The restart request is sent from this activity's context before it finishes, so the user
        // lands on a fresh launcher flow and not back on this screen.
        LauncherAction.startLauncherAction(this, LauncherAction.RESTART);
        finish();
    }
}

/*
 * Screen for creating an autostop offer that first makes sure the user is logged in and has a
 * profile. On a fresh start a guest sees a register question, while a logged-in user without a
 * profile is sent to the profile screen with request 3402. In both cases the add-offer fragment is
 * added, receiving a MyTrack extra when the intent has one. Login and profile results come back
 * through onActivityResult. Depending on the result, the fragment reloads its user data, the
 * profile screen opens again, or this screen finishes. Whether the register dialog was showing is
 * saved in the instance state so it can be rebuilt after recreation.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import app.core.runtime.RegistrationMode;
import pl.lorletix.pelnodex.mobi.android.common.UserSession;
import app.config.build.UserAccountStore;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.MyTrack;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop.fragments.AutostopAddOfferFragment;

public class AutostopAddOfferActivity extends AbstractActivity implements AutostopResultListener {

    private AutostopAddOfferFragment addOfferFragment;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setDefaultNightMode is a process-wide default, so this forces light mode for the whole
        // app, not only this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_autostop_add);

        Toolbar toolbar = (Toolbar) findViewById(R.id.autostop_toolbar);
        toolbar.setTitle(R.string.autostop_new_offer_title);
        setSupportActionBar(toolbar);

        if (savedInstanceState == null) {
            if (!UserSession.getInstance().isLoggedIn()) {
                showRegisterDialog();
            } else if (needsRegistration()) {
                openProfile();
            }
            // The fragment is added even while the dialog or profile screen is pending, so it
            // exists when their results arrive and call reloadUser.
            showOfferFragment();
        } else {
            // The dialog field is not restored, so a new dialog is built from the saved visibility
            // flag.
            addOfferFragment = (AutostopAddOfferFragment) getFragmentManager().findFragmentByTag("AutostopAddOfferFragment");
            if (savedInstanceState.getBoolean(AutostopAddOfferActivity.class.getName() + ".DialogVisible", false)) {
                showRegisterDialog();
            }
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void showOfferFragment() {
        addOfferFragment = new AutostopAddOfferFragment();
        Bundle b = new Bundle();
        final Parcelable track = getIntent().getParcelableExtra(MyTrack.class.getName());
        // Without a track the fragment gets no arguments bundle at all, not an empty one.
        if (track != null) {
            b.putParcelable(MyTrack.class.getName(), track);
            addOfferFragment.setArguments(b);
        }
        getFragmentManager().beginTransaction().replace(R.id.autostop_frame, addOfferFragment, "AutostopAddOfferFragment").commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void finishWithResult(int resultCode) {
        setResult(resultCode);
        finish();
    }

    private boolean needsRegistration() {
        return UserAccountStore.INSTANCE.getUserProfile() == null;
    }

    private void openProfile() {
        startActivityForResult(new Intent(this, AutostopMyProfileActivity.class), 3402);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a successful login, a user still without a profile goes on to the profile screen;
        // otherwise the fragment reloads the user. Any other result, such as a cancel, closes this
        // screen.
        if (requestCode == AppConfig.getLoginRequestCode()) {
            if (resultCode == RESULT_OK) {
                if (needsRegistration()) {
                    openProfile();
                } else {
                    addOfferFragment.reloadUser();
                }
            } else {
                finish();
            }
        }

        // RESULT_OK shows a confirmation and reloads both user and profile. 167542 passes the same
        // code back to this screen's caller. Any other code leaves the screen open.
        if (requestCode == 3402) {
            if (resultCode == RESULT_OK) {
                DialogHelper.showMessage(this, R.string.autostop_update_success);
                addOfferFragment.reloadUser();
                addOfferFragment.reloadProfile();
            } else if (resultCode == 167542) {
                // profile screen was left without saving
                finishWithResult(167542);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is written only once a dialog has been created; with no dialog it is absent and
        // the restore reads false.
        if (dialog != null) {
            outState.putBoolean(AutostopAddOfferActivity.class.getName() + ".DialogVisible", dialog.isShowing());
        }
    }

    private void showRegisterDialog() {
        // Yes opens the login screen in register-only mode under the login request code, so the
        // outcome returns to onActivityResult; No closes this screen.
        dialog = DialogHelper.showQuestion(this,
                R.string.autostop_new_offer_register_desc,
                R.string.yes, R.string.no, new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(AutostopAddOfferActivity.this, AppConfig.getLoginActivityClass());
                        intent.putExtra(AppConfig.getLoginModeExtra(),
                                RegistrationMode.REGISTER_ONLY.value());
                        startActivityForResult(intent, AppConfig.getLoginRequestCode());
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
    }
}

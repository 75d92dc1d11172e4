/*
 * Builds a developer settings screen that binds four switches to developer preference keys through
 * the base settings class and makes each switch's whole row toggle it. It also checks a typed MAC
 * address through a presenter and offers a row that deliberately throws an exception. The
 * presenter is created in onCreate, initialised in onStart and released in onStop. It reports back
 * through showStatus and isMacValid.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.developer.view;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.BaseSettingsActivity;
import app.mac.presenter.MacAddressPresenter;
import app.mac.presenter.MacAddressPresenterImpl;
import app.mac.view.MacAddressView;
import app.prefs.PreferenceKey2;

public class DeveloperPreferenceActivity extends BaseSettingsActivity implements
        MacAddressView {

    /**
     * Assigned in onCreate after the click listeners are attached. Those listeners read it only
     * when clicked, and onStart runs after onCreate, so it is set before any use.
     */
    private MacAddressPresenter presenter;

    private EditText simulatorPointEditText;
    private EditText checkMacEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preferences_developer);

        Toolbar toolbar = (Toolbar) findViewById(R.id.actionBarScanner);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setTitle(R.string.preferences_developer);

        simulatorPointEditText = (EditText) findViewById(R.id.preferences_developer_simulator_point_edit_text);
        // The focus listener only ever clears the hint and never restores it.
        simulatorPointEditText.setOnFocusChangeListener((v, hasFocus) -> onSimulatorPointFocusChanged(v, hasFocus));

        final CompoundButton gunshotCheck = (CompoundButton) findViewById(R.id.preferences_developer_gunshot_check);
        // Each switch is handed to the base settings class together with the preference key it
        // stands for.
        addCompoundButton(gunshotCheck, PreferenceKey2.DEVELOPER_GUNSHOT);

        final CompoundButton soundOffCheck = (CompoundButton) findViewById(R.id.preferences_developer_sound_off_check);
        addCompoundButton(soundOffCheck, PreferenceKey2.DEVELOPER_SOUND_OFF);

        final CompoundButton messageTypeCheck = (CompoundButton) findViewById(R.id.preferences_developer_message_type_check);
        addCompoundButton(messageTypeCheck, PreferenceKey2.DEVELOPER_MESSAGE_TYPE);

        final CompoundButton crashAfterShutdownCheck = (CompoundButton) findViewById(R.id.preferences_developer_crash_after_shutdown);
        addCompoundButton(crashAfterShutdownCheck, PreferenceKey2.DEVELOPER_CRASH_AFTER_SHUTDOWN);


        setTitle(R.string.preferences_developer);

        checkMacEditText = (EditText) findViewById(R.id.preferences_developer_check_mac_edit_text);

        findViewById(R.id.preferences_developer_check_mac_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the raw field text, which may be empty. The presenter judges it and
                // answers through showStatus.
                presenter.checkMac(checkMacEditText.getText().toString());
            }
        });

        // Passing this activity lets the presenter call back into showStatus and isMacValid.
        presenter = new MacAddressPresenterImpl(this);

        ((RelativeLayout) findViewById(R.id.preferences_developer_gunshot_check_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the current state makes a tap anywhere on the row act like a tap on the
                // switch.
                gunshotCheck.setChecked(!gunshotCheck.isChecked());
            }
        });

        ((RelativeLayout) findViewById(R.id.preferences_developer_sound_off_check_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundOffCheck.setChecked(!soundOffCheck.isChecked());
            }
        });

        ((RelativeLayout) findViewById(R.id.preferences_developer_message_type_check_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageTypeCheck.setChecked(!messageTypeCheck.isChecked());
            }
        });

        ((RelativeLayout) findViewById(R.id.preferences_developer_crash_after_shutdown_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crashAfterShutdownCheck.setChecked(!crashAfterShutdownCheck.isChecked());
            }
        });


        ((LinearLayout) findViewById(R.id.preferences_developer_check_mac_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the surrounding layout runs the same check as the button.
                presenter.checkMac(checkMacEditText.getText().toString());
            }
        });

        ((RelativeLayout) findViewById(R.id.preferences_developer_crash_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing catches this on the main thread, so Android's default handler ends the
                // app.
                throw new RuntimeException("Application crashed by user!");
            }
        });
    }

    private void onSimulatorPointFocusChanged(View view, boolean hasFocus) {
        // Clear the hint once the field gains focus
        if (hasFocus && simulatorPointEditText.getHint() != null) {
            // Setting an empty hint rather than null keeps the getHint check meaningful. After the
            // first focus, later focus changes see a non-null empty hint and set it again.
            simulatorPointEditText.setHint("");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with release in onStop, so the presenter is active only while the screen is
        // started. A return to the screen calls init again.
        presenter.init();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.release();
    }

    @Override
    public void showStatus(String message) {
        // The message is shown as a short toast.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isMacValid() {
        // matches requires the whole text to fit. The lazy optional colon accepts both
        // "01:23:45:67:89:ab" and "0123456789ab", and also mixed forms such as "0123:45:6789ab".
        // Dashes or spaces make it fail.
        return checkMacEditText.getText().toString().matches("\\b([0-9a-fA-F]{2}:??){5}([0-9a-fA-F]{2})\\b");
    }
}

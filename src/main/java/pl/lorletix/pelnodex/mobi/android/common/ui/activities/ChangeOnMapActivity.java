/*
 * Screen for sending a map-change report with a free-text description and, when the launching
 * intent carries them, the coordinates of the place. It is the view of a MapReportPresenter:
 * onStart and onStop initialize and uninitialize the presenter, and submitChange hands it the
 * data. The presenter answers through showProgress, hideProgress, showSuccess and showError.
 * Sending is triggered by the keyboard's Done action or by onSendChangeClick.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import app.config4.MapReportContract;
import app.config4.MapReportPresenter;
import pl.lorletix.libraries.events.model.SimpleLocation;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.BaseSettingsActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.SpeechEditText;

public class ChangeOnMapActivity extends BaseSettingsActivity implements MapReportContract.View2 {

    /**
     * Created in onCreate with this activity as its view; it must exist before onStart calls
     * initialize.
     */
    private MapReportContract.Presenter presenter;
    private SpeechEditText descriptionEdit;
    private SpeechEditText topicEdit;
    private View progressBack;
    private View progressFront;
    private TextView titleView;
    private TextView coordsView;
    /**
     * Null when the intent has no "ex_coords" extra; the report is then sent without a location.
     */
    private Coordinates coordinates;

    private String email = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_change_newmap);

        if (AppConfig.useAdjustPan()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        Toolbar toolbar = findViewById(R.id.pelnodex_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.add_opinion);

        presenter = new MapReportPresenter(this);
        initViews();
    }


    private void initViews() {
        coordsView = findViewById(R.id.changeMap_coords);
        descriptionEdit = findViewById(R.id.changeMap_descriptionText);
        topicEdit = findViewById(R.id.changeMap_topicText);
        titleView = findViewById(R.id.changeMap_title);
        // The e-mail is read once here.
        email = PreferencesProvider.getUserData().getEmail();
        descriptionEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the editor action unconsumed, so the default Done
                // handling still runs after the report is submitted.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitChange();
                }
                return false;
            }
        });
        progressBack = findViewById(R.id.changeMap_progressBack);
        progressFront = findViewById(R.id.changeMap_progressFront);
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("ex_coords")) {
            coordinates = (Coordinates) getIntent().getExtras().getSerializable("ex_coords");
            if (coordinates != null) {
                // Locale.US fixes the decimal point, and %f prints six decimals, so 52.2297,
                // 21.0122 shows as "52.229700, 21.012200".
                coordsView.setText(String.format(Locale.US, "%1$f, %2$f", coordinates.getLatitude(), coordinates.getLongitude()));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the description field unfiltered; any request-code check is up to
        // SpeechEditText.
        descriptionEdit.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.initialize();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with initialize in onStart, so the presenter is active only while the screen is
        // visible.
        presenter.uninitialize();
    }

    public void onSendChangeClick(View view) {
        submitChange();
    }

    private void submitChange() {
        // The report type sent is always the fixed title string; the presenter adds the account e-mail.
        presenter.submitReport(getResources().getString(R.string.report_map_change_title), descriptionEdit.getText().toString(),
                coordinates == null ? null : new SimpleLocation(coordinates.getLatitude(), coordinates.getLongitude()));
    }

    @Override
    public void onBackClick(View view) {
        finish();
        ActivityNavigator.onActivityFinished(this);
    }

    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Besides hiding the current keyboard, this soft-input state keeps it hidden when the
        // window next gains focus.
        inputManager.hideSoftInputFromWindow(descriptionEdit.getWindowToken(), 0);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    @Override
    public void showSuccess() {
        // runOnUiThread lets this be called from any thread. It runs the Toast and finish() at
        // once when already on the UI thread and otherwise posts them there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ChangeOnMapActivity.this, R.string.change_map_sent, Toast.LENGTH_LONG).show();
                finish();
                ActivityNavigator.onActivityFinished(ChangeOnMapActivity.this);
            }
        });
    }

    @Override
    public void showError(final int errorCode) {
        // Posted to the UI thread for the same reason as showSuccess, because it touches views
        // and shows a dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                // errorCode is used as the string resource id of the Crouton message, so the
                // presenter must pass an R.string id.
                de.keyboardsurfer.android.widget.crouton.Crouton.makeText(ChangeOnMapActivity.this, errorCode, de.keyboardsurfer.android.widget.crouton.Style.ALERT).show();
            }
        });
    }

    @Override
    public void showProgress() {
        // Unlike showSuccess and showError, these touch views directly, so they must be called on
        // the UI thread; showError calls hideProgress from its posted runnable.
        progressBack.setVisibility(View.VISIBLE);
        progressFront.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBack.setVisibility(View.GONE);
        progressFront.setVisibility(View.GONE);
    }
}

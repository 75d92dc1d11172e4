/*
 * A form to create an FVInfo entry or to edit an existing one. Edit mode is chosen in onCreate
 * when the intent carries "edit_mode", and the six inputs are then filled from FVInfo.findByUuid.
 * On save the inputs become a new FVInfo that keeps the edited uuid or gets a random one. Any
 * stored entry with that uuid is removed before the new one is added, and then the screen
 * finishes. The list and details screens reload in onResume, so they show the result when the user
 * returns.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard;

import android.content.res.Configuration;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.UUID;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

public class FVInfoNewActivity extends AbstractActivity {

    private EditText nameInput;
    private EditText nipInput;
    private EditText streetInput;
    private EditText postalCodeInput;
    private EditText cityInput;
    private EditText plateInput;

    private boolean editMode = false;
    /**
     * The uuid of the entry being edited. It is set only in edit mode and replaces the random uuid
     * on save.
     */
    private String editUuid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fv_info_new);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.pelnodex_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.fv_add_new);
        // In landscape the card is inset by 96 on the left and the right.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setCardViewContainerMargins(96, 0, 96, 0);
        }
        nameInput = (EditText) findViewById(R.id.fvinfo_input_name);
        nipInput = (EditText) findViewById(R.id.fvinfo_input_nip);
        streetInput = (EditText) findViewById(R.id.fvinfo_input_street);
        postalCodeInput = (EditText) findViewById(R.id.fvinfo_input_postal_code);
        cityInput = (EditText) findViewById(R.id.fvinfo_input_city);
        plateInput = (EditText) findViewById(R.id.fvinfo_input_registration_plate);

        // Only the extra's presence is checked, so an "edit_mode" of false would still start edit
        // mode.
        if (getIntent().hasExtra("edit_mode")) {
            editMode = true;
            // The uuid comes from the same extras as "edit_mode", as FVInfoDetailsActivity sends
            // them.
            editUuid = getIntent().getExtras().getString("uuid");
            FVInfo item = FVInfo.findByUuid(editUuid);

            nameInput.setText(item.getName());
            nipInput.setText(item.getNip());
            streetInput.setText(item.getStreet());
            postalCodeInput.setText(item.getPostalCode());
            cityInput.setText(item.getCity());
            plateInput.setText(item.getRegistrationPlate());

            // In edit mode the title and the button label change, but the same button and click
            // handler are used for saving.
            setTitle(R.string.fv_edit);
            ((Button) findViewById(R.id.fvinfo_button_new)).setText(R.string.fv_save);
        }


        findViewById(R.id.fvinfo_button_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An alert shows only when all six fields are empty, so one filled field is enough
                // to save: a form with only a plate, for example, is stored with an empty name.
                if (TextUtils.isEmpty(nameInput.getText().toString())
                        && TextUtils.isEmpty(nipInput.getText().toString())
                        && TextUtils.isEmpty(streetInput.getText().toString())
                        && TextUtils.isEmpty(postalCodeInput.getText().toString())
                        && TextUtils.isEmpty(cityInput.getText().toString())
                        && TextUtils.isEmpty(plateInput.getText().toString())) {
                    Crouton.makeText(FVInfoNewActivity.this, R.string.error_empty_field, Style.ALERT)
                            .show();
                } else {
                    FVInfo item = new FVInfo();
                    // A fresh uuid is always assigned first, so new entries get a unique id; in
                    // edit mode it is overwritten just below.
                    item.setUuid(UUID.randomUUID().toString());
                    item.setName(nameInput.getText().toString());
                    item.setNip(nipInput.getText().toString());
                    item.setStreet(streetInput.getText().toString());
                    item.setPostalCode(postalCodeInput.getText().toString());
                    item.setCity(cityInput.getText().toString());
                    item.setRegistrationPlate(plateInput.getText().toString());

                    // Keeping the original uuid lets the remove-then-add below replace the edited
                    // entry instead of creating a duplicate.
                    if (editMode)
                        item.setUuid(editUuid);

                    AppLog.debug("FVInfoNewActivity: " + item.toString());
                    // replace any stored entry with the same uuid
                    FVInfo.removeByUuid(item.getUuid());
                    // This must come after the removal; in the other order the entry just added
                    // would be deleted again by its own uuid.
                    FVInfo.add(item);
                    // Closing returns to the screen that started the form, which reloads its data
                    // in onResume.
                    finish();
                }
            }
        });
    }
}

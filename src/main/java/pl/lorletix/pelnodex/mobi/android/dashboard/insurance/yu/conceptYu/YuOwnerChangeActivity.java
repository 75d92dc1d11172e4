/*
 * Collects a car owner's first name and surname and finishes with RESULT_OK once both are
 * non-empty. Saving first validates both fields, then raises a stored dialog counter, sends the
 * names as a NameRequestMessage through its RequestSender2 and closes. Close finishes without
 * setting a result. Focusing either field moves the cursor to the end of its text.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

import app.network.downloader.RequestSender2;
import app.insurance.messages.NameRequestMessage;
import app.insurance.messages.EmptyResponseMessage;
import app.prefs.AppPreferences;
import app.prefs.PreferenceKey2;
import app.prefs.AppPreferencesHolder;

public class YuOwnerChangeActivity extends Activity {

    public static final String RESULT_MODEL_KEY = "result_model";
    public static final int REQUEST_CODE_OWNER = 0xb4ab;

    public TextView titleView;
    public TextInputEditText nameInput;
    public TextInputEditText surnameInput;
    private RequestSender2<NameRequestMessage, EmptyResponseMessage> resultRelay = new RequestSender2<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_drive_style_owner_change);
        bindViews();
        setupClickListeners();
        titleView.setText(R.string.add_car_owner);
        // Putting the cursor at the end lets the user continue typing after the existing text
        // instead of before it.
        View.OnFocusChangeListener focusChangeListener = (view, isFocused) -> {
            if(isFocused){
                ((EditText)view).setSelection(((EditText)view).getText().length());
            }
        };
        nameInput.setOnFocusChangeListener(focusChangeListener);
        surnameInput.setOnFocusChangeListener(focusChangeListener);
    }
    /**
     * Old errors are cleared first so that a corrected field loses its message, and both fields
     * are checked so that both errors can show at once. The check does not trim, so a field
     * holding only "  " passes.
     */
    private boolean validateFields(){
        boolean isValid = true;
        nameInput.setError(null);
        surnameInput.setError(null);

        if(nameInput.getText().toString().isEmpty()){
            isValid = false;
            nameInput.setError(getString(R.string.this_field_cant_be_empty));
        }
        if(surnameInput.getText().toString().isEmpty()){
            isValid = false;
            surnameInput.setError(getString(R.string.this_field_cant_be_empty));
        }
        return isValid;
    }
    private void bindViews() {
        titleView = findViewById(R.id.title);
        nameInput = findViewById(R.id.nameEditText);
        surnameInput = findViewById(R.id.surNameEditText);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onSaveClicked(View view) {
        saveOwner();
    }

    public void saveOwner(){
        if(!validateFields()){
            return;
        }
        // The counter is only increased up to 3.
        AppPreferences appPreferences = AppPreferencesHolder.getAppPreferences();
        int bokDialogCounter = appPreferences.getIntPref(PreferenceKey2.YU_BOK_DIALOG_COUNTER);
        // Example: a stored 2 becomes 3; a stored 3 is left as it is.
        if(bokDialogCounter < 3){
            appPreferences = AppPreferencesHolder.getAppPreferences();
            appPreferences.putIntPref(PreferenceKey2.YU_BOK_DIALOG_COUNTER, bokDialogCounter+1);
        }
        // The text is read again here, after validation, exactly as typed.
        NameRequestMessage nrm = new NameRequestMessage(nameInput.getText().toString(), surnameInput.getText().toString());
        resultRelay.send(nrm);
        // The result carries no Intent data, so a caller learns only that the save happened.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void setupClickListeners() {
        findViewById(R.id.closeButton).setOnClickListener(view -> onCloseClicked(view));
        findViewById(R.id.saveButton).setOnClickListener(view -> onSaveClicked(view));
    }

}

/*
 * Shows the name, street, postal code with city, NIP and plate of the FVInfo whose uuid arrives in
 * the "uuid" extra. The fields are reloaded in every onResume, so changes saved in
 * FVInfoNewActivity appear on return. The edit button starts FVInfoNewActivity with "edit_mode"
 * set and the same uuid.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;

public class FVInfoDetailsActivity extends AbstractActivity {

    private TextView nameView;
    private TextView streetView;
    private TextView cityView;
    private TextView nipView;
    private TextView plateView;

    /**
     * Replaced in onCreate with the intent's "uuid" extra and reused by the edit button and by
     * each reload.
     */
    private String uuid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fv_info_details);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.pelnodex_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.fv_info_title);

        uuid = getIntent().getStringExtra("uuid");

        findViewById(R.id.fvinfo_button_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FVInfoDetailsActivity.this, FVInfoNewActivity.class);
                intent.putExtra("edit_mode", true);
                intent.putExtra("uuid", uuid);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadDetails(uuid);
    }

    /**
     * Scans all stored entries for the uuid, then fills the text views. The views are looked up
     * again on every call rather than once in onCreate.
     */
    private void loadDetails(String uuid) {
        List<FVInfo> list = FVInfo.getAll();
        // the last entry with a matching uuid wins
        FVInfo item = null;
        for (FVInfo i : list)
            if (i.getUuid().equals(uuid))
                item = i;

        nameView = (TextView) findViewById(R.id.fvinfo_name);
        streetView = (TextView) findViewById(R.id.fvinfo_street);
        cityView = (TextView) findViewById(R.id.fvinfo_city);
        nipView = (TextView) findViewById(R.id.fvinfo_nip);
        plateView = (TextView) findViewById(R.id.fvinfo_registration_plate);

        nameView.setText(item.getName());
        streetView.setText(item.getStreet());
        // Postal code and city share one line separated by a space, e.g. "12-345" and "Town" give
        // "12-345 Town".
        cityView.setText(item.getPostalCode() + " " + item.getCity());
        // The stored NIP is shown with a "NIP: " label in front of it.
        nipView.setText("NIP: " + item.getNip());
        plateView.setText(item.getRegistrationPlate());
    }
}

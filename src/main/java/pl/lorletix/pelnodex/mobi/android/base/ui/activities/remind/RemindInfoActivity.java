/*
 * Shows a confirmation screen with the email address passed by the caller, locked to portrait, and
 * reports back through its result. The login button finishes with RESULT_OK, while the toolbar's
 * up arrow acts as Back and sets no result.
 */
package pl.lorletix.pelnodex.mobi.android.base.ui.activities.remind;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;

public class RemindInfoActivity extends AbstractActivity {

    public static final String EMAIL = "email_bundle";
    public static final int REQUEST_CODE_REMIND = 10001;
    @BindView(R.id.remind_info_email_address)
    TextView emailAddress;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // lockOrientation is set before super.onCreate so the base class sees it during its own
        // setup.
        lockOrientation = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_info);
        // Binding must follow setContentView, because the bound views come from that layout.
        ButterKnife.bind(this);
        setupToolbar();
        // The EMAIL extra is required: if it is null or empty, onCreate throws and the screen
        // never opens.
        if (getIntent().getStringExtra(EMAIL) != null && !getIntent().getStringExtra(EMAIL).equals("")) {
            emailAddress.setText(getIntent().getStringExtra(EMAIL));
        } else {
            throw new IllegalStateException("No email address in intent");
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // An empty title leaves only the up arrow on the toolbar.
        getSupportActionBar().setTitle("");
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @OnClick(R.id.remind_password_log_in_button)
    public void onViewClicked(View view) {
        setResult(RESULT_OK);
        finish();
    }
}
